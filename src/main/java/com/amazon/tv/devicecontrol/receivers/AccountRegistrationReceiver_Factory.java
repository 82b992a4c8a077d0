/*
 * Dagger factory that gives a fresh AccountRegistrationReceiver on each get call, wired to
 * whatever handler the provider returns; create wraps the constructor.
 */
package com.amazon.tv.devicecontrol.receivers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRegistrationReceiver_Factory implements Factory<AccountRegistrationReceiver> {
  private final Provider<AccountChangeHandler> accountChangeHandlerProvider;

  public AccountRegistrationReceiver_Factory(
      Provider<AccountChangeHandler> accountChangeHandlerProvider) {
    this.accountChangeHandlerProvider = accountChangeHandlerProvider;
  }

  @Override
  public AccountRegistrationReceiver get() {
    // A new receiver is built per call, so each instance has to be registered and unregistered on
    // its own.
    return new AccountRegistrationReceiver(accountChangeHandlerProvider.get());
  }

  public static Factory<AccountRegistrationReceiver> create(
      Provider<AccountChangeHandler> accountChangeHandlerProvider) {
    return new AccountRegistrationReceiver_Factory(accountChangeHandlerProvider);
  }
}
