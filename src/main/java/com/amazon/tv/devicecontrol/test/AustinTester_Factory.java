/*
 * Supplies AustinTester instances to Dagger, building a new one on each get call with a director
 * fetched from the provider at that moment.
 */
package com.amazon.tv.devicecontrol.test;

import com.amazon.tv.devicecontrol.austin.AustinDirector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AustinTester_Factory implements Factory<AustinTester> {
  private final Provider<AustinDirector> austinDirectorProvider;

  public AustinTester_Factory(Provider<AustinDirector> austinDirectorProvider) {
    this.austinDirectorProvider = austinDirectorProvider;
  }

  @Override
  public AustinTester get() {
    return new AustinTester(austinDirectorProvider.get());
  }

  /**
   * Gives the same result as the constructor, but returns it through the Factory interface.
   */
  public static Factory<AustinTester> create(Provider<AustinDirector> austinDirectorProvider) {
    return new AustinTester_Factory(austinDirectorProvider);
  }

  /** Proxies {@link AustinTester#AustinTester(AustinDirector)}. */
  public static AustinTester newAustinTester(AustinDirector austinDirector) {
    return new AustinTester(austinDirector);
  }
}
