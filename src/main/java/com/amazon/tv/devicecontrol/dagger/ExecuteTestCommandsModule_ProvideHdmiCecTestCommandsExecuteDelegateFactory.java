/*
 * Produces an HdmiCecTestCommandsExecuteDelegate by passing the HdmiCecApi obtained from its
 * provider to the module's provide method. Creation, through either the constructor or create,
 * only stores references, and the HdmiCecApi is looked up again on each get call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.testcommands.HdmiCecTestCommandsExecuteDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecuteTestCommandsModule_ProvideHdmiCecTestCommandsExecuteDelegateFactory implements Factory<HdmiCecTestCommandsExecuteDelegate> {
  private final ExecuteTestCommandsModule module;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public ExecuteTestCommandsModule_ProvideHdmiCecTestCommandsExecuteDelegateFactory(
      ExecuteTestCommandsModule module, Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.module = module;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public HdmiCecTestCommandsExecuteDelegate get() {
    // A null from the module is rejected here with a NullPointerException, so callers of get never
    // receive null.
    return Preconditions.checkNotNull(module.provideHdmiCecTestCommandsExecuteDelegate(hdmiCecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HdmiCecTestCommandsExecuteDelegate> create(
      ExecuteTestCommandsModule module, Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new ExecuteTestCommandsModule_ProvideHdmiCecTestCommandsExecuteDelegateFactory(module, hdmiCecApiProvider);
  }
}
