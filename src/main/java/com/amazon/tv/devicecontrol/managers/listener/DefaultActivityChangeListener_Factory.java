/*
 * Dagger factory that builds a new DefaultActivityChangeListener on each get, taking its
 * configurator from the provider at that moment.
 */
package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultActivityChangeListener_Factory implements Factory<DefaultActivityChangeListener> {
  private final Provider<ActivityManagerConfigurator> activityManagerConfiguratorProvider;

  public DefaultActivityChangeListener_Factory(
      Provider<ActivityManagerConfigurator> activityManagerConfiguratorProvider) {
    this.activityManagerConfiguratorProvider = activityManagerConfiguratorProvider;
  }

  @Override
  public DefaultActivityChangeListener get() {
    // The provider is asked on every get, so whether listeners share one configurator depends on
    // how that provider is scoped.
    return new DefaultActivityChangeListener(activityManagerConfiguratorProvider.get());
  }

  public static Factory<DefaultActivityChangeListener> create(
      Provider<ActivityManagerConfigurator> activityManagerConfiguratorProvider) {
    return new DefaultActivityChangeListener_Factory(activityManagerConfiguratorProvider);
  }
}
