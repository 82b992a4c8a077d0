/*
 * Intercepts remote key events and acts at once on buttons registered for relayed blast.
 * onKeyPressed filters keys by the registry's buttons across all known activities. On key down it
 * posts an interception event and tries the STARK activity for volume, mute and power. Otherwise
 * it falls back to blasting the current activity's mapped device function through the channel
 * changer. A volume key down also starts a burst on deviceControlHandler, and the matching key up
 * stops it. Power toggles use the registry's POWER device types and the stored power separation.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import android.view.KeyEvent;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.ButtonDeviceFunctionMapperStore;
import com.amazon.tv.devicecontrol.remoteblaster.event.RemoteKeyPressInterceptedEvent;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RemoteKeyPressHandler {
    private static final String TAG = "RemoteKeyPressHandler";
    /**
     * Fallback filter for onPowerToggle when the POWER registration lists no device types, so an
     * empty set toggles all three types rather than none.
     */
    private static final Definitions.DeviceType[] ALL_DEVICES_FILTER = {Definitions.DeviceType.TV, Definitions.DeviceType.SOUNDBAR, Definitions.DeviceType.AVR};

    protected final ActivityManager activityManager;
    private final RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry;

    private final ButtonDeviceFunctionMapperStore buttonDeviceFunctionMapperStore;
    private final EventBusWrapper feedBus;
    protected final DeviceControlHandler deviceControlHandler;
    private final PreferencesStorage preferencesStorage;

    public RemoteKeyPressHandler(ActivityManager activityManager,
                                 RemoteKeyRelayedBlastRegistry remoteKeyInstantBlastRegistry,
                                 EventBusWrapper feedBus,
                                 DeviceControlHandler deviceControlHandler,
                                 PreferencesStorage preferencesStorage) {
        this.activityManager = activityManager;
        this.remoteKeyRelayedBlastRegistry = remoteKeyInstantBlastRegistry;
        this.feedBus = feedBus;
        this.deviceControlHandler = deviceControlHandler;
        // Built over the same registry, so device function lookups see the same registrations that
        // shouldInterceptKey checks.
        this.buttonDeviceFunctionMapperStore = new ButtonDeviceFunctionMapperStore(remoteKeyInstantBlastRegistry);
        this.preferencesStorage = preferencesStorage;
    }

    public void onKeyPressed(KeyEvent event) {

        // Keys not registered for any activity are ignored entirely: no event is posted and no
        // burst starts or stops.
        if (!shouldInterceptKey(event)) {
            return;
        }

        // Key down blasts once and, for volume keys, starts a burst; a volume key up stops it, and
        // only if it also passes the registry check above. Other actions do nothing.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            instantBlast(event);

            if (isVolumeUpOrDown(event)) {
                startBurst(event);
            }

        } else if (event.getAction() == KeyEvent.ACTION_UP && isVolumeUpOrDown(event)) {
            stopBurst(event);
        }
    }

    private void startBurst(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            deviceControlHandler.startVolumeUpBurst();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            deviceControlHandler.startVolumeDownBurst();
        }
    }

    private void stopBurst(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            deviceControlHandler.stopVolumeUpBurst();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            deviceControlHandler.stopVolumeDownBurst();
        }
    }

    private boolean isVolumeUpOrDown(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN;
    }

    boolean shouldInterceptKey(KeyEvent event) {
        // Collects the types of every activity the manager holds, not just the current one, so a
        // button registered for any activity is intercepted.
        List<Definitions.ActivityType> activityTypes = ListUtils.select(activityManager.getAllActivities(), Activity::getActivityType);

        return isButtonSupported(event, activityTypes);
    }

    public boolean shouldTrackMetric(KeyEvent event) {
        // Only track the key press if it's for the current activity.
        Activity currentActivity = activityManager.getCurrentActivity();
        // With no current activity no metric is tracked, even for buttons that shouldInterceptKey
        // would accept.
        if (currentActivity == null) {
            return false;
        }

        return isButtonSupported(event, Collections.singletonList(currentActivity.getActivityType()));
    }

    private boolean isButtonSupported(KeyEvent event, List<Definitions.ActivityType> activityTypes) {
        Set<String> supportedRemoteButtons = remoteKeyRelayedBlastRegistry.getSupportedButtonsForActivities(activityTypes);

        Definitions.RemoteButton remoteButton = KeyPressReceiver.keyCodeToRemoteButton(event);

        // A key that maps to no RemoteButton is never supported; otherwise membership is checked
        // by the button's name, the string registrations are keyed by.
        return remoteButton != null && supportedRemoteButtons.contains(remoteButton.getName());
    }

    /**
     * Performs instant blast for the remote keypresses that should be blasted immediately.
     *
     * @param event - the corresponding instance of {@link KeyEvent}
     */
    void instantBlast(KeyEvent event) {
        // The interception event is posted before any blasting, whether or not anything is blasted
        // afterwards.
        feedBus.post(new RemoteKeyPressInterceptedEvent());
        // The current activity is tried only when the STARK activity did not handle the key.
        if (!handleInstantBlastForFtvActivity(event)) {
            handleInstantBlastForCurrentActivity(event);
        }
    }

    private boolean handleInstantBlastForFtvActivity(KeyEvent event) {
        Activity ftvActivity = activityManager.getActivityByType(Definitions.ActivityType.STARK);
        if (ftvActivity == null) {
            Logger.i(TAG, "No FTV activity");
            // Without a STARK activity, even volume, mute and power fall through to the current
            // activity's mapping.
            return false;
        }

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                ftvActivity.getApi().muteToggle(null);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Null callback, so the result is not observed; the count of one gives a single
                // step per key down.
                ftvActivity.getApi().volumeUp(null, 1);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ftvActivity.getApi().volumeDown(null, 1);
                break;
            case KeyEvent.KEYCODE_POWER:
                onPowerToggle(ftvActivity);
                break;
            default:
                // Any other key returns false so the current activity gets a chance to blast it.
                return false;
        }

        return true;
    }

    /**
     * For certain buttons of the remote we need to act on the FTV activity.
     * This method identifies all such buttons.
     *
     * @return true if the button is handled on the FTV activity
     */
    public static boolean isButtonHandledOnFtvActivity(Definitions.RemoteButton button) {
        // Lists the same four buttons the switch above handles by key code; changing one without
        // the other makes them disagree.
        return button.equals(Definitions.RemoteButton.VOLUME_UP) || button.equals(Definitions.RemoteButton.VOLUME_DOWN)
                || button.equals(Definitions.RemoteButton.MUTE) || button.equals(Definitions.RemoteButton.POWER);
    }

    private void handleInstantBlastForCurrentActivity(KeyEvent event) {
        Activity activity = activityManager.getCurrentActivity();
        if (activity == null) {
            Logger.i(TAG, "No current activity");
            return;
        }

        Definitions.RemoteButton button = KeyPressReceiver.keyCodeToRemoteButton(event);
        if (button == null) {
            Logger.i(TAG, "Remote button not supported for key: " + event.getKeyCode());
            return;
        }

        // Looks up the function by the current activity's type and the button name; a null result
        // means nothing is blasted for this press.
        Definitions.DeviceFunction deviceFunction = buttonDeviceFunctionMapperStore.getDeviceFunctionToBlast(activity.getActivityType(), button.getName());
        if (deviceFunction == null) {
            Logger.i(TAG, "No device function for key: " + event.getKeyCode());
            return;
        }

        Logger.i(TAG, "Blasting device function: " + deviceFunction +
                " on remote press : " + button);

        // The callback only logs success or failure, so a failed blast has no further effect here.
        deviceControlHandler.trySendCommandOnChannelChanger(deviceFunction, createExecutionCallback(button));
    }

    private ApiCallbackAdapter createExecutionCallback(Definitions.RemoteButton remoteButton) {
        return new ApiCallbackAdapter() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "Single remote function executed successfully: " + remoteButton);
            }

            @Override
            public void onError(int error) {
                Logger.i(TAG, "Single remote function execution failed: " + remoteButton);
            }
        };
    }

    protected void onPowerToggle(Activity activity) {
        Map<String, RelayedBlastButtonMapData> relayedBlastButtons = remoteKeyRelayedBlastRegistry
                .getRegisteredButtonsForRelayedBlast(activity.getActivityType());
        // A missing map for the activity and a missing POWER entry both end with no toggle and
        // only a log line.
        RelayedBlastButtonMapData relayedBlastButtonMapData = relayedBlastButtons != null
                ? relayedBlastButtons.get(Definitions.RemoteButton.POWER.getName()) : null;
        if (relayedBlastButtonMapData == null) {
            Logger.i(TAG, "Power not registered for activity: " + activity.getActivityType());
            return;
        }
        Set<Definitions.DeviceType> devices = relayedBlastButtonMapData.getDeviceTypes();
        Logger.d(TAG, "Power toggling devices: " + devices.toString());
        Definitions.DeviceType[] filter = devices.toArray(new Definitions.DeviceType[devices.size()]);

        // Example: devices {TV} gives filter [TV], while an empty set gives [TV, SOUNDBAR, AVR].
        if (devices.isEmpty()) {
            filter = ALL_DEVICES_FILTER;
        }
        Logger.i(TAG, "Power toggling FTV activity with device filter: " + Arrays.toString(filter));

        activity.getApi().powerToggle(null, getPowerSeparation(), filter);

    }

    protected int getPowerSeparation() {
        Integer powerSeparation = preferencesStorage.getPowerSeparationMs();
        // A stored value is unboxed as is, so 300 gives 300; with none stored the separation is 0.
        return powerSeparation != null
                ? powerSeparation
                : 0;
    }
}
