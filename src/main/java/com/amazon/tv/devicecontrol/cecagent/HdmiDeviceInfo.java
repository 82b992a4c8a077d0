/*
 * Holds what is known about one HDMI-CEC device (logical and physical address, type, vendor, OSD
 * name, CEC version, power state and a timestamp), together with nested value types for those
 * fields. PhysicalAddress holds four 4-bit segments and supplies the validity, topology and
 * parent-child checks; Vendor holds a CEC vendor id; VolumeStatus decodes a volume byte. Instances
 * start with unknown or invalid defaults and are filled through setters or copied from another
 * IHdmiDeviceInfo. Equality and hashing use only type, physical address, vendor id, OSD name and
 * CEC version.
 */
package com.amazon.tv.devicecontrol.cecagent;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HdmiDeviceInfo implements IHdmiDeviceInfo {
    /**
     * Starts at 15 until set.
     */
    private int logicalAddress = 0xf;
    private DeviceType deviceType = DeviceType.DEVICE_TYPE_UNKNOWN;
    private PhysicalAddress physicalAddress = new PhysicalAddress(Constants.INVALID_PHYSICAL_ADDRESS);
    private Vendor vendor = new Vendor(Vendor.CEC_VENDOR_UNKNOWN);
    private String osdName = EMPTY_OSD_NAME;
    private CecVersion cecVersion = CecVersion.CEC_VERSION_UNKNOWN;
    private PowerState cecPowerState = PowerState.POWER_STATE_UNKNOWN;
    private long timestamp = 0;
    /**
     * Filled only through addUnsupportedFeature; it is not copied, compared or printed.
     */
    private List<Integer> unsupportedFeatures = new ArrayList<>();

    public HdmiDeviceInfo() {}

    /**
     * Copies each field from the given device; a null argument leaves every default in place. The
     * unsupported-feature list is not copied.
     */
    public HdmiDeviceInfo(IHdmiDeviceInfo fwDeviceInfo) {
        if(fwDeviceInfo != null) {
            logicalAddress = fwDeviceInfo.getLogicalAddress();
            physicalAddress = fwDeviceInfo.getPhysicalAddress();
            deviceType = fwDeviceInfo.getType();
            vendor = new Vendor(fwDeviceInfo.getCecVendorId());
            osdName = fwDeviceInfo.getOsdName();
            cecVersion = fwDeviceInfo.getCecVersion();
            cecPowerState = fwDeviceInfo.getPowerState();
            timestamp = fwDeviceInfo.getUnixTimestampMs();
        }
    }

    /**
     * Wraps a CEC vendor id as an int; the byte-array constructor limits it to 24 bits.
     */
    public static class Vendor {
        public static final int CEC_VENDOR_UNKNOWN = 0;

        private static final int VENDOR_RESPONSE_PARAM_MASK = 0xffffff;
        private int vendorId;

        Vendor(int vendorId) {
            this.vendorId = vendorId;
        }

        /**
         * Builds the id from the first three bytes, most significant first, so {0x12, 0x34, 0x56}
         * gives 0x123456. An array shorter than three bytes gives CEC_VENDOR_UNKNOWN and logs a
         * warning.
         */
        Vendor(byte[] vendorId) {
            if (vendorId.length < 3) {
                Log.w(String.valueOf(Vendor.class),
                        "Cannot create vendor from byte array of length " + vendorId.length
                                + ". Creating UNKNOWN_VENDOR");
                this.vendorId = CEC_VENDOR_UNKNOWN;
            } else {
                this.vendorId = (((vendorId[0] & 0xff) << 16)
                        | ((vendorId[1] & 0xff) << 8)
                        | (vendorId[2] & 0xff))
                        & VENDOR_RESPONSE_PARAM_MASK;
            }
        }

        public int getVendorId() {
            return this.vendorId;
        }
    }

    public enum CecVersion {
        CEC_VERSION_UNKNOWN,
        CEC_VERSION_1_2,
        CEC_VERSION_1_2A,
        CEC_VERSION_1_3,
        CEC_VERSION_1_3A,
        CEC_VERSION_1_4,
        CEC_VERSION_2;


        /**
         * Matches the byte against declaration order, so 0 gives CEC_VERSION_UNKNOWN and 5 gives
         * CEC_VERSION_1_4. Any value outside 0 to 6, including negatives, falls back to
         * CEC_VERSION_UNKNOWN.
         */
        public static CecVersion fromByte(byte cecVersionAsByte) {
            for (CecVersion v : CecVersion.values()) {
                if (v.ordinal() == cecVersionAsByte) {
                    return v;
                }
            }
            return CEC_VERSION_UNKNOWN;
        }
    }

    public enum PowerState {
        DEVICE_ON,
        DEVICE_OFF,
        TRANSITION_TO_ON,
        TRANSITION_TO_OFF,
        POWER_STATE_UNKNOWN
    }

    public enum DeviceType {
        DEVICE_TV,
        DEVICE_RECORDER,
        DEVICE_RESERVED,
        DEVICE_TUNER,
        DEVICE_PLAYBACK,
        DEVICE_AUDIO_SYSTEM,
        DEVICE_PURE_CEC_SWITCH,
        DEVICE_VIDEO_PROCESSOR,
        DEVICE_TYPE_UNKNOWN
    }

    /**
     * The four segments of a CEC physical address, written as A.B.C.D. The fields are final, so an
     * instance never changes.
     */
    public static final class PhysicalAddress {
        public final int segmentA;
        public final int segmentB;
        public final int segmentC;
        public final int segmentD;

        public PhysicalAddress(PhysicalAddress address) {
            segmentA = address.segmentA;
            segmentB = address.segmentB;
            segmentC = address.segmentC;
            segmentD = address.segmentD;
        }

        /**
         * Splits two bytes into nibbles, high nibble first, so 0x12 and 0x30 give 1.2.3.0.
         */
        public PhysicalAddress(byte byteA, byte byteB) {
            segmentA = (byteA >> 4) & 0xf;
            segmentB = (byteA) & 0xf;
            segmentC = (byteB >> 4) & 0xf;
            segmentD = (byteB) & 0xf;
        }

        /**
         * Stores the values unchecked; isValid reports whether they fit the address rules.
         */
        public PhysicalAddress(int a, int b, int c, int d) {
            segmentA = a;
            segmentB = b;
            segmentC = c;
            segmentD = d;
        }

        @Override
        public String toString() {
            return segmentA + "." + segmentB + "." + segmentC + "." + segmentD;
        }

        public int toInteger() {
            var address = 0;
            address += ((segmentA << 4) & ~0xf) + (segmentB & 0xf);
            address <<= 8;

            address += ((segmentC << 4) & ~0xf) + (segmentD & 0xf);
            return address;
        }

        public byte[] toByteArray() {
            byte[] bytes = new byte[2];

            bytes[0] += ((segmentA << 4) & 0xf0) + (segmentB & 0xf);
            bytes[1] += ((segmentC << 4) & 0xf0) + (segmentD & 0xf);

            return bytes;
        }

        public boolean isValid() {
            return segmentA >= 0 && segmentA < 15 &&
                    segmentB >= 0 && segmentB < 15 &&
                    segmentC >= 0 && segmentC < 15 &&
                    segmentD >= 0 && segmentD < 15 &&
                    (segmentA != 0 || segmentB == 0) &&
                    (segmentB != 0 || segmentC == 0) &&
                    (segmentC != 0 || segmentD == 0);
        }

        public boolean isComplexTopology() {
            return isValid() && (segmentA == 0 || segmentB + segmentC + segmentD != 0);
        }

        /**
         * Compares segment by segment; null gives false.
         */
        public boolean equalsTo(PhysicalAddress other) {
            if (other == null) {
                return false;
            }

            return segmentA == other.segmentA &&
                    segmentB == other.segmentB &&
                    segmentC == other.segmentC &&
                    segmentD == other.segmentD;
        }

        public boolean isConnectedTo(PhysicalAddress other) {
            if (!isValid() || !other.isValid()) {
                return false;
            }

            if (equalsTo(other)) {
                return false;
            }

            if (other.segmentA == 0) {
                return segmentB == 0;
            }

            if (other.segmentB == 0) {
                return (segmentA == other.segmentA) && (segmentC == 0);
            }

            if (other.segmentC == 0) {
                return (segmentA == other.segmentA) && (segmentB == other.segmentB) && (segmentD == 0);
            }

            return (other.segmentD == 0) &&
                    (segmentA == other.segmentA) &&
                    (segmentB == other.segmentB) &&
                    (segmentC == other.segmentC);
        }
    }

    /**
     * Decodes a volume byte: the top bit is the mute flag and the low seven bits are the level,
     * capped at 100.
     */
    public static final class VolumeStatus {
        static final byte UNKNOWN = 127;
        static final byte MUTE_MASK = (byte) 0x80;
        static final byte LEVEL_MASK = 0x7f;
        static final byte MAX_LEVEL = 100;

        final boolean isUnknown;
        final boolean isMuted;
        private final int level;

        /**
         * Example: 0x85 gives muted with level 5. Only 0x7F marks unknown, and its level of 127 is
         * capped to 100; 0xFF is muted and not unknown.
         */
        VolumeStatus(byte value) {
            isMuted = (value & MUTE_MASK) != 0;
            isUnknown = value == UNKNOWN;
            int levelFromValue = value & LEVEL_MASK;
            level = levelFromValue > MAX_LEVEL ? MAX_LEVEL : levelFromValue;
        }

        public boolean isUnknown() {
            return isUnknown;
        }

        public boolean isMuted() {
            return isMuted;
        }

        public int getLevel() {
            return level;
        }
    }

    private static final String EMPTY_OSD_NAME = "";
    private static final int INT_SIGN_BIT_MASK = 1 << Integer.SIZE - 1;

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public int getLogicalAddress() {
        return logicalAddress;
    }

    public void setLogicalAddress(int logicalAddress) {
        this.logicalAddress = logicalAddress;
    }

    @Override
    public DeviceType getType() {
        return deviceType;
    }

    /**
     * Returns a copy; setPhysicalAddress also stores a copy and ignores null.
     */
    @Override
    public PhysicalAddress getPhysicalAddress() {
        return new PhysicalAddress(physicalAddress);
    }

    @Override
    public int getCecVendorId() {
        return vendor.getVendorId();
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public void setVendor(int vendorId) {
        this.vendor = new Vendor(vendorId);
    }

    @Override
    public String getOsdName() {
        return osdName;
    }

    public void setOsdName(String osdName) {
        this.osdName = osdName;
    }

    @Override
    public CecVersion getCecVersion() {
        return cecVersion;
    }

    public void setCecVersion(CecVersion cecVersion) {
        this.cecVersion = cecVersion;
    }

    @Override
    public PowerState getPowerState() {
        return cecPowerState;
    }

    public void setPowerState(PowerState cecPowerState) {
        this.cecPowerState = cecPowerState;
    }

    public void setPhysicalAddress(PhysicalAddress physicalAddress) {
        if (physicalAddress != null) {
            this.physicalAddress = new PhysicalAddress(physicalAddress);
        }
    }

    public void setPhysicalAddress(byte[] physicalAddress) {
        if (physicalAddress.length < 2) {
            return;
        }

        this.setPhysicalAddress(new PhysicalAddress(physicalAddress[0], physicalAddress[1]));
    }

    @Override
    public long getUnixTimestampMs() {
        return timestamp;
    }

    public void setUnixTimestampMs(long timeMs) {
        this.timestamp = timeMs;
    }

    public void addUnsupportedFeature(int feature) {
        unsupportedFeatures.add(feature);
    }
    /**
     * Power state and unsupported features are not included.
     */
    @Override
    public String toString() {
        return "\n===========>\n" +
                "Logical address: " + getLogicalAddress() + "\n" +
                "Physical address: " + getPhysicalAddress() + "\n" +
                "Type: " + getType() + "\n" +
                "CEC Vendor id: " + getCecVendorId() + "\n" +
                "OSD: " + getOsdName() + "\n" +
                "CEC version: " + getCecVersion() + "\n" +
                "Timestamp: " + getUnixTimestampMs() + "\n" +
                "<===========";
    }

    /**
     * Accepts any IHdmiDeviceInfo, not only this class. It ignores logical address, power state
     * and timestamp, so two records of the same device taken at different times compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj == null || !(obj instanceof IHdmiDeviceInfo)) {
            return false;
        }

        IHdmiDeviceInfo fwDeviceInfo = (IHdmiDeviceInfo) obj;
        return (getType() == fwDeviceInfo.getType()) &&
                getPhysicalAddress().equalsTo(fwDeviceInfo.getPhysicalAddress()) &&
                (getCecVendorId() == fwDeviceInfo.getCecVendorId()) &&
                getOsdName().equals(fwDeviceInfo.getOsdName()) &&
                (getCecVersion() == fwDeviceInfo.getCecVersion());
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike; the mask keeps the result
     * non-negative.
     */
    @Override
    public int hashCode() {
        // clear sign bit
        return Objects.hash(
                getType().ordinal(),
                getPhysicalAddress().segmentA,
                getPhysicalAddress().segmentB,
                getPhysicalAddress().segmentC,
                getPhysicalAddress().segmentD,
                getCecVendorId(),
                getOsdName(),
                getCecVersion().ordinal()) & Integer.MAX_VALUE;
    }
}
