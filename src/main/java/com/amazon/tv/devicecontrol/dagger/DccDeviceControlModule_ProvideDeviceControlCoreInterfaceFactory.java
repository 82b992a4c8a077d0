/*
 * Builds the DeviceControlCoreInterface from six collaborators: the user-data store, matrix,
 * logger, state and dual-mode plugins, plus FireTvDeviceInfo. The constructor only stores the
 * providers and resolves nothing. Each get() takes one value from every provider and passes them
 * all to DccDeviceControlModule.provideDeviceControlCoreInterface. The result is checked for null
 * before it is returned.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.DeviceControlCoreInterface;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrolcore.plugins.DccDualModePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccLoggerPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccMatrixPlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccStatePlugin;
import com.amazon.tv.devicecontrolcore.plugins.DccUserDataStorePlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DccDeviceControlModule_ProvideDeviceControlCoreInterfaceFactory
    implements Factory<DeviceControlCoreInterface> {
  private final Provider<DccUserDataStorePlugin> userDataStoreProvider;

  private final Provider<DccMatrixPlugin> matrixPluginProvider;

  private final Provider<DccLoggerPlugin> dccLoggerProvider;

  private final Provider<DccStatePlugin> statePluginProvider;

  private final Provider<DccDualModePlugin> dualModePluginProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  /**
   * Constructor parameters are in the same order as those of create() and of the module method.
   * The providers are stored without null checks, so a null provider only fails once get() is
   * called.
   */
  public DccDeviceControlModule_ProvideDeviceControlCoreInterfaceFactory(
      Provider<DccUserDataStorePlugin> userDataStoreProvider,
      Provider<DccMatrixPlugin> matrixPluginProvider,
      Provider<DccLoggerPlugin> dccLoggerProvider,
      Provider<DccStatePlugin> statePluginProvider,
      Provider<DccDualModePlugin> dualModePluginProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.matrixPluginProvider = matrixPluginProvider;
    this.dccLoggerProvider = dccLoggerProvider;
    this.statePluginProvider = statePluginProvider;
    this.dualModePluginProvider = dualModePluginProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
  }

  @Override
  public DeviceControlCoreInterface get() {
    // Java evaluates the six provider calls left to right, so the user-data store is resolved
    // first and FireTvDeviceInfo last. A provider that throws stops construction before the module
    // method runs. A null result from the module throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        DccDeviceControlModule.provideDeviceControlCoreInterface(
            userDataStoreProvider.get(),
            matrixPluginProvider.get(),
            dccLoggerProvider.get(),
            statePluginProvider.get(),
            dualModePluginProvider.get(),
            fireTvDeviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceControlCoreInterface> create(
      Provider<DccUserDataStorePlugin> userDataStoreProvider,
      Provider<DccMatrixPlugin> matrixPluginProvider,
      Provider<DccLoggerPlugin> dccLoggerProvider,
      Provider<DccStatePlugin> statePluginProvider,
      Provider<DccDualModePlugin> dualModePluginProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider) {
    return new DccDeviceControlModule_ProvideDeviceControlCoreInterfaceFactory(userDataStoreProvider, matrixPluginProvider, dccLoggerProvider, statePluginProvider, dualModePluginProvider, fireTvDeviceInfoProvider);
  }
}
