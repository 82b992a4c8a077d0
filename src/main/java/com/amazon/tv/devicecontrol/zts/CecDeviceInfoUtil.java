/*
 * Maps HdmiDeviceInfo into the userdata CecDeviceInfo model, returning null for null input. The id
 * is a hash of type, vendor id, CEC version and OSD name only. A device therefore keeps the same
 * id when its physical or logical address changes.
 */
package com.amazon.tv.devicecontrol.zts;

import com.amazon.p11.spy.userdata.v2.CecDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.util.Optional;

import java.util.Objects;

public class CecDeviceInfoUtil {
    private CecDeviceInfoUtil() {

    }

    public static CecDeviceInfo from(HdmiDeviceInfo hdmiDeviceInfo) {
        return Optional.ofNullable(hdmiDeviceInfo)
                .map(CecDeviceInfoUtil::build)
                .orElse(null);
    }

    private static CecDeviceInfo build(HdmiDeviceInfo hdmiDeviceInfo) {
        return CecDeviceInfo.builder()
                .withId(hash(hdmiDeviceInfo))
                .withType(Objects.toString(hdmiDeviceInfo.getType()))
                .withVendorId(hdmiDeviceInfo.getCecVendorId())
                .withCecVersion(Objects.toString(hdmiDeviceInfo.getCecVersion()))
                .withOsdName(hdmiDeviceInfo.getOsdName())
                .withPhysicalAddress(hdmiDeviceInfo.getPhysicalAddress().toString())
                .withLogicalAddress(hdmiDeviceInfo.getLogicalAddress())
                .withLastUpdateUnixTimestampMs(hdmiDeviceInfo.getUnixTimestampMs())
                .build();
    }

    /**
     * Objects.hash yields an int rendered as decimal text. Two devices with equal type, vendor id,
     * version and OSD name get the same id, and distinct devices can collide.
     */
    private static String hash(HdmiDeviceInfo zoneTouchDevice) {
        int hash = Objects.hash(
                zoneTouchDevice.getType(),
                zoneTouchDevice.getCecVendorId(),
                zoneTouchDevice.getCecVersion(),
                zoneTouchDevice.getOsdName()
        );
        return Objects.toString(hash);
    }
}
