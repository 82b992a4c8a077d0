/*
 * Dagger factory for FtveHomePressHandler: it keeps one CurrentInputNotifier provider, and each
 * get() asks that provider for a notifier and wraps it in a new handler, while create() is only a
 * static shortcut for the constructor.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveHomePressHandler_Factory implements Factory<FtveHomePressHandler> {
  private final Provider<CurrentInputNotifier> currentInputNotifierProvider;

  public FtveHomePressHandler_Factory(Provider<CurrentInputNotifier> currentInputNotifierProvider) {
    this.currentInputNotifierProvider = currentInputNotifierProvider;
  }

  @Override
  public FtveHomePressHandler get() {
    return new FtveHomePressHandler(
        currentInputNotifierProvider.get());
  }

  public static Factory<FtveHomePressHandler> create(
      Provider<CurrentInputNotifier> currentInputNotifierProvider) {    
    return new FtveHomePressHandler_Factory(currentInputNotifierProvider);
  }
}
