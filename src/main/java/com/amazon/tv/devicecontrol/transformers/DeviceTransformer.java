/*
 * Builds v2 Device records from device configurations. getDevice copies the scalar settings and
 * delegates learned functions, protocols, delays and function lists to the static transformers in
 * this package. It fills untracked fields with "N/A" and asks ChannelOverrideRepository for the
 * device's OTA channel overrides, then mapCablePreferences adds MSO, lineup and location.
 * transform applies getDevice through the mapper from getElementMapper.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.Lineup;
import com.amazon.p11.spy.userdata.Location;
import com.amazon.p11.spy.userdata.MSO;
import com.amazon.p11.spy.userdata.v2.Device;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Dtos.CablePreferences;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.ListUtils.ElementMapper;

import java.util.List;
import java.util.Objects;

public class DeviceTransformer
{
    /**
     * Placeholder text written into the DVR channel, on-demand recipe and channel number separator
     * fields.
     */
    protected static final String STRING_CURRENTLY_UNSUPPORTED = "N/A";

    private ChannelOverrideRepository channelOverrideRepository;

    public DeviceTransformer(ChannelOverrideRepository channelOverrideRepository)
    {
        this.channelOverrideRepository = channelOverrideRepository;
    }

    public List<Device> transform(List<DeviceConfiguration> devices)
    {
        return ListUtils.transform(devices, getElementMapper());
    }

    /**
     * The mapper forwards to getDevice, so a subclass overriding getDevice changes what transform
     * produces.
     */
    ElementMapper<DeviceConfiguration, Device> getElementMapper()
    {
        return new ElementMapper<DeviceConfiguration, Device>()
        {
            @Override
            public Device apply(DeviceConfiguration deviceC)
            {
                return getDevice(deviceC);
            }
        };
    }

    public Device getDevice(DeviceConfiguration deviceC)
    {
        Device device = new Device();
        device.setId(deviceC.getId());
        device.setDeviceProfileCloudId(deviceC.getCloudId());
        device.setInputSwitchingEnabled(deviceC.getInputSwitchingEnabled());
        device.setIsPowerToggle(deviceC.getIsPowerToggle());
        device.setIsInputScroll(deviceC.getIsInputScroll());
        device.setNeverPowerOff(deviceC.getIsNeverPowerOff());
        device.setNeverPowerOn(deviceC.getIsNeverPowerOn());
        device.setVolumeIncrement(deviceC.getVolumeIncrement());
        // Nested lists and timings are converted by the other transformers. DelaysTransformer
        // returns null when the configuration has no timings.
        device.setLearnedFunctions(LearnedFunctionTransformer.transform(deviceC.getLearnedIrFunctions()));
        device.setProtocols(ProtocolTransformer.transform(deviceC.getProtocols()));
        device.setDelays(DelaysTransformer.transform(deviceC.getTimings()));
        device.setFunctionsToConfirm(DeviceFunctionTransformer.transform(deviceC.getNeedConfirmationFunctions()));
        device.setChannelDigitsNumber(deviceC.getLeadingZeros());
        device.setDvrChannelNumber(STRING_CURRENTLY_UNSUPPORTED);
        device.setOnDemandRecipe(STRING_CURRENTLY_UNSUPPORTED);
        device.setChannelNumberSeparator(STRING_CURRENTLY_UNSUPPORTED);
        // Objects.toString renders the wait as text, so a null wait becomes "null" rather than a
        // null field.
        device.setChannelChangeSeparation(Objects.toString(deviceC.getChannelWait()));
        device.setRecipeOnStartUp(deviceC.getRecipes());
        device.setConfirmationFunction(DeviceFunctionNameTransformer.transform(deviceC.getConfirmationFunction()));
        device.setAutomaticPowerOn(deviceC.getAutomaticPowerOn());
        device.setInputScrollFunctions(DeviceFunctionTransformer.transform(deviceC.getInputScrollFunctions()));
        device.setGenericBrand(deviceC.getGenericBrand());
        // This is one repository lookup per device id, so transforming a list queries the
        // repository once for each configuration.
        device.setChannelOverrides(ChannelOverridesTransformer.transform(channelOverrideRepository.getOtaChannelOverrides(deviceC.getId())));
        device.setIsBsCsToggle(deviceC.isBsCsToggle());
        device.setChannelDigitSeparation(deviceC.getWaitBetween());
        device.setGeneratedCecDevice(deviceC.isGeneratedCecDevice());

        // Runs last, so the cable-derived MSO, lineup and location are added on top of the fields
        // set above.
        mapCablePreferences(device, deviceC);

        return device;
    }

    /**
     * Without cable preferences nothing is set. With them, an MSO is built from the MSO id and
     * name, while lineup and location are added only when the provider or the location is present.
     * For example, preferences with a provider but no location give an MSO and a lineup but leave
     * location unset.
     */
    static void mapCablePreferences(final Device device, final DeviceConfiguration deviceConfig)
    {
        CablePreferences cablePreferences = deviceConfig.getCablePreferences();
        if (cablePreferences != null)
        {
            MSO mso = MSO.builder()
                    .withId(cablePreferences.getMsoId())
                    .withName(cablePreferences.getMsoName())
                    .build();
            device.setMso(mso);
            if (cablePreferences.getProvider() != null)
            {
                Lineup lineup = Lineup.builder()
                        .withId(cablePreferences.getProvider().getId())
                        .withName(cablePreferences.getProvider().getName())
                        .build();
                device.setLineup(lineup);
            }
            if (cablePreferences.getLocation() != null)
            {
                Location location = Location.builder()
                        .withZip(cablePreferences.getLocation().getZip())
                        .build();
                device.setLocation(location);
            }
        }
    }
}
