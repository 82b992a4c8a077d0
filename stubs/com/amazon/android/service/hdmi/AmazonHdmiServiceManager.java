// Stand-in for the platform HDMI-CEC service: a simulated CEC bus whose devices answer the standard CEC messages, with a record of every frame.
package com.amazon.android.service.hdmi;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local device (this app's box) sits on a bus with simulated devices; a TV at logical address 0 is there from the
 * start. Frames the app sends reach the addressed devices, which answer with real CEC frames (opcodes per the HDMI-CEC
 * specification) delivered to the registered listeners on the main looper. Every frame on the bus is kept.
 */
public class AmazonHdmiServiceManager {

    public static final int BROADCAST = 15;

    // CEC opcodes
    public static final int FEATURE_ABORT = 0x00;
    public static final int IMAGE_VIEW_ON = 0x04;
    public static final int TEXT_VIEW_ON = 0x0D;
    public static final int STANDBY = 0x36;
    public static final int USER_CONTROL_PRESSED = 0x44;
    public static final int USER_CONTROL_RELEASED = 0x45;
    public static final int GIVE_OSD_NAME = 0x46;
    public static final int SET_OSD_NAME = 0x47;
    public static final int SYSTEM_AUDIO_MODE_REQUEST = 0x70;
    public static final int GIVE_AUDIO_STATUS = 0x71;
    public static final int SET_SYSTEM_AUDIO_MODE = 0x72;
    public static final int REPORT_AUDIO_STATUS = 0x7A;
    public static final int GIVE_SYSTEM_AUDIO_MODE_STATUS = 0x7D;
    public static final int SYSTEM_AUDIO_MODE_STATUS = 0x7E;
    public static final int ROUTING_CHANGE = 0x80;
    public static final int ACTIVE_SOURCE = 0x82;
    public static final int GIVE_PHYSICAL_ADDRESS = 0x83;
    public static final int REPORT_PHYSICAL_ADDRESS = 0x84;
    public static final int REQUEST_ACTIVE_SOURCE = 0x85;
    public static final int SET_STREAM_PATH = 0x86;
    public static final int DEVICE_VENDOR_ID = 0x87;
    public static final int GIVE_DEVICE_VENDOR_ID = 0x8C;
    public static final int GIVE_DEVICE_POWER_STATUS = 0x8F;
    public static final int REPORT_POWER_STATUS = 0x90;
    public static final int INACTIVE_SOURCE = 0x9D;
    public static final int CEC_VERSION = 0x9E;
    public static final int GET_CEC_VERSION = 0x9F;

    // Power status operands
    public static final int POWER_ON = 0;
    public static final int POWER_STANDBY = 1;

    // CEC device types
    public static final int TYPE_TV = 0;
    public static final int TYPE_RECORDER = 1;
    public static final int TYPE_TUNER = 3;
    public static final int TYPE_PLAYBACK = 4;
    public static final int TYPE_AUDIO_SYSTEM = 5;

    // User control codes that change power or volume
    private static final int UI_POWER = 0x40;
    private static final int UI_VOLUME_UP = 0x41;
    private static final int UI_VOLUME_DOWN = 0x42;
    private static final int UI_MUTE = 0x43;
    private static final int UI_POWER_TOGGLE_FUNCTION = 0x6B;
    private static final int UI_POWER_OFF_FUNCTION = 0x6C;
    private static final int UI_POWER_ON_FUNCTION = 0x6D;

    private static final int CEC_VERSION_2_0 = 0x06;
    private static final int ABORT_UNRECOGNIZED_OPCODE = 0;

    /** One frame on the bus: header addresses and the body, opcode first. */
    public static final class CecFrame {
        public final int source;
        public final int destination;
        public final byte[] body;

        CecFrame(int source, int destination, byte[] body) {
            this.source = source;
            this.destination = destination;
            this.body = body.clone();
        }

        /** The opcode, or -1 for a polling message. */
        public int getOpcode() {
            return body.length == 0 ? -1 : body[0] & 0xFF;
        }

        public byte[] getParams() {
            return body.length == 0 ? new byte[0] : Arrays.copyOfRange(body, 1, body.length);
        }

        /** In the usual notation, e.g. "40:04" or "4F:82:10:00". */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(String.format("%X%X", source & 0xF, destination & 0xF));
            for (byte b : body) {
                sb.append(String.format(":%02X", b & 0xFF));
            }
            return sb.toString();
        }
    }

    /** A simulated device on the bus. Its state changes as the frames it receives say. */
    public final class CecDevice {
        public final int logicalAddress;
        public final int physicalAddress;
        public final int deviceType;
        public final int vendorId;
        public volatile String osdName;
        public volatile int powerStatus = POWER_ON;
        public volatile int volume = 20;
        public volatile boolean muted;
        public volatile boolean systemAudioMode;
        /** User control codes this device received, in order; a release is kept as -1. */
        public final List<Integer> userControls = new CopyOnWriteArrayList<>();

        CecDevice(int logicalAddress, int physicalAddress, int deviceType, int vendorId, String osdName) {
            this.logicalAddress = logicalAddress;
            this.physicalAddress = physicalAddress;
            this.deviceType = deviceType;
            this.vendorId = vendorId;
            this.osdName = osdName;
        }

        /** Sends a frame from this device, as when its own remote or menu is used. */
        public void send(int destination, int opcode, byte... params) {
            deviceSends(logicalAddress, destination, opcode, params);
        }

        /** Becomes the active source and tells the bus, as a device does when it is selected or switched on. */
        public void becomeActiveSource() {
            powerStatus = POWER_ON;
            send(BROADCAST, ACTIVE_SOURCE, addressBytes(physicalAddress));
        }

        void receive(int from, int opcode, byte[] params, boolean broadcast) {
            switch (opcode) {
                case GIVE_PHYSICAL_ADDRESS:
                    send(BROADCAST, REPORT_PHYSICAL_ADDRESS, (byte) (physicalAddress >> 8), (byte) physicalAddress,
                            (byte) deviceType);
                    break;
                case GIVE_OSD_NAME:
                    send(from, SET_OSD_NAME, osdName.getBytes(StandardCharsets.US_ASCII));
                    break;
                case GIVE_DEVICE_VENDOR_ID:
                    send(BROADCAST, DEVICE_VENDOR_ID, (byte) (vendorId >> 16), (byte) (vendorId >> 8), (byte) vendorId);
                    break;
                case GIVE_DEVICE_POWER_STATUS:
                    send(from, REPORT_POWER_STATUS, (byte) powerStatus);
                    break;
                case GET_CEC_VERSION:
                    send(from, CEC_VERSION, (byte) CEC_VERSION_2_0);
                    break;
                case REQUEST_ACTIVE_SOURCE:
                    if (activeSource == physicalAddress && deviceType != TYPE_TV) {
                        send(BROADCAST, ACTIVE_SOURCE, addressBytes(physicalAddress));
                    }
                    break;
                case IMAGE_VIEW_ON:
                case TEXT_VIEW_ON:
                    if (deviceType == TYPE_TV) {
                        powerStatus = POWER_ON;
                    }
                    break;
                case ACTIVE_SOURCE:
                    // A TV in standby stays off; a TV that is on switches to the announced source.
                    break;
                case STANDBY:
                    powerStatus = POWER_STANDBY;
                    break;
                case USER_CONTROL_PRESSED:
                    if (params.length > 0) {
                        userControlPressed(from, params[0] & 0xFF);
                    }
                    break;
                case USER_CONTROL_RELEASED:
                    userControls.add(-1);
                    break;
                case ROUTING_CHANGE:
                    if (params.length >= 4 && toAddress(params, 2) == physicalAddress && deviceType != TYPE_TV) {
                        becomeActiveSource();
                    }
                    break;
                case SET_STREAM_PATH:
                    if (params.length >= 2 && toAddress(params, 0) == physicalAddress && deviceType != TYPE_TV) {
                        becomeActiveSource();
                    }
                    break;
                case GIVE_AUDIO_STATUS:
                    if (deviceType == TYPE_AUDIO_SYSTEM) {
                        send(from, REPORT_AUDIO_STATUS, audioStatus());
                    } else {
                        featureAbort(from, opcode, broadcast);
                    }
                    break;
                case GIVE_SYSTEM_AUDIO_MODE_STATUS:
                    if (deviceType == TYPE_AUDIO_SYSTEM) {
                        send(from, SYSTEM_AUDIO_MODE_STATUS, (byte) (systemAudioMode ? 1 : 0));
                    } else {
                        featureAbort(from, opcode, broadcast);
                    }
                    break;
                case SYSTEM_AUDIO_MODE_REQUEST:
                    if (deviceType == TYPE_AUDIO_SYSTEM) {
                        // With a physical address the request turns the mode on; without one it turns it off.
                        systemAudioMode = params.length >= 2;
                        if (systemAudioMode) {
                            powerStatus = POWER_ON;
                        }
                        send(BROADCAST, SET_SYSTEM_AUDIO_MODE, (byte) (systemAudioMode ? 1 : 0));
                    } else {
                        featureAbort(from, opcode, broadcast);
                    }
                    break;
                default:
                    featureAbort(from, opcode, broadcast);
            }
        }

        private void userControlPressed(int from, int code) {
            userControls.add(code);
            switch (code) {
                case UI_POWER:
                case UI_POWER_TOGGLE_FUNCTION:
                    powerStatus = powerStatus == POWER_ON ? POWER_STANDBY : POWER_ON;
                    break;
                case UI_POWER_ON_FUNCTION:
                    powerStatus = POWER_ON;
                    break;
                case UI_POWER_OFF_FUNCTION:
                    powerStatus = POWER_STANDBY;
                    break;
                case UI_VOLUME_UP:
                case UI_VOLUME_DOWN:
                case UI_MUTE:
                    if (code == UI_MUTE) {
                        muted = !muted;
                    } else {
                        volume = Math.max(0, Math.min(100, volume + (code == UI_VOLUME_UP ? 1 : -1)));
                        muted = false;
                    }
                    if (deviceType == TYPE_AUDIO_SYSTEM) {
                        send(from, REPORT_AUDIO_STATUS, audioStatus());
                    }
                    break;
                default:
                    break;
            }
        }

        private byte[] audioStatus() {
            return new byte[] {(byte) ((muted ? 0x80 : 0) | volume)};
        }

        private void featureAbort(int from, int opcode, boolean broadcast) {
            // Broadcast messages are never aborted.
            if (!broadcast) {
                send(from, FEATURE_ABORT, (byte) opcode, (byte) ABORT_UNRECOGNIZED_OPCODE);
            }
        }

        @Override
        public String toString() {
            return String.format("%d %s [%d.%d.%d.%d] type %d vendor %06X power %d", logicalAddress, osdName,
                    physicalAddress >> 12 & 0xF, physicalAddress >> 8 & 0xF, physicalAddress >> 4 & 0xF,
                    physicalAddress & 0xF, deviceType, vendorId, powerStatus);
        }
    }

    private final List<CecMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, CecDevice> devices = Collections.synchronizedMap(new TreeMap<Integer, CecDevice>());
    private final List<CecFrame> sentFrames = new CopyOnWriteArrayList<>();
    private final List<CecFrame> busFrames = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private volatile int localLogicalAddress = 4;
    private volatile int localPhysicalAddress = 0x1000;
    private volatile int activeSource = 0xFFFF;
    private volatile int hdcpVersion = 2;
    private volatile boolean hdcpRepeater;
    private volatile boolean mediaPlaying;
    private volatile byte[] rawEdid;

    public AmazonHdmiServiceManager() {
        addDevice(0, 0x0000, TYPE_TV, 0x000001, "TV");
    }

    // Simulation

    /** Adds (or replaces) a simulated device. */
    public CecDevice addDevice(int logicalAddress, int physicalAddress, int deviceType, int vendorId, String osdName) {
        CecDevice device = new CecDevice(logicalAddress, physicalAddress, deviceType, vendorId, osdName);
        devices.put(logicalAddress, device);
        return device;
    }

    public void removeDevice(int logicalAddress) {
        devices.remove(logicalAddress);
    }

    public CecDevice getDevice(int logicalAddress) {
        return devices.get(logicalAddress);
    }

    public List<CecDevice> getDevices() {
        synchronized (devices) {
            return new ArrayList<>(devices.values());
        }
    }

    /** Sets this box's own addresses; a smart TV is at 0 / 0.0.0.0. */
    public void setLocalAddress(int logicalAddress, int physicalAddress) {
        localLogicalAddress = logicalAddress;
        localPhysicalAddress = physicalAddress;
    }

    public int getLocalLogicalAddress() {
        return localLogicalAddress;
    }

    /** Every frame the app sent, in order. */
    public List<CecFrame> getSentFrames() {
        return new ArrayList<>(sentFrames);
    }

    /** Every frame on the bus, the app's and the devices', in order. */
    public List<CecFrame> getBusFrames() {
        return new ArrayList<>(busFrames);
    }

    public void clearFrames() {
        sentFrames.clear();
        busFrames.clear();
    }

    /** The physical address of the active source, 0xFFFF when none. */
    public int getActiveSource() {
        return activeSource;
    }

    public void setHdcpVersion(int version) {
        hdcpVersion = version;
    }

    public void setHdcpRepeaterMode(boolean repeater) {
        hdcpRepeater = repeater;
    }

    public void setMediaPlaying(boolean playing) {
        mediaPlaying = playing;
    }

    /** Replaces the EDID that the sink reports; null brings back the one built from the TV. */
    public void setRawEdid(byte[] edid) {
        rawEdid = edid == null ? null : edid.clone();
    }

    /** Delivers a frame from any address to the listeners, e.g. one a device the bus does not model sent. */
    public void injectFrame(int source, int destination, byte[] body) {
        CecFrame frame = new CecFrame(source, destination, body);
        busFrames.add(frame);
        deliver(frame);
    }

    // Platform API

    public void registerCecMessageListener(CecMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterCecMessageListener(CecMessageListener listener) {
        listeners.remove(listener);
    }

    /** Sends body (opcode first, then operands) from this box to destination. */
    public void sendCecMessage(int destination, byte[] body) {
        if (body == null) {
            return;
        }
        CecFrame frame = new CecFrame(localLogicalAddress, destination, body);
        sentFrames.add(frame);
        busFrames.add(frame);
        int opcode = frame.getOpcode();
        if (opcode < 0) {
            return;
        }
        byte[] params = frame.getParams();
        if (opcode == ACTIVE_SOURCE && params.length >= 2) {
            activeSource = toAddress(params, 0);
        } else if (opcode == INACTIVE_SOURCE && activeSource == localPhysicalAddress) {
            activeSource = 0xFFFF;
        }
        if (destination == BROADCAST) {
            for (CecDevice device : getDevices()) {
                device.receive(localLogicalAddress, opcode, params, true);
            }
        } else {
            CecDevice device = devices.get(destination);
            if (device != null) {
                device.receive(localLogicalAddress, opcode, params, false);
            }
        }
    }

    /** Image View On to the TV, then Active Source for this box. */
    public void sendOneTouchPlay() {
        sendCecMessage(0, new byte[] {IMAGE_VIEW_ON});
        byte[] address = addressBytes(localPhysicalAddress);
        sendCecMessage(BROADCAST, new byte[] {(byte) ACTIVE_SOURCE, address[0], address[1]});
    }

    /** Asks the TV for its power status; the answer reaches the listeners. */
    public void queryDisplayPowerStatus() {
        sendCecMessage(0, new byte[] {(byte) GIVE_DEVICE_POWER_STATUS});
    }

    /** The HDCP version of the link to the sink: 0 while no powered sink is there. */
    public int getCurrentHdcpVersion() {
        CecDevice tv = devices.get(0);
        return tv != null && localLogicalAddress != 0 && tv.powerStatus == POWER_ON ? hdcpVersion : 0;
    }

    public boolean isHdcpRepeaterMode() {
        return hdcpRepeater;
    }

    public boolean isMediaPlaying() {
        return mediaPlaying;
    }

    /** The sink's EDID: a base block named after the TV and a CEA block holding this box's physical address. */
    public byte[] getRawEdid() {
        byte[] edid = rawEdid;
        if (edid != null) {
            return edid.clone();
        }
        CecDevice tv = devices.get(0);
        if (tv == null || localLogicalAddress == 0) {
            return new byte[0];
        }
        return buildEdid(tv.osdName, tv.vendorId, localPhysicalAddress);
    }

    // Internals

    void deviceSends(int source, int destination, int opcode, byte[] params) {
        byte[] body = new byte[params.length + 1];
        body[0] = (byte) opcode;
        System.arraycopy(params, 0, body, 1, params.length);
        CecFrame frame = new CecFrame(source, destination, body);
        busFrames.add(frame);
        if (opcode == ACTIVE_SOURCE && params.length >= 2) {
            activeSource = toAddress(params, 0);
        }
        if (destination == BROADCAST || destination == localLogicalAddress) {
            deliver(frame);
        }
    }

    private void deliver(final CecFrame frame) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (CecMessageListener listener : listeners) {
                    listener.onCecMessageArrived(frame.source, frame.destination, frame.getOpcode(), frame.getParams());
                }
            }
        });
    }

    static byte[] addressBytes(int physicalAddress) {
        return new byte[] {(byte) (physicalAddress >> 8), (byte) physicalAddress};
    }

    static int toAddress(byte[] params, int offset) {
        return (params[offset] & 0xFF) << 8 | (params[offset + 1] & 0xFF);
    }

    private static byte[] buildEdid(String monitorName, int vendorId, int physicalAddress) {
        byte[] edid = new byte[256];
        for (int i = 1; i < 7; i++) {
            edid[i] = (byte) 0xFF;
        }
        // Manufacturer id: three letters, five bits each, from the low bits of the vendor id.
        int pnp = 0;
        for (int i = 0; i < 3; i++) {
            pnp = pnp << 5 | (1 + (vendorId >> (5 * (2 - i)) & 0x1F) % 26);
        }
        edid[8] = (byte) (pnp >> 8);
        edid[9] = (byte) pnp;
        edid[10] = (byte) vendorId;
        edid[11] = (byte) (vendorId >> 8);
        edid[18] = 1;
        edid[19] = 3;
        // First descriptor: monitor name, line feed terminated and space padded to 13 bytes.
        edid[0x36 + 3] = (byte) 0xFC;
        byte[] name = monitorName.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < 13; i++) {
            edid[0x36 + 5 + i] = i < name.length ? name[i] : (byte) (i == name.length ? 0x0A : 0x20);
        }
        for (int d = 1; d < 4; d++) {
            edid[0x36 + d * 18 + 3] = 0x10;
        }
        edid[0x7E] = 1;
        // CEA-861 extension with the HDMI vendor-specific data block: IEEE id 00-0C-03, then the physical address.
        edid[128] = 0x02;
        edid[129] = 0x03;
        edid[130] = 10;
        edid[132] = 0x65;
        edid[133] = 0x03;
        edid[134] = 0x0C;
        edid[135] = 0x00;
        edid[136] = (byte) (physicalAddress >> 8);
        edid[137] = (byte) physicalAddress;
        for (int block = 0; block < 2; block++) {
            int sum = 0;
            for (int i = block * 128; i < block * 128 + 127; i++) {
                sum += edid[i] & 0xFF;
            }
            edid[block * 128 + 127] = (byte) (-sum & 0xFF);
        }
        return edid;
    }
}
