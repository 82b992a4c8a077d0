/*
 * Collects a device's type, brand, learned IR functions, delay timings, one HDMI-CEC protocol
 * descriptor and one IR device profile through chained calls, then create() assembles a
 * DeviceConfiguration from them. create() builds the protocol list with the HDMI descriptor first,
 * when set, followed by an IR descriptor derived from the profile's code set and settings. The IR
 * profile's settings also supply the volume increment and the power-on and power-off delays, but a
 * delay is filled from the profile only if no explicit delay was given. Setters may be called in
 * any order before create().
 */
package com.amazon.tv.devicecontrol.commons;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.HdmiCecDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.IrDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.ProtocolDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.Timings;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.DeviceBrandDto;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCodeSet;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfile;
import com.amazon.tv.devicecontrol.commons.Dtos.IrSettings;
import com.amazon.tv.devicecontrol.commons.Dtos.LearnedIrFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OobeDeviceConfigurationBuilderImpl implements OobeDeviceConfigurationBuilder {
    private DeviceType deviceType;
    private String brandName;
    /**
     * Both add methods append here, so calls accumulate and duplicate functions are kept.
     */
    private List<LearnedIrFunction> learnedFunctions = new ArrayList<>();
    /**
     * Only one HDMI descriptor is held; a later addHdmiProtocol call replaces the earlier one.
     */
    private HdmiCecDsc hdmiProtocol = null;
    /**
     * Only one IR profile is held; a later addIrProtocol call replaces the earlier one.
     */
    private IrDeviceProfile irDeviceProfile;
    /**
     * create() treats a null delay in this object as not set, and only then may fill it from the
     * IR profile's settings.
     */
    private Timings timings = new Timings();

    @Override
    public OobeDeviceConfigurationBuilder withType(DeviceType type) {
        this.deviceType = type;
        return this;
    }

    @Override
    public OobeDeviceConfigurationBuilder withBrand(String brandName) {
        this.brandName = brandName;
        return this;
    }

    @Override
    public OobeDeviceConfigurationBuilder withBrand(DeviceBrandDto brand) {
        // The brand object must be non-null; only its name is kept, and it overwrites any earlier
        // withBrand value.
        this.brandName = brand.getName();
        return this;
    }

    @Override
    public OobeDeviceConfigurationBuilder addLearnedFunctions(LearnedIrFunction... function) {
        // Zero arguments add nothing; a null array makes Collections.addAll throw a
        // NullPointerException.
        Collections.addAll(this.learnedFunctions, function);
        return this;
    }

    @Override
    public OobeDeviceConfigurationBuilder addLearnedFunction(DeviceFunction function, String command, String commandFormat) {
        this.learnedFunctions.add(new LearnedIrFunction(function, command, commandFormat));
        return this;
    }

    @Override
    public OobeDeviceConfigurationBuilder withPowerOnDelay(int ms) {
        timings.setPowerOnDelay(ms);
        return this;
    }

    @Override
    public OobeDeviceConfigurationBuilder withPowerOffDelay(int ms) {
        timings.setPowerOffDelay(ms);
        return this;
    }

    @Override
    public OobeDeviceConfigurationBuilder withInputDelay(int ms) {
        timings.setInputDelay(ms);
        return this;
    }

    @Override
    public OobeDeviceConfigurationBuilder withAdditionalDelay(int ms) {
        timings.setAdditionalDelay(ms);
        return this;
    }

    @Override
    public OobeDeviceConfigurationBuilder addIrProtocol(IrDeviceProfile irProfile) {
        this.irDeviceProfile = irProfile;
        return this;
    }

    @Override
    public DeviceConfiguration create() {
        DeviceConfiguration deviceConfiguration = new DeviceConfiguration();
        deviceConfiguration.setType(deviceType);
        deviceConfiguration.setBrand(brandName);
        deviceConfiguration.setLearnedIrFunctions(learnedFunctions);
        // The HDMI descriptor is added before the IR descriptor, so when both are set the order is
        // HDMI then IR.
        List<ProtocolDsc> protocols = new ArrayList<>();
        deviceConfiguration.setProtocols(protocols);
        if (hdmiProtocol != null) {
            protocols.add(hdmiProtocol);
        }

        // The timestamp is taken at each create() call, not when the builder was filled.
        deviceConfiguration.setLastUpdated(System.currentTimeMillis());
        deviceConfiguration.setTimings(timings);

        if (irDeviceProfile != null) {
            deviceConfiguration.setIrDeviceProfile(irDeviceProfile);

            IrDsc ir = new IrDsc();
            // When a profile is set, both its code set and its settings must be non-null, or the
            // calls below throw.
            IrCodeSet codeSet = irDeviceProfile.getCodeSet();
            ir.setCodeSetId(codeSet.getId());
            ir.setBlastCount(codeSet.getBlastCount());
            ir.setDutyCycle(codeSet.getDutyCycle());

            IrSettings settings = irDeviceProfile.getSettings();
            ir.setSubmitSeparation(settings.getIrSeparationTime());

            protocols.add(ir);

            // Only increments above 1 are applied: a profile increment of 3 is stored, while 1 or
            // 0 leaves the configuration's own value untouched.
            if (settings.getVolumeIncrement() > 1) {
                deviceConfiguration.setVolumeIncrement(settings.getVolumeIncrement());
            }

            // An explicit withPowerOnDelay wins: withPowerOnDelay(2000) with a profile power-on
            // time of 5000 keeps 2000; with no explicit delay the 5000 is used; a profile time of
            // 0 leaves the delay null.
            if (deviceConfiguration.getTimings().getPowerOnDelay() == null && settings.getPowerOnTime() > 0) {
                deviceConfiguration.getTimings().setPowerOnDelay(settings.getPowerOnTime());
            }
            if (deviceConfiguration.getTimings().getPowerOffDelay() == null && settings.getPowerOffTime() > 0) {
                deviceConfiguration.getTimings().setPowerOffDelay(settings.getPowerOffTime());
            }
        }

        return deviceConfiguration;
    }

    @Override
    public OobeDeviceConfigurationBuilder addHdmiProtocol(HdmiCecDsc hdmiProtocol, DeviceFunction... functions) {
        // The varargs are copied into a mutable ArrayList before delegating to the list overload.
        return addHdmiProtocol(hdmiProtocol, new ArrayList<>(Arrays.asList(functions)));
    }

    @Override
    public OobeDeviceConfigurationBuilder addHdmiProtocol(HdmiCecDsc hdmiProtocol, List<DeviceFunction> functions) {
        // The passed descriptor is changed in place: a missing function list is created, then the
        // functions are appended. Repeated calls with the same descriptor accumulate functions,
        // duplicates included. A null descriptor throws at getFunctions().
        this.hdmiProtocol = hdmiProtocol;
        if(hdmiProtocol.getFunctions() == null) {
            hdmiProtocol.setFunctions(new ArrayList<>());
        }

        hdmiProtocol.getFunctions().addAll(functions);
        return this;
    }
}
