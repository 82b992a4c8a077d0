/*
 * Models a cable set-top box as an Alexa-capable device. Power, channel, volume, mute and duck
 * calls are each turned into a device function or command and passed to the inherited execute
 * methods. Volume level and step calls first wrap their number in a recipe. getCapabilities builds
 * the Alexa discovery capability list: it always includes PowerController, then adds channel,
 * playback, record, launcher, keypad and input capabilities as the feature flags and the device's
 * supported functions allow. Stored cable preferences supply the channel lineup and the provider
 * cookie, and isCable checks the cable activity for an STB device.
 */
package com.amazon.tv.devicecontrol.device.impl;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.capabilities.ChannelCapable;
import com.amazon.tv.devicecontrol.capabilities.PowerCapable;
import com.amazon.tv.devicecontrol.capabilities.VolumeCapable;
import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.impl.ChannelCommand;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.csmintegration.model.capability.keypadcontroller.KeypadControllerCapability;
import com.amazon.tv.devicecontrol.csmintegration.model.capability.launcher.LauncherCapability;
import com.amazon.tv.devicecontrol.csmintegration.model.capability.launcher.Targets;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.SmartCloudDevicePairedEvent;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.AlexaCapableDevice;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.AdjustVolumeDownRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.AdjustVolumeUpRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.SetVolumeExecutionContextRecipe;
import com.amazon.tv.devicecontrol.util.EndpointUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SetTopBox extends AlexaCapableDevice implements PowerCapable, VolumeCapable, ChannelCapable {

    /**
     * Log tag for the capability registration messages below.
     */
    private static final String TAG = "SetTopBox";
    @Override
    public void setDeviceType() {
        // Records the STB type through the superclass, while getType below returns the same
        // constant directly instead of reading a stored type.
        super.changeDeviceType(Definitions.DeviceType.STB);
    }

    @Override
    public void changeChannel(ChannelCommand channel, CommandListener listener) {
        // The listener is attached to the channel command before executeCommand runs, so it is
        // already in place when execution reports on that command.
        AggregateCommandCallback.setCallback(channel, listener);
        executeCommand(ExecuteCommandRequest.builder().command(channel).build());
    }

    @Override
    public void channelUp(CommandListener listener) {
        // Channel step, power, mute and duck calls pass only a function constant and the listener,
        // so any device-specific encoding comes from the inherited executeFunction.
        executeFunction(Definitions.DeviceFunction.CHANNEL_UP, listener);
    }

    @Override
    public void channelDown(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.CHANNEL_DOWN, listener);
    }

    @Override
    public void powerOn(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.POWER_ON, listener);
    }

    @Override
    public void powerOff(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.POWER_OFF, listener);
    }

    @Override
    public Definitions.DeviceType getType() {
        return Definitions.DeviceType.STB;
    }

    @Override
    public void setVolume(final CommandListener listener, final int volume) {
        // The recipe carries the absolute target level into preCookAndExecuteFunction together
        // with SET_VOLUME.
        final SetVolumeExecutionContextRecipe recipe = new SetVolumeExecutionContextRecipe(volume);
        preCookAndExecuteFunction(recipe, Definitions.DeviceFunction.SET_VOLUME, listener);
    }

    @Override
    public void volumeUp(CommandListener listener, long amount) {
        // The step amount is narrowed from long to int for the recipe, and values above
        // Integer.MAX_VALUE wrap, so 4294967301 (2^32 + 5) becomes 5.
        final SetVolumeExecutionContextRecipe recipe = new SetVolumeExecutionContextRecipe((int) amount);
        preCookAndExecuteFunction(recipe, Definitions.DeviceFunction.VOLUME_UP, listener);
    }

    @Override
    public void volumeDown(CommandListener listener, long amount) {
        final SetVolumeExecutionContextRecipe recipe = new SetVolumeExecutionContextRecipe((int) amount);
        preCookAndExecuteFunction(recipe, Definitions.DeviceFunction.VOLUME_DOWN, listener);
    }

    @Override
    public void burstVolumeUp(CommandListener listener) {
        // Unlike volumeUp, no amount is given here: the recipe goes in as a class together with
        // the true flag, not as a prepared instance.
        executeFunction(Definitions.DeviceFunction.VOLUME_UP, listener, true, AdjustVolumeUpRecipe.class);
    }

    @Override
    public void burstVolumeDown(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.VOLUME_DOWN, listener, true, AdjustVolumeDownRecipe.class);
    }

    @Override
    public void mute(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.MUTE, listener);
    }

    @Override
    public void unMute(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.UN_MUTE, listener);
    }

    @Override
    public void toggleMute(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.MUTE_TOGGLE, listener);
    }

    @Override
    public void duck(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.DUCK, listener);
    }

    @Override
    public void unDuck(CommandListener listener) {
        executeFunction(Definitions.DeviceFunction.UN_DUCK, listener);
    }

    @Override
    protected String getDeviceTypeForDevicePairedEvent() {
        return SmartCloudDevicePairedEvent.DeviceType.CABLE.name();
    }

    @Override
    public List<AlexaDiscoveryResponseEventPayload.Capability> getCapabilities(AlexaDiscoveryResponseEventPayload.Endpoint endpoint, AlexaCapabilityContext context) {
        // Capabilities are appended in a fixed order, and PowerController is added
        // unconditionally. Each later helper appends only when its own checks pass, so the list
        // always holds at least one entry.
        ArrayList<AlexaDiscoveryResponseEventPayload.Capability> capabilities = new ArrayList<>();

        capabilities.add(new AlexaDiscoveryResponseEventPayload.PowerControllerCapability());

        addChannelControllerCapability(capabilities);
        tryRegisterPlaybackControllerCapability(capabilities);
        tryRegisterRecordControllerCapability(capabilities);
        tryRegisterLauncherCapability(capabilities);
        tryRegisterKeypadControllerCapability(capabilities);
        // Input controller handling is inherited and is the only step that uses the context
        // argument.
        addInputControllerCapability(capabilities, context);

        return capabilities;
    }

    private void addChannelControllerCapability(List<AlexaDiscoveryResponseEventPayload.Capability> capabilities) {
        // If the factory returns null, no ChannelController entry is added.
        AlexaDiscoveryResponseEventPayload.ChannelControllerCapability channelController =
                EndpointUtils.createChannelControllerCapability(getMsoLineup(), "STB", metricsReporter);
        if (channelController != null) {
            capabilities.add(channelController);
        }
    }

    /**
     * Builds the lineup from stored cable preferences. The preferences, provider and location are
     * all dereferenced, so a null in any of them throws NullPointerException.
     */
    private AlexaDiscoveryResponseEventPayload.MsoLineup getMsoLineup() {
        Dtos.CablePreferences cablePreferences = getPreferencesStorage().getPreferences().getCablePreferences();
        AlexaDiscoveryResponseEventPayload.MsoLineup msoLineup = new AlexaDiscoveryResponseEventPayload.MsoLineup();
        // The lineup id is set only when it passes the check below. Provider id "123" with name
        // "abc" sets it, while id "abc" with name "abc" leaves it unset, and the name, operator
        // and postal code are filled either way.
        if (isValidLineupId(cablePreferences.getProvider())) {
            AlexaDiscoveryResponseEventPayload.LineupId lineupId = new AlexaDiscoveryResponseEventPayload.LineupId();
            lineupId.setId(cablePreferences.getProvider().getId());
            msoLineup.setLineupId(lineupId);
        }
        msoLineup.setOperatorName(cablePreferences.getMsoId());
        msoLineup.setLineupName(cablePreferences.getProvider().getName());
        msoLineup.setPostalCode(cablePreferences.getLocation().getZip());
        return msoLineup;
    }

    private static boolean isValidLineupId(Dtos.CableProvider provider) {
        // Rejects a missing id and an id identical to the provider name. The null check comes
        // first, so equals is never called on a null id.
        return provider.getId() != null &&
                !provider.getId().equals(provider.getName());
    }

    private void tryRegisterKeypadControllerCapability(List<AlexaDiscoveryResponseEventPayload.Capability> capabilities) {
        // Flags are fetched on each call rather than cached here.
        if (!getFeatureFlags().isKeypadControllerCapabilityEnabled()) {
            Logger.i(TAG, "Skipping registering KeypadController since it's disabled with feature flag.");
            return;
        }
        Set<String> keys = getSupportedKeypadControllerOperations();
        // An empty set means no D-pad, OK or exit function is supported, and the capability is
        // left out rather than registered with no keys.
        if (keys.size() > 0) {
            Logger.i(TAG, "Registering KeypadController since STB supports functions: " + Arrays.toString(keys.toArray()));
            capabilities.add(new KeypadControllerCapability(keys));
        } else {
            Logger.i(TAG, "Skipping registering KeypadController since STB doesn't support keypad functions.");
        }
    }

    private Set<String> getSupportedKeypadControllerOperations() {
        // Each supported direction contributes both its arrow key and its page key, OK maps to
        // SELECT and EXIT maps to BACK. With only DPAD_UP and DPAD_OK supported, the set is UP,
        // PAGE_UP, SELECT. A HashSet gives no fixed order in the log line.
        Set<String> keys = new HashSet<>();
        if (isFunctionSupported(Definitions.DeviceFunction.DPAD_UP)) {
            keys.add("UP");
            keys.add("PAGE_UP");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.DPAD_DOWN)) {
            keys.add("DOWN");
            keys.add("PAGE_DOWN");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.DPAD_RIGHT)) {
            keys.add("RIGHT");
            keys.add("PAGE_RIGHT");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.DPAD_LEFT)) {
            keys.add("LEFT");
            keys.add("PAGE_LEFT");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.DPAD_OK)) {
            keys.add("SELECT");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.EXIT)) {
            keys.add("BACK");
        }
        return keys;
    }

    private void tryRegisterLauncherCapability(List<AlexaDiscoveryResponseEventPayload.Capability> capabilities) {
        if (!getFeatureFlags().isLauncherCapabilityEnabled()) {
            Logger.i(TAG, "Skipping registering LauncherCapability since it's disabled with feature flag.");
            return;
        }
        LauncherCapability launcherCapability = new LauncherCapability();
        // Targets are added to the list returned by getTargets, and the emptiness check below
        // relies on that being the capability's own list.
        if (isFunctionSupported(Definitions.DeviceFunction.MENU_DVR)) {
            launcherCapability.getTargets().add(Targets.DVR);
        }
        if (isFunctionSupported(Definitions.DeviceFunction.GUIDE)) {
            launcherCapability.getTargets().add(Targets.GUIDE);
        }
        // At least one of DVR or GUIDE must be supported for registration, and both can be
        // present.
        if (launcherCapability.getTargets().isEmpty()) {
            Logger.i(TAG, "Skipping registering LauncherCapability since STB doesn't support launcher functions.");
        } else {
            Logger.i(TAG, "Registering LauncherCapability since STB supports functions: " + Arrays.toString(launcherCapability.getTargets().toArray()));
            capabilities.add(launcherCapability);
        }
    }

    private void tryRegisterPlaybackControllerCapability(List<AlexaDiscoveryResponseEventPayload.Capability> capabilities) {
        if (!getFeatureFlags().isPlaybackControllerCapabilityEnabled()) {
            Logger.i(TAG, "Skipping registering PlaybackControllerCapability since it's disabled with feature flag.");
            return;
        }
        String[] operations = getSupportedPlaybackOperations();
        if (operations.length > 0) {
            Logger.i(TAG, "Registering PlaybackControllerCapability since STB supports functions: " + Arrays.toString(operations));
            capabilities.add(new AlexaDiscoveryResponseEventPayload.PlaybackControllerCapability(operations));
        } else {
            Logger.i(TAG, "Skipping registering PlaybackControllerCapability since STB doesn't support playback functions.");
        }
    }

    private String[] getSupportedPlaybackOperations() {
        // The list keeps operations in the order they are checked here, and that order is passed
        // to the capability.
        List<String> operations = new LinkedList<>();
        // PLAY_PAUSE alone satisfies both of the first two checks, so a device with only that
        // function advertises both Play and Pause.
        if (isFunctionSupported(Definitions.DeviceFunction.PLAY) || isFunctionSupported(Definitions.DeviceFunction.PLAY_PAUSE)) {
            operations.add("Play");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.PAUSE) || isFunctionSupported(Definitions.DeviceFunction.PLAY_PAUSE)) {
            operations.add("Pause");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.STOP)) {
            operations.add("Stop");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.FORWARD)) {
            operations.add("FastForward");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.REVERSE)) {
            operations.add("Rewind");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.SKIP)) {
            operations.add("Skip");
        }
        if (isFunctionSupported(Definitions.DeviceFunction.NEXT)) {
            operations.add("Next");
        }
        return operations.toArray(new String[0]);
    }

    private void tryRegisterRecordControllerCapability(ArrayList<AlexaDiscoveryResponseEventPayload.Capability> capabilities) {
        if (!getFeatureFlags().isRecordControllerCapabilityEnabled()) {
            Logger.i(TAG, "Skipping registering RecordControllerCapability since it's disabled with feature flag.");
            return;
        }
        // RECORD is the only function consulted, and this capability carries no operation list.
        if (isFunctionSupported(Definitions.DeviceFunction.RECORD)) {
            Logger.i(TAG, "Registering RecordControllerCapability since RECORD function is supported.");
            capabilities.add(new AlexaDiscoveryResponseEventPayload.RecordControllerCapability());
        } else {
            Logger.i(TAG, "Skipping registering RecordControllerCapability since RECORD function is not supported.");
        }
    }

    @Override
    protected Map<String, String> getCookies(String appId) {
        // Adds the provider name to the inherited cookies, which relies on super returning a
        // mutable map. Any existing provider entry is overwritten.
        Map<String, String> cookies = super.getCookies(appId);
        cookies.put("provider", getPreferencesStorage().getPreferences().getCablePreferences().getProvider().getName());
        return cookies;
    }

    @Override
    protected boolean isCable() {
        // True only when an activity of type CABLE exists and contains an STB device. The activity
        // manager is looked up through DependencyInitializer on every call.
        return stbDeviceExistsIn(DependencyInitializer.current().getActivityManager().getActivityByType(Definitions.ActivityType.CABLE));
    }

    private boolean stbDeviceExistsIn(Activity activity) {
        return activity != null && activity.findDevice(Definitions.DeviceType.STB) != null;
    }

    private ArcusConfiguration.FeatureFlags getFeatureFlags() {
        // Used by each of the four tryRegister helpers to read the current flags from
        // featureFlagController.
        return featureFlagController.getFeatureFlags();
    }

}
