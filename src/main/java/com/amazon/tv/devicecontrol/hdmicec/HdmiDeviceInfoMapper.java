/*
 * Keeps the latest set of HDMI-CEC devices keyed by this module's device categories, passes
 * device-list changes on to registered callbacks, and posts a power-state feed event per mapped
 * device on the injected bus. A full scan result arrives through refresh. It rebuilds the map,
 * sets the process-wide scanned flag, posts the events and then notifies listeners, while update
 * only notifies. The static type table folds the CEC device kinds into TV, AVR, SWITCHER or
 * UNKNOWN. The listener list is guarded by its own lock; the device map is read and written
 * without it.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class maps devices from HdmiDeviceInfo to Definitions.DeviceType
 */

public class HdmiDeviceInfoMapper {

    private static final String TAG = "HdmiDeviceInfoMapper";
    private static final Map<HdmiDeviceInfo.DeviceType, Definitions.DeviceType> TYPE_MAP;
    /**
     * Static, so one refresh on any instance makes isScanned true for every caller, and nothing
     * here sets it back to false.
     */
    private static boolean scanned = false;
    static {
        TYPE_MAP = new HashMap<>();
        TYPE_MAP.put(HdmiDeviceInfo.DeviceType.DEVICE_TV, Definitions.DeviceType.TV);
        TYPE_MAP.put(HdmiDeviceInfo.DeviceType.DEVICE_AUDIO_SYSTEM, Definitions.DeviceType.AVR);
        TYPE_MAP.put(HdmiDeviceInfo.DeviceType.DEVICE_PURE_CEC_SWITCH, Definitions.DeviceType.SWITCHER);
        TYPE_MAP.put(HdmiDeviceInfo.DeviceType.DEVICE_TUNER, Definitions.DeviceType.UNKNOWN);
        TYPE_MAP.put(HdmiDeviceInfo.DeviceType.DEVICE_PLAYBACK, Definitions.DeviceType.UNKNOWN);
        TYPE_MAP.put(HdmiDeviceInfo.DeviceType.DEVICE_RESERVED, Definitions.DeviceType.UNKNOWN);
        TYPE_MAP.put(HdmiDeviceInfo.DeviceType.DEVICE_RECORDER, Definitions.DeviceType.UNKNOWN);
        TYPE_MAP.put(HdmiDeviceInfo.DeviceType.DEVICE_VIDEO_PROCESSOR, Definitions.DeviceType.UNKNOWN);
    }

    private final List<HdmiDevicesUpdateCallback> updateListeners;
    /**
     * Holds at most one device per category; the last device put for a category replaces the
     * earlier one.
     */
    private Map<Definitions.DeviceType, HdmiDeviceInfo> hdmiDeviceInfoMap;
    IBus feedBus;

    public HdmiDeviceInfoMapper(IBus feedBus) {
        updateListeners = new ArrayList<>();
        hdmiDeviceInfoMap = new HashMap<>();
        this.feedBus = feedBus;
    }

    public void registerHdmiDevicesListener(HdmiDevicesUpdateCallback hdmiDevicesUpdateCallback) {
        Logger.i(TAG, "register scan callback");
        synchronized (updateListeners) {
            updateListeners.add(hdmiDevicesUpdateCallback);
            // A late registrant gets the current devices at once instead of waiting for the next
            // refresh. It receives the map's values, one per category, not the raw scan list.
            if (!hdmiDeviceInfoMap.isEmpty()) {
                Logger.i(TAG, "call callback on registration");
                hdmiDevicesUpdateCallback.onUpdate(new ArrayList<>(hdmiDeviceInfoMap.values()));
            }
        }
    }

    public void unRegisterHdmiDevicesListener(HdmiDevicesUpdateCallback hdmiDevicesUpdateCallback) {
        Logger.i(TAG, "un-register cec callback");
        synchronized (updateListeners) {
            updateListeners.remove(hdmiDevicesUpdateCallback);
        }
    }

    public HdmiDeviceInfo getHdmiInfo(Definitions.DeviceType deviceType) {
        return hdmiDeviceInfoMap.get(deviceType);
    }

    public void putHdmiInfo(Definitions.DeviceType deviceType, HdmiDeviceInfo hdmiDeviceInfo) {
        hdmiDeviceInfoMap.put(deviceType, hdmiDeviceInfo);
    }

    public int getLogicalAddress(Definitions.DeviceType deviceType) {
        // Returns 0 both when no device is stored for the type and when the stored device reports
        // logical address 0.
        return (hdmiDeviceInfoMap.get(deviceType) != null) ? hdmiDeviceInfoMap.get(deviceType).getLogicalAddress() : 0;
    }

    public static Definitions.DeviceType getMappedDeviceType(HdmiDeviceInfo.DeviceType deviceType) {
        // Any kind not in the table, including null, falls back to UNKNOWN, whereas the raw
        // TYPE_MAP lookups in refresh give null.
        return (TYPE_MAP.get(deviceType) != null) ? TYPE_MAP.get(deviceType) : Definitions.DeviceType.UNKNOWN;
    }

    public void refresh(List<HdmiDeviceInfo> hdmiDeviceInfos) {
        Logger.d(TAG, "refresh map, list size: " + hdmiDeviceInfos.size());
        // Clearing first means devices missing from the new list drop out of the map.
        hdmiDeviceInfoMap.clear();
        setScanned(true);
        for (HdmiDeviceInfo device : hdmiDeviceInfos) {
            // Devices in the same category overwrite each other. For example, a tuner followed by
            // a recorder both land under UNKNOWN, and only the recorder stays.
            putHdmiInfo(TYPE_MAP.get(device.getType()), device);
            try {
                FeedEvent eventPower = new FeedEvent();
                eventPower.setKey("CEC_POWER");
                Boolean state = null;
                // Only ON and OFF set a state; any other power state leaves it null, and the event
                // is still posted with that null value.
                switch (device.getPowerState()) {
                    case DEVICE_ON:
                        state = true;
                        break;
                    case DEVICE_OFF:
                        state = false;
                        break;
                }
                Definitions.DeviceType deviceType = TYPE_MAP.get(device.getType());
                // A device whose kind has no category gets no event; each mapped device gets its
                // own event with a single map entry.
                if (deviceType != null) {
                    eventPower.getDevicePowerMap().put(deviceType, state);
                    feedBus.post(eventPower);
                }
            } catch (NullPointerException e) {
                Logger.i(TAG, "FEED Exception: ", e);
            }
        }
        notifyListeners(hdmiDeviceInfos);
    }

    /**
     * Hands the list straight to listeners without touching the map or the scanned flag.
     */
    public void update(List<HdmiDeviceInfo> hdmiDeviceInfos) {
        notifyListeners(hdmiDeviceInfos);
    }

    private void notifyListeners(List<HdmiDeviceInfo> hdmiDeviceInfos) {
        Logger.d(TAG, "notify listeners");
        synchronized (updateListeners) {
            // Iterating over a copy lets a callback unregister itself during the loop, because the
            // lock is reentrant. All callbacks run while the lock is held.
            for (HdmiDevicesUpdateCallback pendingCallbacks : new ArrayList<>(updateListeners)) {
                pendingCallbacks.onUpdate(hdmiDeviceInfos);
            }
        }
    }

    public static boolean isScanned() {
        return scanned;
    }

    private static void setScanned(boolean scanned) {
        HdmiDeviceInfoMapper.scanned = scanned;
    }
}
