/*
 * Drives the device-control volume setting from activity and device state: when the STARK activity
 * uses the first AVR or first soundbar device as a volume changer, external volume control is
 * enabled; otherwise the TV speaker is re-enabled and external control is disabled. Changes are
 * held until boot completes, then debounced on the main looper before the settings are written.
 * The audio setup flow forces external control on while it runs and re-evaluates through the same
 * path when it ends.
 */
package com.amazon.tv.devicecontrol.managers.listener;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.settings.TvTweakSettings;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FtveActivityChangeListener implements ActivityChangeListener, AudioSetupFlowListener {

    /**
     * Boot is treated as complete after 180000 ms even if onBootCompleted is never called by the
     * system.
     */
    private static final long BOOT_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3);

    private static final String TAG = "FtveActivityChangeListener";

    private static final long ON_CHANGE_DEBOUNCE_MS = 100;

    /**
     * Debounce and boot timeout use separate handlers, so clearing pending debounce work never
     * cancels the boot timeout.
     */
    private final Handler handler = HandlerFactory.provideHandler(Looper.getMainLooper());
    private final Handler bootHandler = HandlerFactory.provideHandler(Looper.getMainLooper());

    private final SecureSettings secureSettings;
    private final TvTweakSettings tvTweakSettings;
    private final ActivityManagerConfigurator activityManagerConfigurator;

    private boolean isBootCompleted = false;
    /**
     * Holds only the latest change requested before boot; it runs once when boot completes.
     */
    private Runnable onBootCompleted = () -> {};

    public FtveActivityChangeListener(final SecureSettings secureSettings,
                                      final TvTweakSettings tvTweakSettings,
                                      final ActivityManagerConfigurator activityManagerConfigurator) {
        this.secureSettings = secureSettings;
        this.tvTweakSettings = tvTweakSettings;
        this.activityManagerConfigurator = activityManagerConfigurator;
        bootHandler.postDelayed(this::onBootCompleted, BOOT_TIMEOUT_MS);
    }

    @Override
    public void onActivityAddedOrUpdated(ActivityManager activityManager, DeviceManager deviceManager, Activity activity) {
        if (!Definitions.ActivityType.STARK.equals(activity.getActivityType())) {
            Logger.i(TAG, "ignore update of non FTVE activity");
            return;
        }
        onChange(activityManager, deviceManager);
    }

    @Override
    public synchronized void onChange(ActivityManager activityManager, DeviceManager deviceManager) {
        Runnable action = () -> updatePopupVisibility(activityManager, deviceManager);
        if (isBootCompleted) {
            action.run();
        } else {
            // Overwrites any earlier pending action, so of three changes before boot only the last
            // one's managers are used.
            onBootCompleted = action;
        }
    }

    private void updatePopupVisibility(ActivityManager activityManager, DeviceManager deviceManager) {
        // Cancels any update still waiting, so changes 30 ms apart collapse into one write 100 ms
        // after the last.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> setVolumePopupVisibility(activityManager, deviceManager), ON_CHANGE_DEBOUNCE_MS);
    }

    private void setVolumePopupVisibility(ActivityManager activityManager, DeviceManager deviceManager) {
        Logger.i(TAG, "setVolumePopupVisibility");
        boolean hasExternalVolumeControl = hasExternalVolumeControl(activityManager, deviceManager);
        // Turning external control off also restores the TV speaker, undoing disableTvSpeaker from
        // the audio setup flow.
        if (!hasExternalVolumeControl) {
            tvTweakSettings.reEnableTvSpeaker();
        }
        secureSettings.setDcVolumeControlEnabled(hasExternalVolumeControl);
    }

    @Override
    public void onAudioSetupFlowEnd(ActivityManager activityManager, DeviceManager deviceManager) {
        this.onChange(activityManager, deviceManager);
    }

    @Override
    public void onAudioSetupFlowBegin() {
        tvTweakSettings.disableTvSpeaker();
        secureSettings.setDcVolumeControlEnabled(true);
    }

    private static boolean hasExternalVolumeControl(ActivityManager activityManager, DeviceManager deviceManager) {
        Activity starkActivity = activityManager.getActivityByType(Definitions.ActivityType.STARK);
        List<Device> avrs = deviceManager.getDeviceByType(Definitions.DeviceType.AVR);
        List<Device> tvs = deviceManager.getDeviceByType(Definitions.DeviceType.SOUNDBAR);
        // Only the first device of each type is checked; e.g. no AVR and one soundbar that the
        // STARK activity changes volume on gives true.
        return ((avrs.size() > 0 && starkActivity.isVolumeChanger(avrs.get(0)))
                || (tvs.size() > 0 && starkActivity.isVolumeChanger(tvs.get(0))));
    }

    @Override
    public void onActivitiesInitialized(ActivityManager activityManager) {
        activityManagerConfigurator.onActivityManagerInitialized(activityManager);
    }

    @Override
    public synchronized void onBootCompleted() {
        Logger.i(TAG, "on boot completed : " + isBootCompleted);
        // The guard makes the pending action run once, whether boot is reported by the system or
        // by the timeout first.
        if (!isBootCompleted) {
            isBootCompleted = true;
            onBootCompleted.run();
        }
    }

}
