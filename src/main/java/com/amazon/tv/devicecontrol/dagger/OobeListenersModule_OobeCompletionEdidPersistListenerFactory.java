/*
 * Supplies an OobeCompletionEdidPersistListener through the static
 * OobeListenersModule.oobeCompletionEdidPersistListener, which needs the internal event bus, the
 * HDMI-CEC API, the user-data sync job scheduler and preferences storage. The factory keeps only
 * providers and resolves all four on each get; the module then reorders them for the listener's
 * constructor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionEdidPersistListener;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OobeListenersModule_OobeCompletionEdidPersistListenerFactory implements Factory<OobeCompletionEdidPersistListener> {
  /**
   * Supplies the EventBusWrapper that the module passes to the listener as its
   * stateEventBusWrapper.
   */
  private final Provider<EventBusWrapper> internalEventBusProvider;

  /**
   * Feeds the module's hdmiCecApi parameter.
   */
  private final Provider<HdmiCecApi> apiProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public OobeListenersModule_OobeCompletionEdidPersistListenerFactory(
      Provider<EventBusWrapper> internalEventBusProvider, Provider<HdmiCecApi> apiProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.internalEventBusProvider = internalEventBusProvider;
    this.apiProvider = apiProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public OobeCompletionEdidPersistListener get() {
    // The order here follows the module method (bus, API, scheduler, storage), not the listener
    // constructor; the module method handles the reordering.
    OobeCompletionEdidPersistListener provided = OobeListenersModule.oobeCompletionEdidPersistListener(internalEventBusProvider.get(), apiProvider.get(), userDataSyncJobSchedulerProvider.get(), preferencesStorageProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator that mirrors the constructor's parameter order; nothing is resolved until get
   * runs.
   */
  public static Factory<OobeCompletionEdidPersistListener> create(
      Provider<EventBusWrapper> internalEventBusProvider, Provider<HdmiCecApi> apiProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new OobeListenersModule_OobeCompletionEdidPersistListenerFactory(internalEventBusProvider, apiProvider, userDataSyncJobSchedulerProvider, preferencesStorageProvider);
  }
}
