/*
 * Table of CEC logical addresses 0 to 13 and the device type each belongs to. Lookups in either
 * direction scan values() in declaration order.
 */
package com.amazon.tv.devicecontrol.cecagent;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.DeviceType;

import java.util.ArrayList;

public enum DeviceTypeAddress {

    TV(0, DeviceType.DEVICE_TV),
    AUDIO_SYSTEM(5,
            DeviceType.DEVICE_AUDIO_SYSTEM),
    TUNER_1(3, DeviceType.DEVICE_TUNER),
    TUNER_2(6, DeviceType.DEVICE_TUNER),
    TUNER_3(7, DeviceType.DEVICE_TUNER),
    TUNER_4(10, DeviceType.DEVICE_TUNER),
    PLAYBACK_1(4,
            DeviceType.DEVICE_PLAYBACK),
    PLAYBACK_2(8,
            DeviceType.DEVICE_PLAYBACK),
    PLAYBACK_3(11,
            DeviceType.DEVICE_PLAYBACK),
    RECORDER_1(1,
            DeviceType.DEVICE_RECORDER),
    RECORDER_2(2,
            DeviceType.DEVICE_RECORDER),
    RECORDER_3(9,
            DeviceType.DEVICE_RECORDER),
    RESERVED_1(12, DeviceType.DEVICE_RESERVED),
    RESERVED_2(13, DeviceType.DEVICE_RESERVED);

    /**
     * Set only by the constructor and read by the static lookups below.
     */
    private int logicalAddress;
    private HdmiDeviceInfo.DeviceType deviceType;


    DeviceTypeAddress(int logicalAddress, DeviceType deviceType) {
        this.logicalAddress = logicalAddress;
        this.deviceType = deviceType;
    }

    /**
     * Returns a primitive copy of mapToAddressList, in the same order.
     */
    public static int[] mapToAddress(HdmiDeviceInfo.DeviceType deviceType) {
        ArrayList<Integer> addresses = mapToAddressList(deviceType);

        return toArray(addresses);
    }

    /**
     * Addresses come back in declaration order, not numeric order. For example, DEVICE_TUNER gives
     * [3, 6, 7, 10] and DEVICE_RECORDER gives [1, 2, 9]. A type with no entry gives an empty list.
     */
    public static ArrayList<Integer> mapToAddressList(HdmiDeviceInfo.DeviceType deviceType) {
        ArrayList<Integer> address = new ArrayList<>();
        for (DeviceTypeAddress dType: DeviceTypeAddress.values()) {
            if (dType.deviceType == deviceType) {
                address.add(dType.logicalAddress);
            }
        }

        return address;
    }

    /**
     * Unboxes each Integer into a new int array of the same length.
     */
    private static int[] toArray(ArrayList<Integer> addresses) {
        int[] output = new int[addresses.size()];
        for(int i = 0; i < addresses.size(); i++){
            output[i] = addresses.get(i);
        }
        return output;
    }

    /**
     * Each address appears once, so the first match is the only one. Addresses 14, 15 or any other
     * value without an entry return DEVICE_TYPE_UNKNOWN.
     */
    public static DeviceType mapToDeviceType(int address) {
        for (DeviceTypeAddress dType: DeviceTypeAddress.values()) {
            if (dType.logicalAddress == address) {
                return dType.deviceType;
            }
        }

        return HdmiDeviceInfo.DeviceType.DEVICE_TYPE_UNKNOWN;
    }

}
