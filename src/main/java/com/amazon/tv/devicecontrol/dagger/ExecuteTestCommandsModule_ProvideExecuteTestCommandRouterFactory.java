/*
 * Builds an ExecuteTestCommandRouter from three test-command delegates (IR, HDMI-CEC and Austin)
 * by handing them to the module's provideExecuteTestCommandRouter. Construction only records the
 * module and the three providers. Each call to get pulls one instance from every provider, in that
 * order, and passes them to the module. Whether the delegates are shared or fresh depends on the
 * providers given, not on this class.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.testcommands.AustinTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.testcommands.HdmiCecTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.IrTestCommandsExecuteDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecuteTestCommandsModule_ProvideExecuteTestCommandRouterFactory implements Factory<ExecuteTestCommandRouter> {
  private final ExecuteTestCommandsModule module;

  private final Provider<IrTestCommandsExecuteDelegate> irTestCommandsExecuteDelegateProvider;

  private final Provider<HdmiCecTestCommandsExecuteDelegate> hdmiCecTestCommandsExecuteDelegateProvider;

  private final Provider<AustinTestCommandsExecuteDelegate> austinTestCommandsExecuteDelegateProvider;

  public ExecuteTestCommandsModule_ProvideExecuteTestCommandRouterFactory(
      ExecuteTestCommandsModule module,
      Provider<IrTestCommandsExecuteDelegate> irTestCommandsExecuteDelegateProvider,
      Provider<HdmiCecTestCommandsExecuteDelegate> hdmiCecTestCommandsExecuteDelegateProvider,
      Provider<AustinTestCommandsExecuteDelegate> austinTestCommandsExecuteDelegateProvider) {
    this.module = module;
    this.irTestCommandsExecuteDelegateProvider = irTestCommandsExecuteDelegateProvider;
    this.hdmiCecTestCommandsExecuteDelegateProvider = hdmiCecTestCommandsExecuteDelegateProvider;
    this.austinTestCommandsExecuteDelegateProvider = austinTestCommandsExecuteDelegateProvider;
  }

  @Override
  public ExecuteTestCommandRouter get() {
    // Providers are asked left to right, IR first and Austin last, so if one provider throws, the
    // later ones are never asked. A null router from the module ends in NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(module.provideExecuteTestCommandRouter(irTestCommandsExecuteDelegateProvider.get(), hdmiCecTestCommandsExecuteDelegateProvider.get(), austinTestCommandsExecuteDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface so callers
   * need not name this class.
   */
  public static Factory<ExecuteTestCommandRouter> create(
      ExecuteTestCommandsModule module,
      Provider<IrTestCommandsExecuteDelegate> irTestCommandsExecuteDelegateProvider,
      Provider<HdmiCecTestCommandsExecuteDelegate> hdmiCecTestCommandsExecuteDelegateProvider,
      Provider<AustinTestCommandsExecuteDelegate> austinTestCommandsExecuteDelegateProvider) {
    return new ExecuteTestCommandsModule_ProvideExecuteTestCommandRouterFactory(module, irTestCommandsExecuteDelegateProvider, hdmiCecTestCommandsExecuteDelegateProvider, austinTestCommandsExecuteDelegateProvider);
  }
}
