/*
 * Fills the three injected fields of ScreenChangingStateIntentService from Dagger providers.
 * create builds an injector from the providers. injectMembers calls each provider's get once per
 * call and hands the result to a static setter that writes the package-private field directly. The
 * static setters can also be called on their own to set a single field. The order is the activity
 * manager, then the request sync, then the onboarding listener.
 */
package com.amazon.tv.devicecontrol.ambient.receiver;

import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenChangingStateIntentService_MembersInjector
        implements MembersInjector<ScreenChangingStateIntentService> {
    private final Provider<ActivityManager> activityManagerProvider;
    private final Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;
    private final Provider<OnboardingListener> onboardingListenerProvider;

    public ScreenChangingStateIntentService_MembersInjector(
            Provider<ActivityManager> activityManagerProvider,
            Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
            Provider<OnboardingListener> onboardingListenerProvider) {
        this.activityManagerProvider = activityManagerProvider;
        this.activateExecutionRequestSyncProvider = activateExecutionRequestSyncProvider;
        this.onboardingListenerProvider = onboardingListenerProvider;
    }

    public static MembersInjector<ScreenChangingStateIntentService> create(
            Provider<ActivityManager> activityManagerProvider,
            Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
            Provider<OnboardingListener> onboardingListenerProvider) {
        return new ScreenChangingStateIntentService_MembersInjector(
                activityManagerProvider,
                activateExecutionRequestSyncProvider,
                onboardingListenerProvider);
    }

    @Override
    public void injectMembers(ScreenChangingStateIntentService instance) {
        // A fresh get is made on every injectMembers call, so whether instances are shared depends
        // on how the providers are scoped.
        injectActivityManager(instance, activityManagerProvider.get());
        injectActivateExecutionRequestSync(instance, activateExecutionRequestSyncProvider.get());
        injectOnboardingListener(instance, onboardingListenerProvider.get());
    }

    public static void injectActivityManager(
            ScreenChangingStateIntentService instance, ActivityManager activityManager) {
        // Writing the field directly needs it to stay non-private and in this package; making it
        // private would break this assignment.
        instance.activityManager = activityManager;
    }

    public static void injectActivateExecutionRequestSync(
            ScreenChangingStateIntentService instance,
            ActivateExecutionRequestSync activateExecutionRequestSync) {
        instance.activateExecutionRequestSync = activateExecutionRequestSync;
    }

    public static void injectOnboardingListener(
            ScreenChangingStateIntentService instance, OnboardingListener onboardingListener) {
        instance.onboardingListener = onboardingListener;
    }
}
