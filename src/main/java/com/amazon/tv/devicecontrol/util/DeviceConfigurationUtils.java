/*
 * Finds protocol descriptors in a device configuration's protocol list and answers whether a
 * device is controlled by a given protocol. All finders rest on findProtocol, which returns the
 * first matching descriptor in list order, and null when the configuration or its list is null or
 * nothing matches. The isDeviceControlledBy checks are null tests on those finders, except the CEC
 * check, which reads a flag. ifIrProfileIsNullSetEmpty fills a missing IR profile with an empty
 * code list, a code set and new settings.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.AustinIrDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.FindMyApiDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.FtveApiDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.IrDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.ProtocolDsc;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCode;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCodeSet;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfile;
import com.amazon.tv.devicecontrol.commons.Dtos.IrSettings;

import java.util.ArrayList;

public class DeviceConfigurationUtils {
    private DeviceConfigurationUtils() {}

    public static IrDsc findIrProtocol(DeviceConfiguration conf) {
        return findProtocol(conf, IrDsc.class);
    }

    public static FtveApiDsc findFtveProtocol(DeviceConfiguration conf) {
        return findProtocol(conf, FtveApiDsc.class);
    }

    public static FindMyApiDsc findFindMyProtocol(DeviceConfiguration conf) {
        return findProtocol(conf, FindMyApiDsc.class);
    }

    public static AustinIrDsc findAustinProtocol(DeviceConfiguration conf) {
        return findProtocol(conf, AustinIrDsc.class);
    }

    /**
     * Searches for the same FtveApiDsc class as findFtveProtocol, so both return the same
     * descriptor.
     */
    public static FtveApiDsc findFosProtocol(DeviceConfiguration conf) {
        return findProtocol(conf, FtveApiDsc.class);
    }

    public static ProtocolDsc findLuckyLProtocol(DeviceConfiguration conf) {
        // IR takes precedence: the Austin descriptor is looked up only when no IrDsc is present.
        ProtocolDsc protocolDsc = findIrProtocol(conf);
        return protocolDsc != null ? protocolDsc : findAustinProtocol(conf);
    }

    public static ProtocolDsc findRemoteProtocol(DeviceConfiguration conf) {
        IrDsc irDsc = findIrProtocol(conf);
        // An IrDsc counts as a remote protocol only when its remote-blaster flag is set; otherwise
        // the result is null even though an IrDsc exists.
        return (irDsc != null && Booleans.safeGet(irDsc.getIsRemoteBlaster())) ? irDsc : null;
    }

    private static <T extends ProtocolDsc> T findProtocol(DeviceConfiguration conf,
            Class<T> classToSearch) {
        if (conf == null || conf.getProtocols() == null) {
            return null;
        }
        for (ProtocolDsc p : conf.getProtocols()) {
            // Matches when the searched class is the descriptor's runtime class or a subclass of
            // it; the first such descriptor in list order wins.
            if (p.getClass().isAssignableFrom(classToSearch)) {
                return (T) p;
            }
        }
        return null;
    }

    public static boolean isDeviceControlledByIrProtocol(DeviceConfiguration conf) {
        IrDsc protocol = findIrProtocol(conf);
        return protocol != null;
    }

    public static boolean isDeviceControlledByFindMyProtocol(DeviceConfiguration conf) {
        FindMyApiDsc protocol = findFindMyProtocol(conf);
        return protocol != null;
    }

    public static boolean isDeviceControlledByRemoteProtocol(DeviceConfiguration conf) {
        ProtocolDsc protocol = findRemoteProtocol(conf);
        return protocol != null;
    }

    public static boolean isDeviceControlledByFosProtocol(DeviceConfiguration conf) {
        FtveApiDsc protocol = findFosProtocol(conf);
        return protocol != null;
    }

    public static boolean isDeviceControlledByAustinProtocol(DeviceConfiguration conf) {
        AustinIrDsc protocol = findAustinProtocol(conf);
        return protocol != null;
    }

    public static boolean isDeviceControlledByCecProtocol(DeviceConfiguration conf) {
        // conf is dereferenced directly, so a null configuration throws here, unlike in the
        // finder-based checks; a null flag counts as false.
        return Boolean.TRUE.equals(conf.getIsUsingHdmiCec());
    }

    /**
     * An existing profile is left untouched, so repeated calls change nothing.
     */
    public static void ifIrProfileIsNullSetEmpty(DeviceConfiguration deviceConfiguration) {
        if (deviceConfiguration.getIrDeviceProfile() == null) {
            deviceConfiguration.setIrDeviceProfile(createEmptyIrProfile());
        }
    }

    private static IrDeviceProfile createEmptyIrProfile() {
        IrDeviceProfile irDeviceProfile = new IrDeviceProfile();
        IrCodeSet irCodeSet = new IrCodeSet();
        irCodeSet.setIrCodes(new ArrayList<IrCode>());
        irDeviceProfile.setCodeSet(irCodeSet);
        irDeviceProfile.setSettings(new IrSettings());
        return irDeviceProfile;
    }
}
