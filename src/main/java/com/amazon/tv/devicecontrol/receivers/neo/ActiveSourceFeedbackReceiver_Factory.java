/*
 * Builds ActiveSourceFeedbackReceiver instances for Dagger. get creates a receiver through the
 * public no-argument constructor, then sets its check-in field through the members injector, using
 * a value taken from the provider on each call.
 */
package com.amazon.tv.devicecontrol.receivers.neo;

import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveSourceFeedbackReceiver_Factory implements Factory<ActiveSourceFeedbackReceiver> {
  private final Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  public ActiveSourceFeedbackReceiver_Factory(
      Provider<ActiveSourceCheckIn> activeSourceCheckInProvider) {
    this.activeSourceCheckInProvider = activeSourceCheckInProvider;
  }

  @Override
  public ActiveSourceFeedbackReceiver get() {
    ActiveSourceFeedbackReceiver instance = newActiveSourceFeedbackReceiver();
    // This runs after construction, so the receiver returned by get holds the provider's value,
    // whatever the constructor stored.
    ActiveSourceFeedbackReceiver_MembersInjector.injectActiveSourceCheckIn(instance, activeSourceCheckInProvider.get());
    return instance;
  }

  public static Factory<ActiveSourceFeedbackReceiver> create(
      Provider<ActiveSourceCheckIn> activeSourceCheckInProvider) {
    return new ActiveSourceFeedbackReceiver_Factory(activeSourceCheckInProvider);
  }

  public static ActiveSourceFeedbackReceiver newActiveSourceFeedbackReceiver() {
    return new ActiveSourceFeedbackReceiver();
  }
}
