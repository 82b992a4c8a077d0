/*
 * Exposes a UserLocationManager as a UserLocationApi. It resolves the manager and passes it to a
 * static module method on each get call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideUserLocationApiFactory implements Factory<UserLocationApi> {
  private final Provider<UserLocationManager> userLocationManagerProvider;

  public DeviceControlModule_ProvideUserLocationApiFactory(
      Provider<UserLocationManager> userLocationManagerProvider) {
    this.userLocationManagerProvider = userLocationManagerProvider;
  }

  @Override
  public UserLocationApi get() {
    // The manager comes from its provider, so its lifetime is set by that provider, not here. A
    // null result fails in checkNotNull.
    UserLocationApi provided = DeviceControlModule.provideUserLocationApi(userLocationManagerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point; only the manager provider is needed because the module method is static.
   */
  public static Factory<UserLocationApi> create(Provider<UserLocationManager> userLocationManagerProvider) {
    return new DeviceControlModule_ProvideUserLocationApiFactory(userLocationManagerProvider);
  }
}
