/*
 * Dagger factory for CecMessageRecorder. get() takes an HdmiCecApi and a time provider from their
 * providers and builds a recorder, and create() wraps the two providers in a factory.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CecMessageRecorder_Factory implements Factory<CecMessageRecorder> {
  private final Provider<HdmiCecApi> cecApiProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  public CecMessageRecorder_Factory(Provider<HdmiCecApi> cecApiProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    this.cecApiProvider = cecApiProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public CecMessageRecorder get() {
    // The providers are read and a new recorder is constructed on every call, so this factory
    // itself keeps no instance between calls.
    return new CecMessageRecorder(cecApiProvider.get(), currentTimeProvider.get());
  }

  public static Factory<CecMessageRecorder> create(Provider<HdmiCecApi> cecApiProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    return new CecMessageRecorder_Factory(cecApiProvider, currentTimeProvider);
  }
}
