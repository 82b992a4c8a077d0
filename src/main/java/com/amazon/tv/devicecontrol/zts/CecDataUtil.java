/*
 * Classifies CEC device records by the device type that their logical address maps to, and checks
 * collections for TV, audio-system or other devices. It also converts HdmiDeviceInfo into the
 * CecData transfer object. The package-private predicates feed the collection checks. The public
 * toCecData is what ZtsIntentVerifier uses to shape scan results so they can be compared with the
 * records that were sent.
 */
package com.amazon.tv.devicecontrol.zts;

import com.amazon.tv.devicecontrol.cecagent.DeviceTypeAddress;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.Collection;

public class CecDataUtil {
    /**
     * Private constructor blocks instantiation; every member is static.
     */
    private CecDataUtil() {

    }

    /**
     * Only the logical address decides the type; vendor, OSD name and physical address are not
     * consulted.
     */
    static boolean isTvDevice(Dtos.CecData cecData) {
        HdmiDeviceInfo.DeviceType deviceType = DeviceTypeAddress.mapToDeviceType(cecData.getLogicalAddress());
        return deviceType == HdmiDeviceInfo.DeviceType.DEVICE_TV;
    }

    static boolean isAudioDevice(Dtos.CecData cecData) {
        HdmiDeviceInfo.DeviceType deviceType = DeviceTypeAddress.mapToDeviceType(cecData.getLogicalAddress());
        return deviceType == HdmiDeviceInfo.DeviceType.DEVICE_AUDIO_SYSTEM;
    }

    static boolean isTvOrAudioDevice(Dtos.CecData cecData) {
        return isTvDevice(cecData) || isAudioDevice(cecData);
    }

    static boolean hasTvDevice(Collection<Dtos.CecData> cecDevices) {
        return ListUtils.exits(cecDevices, CecDataUtil::isTvDevice);
    }

    static boolean hasAudioDevice(Collection<Dtos.CecData> cecDevices) {
        return ListUtils.exits(cecDevices, CecDataUtil::isAudioDevice);
    }

    /**
     * Passes the negation of isTvOrAudioDevice to ListUtils.exits, so the match it looks for is a
     * device of any other type.
     */
    static boolean hasNonTvOrAudioDevice(Collection<Dtos.CecData> cecDevices) {
        return ListUtils.exits(cecDevices, cecData -> !isTvOrAudioDevice(cecData));
    }

    public static Dtos.CecData toCecData(HdmiDeviceInfo hdmiDeviceInfo) {
        Dtos.CecData cecDevice = new Dtos.CecData();
        cecDevice.setVendorId(hdmiDeviceInfo.getCecVendorId());
        // Stores the CEC version as its enum ordinal, so reordering that enum changes the stored
        // numbers and breaks equality with earlier records.
        cecDevice.setCecVersion(hdmiDeviceInfo.getCecVersion().ordinal());
        cecDevice.setLogicalAddress(hdmiDeviceInfo.getLogicalAddress());
        cecDevice.setPhysicalAddress(new DiscoveryContract.PhysicalAddress(
                hdmiDeviceInfo.getPhysicalAddress().segmentA,
                hdmiDeviceInfo.getPhysicalAddress().segmentB,
                hdmiDeviceInfo.getPhysicalAddress().segmentC,
                hdmiDeviceInfo.getPhysicalAddress().segmentD))
        ;
        cecDevice.setOsd(hdmiDeviceInfo.getOsdName());
        return cecDevice;
    }
}
