/*
 * Fills the check-in field of an already built ActiveSourceFeedbackReceiver. injectMembers pulls a
 * fresh value from the provider each time and hands it to the static injectActiveSourceCheckIn,
 * which does the bare assignment and is also called by the factory.
 */
package com.amazon.tv.devicecontrol.receivers.neo;

import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveSourceFeedbackReceiver_MembersInjector implements MembersInjector<ActiveSourceFeedbackReceiver> {
  private final Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  public ActiveSourceFeedbackReceiver_MembersInjector(
      Provider<ActiveSourceCheckIn> activeSourceCheckInProvider) {
    this.activeSourceCheckInProvider = activeSourceCheckInProvider;
  }

  public static MembersInjector<ActiveSourceFeedbackReceiver> create(
      Provider<ActiveSourceCheckIn> activeSourceCheckInProvider) {
    return new ActiveSourceFeedbackReceiver_MembersInjector(activeSourceCheckInProvider);
  }

  @Override
  public void injectMembers(ActiveSourceFeedbackReceiver instance) {
    injectActiveSourceCheckIn(instance, activeSourceCheckInProvider.get());
  }

  public static void injectActiveSourceCheckIn(ActiveSourceFeedbackReceiver instance,
      ActiveSourceCheckIn activeSourceCheckIn) {
    // The field is package-private, so this direct write only compiles from the receiver's own
    // package.
    instance.activeSourceCheckIn = activeSourceCheckIn;
  }
}
