/*
 * Stores the activity configurations that an onboarding would produce, using the test service's
 * configuration API, so that the app can be exercised without a setup screen. Each public method
 * picks a TV input, builds the devices (a TV reused from the device manager or a new HDMI-CEC one,
 * and IR devices from the first matching IR profile), and passes them to one of two activity
 * builders. applyFireTvActivity builds an activity with the TV alone. applyStbActivity adds a
 * set-top box as the channel changer. Both end in apply, which reports whether the service
 * accepted the configuration. A missing IR profile is logged and stops the method before anything
 * is stored.
 */
package com.amazon.tv.devicecontrol.test;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.OobeDeviceConfigurationBuilderImpl;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.mock.ir.IrStorageMockData;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;

import java.util.Collections;
import java.util.List;

/**
 * Stores the device and activity configurations that an onboarding would leave behind, through
 * the test service's own configuration API, so engineers can exercise the app without a setup
 * screen.
 */
public class OnboardingSimulator {

    private static final String TAG = "OnboardingSimulator";

    /**
     * The code set the IR catalogue's mock data serves.
     */
    private static final long MOCK_CODE_SET_ID = IrStorageMockData.ID;

    /**
     * Provides the configuration and preferences APIs, the CEC API and the device manager that
     * every method here reads.
     */
    private final DeviceControlTestService service;

    public OnboardingSimulator(DeviceControlTestService service) {
        this.service = service;
    }

    /**
     * Runs {@link #simulateOnboardingThread()} on a thread of its own.
     */
    public void simulateOnboardingAsync() {
        // The onboarding work calls the service synchronously, so this keeps it off the caller's
        // thread.
        DcsThreadFactory.create("simulateOnboarding", this::simulateOnboardingThread).start();
    }

    /**
     * Fire TV on HDMI 1 of a TV controlled by HDMI-CEC.
     */
    public void simulateOnboardingThread() {
        // The result of applyFireTvActivity is ignored here; only the log line reports a failure.
        applyFireTvActivity(findOrCreateCecTv(), Definitions.DeviceFunction.HDMI_1);
    }

    /**
     * Fire TV on HDMI 1 of a TV controlled by IR with the given code set.
     *
     * @return true when the configurations were stored
     */
    public boolean simulateVizziniOnboarding(long codeSetId) throws DeviceControlApi.UnboundServiceException {
        // Asks for the profiles of exactly one code set and takes the first; see firstProfile for
        // null and empty results.
        final Dtos.IrDeviceProfile profile = firstProfile(
                service.getIrDeviceProfilesForCodeSetIds(Collections.singletonList(codeSetId)));
        if (profile == null) {
            Logger.e(TAG, "No IR profile for code set " + codeSetId);
            return false;
        }
        // Returns false both when no profile exists and when the service does not store the
        // configuration.
        return applyFireTvActivity(irDevice(Definitions.DeviceType.TV, profile), Definitions.DeviceFunction.HDMI_1);
    }

    /**
     * Fire TV on HDMI 1 of a TV controlled by IR with the mock code set.
     */
    public void simulateOnboardingIrMock() throws DeviceControlApi.UnboundServiceException {
        // The boolean result is dropped, so a caller learns of failure only from the log.
        simulateVizziniOnboarding(MOCK_CODE_SET_ID);
    }

    /**
     * Fire TV on the TV input that the current CEC active source sits on, HDMI 1 if that is not
     * known.
     */
    public void simulateHdmiCecOnboardingRealSetup() {
        // Stays HDMI_1 when there is no active source or its address does not map to a TV input.
        Definitions.DeviceFunction input = Definitions.DeviceFunction.HDMI_1;
        final HdmiDeviceInfo.PhysicalAddress activeSource = service.hdmiCecApi.getActiveSource();
        if (activeSource != null) {
            try {
                // Only segmentA of the physical address, the TV port the source hangs off, selects
                // the input.
                input = PhysicalAddressMapper.mapInput(activeSource.segmentA);
            } catch (PhysicalAddressMapper.InvalidHdmiAddressSegmentException e) {
                Logger.w(TAG, "Active source not on a TV input, using " + input);
            }
        }
        // The TV is reused if one is already configured, so it may be an IR TV despite the
        // method's name.
        applyFireTvActivity(findOrCreateCecTv(), input);
    }

    /**
     * A cable box with the mock code set on HDMI 2 of the TV.
     */
    public void simulateSetTobBoxOnboarding() throws DeviceControlApi.UnboundServiceException {
        // Same lookup as simulateVizziniOnboarding, but with the mock code set and the device type
        // STB.
        final Dtos.IrDeviceProfile profile = firstProfile(
                service.getIrDeviceProfilesForCodeSetIds(Collections.singletonList(MOCK_CODE_SET_ID)));
        if (profile == null) {
            Logger.e(TAG, "No IR profile for the set-top box");
            return;
        }
        // No cable preferences are attached, unlike the DTH variant.
        applyStbActivity(Definitions.ActivityType.CABLE, irDevice(Definitions.DeviceType.STB, profile),
                Definitions.DeviceFunction.HDMI_2, null);
    }

