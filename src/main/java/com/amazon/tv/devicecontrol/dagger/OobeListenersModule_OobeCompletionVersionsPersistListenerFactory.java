/*
 * Supplies an OobeCompletionVersionsPersistListener by handing one value from each of four
 * providers (event bus, preferences storage, context, sync job scheduler) to the static method
 * OobeListenersModule.oobeCompletionVersionsPersistListener. The constructor only stores the
 * providers, so they are resolved when get() runs and not before.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionVersionsPersistListener;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OobeListenersModule_OobeCompletionVersionsPersistListenerFactory implements Factory<OobeCompletionVersionsPersistListener> {
  /**
   * Its value becomes the first argument of the module method.
   */
  private final Provider<EventBusWrapper> internalEventBusProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public OobeListenersModule_OobeCompletionVersionsPersistListenerFactory(
      Provider<EventBusWrapper> internalEventBusProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<Context> contextProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.internalEventBusProvider = internalEventBusProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.contextProvider = contextProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  /**
   * Each call resolves all four providers afresh and calls the module method again, so this
   * factory keeps no instance of its own. A null result makes Preconditions.checkNotNull throw a
   * NullPointerException with the message below, so null never reaches the caller.
   */
  @Override
  public OobeCompletionVersionsPersistListener get() {
    return Preconditions.checkNotNull(
        OobeListenersModule.oobeCompletionVersionsPersistListener(internalEventBusProvider.get(), preferencesStorageProvider.get(), contextProvider.get(), userDataSyncJobSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same four providers in the same order.
   */
  public static Factory<OobeCompletionVersionsPersistListener> create(
      Provider<EventBusWrapper> internalEventBusProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<Context> contextProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new OobeListenersModule_OobeCompletionVersionsPersistListenerFactory(internalEventBusProvider, preferencesStorageProvider, contextProvider, userDataSyncJobSchedulerProvider);
  }
}
