/*
 * Dagger members injector that fills the two package-visible fields of a LocaleLanguageReceiver,
 * the user data sync job scheduler and the locale changed callback manager, after the instance has
 * been created elsewhere. injectMembers resolves both providers and delegates to the two static
 * helpers, which can also be called on their own with values that are already resolved.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleLanguageReceiver_MembersInjector
    implements MembersInjector<LocaleLanguageReceiver> {
  private final Provider<UserDataSyncJobScheduler>
      userDataSyncJobSchedulerProvider;

  private final Provider<LocaleChangedCallbackManager>
      localeChangedCallbackManagerProvider;

  public LocaleLanguageReceiver_MembersInjector(
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider) {
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.localeChangedCallbackManagerProvider = localeChangedCallbackManagerProvider;
  }

  public static MembersInjector<LocaleLanguageReceiver> create(
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider) {
    return new LocaleLanguageReceiver_MembersInjector(userDataSyncJobSchedulerProvider, localeChangedCallbackManagerProvider);
  }

  @Override
  public void injectMembers(LocaleLanguageReceiver instance) {
    // The scheduler is set before the callback manager, and each provider is resolved again on
    // every injectMembers call.
    injectUserDataSyncJobScheduler(instance, userDataSyncJobSchedulerProvider.get());
    injectLocaleChangedCallbackManager(instance, localeChangedCallbackManagerProvider.get());
  }

  public static void injectUserDataSyncJobScheduler(
      LocaleLanguageReceiver instance,
      UserDataSyncJobScheduler userDataSyncJobScheduler) {
    // Plain field assignment; any value already in the field is overwritten.
    instance.userDataSyncJobScheduler = userDataSyncJobScheduler;
  }

  public static void injectLocaleChangedCallbackManager(
      LocaleLanguageReceiver instance,
      LocaleChangedCallbackManager localeChangedCallbackManager) {
    instance.localeChangedCallbackManager = localeChangedCallbackManager;
  }
}
