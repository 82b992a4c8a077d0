/*
 * Helpers that compare, extract and encode HDMI-CEC physical addresses of the form A.B.C.D. The
 * topology tests compare a TV address with this device's own address segment by segment, and the
 * public ones return false when either address is null. The CEC helpers take a two-byte address
 * out of the parameters of the opcodes that carry one. The packing helpers turn segments, or
 * colon-separated hex text, into parameter bytes. isOnComplexTopology asks the self-address
 * tracker from the current dependency container.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;

/**
 * Helper methods for physical address manipulations.
 *
 */
public class PhysicalAddressUtils {
    private static final String TAG = "PhysicalAddressUtils";

    // How many bits we need to represent a single segment
    private static final int ADDRESS_SEGMENT_WIDTH = 4;

    private static final byte LOW_NIBBLE_MASK = (byte) 0x0f;
    private static final byte HIGH_NIBBLE_MASK = (byte) 0xf0;

    private PhysicalAddressUtils() {
    }

    public static boolean isSwitchingDirectlyToAvr(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        boolean isTvSwitchingDirectlyToAvr;

        // A null on either side counts as not switching and is logged the same way as a computed
        // result.
        if (self == null || tv == null) {
            isTvSwitchingDirectlyToAvr = false;
            Logger.v(TAG, "isTvSwitchingDirectlyToAvr: " + tv + ", self: " + self + ", isTvSwitchingDirectlyToAvr: " + isTvSwitchingDirectlyToAvr);
            return isTvSwitchingDirectlyToAvr;
        }

        isTvSwitchingDirectlyToAvr = isSwitchingDirectlyToAvrInput(tv, self);

        Logger.v(TAG, "isTvSwitchingDirectlyToAvr: " + tv + ", self: " + self + ", isTvSwitchingDirectlyToAvr: " + isTvSwitchingDirectlyToAvr);

        return isTvSwitchingDirectlyToAvr;
    }

    private static boolean isSwitchingDirectlyToAvrInput(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        boolean isTvSwitchingDirectlyToAvr;

        isTvSwitchingDirectlyToAvr =
            (aEqual(tv, self) && self.segmentB != 0 && cdIsZero(self) && bcdIsZero(tv)) ||
            (abEqual(tv, self) && self.segmentC != 0 && self.segmentD == 0 && cdIsZero(tv)) ||
            (abcEqual(tv, self) && self.segmentD != 0 && tv.segmentD == 0);

        return isTvSwitchingDirectlyToAvr;
    }

    public static boolean isNonStarkInputOnAvr(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        boolean isAnotherInput;

        if (self == null || tv == null) {
            isAnotherInput = false;
            Logger.v(TAG, "testInPath: " + tv + ", self: " + self + ", isTvSwitchingDirectlyToAvr: " + isAnotherInput);
            return isAnotherInput;
        }

        isAnotherInput =
            (aEqual(tv, self) && bNotEquals(tv, self) && cdIsZero(self) && cdIsZero(tv)) ||
            (abEqual(tv, self) && cNotEquals(tv, self) && self.segmentD == 0 && tv.segmentD == 0) ||
            (abcEqual(tv, self) && dNotEquals(tv, self));

        Logger.v(TAG, "isNonStarkInputOnAvr: " + tv + ", self: " + self + ", isAnotherInput: " + isAnotherInput);

        return isAnotherInput;
    }

    /**
     * Each of these tests requires both segments to be non-zero as well as different.
     */
    private static boolean bNotEquals(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        return self.segmentB != 0 && tv.segmentB != 0 && self.segmentB != tv.segmentB;
    }

    private static boolean cNotEquals(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        return self.segmentC != 0 && tv.segmentC != 0 && self.segmentC != tv.segmentC;
    }

    private static boolean dNotEquals(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        return self.segmentD != 0 && tv.segmentD != 0 && self.segmentD != tv.segmentD;
    }

    private static boolean aEqual(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        return tv.segmentA == self.segmentA;
    }

    private static boolean abEqual(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        return aEqual(tv, self) && tv.segmentB == self.segmentB;
    }

    private static boolean abcEqual(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self)  {
        return abEqual(tv, self) && tv.segmentC == self.segmentC;
    }

