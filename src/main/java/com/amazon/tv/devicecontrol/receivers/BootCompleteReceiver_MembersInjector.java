/*
 * Injects the ActivityManagerConfigurator into an existing BootCompleteReceiver's listener field.
 * injectMembers resolves the provider once per call, and the static injectListener performs the
 * direct field write.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompleteReceiver_MembersInjector implements MembersInjector<BootCompleteReceiver> {
  private final Provider<ActivityManagerConfigurator> listenerProvider;

  public BootCompleteReceiver_MembersInjector(Provider<ActivityManagerConfigurator> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<BootCompleteReceiver> create(
      Provider<ActivityManagerConfigurator> listenerProvider) {
    return new BootCompleteReceiver_MembersInjector(listenerProvider);
  }

  @Override
  public void injectMembers(BootCompleteReceiver instance) {
    injectListener(instance, listenerProvider.get());
  }

  public static void injectListener(BootCompleteReceiver instance,
      ActivityManagerConfigurator listener) {
    // Writes the field directly, so listener must stay visible to this package and must not be
    // final.
    instance.listener = listener;
  }
}
