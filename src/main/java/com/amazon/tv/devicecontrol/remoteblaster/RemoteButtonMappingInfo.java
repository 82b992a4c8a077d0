/*
 * Decides which remote buttons are mapped for an activity and device, and looks up the mapping for
 * each button. A map from activity type to ActivityToTableMapping sets which activities are
 * supported, their buttons and their per-button mappings. A null map, or a missing entry, means
 * nothing is supported, and lookups then fall back to a ButtonNoMapping. isMappableButton joins
 * three separate checks: power, volume, and navigation or playback. These read the device type,
 * the device's recipes, the activity's changer roles and a Fire TV ambient feature flag. Neither
 * field is reassigned after construction.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.DeviceRecipes;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.PowerTwiceRecipe;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.ActivityToTableMapping;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.ButtonNoMapping;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.RemoteButtonMapping;
import com.amazon.tv.devicecontrol.util.Booleans;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RemoteButtonMappingInfo {
    /**
     * Functions whose PowerTwiceRecipe makes POWER count as a double-power button. They are
     * checked in this order, and the check stops at the first function that has one.
     */
    private static final List<Definitions.DeviceFunction> POWER_TWICE_APPLICABLE_FUNCTIONS = Arrays.asList(
            Definitions.DeviceFunction.POWER_ON,
            Definitions.DeviceFunction.POWER_OFF,
            Definitions.DeviceFunction.POWER_TOGGLE
    );

    /**
     * Mapped only when the activity reports the device as its volume changer.
     */
    private static final List<Definitions.RemoteButton> VOLUME_BUTTONS_TO_MAP = Arrays.asList(
            Definitions.RemoteButton.VOLUME_UP,
            Definitions.RemoteButton.VOLUME_DOWN,
            Definitions.RemoteButton.MUTE
    );

    /**
     * Mapped when the device changes channels for the activity, or when it is a TV in an ANTENA
     * activity.
     */
    private static final List<Definitions.RemoteButton> SINGLE_REMOTE_BUTTONS_TO_MAP = Arrays.asList(
            Definitions.RemoteButton.CHANNEL_UP,
            Definitions.RemoteButton.CHANNEL_DOWN,
            Definitions.RemoteButton.UP,
            Definitions.RemoteButton.DOWN,
            Definitions.RemoteButton.LEFT,
            Definitions.RemoteButton.RIGHT,
            Definitions.RemoteButton.SELECT,
            Definitions.RemoteButton.BACK,
            Definitions.RemoteButton.MENU,
            Definitions.RemoteButton.FAST_FORWARD,
            Definitions.RemoteButton.REWIND,
            Definitions.RemoteButton.PLAY_PAUSE,
            Definitions.RemoteButton.GUIDE_LIVE
    );

    /**
     * May be null, which reads as supporting nothing.
     */
    private final Map<Definitions.ActivityType, ActivityToTableMapping> supportedActivitiesAndButtonsMap;
    /**
     * Read only for audio devices, in the ambient check that can block POWER mapping.
     */
    private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;

    public RemoteButtonMappingInfo(Map<Definitions.ActivityType, ActivityToTableMapping> supportedRemoteActivitiesAndButtons,
                                   FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        this.supportedActivitiesAndButtonsMap = supportedRemoteActivitiesAndButtons;
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
    }

    /**
     * Every other map read in the class is guarded by this null-and-key check, or by an equivalent
     * one.
     */
    public boolean isRemoteSupportedActivity(Definitions.ActivityType activityType) {
        return supportedActivitiesAndButtonsMap != null
                && supportedActivitiesAndButtonsMap.containsKey(activityType);
    }

    /**
     * The short-circuit ensures the map exists and holds the type before the per-activity mapping
     * decides, from the activity itself, whether IR tables are generated.
     */
    public boolean shouldGenerateTableForActivity(Activity activity) {
        final Definitions.ActivityType activityType = activity.getActivityType();
        return isRemoteSupportedActivity(activityType)
                && supportedActivitiesAndButtonsMap.get(activityType).shouldMapActivityToIrTables(activity);
    }

    /**
     * Unsupported types, and every type when the map is null, get an empty immutable list instead
     * of null.
     */
    public List<Definitions.RemoteButton> getActivitySupportedButtons(Definitions.ActivityType activityType) {
        return isRemoteSupportedActivity(activityType)
                ? supportedActivitiesAndButtonsMap.get(activityType).getSupportedButtons()
                : Collections.emptyList();
    }

    /**
     * True when any of the three checks holds, and the power check ignores the activity. For
     * example, VOLUME_UP on the activity's volume changer passes the second check even when that
     * device does not change channels.
     */
    public boolean isMappableButton(final Definitions.RemoteButton remoteButton,
                                    final Activity activity,
                                    final Device device) {
        return isMappablePowerButton(remoteButton, device)
                || isMappableVolumeButton(remoteButton, activity, device)
                || isMappableSingleRemoteButton(remoteButton, activity, device);
    }

    /**
     * POWER maps only for a power-capable device that is not an audio device on a Fire TV with
     * ambient support.
     */
    private boolean isMappablePowerButton(final Definitions.RemoteButton remoteButton,
                                          final Device device) {
        return Definitions.RemoteButton.POWER.equals(remoteButton)
                && isDevicePowerCapable(device)
                && !isAmbientAudioDevice(device);
    }

    private boolean isAmbientAudioDevice(Device device) {
        return device.isAudioDevice()
                && fireTvDeviceFeaturesInfo.isAmbientSupported();
    }

    /**
     * A TV always qualifies. Any other device qualifies only when its DTO reports automatic
     * power-on as true.
     */
    private boolean isDevicePowerCapable(final Device device) {
        return device.getDeviceType().equals(Definitions.DeviceType.TV)
                || Booleans.safeGet(device.convertToDto().getAutomaticPowerOn());
    }

    private boolean isMappableVolumeButton(final Definitions.RemoteButton remoteButton,
                                           final Activity activity,
                                           final Device device) {
        return (activity.isVolumeChanger(device)
                && VOLUME_BUTTONS_TO_MAP.contains(remoteButton));
    }

    private boolean isMappableSingleRemoteButton(final Definitions.RemoteButton remoteButton,
                                                 Activity activity,
                                                 Device device) {
        return (isDeviceChannelChanger(activity, device) &&
                SINGLE_REMOTE_BUTTONS_TO_MAP.contains(remoteButton));

    }

    /**
     * An ANTENA activity with a TV counts as channel changing even when activity.isChannelChanger
     * returns false for that TV.
     */
    private boolean isDeviceChannelChanger(Activity activity, Device device) {
        return activity.isChannelChanger(device)
                || ((activity.getActivityType() == Definitions.ActivityType.ANTENA)
                    && (device.getDeviceType() == Definitions.DeviceType.TV));
    }

    /**
     * Non-POWER buttons and devices without recipes give false at once. Otherwise the result is
     * true at the first power function that has a non-empty PowerTwiceRecipe list.
     */
    public boolean isPowerButtonAndDeviceHasTwicePowerRecipe(final Definitions.RemoteButton remoteButton,
                                                             final Device device) {
        if (!Definitions.RemoteButton.POWER.equals(remoteButton)) {
            return false;
        }
        DeviceRecipes deviceRecipes = device.getDeviceRecipes();
        if (deviceRecipes == null) {
            return false;
        }
        // Check if any applicable function has a PowerTwiceRecipe associated with it.
        for (Definitions.DeviceFunction applicableFunction : POWER_TWICE_APPLICABLE_FUNCTIONS) {
            List<PowerTwiceRecipe> powerTwiceRecipes = deviceRecipes.getSpecificRecipesForFunction(applicableFunction, PowerTwiceRecipe.class);
            if (!CollectionUtils.isNullOrEmpty(powerTwiceRecipes)) {
                return true;
            }
        }
        return false;
    }

    public boolean sendBluetoothEvent(final Definitions.ActivityType activityType,
                                      final Definitions.RemoteButton remoteButton) {
        // Buttons with no mapping go through ButtonNoMapping, so its shouldSendBluetoothEvent
        // gives the answer.
        return getButtonMapping(activityType, remoteButton).shouldSendBluetoothEvent();
    }

    /**
     * Never returns null. A null map, an unknown activity type or an unmapped button each yield a
     * new ButtonNoMapping for the button.
     */
    public RemoteButtonMapping getButtonMapping(final Definitions.ActivityType activityType,
                                                 final Definitions.RemoteButton remoteButton) {
        final ActivityToTableMapping activityToTableMapping = supportedActivitiesAndButtonsMap != null
                ? supportedActivitiesAndButtonsMap.get(activityType) : null;
        final RemoteButtonMapping buttonMapping =
                activityToTableMapping != null
                        ? activityToTableMapping.getButtonMapping(remoteButton) : null;
        return buttonMapping != null
                ? buttonMapping : new ButtonNoMapping(remoteButton);
    }
}
