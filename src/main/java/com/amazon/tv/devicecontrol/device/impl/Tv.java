/*
 * Models a TV as an Alexa-capable device that turns power, input, volume, mute, duck and channel
 * requests into device functions or commands run by the base class. Most operations pass a
 * DeviceFunction and the caller's listener to executeFunction. The volume set and step operations
 * first wrap the amount in a SetVolumeExecutionContextRecipe for preCookAndExecuteFunction. Input
 * and channel changes register the listener with AggregateCommandCallback and then build an
 * ExecuteCommandRequest. Capability discovery picks one of three lists from the device
 * configuration, and cable preferences decide both the OTA channel controller capability and the
 * OTA tag on the paired event.
 */
package com.amazon.tv.devicecontrol.device.impl;

import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.capabilities.ChannelCapable;
import com.amazon.tv.devicecontrol.capabilities.InputCapable;
import com.amazon.tv.devicecontrol.capabilities.PowerCapable;
import com.amazon.tv.devicecontrol.capabilities.VolumeCapable;
import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commands.impl.ChannelCommand;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.CablePreferences;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.AlexaMediaNavigatorCapability;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Capability;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.ChannelControllerCapability;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.DisplayCategory;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Endpoint;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Lineup;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.PowerControllerCapability;
import com.amazon.tv.devicecontrol.csmintegration.model.event.SmartCloudDevicePairedEvent;
import com.amazon.tv.devicecontrol.device.AlexaCapableDevice;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.AdjustVolumeDownRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.AdjustVolumeUpRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.SetVolumeExecutionContextRecipe;
import com.amazon.tv.devicecontrol.util.EndpointUtils;

import java.util.ArrayList;
import java.util.List;

