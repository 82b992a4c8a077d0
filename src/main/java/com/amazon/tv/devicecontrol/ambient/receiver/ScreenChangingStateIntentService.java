/*
 * Turns a screen-state broadcast into equipment power actions. Dependencies are injected in
 * onCreate before any intent is handled. Each intent is first dropped while onboarding is active
 * or if it is null. Then the boolean extra "on" picks between queueing a delayed activate request
 * and powering off the STARK activity. Both actions explicitly avoid the TV device.
 */
package com.amazon.tv.devicecontrol.ambient.receiver;

import android.app.IntentService;
import android.content.Intent;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

import lombok.val;

public class ScreenChangingStateIntentService extends IntentService {
    private static final String TAG = "ScreenChangingStateIntentService";
    private static final String INTENT_EXTRA_SCREEN_ON = "on";

    @Inject ActivityManager activityManager;
    @Inject ActivateExecutionRequestSync activateExecutionRequestSync;
    @Inject OnboardingListener onboardingListener;

    public ScreenChangingStateIntentService() {
        super("ScreenChangingStateIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, because onHandleIntent uses all three injected fields
        // without null checks.
        DependencyInitializer.current(getApplicationContext()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The onboarding check runs before the null check, so during onboarding even a null intent
        // is simply ignored.
        if (onboardingListener.isOnboardingActive()) {
            Logger.i(TAG, "Ignoring the Intent while on-boarding is in progress");
            return;
        }

        if (intent == null) {
            Logger.w(TAG, "Received a null Intent");
            return;
        }

        // A missing "on" extra defaults to false, so such an intent powers the equipment off.
        if (intent.getBooleanExtra(INTENT_EXTRA_SCREEN_ON, false)) {
            turnOn();
        } else {
            turnOff();
        }
    }

    private void turnOn() {
        Logger.w(TAG, "Turning the equipment ON");
        val activityOption = ActivityOption.builder()
                .activationMethod(ActivationMethod.ALL_TURN_ON_TV)
                .activatingTv(true)
                .explicitlyAvoidDevice(Definitions.DeviceType.TV)
                .build();

        // Turning on is queued through the request sync with a short delay rather than run
        // directly on this worker thread.
        activateExecutionRequestSync.putActivateRequestShortDelayed(activityOption);
    }

    private void turnOff() {
        Logger.w(TAG, "Turning the equipment OFF");
        val activityOption = ActivityOption.builder()
                .activationMethod(ActivationMethod.ALL_SEMI_IMPL_TV_EXPLICIT)
                .explicitlyAvoidDevice(Definitions.DeviceType.TV)
                .build();

        // Powering off targets the STARK activity type directly; no completion callback is passed.
        activityManager.powerOff(Definitions.ActivityType.STARK, activityOption, null);
    }
}