    /**
     * A satellite (DTH) box of the given brand on the given TV input, HDMI 2 if none is named, with
     * the given provider stored as the cable preferences.
     */
    public void simulateDthSetTobBoxOnboarding(String input, String provider, String brandId)
            throws DeviceControlApi.UnboundServiceException {
        // brandId must be a decimal number; Long.parseLong throws NumberFormatException otherwise,
        // before anything is stored.
        final Dtos.IrDeviceProfile profile = firstProfile(
                service.getIrDeviceProfiles(Long.parseLong(brandId), Definitions.DeviceType.STB));
        if (profile == null) {
            Logger.e(TAG, "No IR profile for set-top box brand " + brandId);
            return;
        }
        // A null input skips the lookup; any other name is resolved by
        // DeviceFunction.getValueForName.
        final Definitions.DeviceFunction tvInput = input == null ? null : Definitions.DeviceFunction.getValueForName(input);

        // The provider goes into two places: the global preferences, applied right away, and the
        // activity below, which gets the same object.
        Dtos.CablePreferences cablePreferences = null;
        if (provider != null) {
            cablePreferences = new Dtos.CablePreferences();
            cablePreferences.setProvider(new Dtos.CableProvider(Dtos.CableProviderType.SATELLITE, provider, provider));
            final Dtos.Preferences preferences = service.getPreferences();
            preferences.setCablePreferences(cablePreferences);
            // Preferences are applied before the activity, so they are changed even if
            // applyConfiguration later fails.
            service.applyPreferences(preferences);
        }
        // The HDMI_2 fallback covers a null input and a name that getValueForName resolves to
        // null.
        applyStbActivity(Definitions.ActivityType.SATELLITE, irDevice(Definitions.DeviceType.STB, profile),
                tvInput != null ? tvInput : Definitions.DeviceFunction.HDMI_2, cablePreferences);
    }

    private boolean applyFireTvActivity(ConfigurationContract.DeviceConfiguration tv, Definitions.DeviceFunction tvInput) {
        final ConfigurationContract.ActivityConfiguration activity = new ConfigurationContract.ActivityConfiguration();
        // Uses the STARK activity type with the TV as the only device and the volume changer.
        activity.setActivityType(Definitions.ActivityType.STARK);
        activity.putDevice(tv, tvInput);
        activity.setVolumeChanger(Definitions.DeviceType.TV);
        return apply(activity);
    }

    private void applyStbActivity(Definitions.ActivityType activityType, ConfigurationContract.DeviceConfiguration stb,
                                  Definitions.DeviceFunction tvInput, Dtos.CablePreferences cablePreferences) {
        final ConfigurationContract.ActivityConfiguration activity = new ConfigurationContract.ActivityConfiguration();
        activity.setActivityType(activityType);
        // The TV carries the TV input the box is plugged into; the box itself gets no input.
        activity.putDevice(findOrCreateCecTv(), tvInput);
        activity.putDevice(stb, null);
        activity.setVolumeChanger(Definitions.DeviceType.TV);
        // The TV keeps the volume, and channel changes go to the set-top box.
        activity.setChannelChanger(Definitions.DeviceType.STB);
        activity.setCablePreferences(cablePreferences);
        apply(activity);
    }

    private boolean apply(ConfigurationContract.ActivityConfiguration activity) {
        // A non-null result from applyConfiguration is taken as stored; the result itself is not
        // used.
        final boolean stored = service.applyConfiguration(activity) != null;
        Logger.i(TAG, "Simulated onboarding of " + activity.getActivityType() + (stored ? " stored" : " failed"));
        return stored;
    }

    /**
     * The TV already set up, or a new one controlled by HDMI-CEC.
     */
    private ConfigurationContract.DeviceConfiguration findOrCreateCecTv() {
        // Takes the first configured TV, so with several TVs the others are ignored.
        final Device tv = service.deviceManager.getFirstDeviceOfType(Definitions.DeviceType.TV);
        if (tv != null) {
            return tv.getConfiguration();
        }
        // The new TV supports only one-touch play and power-off over HDMI-CEC.
        final ConfigurationContract.DeviceConfiguration configuration = new OobeDeviceConfigurationBuilderImpl()
                .withType(Definitions.DeviceType.TV)
                .addHdmiProtocol(new ConfigurationContract.DeviceConfiguration.HdmiCecDsc(),
                        Definitions.DeviceFunction.ONE_TOUCH_PLAY, Definitions.DeviceFunction.POWER_OFF)
                .create();
        configuration.setIsUsingHdmiCec(true);
        return configuration;
    }

    private static ConfigurationContract.DeviceConfiguration irDevice(Definitions.DeviceType type, Dtos.IrDeviceProfile profile) {
        final ConfigurationContract.DeviceConfiguration configuration = new OobeDeviceConfigurationBuilderImpl()
                .withType(type)
                .addIrProtocol(profile)
                .create();
        // Marks the device as IR-only so it is not treated as an HDMI-CEC device.
        configuration.setIsUsingHdmiCec(false);
        return configuration;
    }

    private static Dtos.IrDeviceProfile firstProfile(Dtos.IrDeviceProfileList profiles) {
        // A null list, a list with no profiles and an empty list all give null; with several
        // profiles only the first is used.
        final List<Dtos.IrDeviceProfile> list = profiles == null ? null : profiles.getProfiles();
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
