/*
 * Dagger factory that builds an events handler manager from two providers. Each get asks both
 * providers for a value at that moment and constructs a new manager. Whether the dependencies are
 * shared therefore depends on how the providers are bound. create just wraps the providers in a
 * new factory.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireTvEventsHandlerManager_Factory implements Factory<FireTvEventsHandlerManager> {
  private final Provider<WakeUpDisplayApi> wakeUpDisplayApiProvider;

  private final Provider<PhysicalInputObserver> physicalInputObserverProvider;

  public FireTvEventsHandlerManager_Factory(
      Provider<WakeUpDisplayApi> wakeUpDisplayApiProvider,
      Provider<PhysicalInputObserver> physicalInputObserverProvider) {  
    this.wakeUpDisplayApiProvider = wakeUpDisplayApiProvider;
    this.physicalInputObserverProvider = physicalInputObserverProvider;
  }

  @Override
  public FireTvEventsHandlerManager get() {  
    return new FireTvEventsHandlerManager(wakeUpDisplayApiProvider.get(), physicalInputObserverProvider.get());
  }

  public static Factory<FireTvEventsHandlerManager> create(
      Provider<WakeUpDisplayApi> wakeUpDisplayApiProvider,
      Provider<PhysicalInputObserver> physicalInputObserverProvider) {
    return new FireTvEventsHandlerManager_Factory(wakeUpDisplayApiProvider, physicalInputObserverProvider);
  }
}