public class Tv extends AlexaCapableDevice implements PowerCapable,
                                                      InputCapable,
                                                      VolumeCapable,
                                                      ChannelCapable {

    @Override
    protected boolean isInputSelected() {
        // An input counts as selected whenever the current state holds any input, whatever its
        // value; a null input means none is selected.
        return getState().getInput() != null;
    }

    @Override
    public void setDeviceType() {
        // Fixes the type to TV through the base class; getType reads it back through
        // getDeviceType.
        super.changeDeviceType(DeviceType.TV);
    }

    /**
     * Called to change input on a device.
     */
    @Override
    public void changeInput(final Input input,
                            CommandListener commandListener,
                            boolean overrideStateDetection,
                            boolean explicitlyAvoidExecution) {
        // The listener is tied to the input command itself through AggregateCommandCallback rather
        // than carried in the request, and this is done before the request is executed.
        AggregateCommandCallback.setCallback(input, commandListener);
        // Both flags pass straight into the request; changeChannel builds its request without
        // them, so it keeps whatever the builder defaults are.
        executeCommand(ExecuteCommandRequest.builder()
                                            .command(input)
                                            .overrideStateDetection(overrideStateDetection)
                                            .explicitlyAvoidExecution(explicitlyAvoidExecution)
                                            .build());
    }

    /**
     * Called to switch on a device.
     */
    @Override
    public void powerOn(CommandListener commandListener) {
        // Power on and off take the same executeFunction path as the other single-function
        // operations and differ only in the DeviceFunction value.
        executeFunction(DeviceFunction.POWER_ON, commandListener);
    }

    /**
     * Called to switch off a device.
     */
    @Override
    public void powerOff(CommandListener commandListener) {
        executeFunction(DeviceFunction.POWER_OFF, commandListener);
    }

    @Override
    public DeviceType getType() {
        return getDeviceType();
    }



    /**
     * Called to set the volume of a device.
     */
    @Override
    public void setVolume(CommandListener commandListener, int volume) {
        // The target level travels inside a SetVolumeExecutionContextRecipe, not as a separate
        // argument; setVolume(listener, 20) hands preCookAndExecuteFunction a recipe holding 20
        // together with SET_VOLUME.
        preCookAndExecuteFunction(new SetVolumeExecutionContextRecipe(volume), DeviceFunction.SET_VOLUME, commandListener);
    }

    /**
     * Increments the volume.
     */
    @Override
    public void volumeUp(CommandListener commandListener, long adjustVolumeRequest) {
        // Convert long to int for the recipe
        preCookAndExecuteFunction(new SetVolumeExecutionContextRecipe((int) adjustVolumeRequest), DeviceFunction.VOLUME_UP, commandListener);
    }

    /**
     * Decrements the volume.
     */
    @Override
    public void volumeDown(CommandListener commandListener, long adjustVolumeRequest) {
        // Convert long to int for the recipe
        preCookAndExecuteFunction(new SetVolumeExecutionContextRecipe((int) adjustVolumeRequest), DeviceFunction.VOLUME_DOWN, commandListener);
    }

    /**
     * Increments the volume.
     */
    @Override
    public void burstVolumeUp(CommandListener commandListener) {
        // Unlike volumeUp, no step size is given; executeFunction receives a true flag and the
        // AdjustVolumeUpRecipe class instead of a recipe instance.
        executeFunction(DeviceFunction.VOLUME_UP, commandListener, true, AdjustVolumeUpRecipe.class);
    }

    /**
     * Decrements the volume.
     */
    @Override
    public void burstVolumeDown(CommandListener commandListener) {
        // Mirrors burstVolumeUp, using VOLUME_DOWN and AdjustVolumeDownRecipe.
        executeFunction(DeviceFunction.VOLUME_DOWN, commandListener, true, AdjustVolumeDownRecipe.class);
    }

    /**
     * Called to mute a device.
     */
    @Override
    public void mute(CommandListener commandListener) {
        // Mute, unmute and toggle are three separate functions, and none of them reads the current
        // mute state here.
        executeFunction(DeviceFunction.MUTE, commandListener);
    }

    /**
     * Called to unmute a device.
     */
    @Override
    public void unMute(CommandListener commandListener) {
        executeFunction(DeviceFunction.UN_MUTE, commandListener);
    }

    /**
     * Called to toggle mute on and off on a device.
     */
    @Override
    public void toggleMute(CommandListener commandListener) {
        executeFunction(DeviceFunction.MUTE_TOGGLE, commandListener);
    }

    /**
     * Called to lower the volume of a device to a lower, preset value.
     */
    @Override
    public void duck(CommandListener commandListener) {
        // Duck and unduck are forwarded as plain functions with no level argument.
        executeFunction(DeviceFunction.DUCK, commandListener);
    }

    /**
     * Called to return a devices volume level to its previous state, if possible.
     */
    @Override
    public void unDuck(CommandListener commandListener) {
        executeFunction(DeviceFunction.UN_DUCK, commandListener);
    }

    /**
     * Called to change channel on a device.
     */
    @Override
    public void changeChannel(ChannelCommand channelCommand, CommandListener commandListener) {
        // Same listener registration as changeInput, but the request carries only the command,
        // with no state-detection or execution-avoidance flags set.
        AggregateCommandCallback.setCallback(channelCommand, commandListener);
        executeCommand(ExecuteCommandRequest.builder().command(channelCommand).build());
    }

    /**
     * Called to increment the channel on a device.
     */
    @Override
    public void channelUp(CommandListener commandListener) {
        // Channel stepping sends a plain function, while changeChannel sends a full
        // ChannelCommand.
        executeFunction(DeviceFunction.CHANNEL_UP, commandListener);
    }

    /**
     * Called to decrement the channel on a device.
     */
    @Override
    public void channelDown(CommandListener commandListener) {
        executeFunction(DeviceFunction.CHANNEL_DOWN, commandListener);
    }

    @Override
    protected String getDeviceTypeForDevicePairedEvent() {
        // Yields the string OTA when the cable preferences have a location and a provider. It
        // yields null otherwise, for example when the preferences are missing or the provider is
        // null.
        SmartCloudDevicePairedEvent.DeviceType deviceType = null;
        if (isOtaOnboarded(getConfiguration().getCablePreferences())) {
            deviceType = SmartCloudDevicePairedEvent.DeviceType.OTA;
        }
        return (deviceType != null) ? deviceType.name() : null;
    }

    @Override
    public List<Capability> getCapabilities(final Endpoint endpoint, final AlexaCapabilityContext context) {
        if (getConfiguration().isGeneratedCecDevice()) {
            return getCecSupportedCapabilities(context);
        }
        if (getConfiguration().isAutoGeneratedDevice()) {
            return getAutoGeneratedTvSupportedCapabilities(context);
        }

        return getIrSupportedCapabilities(endpoint, context);
    }

    @Override
    protected List<DisplayCategory> getDisplayCategories() {
        // Copies the superclass list so that the insertion below does not change it.
        List<DisplayCategory> displayCategories = new ArrayList<>(super.getDisplayCategories());
        if (getConfiguration().isAutoGeneratedDevice()) {
            displayCategories.add(0, DisplayCategory.APPLICATION);
        }
        return displayCategories;
    }

    private List<Capability> getAutoGeneratedTvSupportedCapabilities(final AlexaCapabilityContext context) {
        final List<Capability> capabilities = new ArrayList<>();
        addInputControllerCapability(capabilities, context);
        return capabilities;
    }

    private List<Capability> getCecSupportedCapabilities(final AlexaCapabilityContext context) {
        final List<Capability> capabilities = new ArrayList<>();
        // CEC devices get a power controller plus input control, but no volume, media navigation
        // or channel capability.
        capabilities.add(new PowerControllerCapability());
        addInputControllerCapability(capabilities, context);
        return capabilities;
    }

    private List<Capability> getIrSupportedCapabilities(final Endpoint endpoint, final AlexaCapabilityContext context) {
        // The superclass list is extended in place, so it must accept add.
        final List<Capability> capabilities = super.getCapabilities(endpoint, context);
        capabilities.add(new AlexaMediaNavigatorCapability());
        // The channel controller is appended last, and only for OTA-onboarded preferences.
        addChannelChangeCapabilities(capabilities);
        return capabilities;
    }

    protected void addChannelChangeCapabilities(final List<Capability> capabilities) {
        final CablePreferences cablePreferences = getConfiguration().getCablePreferences();
        // Without a location and a provider nothing is added here, so such a TV reports no channel
        // controller.
        if (isOtaOnboarded(cablePreferences)) {
            ChannelControllerCapability channelControllerCapability =
                    EndpointUtils.createChannelControllerCapability(
                            getLineup(cablePreferences), "OTA", metricsReporter);
            // A null result is skipped so the capability list never holds a null entry.
            if (channelControllerCapability != null) {
                capabilities.add(channelControllerCapability);
            }
        }
    }

    private static Lineup getLineup(CablePreferences cablePreferences) {
        return EndpointUtils.getLineup(cablePreferences);
    }

    private static boolean isOtaOnboarded(CablePreferences cablePreferences) {
        // All three must be non-null; preferences with a location but no provider, for example, do
        // not count as OTA onboarded.
        return cablePreferences != null
                && cablePreferences.getLocation() != null
                && cablePreferences.getProvider() != null;
    }
}