    private static boolean bcdIsZero(HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        return physicalAddress.segmentB + physicalAddress.segmentC + physicalAddress.segmentD == 0;
    }

    private static boolean cdIsZero(HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        return physicalAddress.segmentC + physicalAddress.segmentD == 0;
    }

    /**
     * When the self address cannot be read and an InvalidEdidException is thrown, a simple
     * topology is assumed.
     */
    public static boolean isOnComplexTopology() {
        try {
            return DependencyInitializer.current().getSelfAddressTracker().isComplexTopology();
        } catch (InvalidEdidException ignored) {
            Logger.v(TAG, "Self address not available, returning that we are on simple topology");
            return false;
        }
    }

    public static HdmiDeviceInfo.PhysicalAddress getPhysicalAddress(int opCode, byte[] params) {
        // CEC opcodes whose parameters carry a physical address
        switch (opCode) {
            case CecMessageUtil.MESSAGE_ROUTING_CHANGE:
            case CecMessageUtil.MESSAGE_ROUTING_INFORMATION:
            case CecMessageUtil.MESSAGE_ACTIVE_SOURCE:
            case CecMessageUtil.MESSAGE_REPORT_PHYSICAL_ADDRESS:
            case CecMessageUtil.MESSAGE_SET_STREAM_PATH:
                // A routing change carries two addresses. The one starting at byte 2 is returned
                // here, while getSourcePhysicalAddress returns the one at byte 0. The other listed
                // opcodes read from byte 0, and any other opcode gives null.
                int offset = opCode == CecMessageUtil.MESSAGE_ROUTING_CHANGE ? 2 : 0;
                return extractPhysicalAddress(params, offset);
            default:
                return null;
        }
    }

    public static HdmiDeviceInfo.PhysicalAddress getSourcePhysicalAddress(int opCode, byte[] params) {
        HdmiDeviceInfo.PhysicalAddress address;

        switch (opCode) {
            case CecMessageUtil.MESSAGE_ROUTING_CHANGE:
                address = extractPhysicalAddress(params, 0);
                break;
            default:
                address = null;
        }

        return address;
    }

    private static HdmiDeviceInfo.PhysicalAddress extractPhysicalAddress(byte[] params, int offset) {
        // Parameters shorter than offset plus two bytes give null, for example a three-byte
        // routing change read at offset 2.
        if (params.length < offset + 2) {
            return null;
        }

        return new HdmiDeviceInfo.PhysicalAddress(params[offset + 0], params[offset + 1]);
    }

    public static boolean isSyncDeviceChange(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        // Both argument orders are tried, so a shift in either direction counts; a null on either
        // side gives false.
        return (tv != null && self != null) && (isSyncDeviceTurnedOff(tv, self) || isSyncDeviceTurnedOff(self, tv));
    }

    public static boolean isSyncDeviceTurnedOff(HdmiDeviceInfo.PhysicalAddress tv, HdmiDeviceInfo.PhysicalAddress self) {
        return (self.segmentA == tv.segmentB) && (self.segmentB == tv.segmentC) && (self.segmentC == tv.segmentD) && (self.segmentD == 0);
    }

    public static byte[] toByteParams(DiscoveryContract.PhysicalAddress tuner) {
        return new byte[] {
            (byte) (((tuner.getSegmentA() << ADDRESS_SEGMENT_WIDTH) & HIGH_NIBBLE_MASK) + (tuner.getSegmentB() & LOW_NIBBLE_MASK)),
            (byte) (((tuner.getSegmentC() << ADDRESS_SEGMENT_WIDTH) & HIGH_NIBBLE_MASK) + (tuner.getSegmentD() & LOW_NIBBLE_MASK))
        };
    }

    public static byte[] getBytesParams(String activeSource) {
        // Each colon-separated part is parsed as hex and narrowed to a byte, so "10:00" gives
        // 0x10, 0x00 and "ff" gives -1. A part that is empty or not hex makes parseInt throw
        // NumberFormatException, so an empty string throws too.
        String[] result = activeSource.split(":");
        byte[] bytes = new byte[result.length];
        int index = 0;

        for (String value : result) {
            bytes[index++] = (byte) Integer.parseInt(value, 16);
        }

        return bytes;
    }
}
