/*
 * Decides, setting by setting, whether a stored device configuration should follow a change in an
 * IR device profile's defaults. IrConfigurationUpdater drives the flow: it compares the profile
 * default between the two profiles and checks that the user's stored value still equals the new
 * profile's default. Only then does it locate the configuration object and write a profile value
 * into it. Subclasses supply where the value lives (the configuration itself, its timings, or the
 * IR protocol entry whose code set matches the profile) and how to read and write it. Timing and
 * volume updaters normalize small values to null before comparing.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Dtos;

import java.util.Objects;

class ConfigurationUpdaters {

    /**
     * Private constructor; the class only groups the nested updaters.
     */
    private ConfigurationUpdaters() {
    }

    /**
     * Keeps the timings' power-off delay in step with the profile settings' power-off time.
     */
    static class PowerOffDelayUpdater extends ConfigurationUpdaters.TimingsConfigurationUpdater {

        @Override
        int timingValueFrom(Dtos.IrDeviceProfile irDeviceProfile) {
            return irDeviceProfile.getSettings().getPowerOffTime();
        }

        @Override
        protected Integer timingValueFrom(ConfigurationContract.DeviceConfiguration.Timings timings) {
            return timings.getPowerOffDelay();
        }

        @Override
        void updateIrConfigurationValueFromProfile(ConfigurationContract.DeviceConfiguration.Timings timings, Dtos.IrDeviceProfile irDeviceProfile) {
            timings.setPowerOffDelay(irDeviceProfile.getSettings().getPowerOffTime());
        }
    }

    /**
     * Keeps the timings' power-on delay in step with the profile settings' power-on time.
     */
    static class PowerOnDelayUpdater extends ConfigurationUpdaters.TimingsConfigurationUpdater {

        @Override
        int timingValueFrom(Dtos.IrDeviceProfile irDeviceProfile) {
            return irDeviceProfile.getSettings().getPowerOnTime();
        }

        @Override
        protected Integer timingValueFrom(ConfigurationContract.DeviceConfiguration.Timings timings) {
            return timings.getPowerOnDelay();
        }

        @Override
        void updateIrConfigurationValueFromProfile(ConfigurationContract.DeviceConfiguration.Timings timings, Dtos.IrDeviceProfile irDeviceProfile) {
            timings.setPowerOnDelay(irDeviceProfile.getSettings().getPowerOnTime());
        }

    }

    /**
     * Shared base for the timing updaters: the profile default and the stored value both pass
     * through the private normalizer, so 0, negatives and null all compare equal as null; a
     * profile time of 0 matches a stored null, while 0 and 500 do not.
     */
    abstract static class TimingsConfigurationUpdater
            extends ConfigurationUpdaters.IrConfigurationUpdater<ConfigurationContract.DeviceConfiguration.Timings, Integer> {

        @Override
        Integer defaultConfigurationValueFrom(Dtos.IrDeviceProfile irDeviceProfile) {
            // The inner call picks the subclass's int reading, which is autoboxed; the outer call
            // resolves to the private Integer overload, which turns values of 0 or below into
            // null.
            return timingValueFrom(timingValueFrom(irDeviceProfile));
        }

        private Integer timingValueFrom(Integer timingValue) {
            // The null check comes first so the comparison never unboxes a null.
            if (timingValue == null || timingValue <= 0) {
                return null;
            }

            return timingValue;
        }

        @Override
        Integer userSpecifiedConfigurationValueFrom(ConfigurationContract.DeviceConfiguration.Timings timings) {
            // Same normalization on the stored side, so a stored null and a profile value of -1
            // both become null and count as equal.
            return timingValueFrom(timingValueFrom(timings));
        }

        abstract int timingValueFrom(Dtos.IrDeviceProfile irDeviceProfile);

        protected abstract Integer timingValueFrom(ConfigurationContract.DeviceConfiguration.Timings timings);

        @Override
        ConfigurationContract.DeviceConfiguration.Timings configurationObjectFor(ConfigurationContract.DeviceConfiguration deviceConfiguration,
                                                                                 Dtos.IrDeviceProfile irDeviceProfile) {
            // Ignores the profile; a null timings object makes the base class skip both the
            // override check and the write.
            return deviceConfiguration.getTimings();
        }

    }

    /**
     * The volume increment lives on the device configuration itself, so configurationObjectFor
     * returns the argument unchanged.
     */
    static class VolumeIncrementUpdater extends ConfigurationUpdaters.IrConfigurationUpdater<ConfigurationContract.DeviceConfiguration, Integer> {

        @Override
        Integer defaultConfigurationValueFrom(Dtos.IrDeviceProfile irDeviceProfile) {
            return toValueFrom(irDeviceProfile.getSettings().getVolumeIncrement());
        }

        private Integer toValueFrom(Integer volumeIncrement) {
            // The threshold is 1, not 0: an increment of 1 normalizes to null like a missing one,
            // so 1 and null compare equal while 2 and null do not.
            if (volumeIncrement == null || volumeIncrement <= 1) {
                return null;
            }
            return volumeIncrement;
        }

        @Override
        Integer userSpecifiedConfigurationValueFrom(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
            return toValueFrom(deviceConfiguration.getVolumeIncrement());
        }

        @Override
        void updateIrConfigurationValueFromProfile(ConfigurationContract.DeviceConfiguration deviceConfiguration, Dtos.IrDeviceProfile irDeviceProfile) {
            // Writes the raw profile increment rather than the normalized value, so a profile
            // increment of 1 is stored as 1.
            deviceConfiguration.setVolumeIncrement(irDeviceProfile.getSettings().getVolumeIncrement());
        }

        @Override
        ConfigurationContract.DeviceConfiguration configurationObjectFor(ConfigurationContract.DeviceConfiguration deviceConfiguration, Dtos.IrDeviceProfile irDeviceProfile) {
            return deviceConfiguration;
        }

    }

    /**
     * Follows the profile settings' IR separation time without normalization, so null and 0 count
     * as different values.
     */
    static class SubmitSeparationUpdater extends ConfigurationUpdaters.IrDscConfigurationUpdater {

        @Override
        Integer defaultConfigurationValueFrom(Dtos.IrDeviceProfile irDeviceProfile) {
            return irDeviceProfile.getSettings().getIrSeparationTime();
        }

        @Override
        Integer userSpecifiedConfigurationValueFrom(ConfigurationContract.DeviceConfiguration.IrDsc irDsc) {
            return irDsc.getSubmitSeparation();
        }

        @Override
        void updateIrConfigurationValueFromProfile(ConfigurationContract.DeviceConfiguration.IrDsc irDsc, Dtos.IrDeviceProfile irDeviceProfile) {
            irDsc.setSubmitSeparation(irDeviceProfile.getSettings().getIrSeparationTime());
        }

    }

    /**
     * Reads the duty cycle from the profile's code set rather than its settings, again without
     * normalization.
     */
    static class DutyCycleUpdater extends ConfigurationUpdaters.IrDscConfigurationUpdater {

        @Override
        Integer defaultConfigurationValueFrom(Dtos.IrDeviceProfile irDeviceProfile) {
            return irDeviceProfile.getCodeSet().getDutyCycle();
        }

        @Override
        Integer userSpecifiedConfigurationValueFrom(ConfigurationContract.DeviceConfiguration.IrDsc irDsc) {
            return irDsc.getDutyCycle();
        }

        @Override
        void updateIrConfigurationValueFromProfile(ConfigurationContract.DeviceConfiguration.IrDsc irDsc, Dtos.IrDeviceProfile irDeviceProfile) {
            irDsc.setDutyCycle(irDeviceProfile.getCodeSet().getDutyCycle());
        }

    }

    /**
     * Like DutyCycleUpdater, reads the blast count from the code set and compares raw values.
     */
    public static class BlastCountUpdater extends ConfigurationUpdaters.IrDscConfigurationUpdater {

        @Override
        Integer defaultConfigurationValueFrom(Dtos.IrDeviceProfile irDeviceProfile) {
            return irDeviceProfile.getCodeSet().getBlastCount();
        }

        @Override
        Integer userSpecifiedConfigurationValueFrom(ConfigurationContract.DeviceConfiguration.IrDsc irDsc) {
            return irDsc.getBlastCount();
        }

        @Override
        void updateIrConfigurationValueFromProfile(ConfigurationContract.DeviceConfiguration.IrDsc irDsc, Dtos.IrDeviceProfile irDeviceProfile) {
            irDsc.setBlastCount(irDeviceProfile.getCodeSet().getBlastCount());
        }

    }

    /**
     * Base for updaters whose value lives in the IR protocol entry of the device configuration.
     */
    abstract static class IrDscConfigurationUpdater
            extends ConfigurationUpdaters.IrConfigurationUpdater<ConfigurationContract.DeviceConfiguration.IrDsc, Integer> {

        @Override
        ConfigurationContract.DeviceConfiguration.IrDsc configurationObjectFor(ConfigurationContract.DeviceConfiguration deviceConfiguration,
                                                                               Dtos.IrDeviceProfile irDeviceProfile) {
            // Scans protocols in order and returns the first IR entry whose code set id equals the
            // profile's code set id; non-IR protocols are skipped, and no match yields null, which
            // the base class treats as nothing to update.
            for (ConfigurationContract.DeviceConfiguration.ProtocolDsc protocolDsc : deviceConfiguration.getProtocols()) {
                if (protocolDsc instanceof ConfigurationContract.DeviceConfiguration.IrDsc) {
                    ConfigurationContract.DeviceConfiguration.IrDsc irDsc = (ConfigurationContract.DeviceConfiguration.IrDsc) protocolDsc;
                    if (irDsc.getCodeSetId().equals(irDeviceProfile.getCodeSet().getId())) {
                        return irDsc;
                    }
                }
            }

            return null;
        }

    }

    /**
     * Template for one setting: C is the object that holds the value and V is the value's type,
     * compared with Objects.equals.
     */
    abstract static class IrConfigurationUpdater<C, V> {

        void updateIrConfigurationSettingFor(ConfigurationContract.DeviceConfiguration deviceConfiguration, Dtos.IrDeviceProfile originalIRProfile, Dtos.IrDeviceProfile newIRProfile) {
            // A write needs both conditions: the default differs between the two profiles, and the
            // stored value equals newIRProfile's default.
            if (shouldUpdateConfigurationSettingFor(deviceConfiguration, originalIRProfile, newIRProfile)) {
                // The object is looked up with originalIRProfile here, while the override check
                // used newIRProfile; for IR entries, each profile's code set id decides which
                // entry is found.
                C configurationObject = configurationObjectFor(deviceConfiguration, originalIRProfile);
                if (configurationObject != null) {
                    // Writes the value taken from originalIRProfile; for example, for
                    // DutyCycleUpdater with an original default of 33, a new default of 50 and a
                    // stored 50, the check passes and the stored value becomes 33.
                    updateIrConfigurationValueFromProfile(configurationObject, originalIRProfile);
                }
            }
        }

        private boolean shouldUpdateConfigurationSettingFor(ConfigurationContract.DeviceConfiguration deviceConfiguration, Dtos.IrDeviceProfile originalIRProfile, Dtos.IrDeviceProfile irDeviceProfile) {
            // Short-circuits, so when the defaults are equal the configuration object is never
            // looked up.
            return defaultConfigurationValueDiffersBetween(originalIRProfile, irDeviceProfile) && userHasNotOverriddenDefaultConfigurationValue(deviceConfiguration, irDeviceProfile);
        }

        private boolean defaultConfigurationValueDiffersBetween(Dtos.IrDeviceProfile originalIRProfile, Dtos.IrDeviceProfile irDeviceProfile) {
            // Objects.equals treats two nulls as equal, so a default missing from both profiles
            // counts as unchanged.
            return !Objects.equals(defaultConfigurationValueFrom(originalIRProfile), defaultConfigurationValueFrom(irDeviceProfile));
        }

        private boolean userHasNotOverriddenDefaultConfigurationValue(ConfigurationContract.DeviceConfiguration deviceConfiguration, Dtos.IrDeviceProfile irDeviceProfile) {
            C configurationObject = configurationObjectFor(deviceConfiguration, irDeviceProfile);
            // A missing configuration object counts as overridden, so no update happens.
            return configurationObject != null &&
                    Objects.equals(userSpecifiedConfigurationValueFrom(configurationObject), defaultConfigurationValueFrom(irDeviceProfile));
        }

        abstract C configurationObjectFor(ConfigurationContract.DeviceConfiguration deviceConfiguration, Dtos.IrDeviceProfile irDeviceProfile);

        abstract V defaultConfigurationValueFrom(Dtos.IrDeviceProfile irDeviceProfile);

        abstract V userSpecifiedConfigurationValueFrom(C configurationObject);

        abstract void updateIrConfigurationValueFromProfile(C configurationObject, Dtos.IrDeviceProfile irDeviceProfile);

    }

}
