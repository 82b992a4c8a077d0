/*
 * Keeps a sorted int array of tracked CEC opcodes, plus two negative placeholder values, and
 * answers index and membership queries on it by binary search. The array is built once in the
 * static initializer: constants are appended to a linked list, copied into a primitive array, then
 * sorted, and class loading ensures this runs before any lookup. A second path decides whether a
 * CecMessage could reach a device the HDMI-CEC API currently reports. Each call fetches a fresh
 * device list, treats a scan in progress as an empty list, and matches devices by type or by
 * logical address.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ScanInProgressException;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class CecMessageUtil {
    /**
     * Serves only as a staging list for the static initializer; it is declared and filled above
     * the block that reads it, and moving this initializer below the block would make the block
     * run against a null list.
     */
    private static List<Integer> cecMessagesToTrack = new LinkedList<>();

    /**
     * Each of these values equals the opcode of the same-named CecMessageName constant; keep both
     * in step when adding an opcode, since this class builds its list by hand rather than from the
     * enum.
     */
    public static final int MESSAGE_FEATURE_ABORT = 0;

    public static final int MESSAGE_IMAGE_VIEW_ON = 4;

    public static final int MESSAGE_TUNER_STEP_INCREMENT = 5;

    public static final int MESSAGE_TUNER_STEP_DECREMENT = 6;

    public static final int MESSAGE_TUNER_DEVICE_STATUS = 7;

    public static final int MESSAGE_GIVE_TUNER_DEVICE_STATUS = 8;

    public static final int MESSAGE_RECORD_ON = 9;

    public static final int MESSAGE_RECORD_STATUS = 10;

    public static final int MESSAGE_RECORD_OFF = 11;

    public static final int MESSAGE_TEXT_VIEW_ON = 13;

    public static final int MESSAGE_RECORD_TV_SCREEN = 15;

    public static final int MESSAGE_GIVE_DECK_STATUS = 26;

    public static final int MESSAGE_DECK_STATUS = 27;

    public static final int MESSAGE_SET_MENU_LANGUAGE = 50;

    public static final int MESSAGE_CLEAR_ANALOG_TIMER = 51;

    public static final int MESSAGE_SET_ANALOG_TIMER = 52;

    public static final int MESSAGE_TIMER_STATUS = 53;

    public static final int MESSAGE_STANDBY = 54;

    public static final int MESSAGE_PLAY = 65;

    public static final int MESSAGE_DECK_CONTROL = 66;

    public static final int MESSAGE_TIMER_CLEARED_STATUS = 67;

    public static final int MESSAGE_USER_CONTROL_PRESSED = 68;

    public static final int MESSAGE_USER_CONTROL_RELEASED = 69;

    public static final int MESSAGE_GIVE_OSD_NAME = 70;

    public static final int MESSAGE_SET_OSD_NAME = 71;

    public static final int MESSAGE_SET_OSD_STRING = 100;

    public static final int MESSAGE_SET_TIMER_PROGRAM_TITLE = 103;

    public static final int MESSAGE_SYSTEM_AUDIO_MODE_REQUEST = 112;

    public static final int MESSAGE_GIVE_AUDIO_STATUS = 113;

    public static final int MESSAGE_SET_SYSTEM_AUDIO_MODE = 114;

    public static final int MESSAGE_REPORT_AUDIO_STATUS = 122;

    public static final int MESSAGE_GIVE_SYSTEM_AUDIO_MODE_STATUS = 125;

    public static final int MESSAGE_SYSTEM_AUDIO_MODE_STATUS = 126;

    public static final int MESSAGE_ROUTING_CHANGE = 128;

    public static final int MESSAGE_ROUTING_INFORMATION = 129;

    public static final int MESSAGE_ACTIVE_SOURCE = 130;

    public static final int MESSAGE_GIVE_PHYSICAL_ADDRESS = 131;

    public static final int MESSAGE_REPORT_PHYSICAL_ADDRESS = 132;

    public static final int MESSAGE_REQUEST_ACTIVE_SOURCE = 133;

    public static final int MESSAGE_SET_STREAM_PATH = 134;

    public static final int MESSAGE_DEVICE_VENDOR_ID = 135;

    public static final int MESSAGE_VENDOR_COMMAND = 137;

    public static final int MESSAGE_VENDOR_REMOTE_BUTTON_DOWN = 138;

    public static final int MESSAGE_VENDOR_REMOTE_BUTTON_UP = 139;

    public static final int MESSAGE_GIVE_DEVICE_VENDOR_ID = 140;

    public static final int MESSAGE_MENU_REQUEST = 141;

    public static final int MESSAGE_MENU_STATUS = 142;

    public static final int MESSAGE_GIVE_DEVICE_POWER_STATUS = 143;

    public static final int MESSAGE_REPORT_POWER_STATUS = 144;

    public static final int MESSAGE_GET_MENU_LANGUAGE = 145;

    public static final int MESSAGE_SELECT_ANALOG_SERVICE = 146;

    public static final int MESSAGE_SELECT_DIGITAL_SERVICE = 147;

    public static final int MESSAGE_SET_DIGITAL_TIMER = 151;

    public static final int MESSAGE_CLEAR_DIGITAL_TIMER = 153;

    public static final int MESSAGE_SET_AUDIO_RATE = 154;

    /**
     * Written in hex, this equals 157, the value the enum gives CEC_INACTIVE_SOURCE, so after
     * sorting it falls between 154 and 158.
     */
    public static final int MESSAGE_INACTIVE_SOURCE = 0x0000009D ;

    public static final int MESSAGE_CEC_VERSION = 158;

    public static final int MESSAGE_GET_CEC_VERSION = 159;

    public static final int MESSAGE_VENDOR_COMMAND_WITH_ID = 160;

    public static final int MESSAGE_CLEAR_EXTERNAL_TIMER = 161;

    public static final int MESSAGE_SET_EXTERNAL_TIMER = 162;

    public static final int MESSAGE_REPORT_SHORT_AUDIO_DESCRIPTOR = 163;

    public static final int MESSAGE_REQUEST_SHORT_AUDIO_DESCRIPTOR = 164;

    public static final int MESSAGE_INITIATE_ARC = 192;

    public static final int MESSAGE_REPORT_ARC_INITIATED = 193;

    public static final int MESSAGE_REPORT_ARC_TERMINATED = 194;

    public static final int MESSAGE_REQUEST_ARC_INITIATION = 195;

    public static final int MESSAGE_REQUEST_ARC_TERMINATION = 196;

    public static final int MESSAGE_TERMINATE_ARC = 197;

    public static final int MESSAGE_CDC_MESSAGE = 248;

    public static final int MESSAGE_ABORT = 255;

    /**
     * Holds the tracked values in ascending order once the static block finishes, and the binary
     * search below depends on that order.
     */
    private static int[] retArray;

    /**
     * Both placeholders are below every opcode value above, so after sorting they sit at indexes 0
     * and 1 (-2 then -1), and every real opcode's position shifts up by two.
     */
    private static final int MESSAGE_DUMMY_PLACEHOLDER_ON = -0x1;

    private static final int MESSAGE_DUMMY_PLACEHOLDER_OFF = -0x2;

    /**
     * Shares the value -1 with the ON placeholder, so opCodeIn reports it as present.
     */
    public static final int
            STARKS_DUMMY_LOGICAL_ADDRESS =
            MESSAGE_DUMMY_PLACEHOLDER_ON;

    private static final String TAG = "CecMessageUtil";

    static {
        cecMessagesToTrack.add(MESSAGE_FEATURE_ABORT);
        cecMessagesToTrack.add(MESSAGE_IMAGE_VIEW_ON);
        cecMessagesToTrack.add(MESSAGE_TUNER_STEP_INCREMENT);
        cecMessagesToTrack.add(MESSAGE_TUNER_STEP_DECREMENT);
        cecMessagesToTrack.add(MESSAGE_TUNER_DEVICE_STATUS);
        cecMessagesToTrack.add(MESSAGE_GIVE_TUNER_DEVICE_STATUS);
        cecMessagesToTrack.add(MESSAGE_RECORD_ON);
        cecMessagesToTrack.add(MESSAGE_RECORD_STATUS);
        cecMessagesToTrack.add(MESSAGE_RECORD_OFF);
        cecMessagesToTrack.add(MESSAGE_TEXT_VIEW_ON);
        cecMessagesToTrack.add(MESSAGE_RECORD_TV_SCREEN);
        cecMessagesToTrack.add(MESSAGE_GIVE_DECK_STATUS);
        cecMessagesToTrack.add(MESSAGE_DECK_STATUS);
        cecMessagesToTrack.add(MESSAGE_SET_MENU_LANGUAGE);
        cecMessagesToTrack.add(MESSAGE_CLEAR_ANALOG_TIMER);
        cecMessagesToTrack.add(MESSAGE_SET_ANALOG_TIMER);
        cecMessagesToTrack.add(MESSAGE_TIMER_STATUS);
        cecMessagesToTrack.add(MESSAGE_STANDBY);
        cecMessagesToTrack.add(MESSAGE_PLAY);
        cecMessagesToTrack.add(MESSAGE_DECK_CONTROL);
        cecMessagesToTrack.add(MESSAGE_TIMER_CLEARED_STATUS);
        cecMessagesToTrack.add(MESSAGE_USER_CONTROL_PRESSED);
        cecMessagesToTrack.add(MESSAGE_USER_CONTROL_RELEASED);
        cecMessagesToTrack.add(MESSAGE_GIVE_OSD_NAME);
        cecMessagesToTrack.add(MESSAGE_SET_OSD_NAME);
        cecMessagesToTrack.add(MESSAGE_SET_OSD_STRING);
        cecMessagesToTrack.add(MESSAGE_SET_TIMER_PROGRAM_TITLE);
        cecMessagesToTrack.add(MESSAGE_SYSTEM_AUDIO_MODE_REQUEST);
        cecMessagesToTrack.add(MESSAGE_GIVE_AUDIO_STATUS);
        cecMessagesToTrack.add(MESSAGE_SET_SYSTEM_AUDIO_MODE);
        cecMessagesToTrack.add(MESSAGE_REPORT_AUDIO_STATUS);
        cecMessagesToTrack.add(MESSAGE_GIVE_SYSTEM_AUDIO_MODE_STATUS);
        cecMessagesToTrack.add(MESSAGE_SYSTEM_AUDIO_MODE_STATUS);
        cecMessagesToTrack.add(MESSAGE_ROUTING_CHANGE);
        cecMessagesToTrack.add(MESSAGE_ROUTING_INFORMATION);
        cecMessagesToTrack.add(MESSAGE_ACTIVE_SOURCE);
        cecMessagesToTrack.add(MESSAGE_GIVE_PHYSICAL_ADDRESS);
        cecMessagesToTrack.add(MESSAGE_REPORT_PHYSICAL_ADDRESS);
        cecMessagesToTrack.add(MESSAGE_REQUEST_ACTIVE_SOURCE);
        cecMessagesToTrack.add(MESSAGE_SET_STREAM_PATH);
        cecMessagesToTrack.add(MESSAGE_DEVICE_VENDOR_ID);
        cecMessagesToTrack.add(MESSAGE_VENDOR_COMMAND);
        cecMessagesToTrack.add(MESSAGE_VENDOR_REMOTE_BUTTON_DOWN);
        cecMessagesToTrack.add(MESSAGE_VENDOR_REMOTE_BUTTON_UP);
        cecMessagesToTrack.add(MESSAGE_GIVE_DEVICE_VENDOR_ID);
        cecMessagesToTrack.add(MESSAGE_MENU_REQUEST);
        cecMessagesToTrack.add(MESSAGE_MENU_STATUS);
        cecMessagesToTrack.add(MESSAGE_GIVE_DEVICE_POWER_STATUS);
        cecMessagesToTrack.add(MESSAGE_REPORT_POWER_STATUS);
        cecMessagesToTrack.add(MESSAGE_GET_MENU_LANGUAGE);
        cecMessagesToTrack.add(MESSAGE_SELECT_ANALOG_SERVICE);
        cecMessagesToTrack.add(MESSAGE_SELECT_DIGITAL_SERVICE);
        cecMessagesToTrack.add(MESSAGE_SET_DIGITAL_TIMER);
        cecMessagesToTrack.add(MESSAGE_CLEAR_DIGITAL_TIMER);
        cecMessagesToTrack.add(MESSAGE_SET_AUDIO_RATE);
        cecMessagesToTrack.add(MESSAGE_INACTIVE_SOURCE);
        cecMessagesToTrack.add(MESSAGE_CEC_VERSION);
        cecMessagesToTrack.add(MESSAGE_GET_CEC_VERSION);
        cecMessagesToTrack.add(MESSAGE_VENDOR_COMMAND_WITH_ID);
        cecMessagesToTrack.add(MESSAGE_CLEAR_EXTERNAL_TIMER);
        cecMessagesToTrack.add(MESSAGE_SET_EXTERNAL_TIMER);
        cecMessagesToTrack.add(MESSAGE_REPORT_SHORT_AUDIO_DESCRIPTOR);
        cecMessagesToTrack.add(MESSAGE_REQUEST_SHORT_AUDIO_DESCRIPTOR);
        cecMessagesToTrack.add(MESSAGE_INITIATE_ARC);
        cecMessagesToTrack.add(MESSAGE_REPORT_ARC_INITIATED);
        cecMessagesToTrack.add(MESSAGE_REPORT_ARC_TERMINATED);
        cecMessagesToTrack.add(MESSAGE_REQUEST_ARC_INITIATION);
        cecMessagesToTrack.add(MESSAGE_REQUEST_ARC_TERMINATION);
        cecMessagesToTrack.add(MESSAGE_TERMINATE_ARC);
        cecMessagesToTrack.add(MESSAGE_CDC_MESSAGE);
        cecMessagesToTrack.add(MESSAGE_ABORT);
        // The placeholders are tracked like opcodes, so opCodeIn(-1) and opCodeIn(-2) return true
        // and getSize counts them.
        cecMessagesToTrack.add(MESSAGE_DUMMY_PLACEHOLDER_ON);
        cecMessagesToTrack.add(MESSAGE_DUMMY_PLACEHOLDER_OFF);

        Integer[] castArray =
                cecMessagesToTrack.toArray(new Integer[cecMessagesToTrack.size()]);

        // The list holds only boxed constants, so the null substitute 0 is never used here, and
        // the copy stays in insertion order until the sort.
        retArray = toPrimitive(castArray, 0);

        // Sorted so that lookups can use binary search
        Arrays.sort(retArray);
    }

    /**
     * Returns the index of opCode in the sorted array, or minus the insertion point minus one when
     * it is absent. With the array starting -2, -1, 0, 4, an input of 0 gives 2, and 1 gives -4
     * because it would be inserted at index 3.
     */
    public static int getOpCodePosition(int opCode) {

        return Arrays.binarySearch(retArray, opCode);

    }

    /**
     * A hit at index 0 counts, which is why the test is >= 0; for example opCodeIn(-2) is true and
     * opCodeIn(12) is false.
     */
    public static boolean opCodeIn(int opCode) {

        return getOpCodePosition(opCode) >= 0;
    }

    private CecMessageUtil() {
        // Disable default constructor
    }

    /**
     * Hands out the internal array itself, so a caller that writes to it changes what later binary
     * searches see, and any write that breaks ascending order makes getOpCodePosition unreliable.
     */
    public static int[] getCecMessageArray() {
        return retArray;
    }

    /**
     * Unboxes element by element, putting valueForNull where an element is null, so the output
     * keeps the input's length and order. The local array shares the static field's name, so the
     * field is set only by the assignment in the static block.
     */
    private static int[] toPrimitive(Integer[] integerArray, int valueForNull) {

        int[] retArray = new int[integerArray.length];

        for (int index = 0; index < integerArray.length; index++) {

            if (integerArray[index] == null) {
                retArray[index] = valueForNull;
            } else {
                retArray[index] = integerArray[index];
            }

        }

        return retArray;
    }

    /**
     * If a scan is in progress the device list is empty, and every path below then returns false.
     */
    public static boolean messageMayBeProcessedByAnyKnownDevice(CecMessage cecMessage) {
        List<HdmiDeviceInfo> hdmiDeviceInfoList = getCurrentDeviceList();

        // An active-source message is judged only by whether a TV with a valid physical address is
        // known, whatever its destination, and only the first TV in the list is checked.
        if (cecMessage.getOpcode() == MESSAGE_ACTIVE_SOURCE) {
            HdmiDeviceInfo tv =
                    findDeviceByType(hdmiDeviceInfoList, HdmiDeviceInfo.DeviceType.DEVICE_TV);
            if (tv == null || !tv.getPhysicalAddress().isValid()) {
                return false;
            }
            return true;
        }

        HdmiDeviceInfo hdmiDeviceInfo =
                findDeviceByLogicalAddress(hdmiDeviceInfoList, cecMessage.getDestination());

        // 15 is the broadcast logical address
        if (cecMessage.getDestination() == 15
                && !hdmiDeviceInfoList.isEmpty()) {
            return true;
        }

        // A directed message needs a device at exactly its destination logical address with a
        // valid physical address; for example destination 4 with no device at 4 returns false.
        if (hdmiDeviceInfo == null || !hdmiDeviceInfo.getPhysicalAddress().isValid()) {
            return false;
        }

        return true;
    }

    /**
     * Only the first device of the given type is checked, so a later device of that type with a
     * valid physical address does not make this true, and no match yields false.
     */
    public static boolean hasPhysicalAddress(final List<HdmiDeviceInfo> deviceInfoList,
            final HdmiDeviceInfo.DeviceType deviceType) {
        final HdmiDeviceInfo hdmiDeviceInfo = findDeviceByType(deviceInfoList, deviceType);
        return hdmiDeviceInfo != null && hdmiDeviceInfo.getPhysicalAddress().isValid();
    }

    /**
     * Only ScanInProgressException is caught; it is logged as a warning and turned into an empty
     * list, while any other exception from the API reaches the caller.
     */
    private static List<HdmiDeviceInfo> getCurrentDeviceList() {
        List<HdmiDeviceInfo> currentDeviceList;
        try {
            currentDeviceList = getHdmiCecApi().getDeviceList();
        } catch (ScanInProgressException e) {
            Logger.w(TAG, "Unable to fetch device list. " + e.getMessage());
            currentDeviceList = new ArrayList<>();
        }
        return currentDeviceList;
    }

    /**
     * Scans the list in order and returns the first match, or null when nothing matches or the
     * list is empty.
     */
    private static HdmiDeviceInfo findDeviceByType(final List<HdmiDeviceInfo> deviceInfoList,
            final HdmiDeviceInfo.DeviceType deviceType) {
        for (HdmiDeviceInfo hdmiDeviceInfo : deviceInfoList) {
            if (hdmiDeviceInfo.getType() == deviceType) {
                return hdmiDeviceInfo;
            }
        }

        return null;
    }

    /**
     * Uses the same first-match rule on logical address, so if two entries share an address only
     * the earlier one is seen.
     */
    private static HdmiDeviceInfo findDeviceByLogicalAddress(
            final List<HdmiDeviceInfo> deviceInfoList, final int destination) {
        for (HdmiDeviceInfo hdmiDeviceInfo : deviceInfoList) {
            if (hdmiDeviceInfo.getLogicalAddress() == destination) {
                return hdmiDeviceInfo;
            }
        }

        return null;
    }

    /**
     * Resolved through DependencyInitializer.current() on every call rather than cached, so it
     * uses whichever dependencies are current at that moment.
     */
    private static HdmiCecApi getHdmiCecApi() {
        return DependencyInitializer.current().getHdmiCecApi();
    }

    /**
     * Counts the placeholders as well as the opcodes, so it returns 73, two more than the named
     * opcode constants.
     */
    public static int getSize() {
        return retArray.length;
    }
}
