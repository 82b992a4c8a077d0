/*
 * Supplies an OobeCompletionTimestampListener from an EventBusWrapper and a Context, both taken
 * from providers when get runs and passed to the static
 * OobeListenersModule.oobeCompletionTimestampListener.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionTimestampListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OobeListenersModule_OobeCompletionTimestampListenerFactory implements Factory<OobeCompletionTimestampListener> {
  private final Provider<EventBusWrapper> internalEventBusProvider;

  private final Provider<Context> contextProvider;

  public OobeListenersModule_OobeCompletionTimestampListenerFactory(
      Provider<EventBusWrapper> internalEventBusProvider, Provider<Context> contextProvider) {
    this.internalEventBusProvider = internalEventBusProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OobeCompletionTimestampListener get() {
    // The bus wrapper is resolved before the context, matching the module method; the module then
    // passes them to the listener in the opposite order.
    OobeCompletionTimestampListener provided = OobeListenersModule.oobeCompletionTimestampListener(internalEventBusProvider.get(), contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only stores the two providers; neither is resolved during creation.
   */
  public static Factory<OobeCompletionTimestampListener> create(
      Provider<EventBusWrapper> internalEventBusProvider, Provider<Context> contextProvider) {
    return new OobeListenersModule_OobeCompletionTimestampListenerFactory(internalEventBusProvider, contextProvider);
  }
}
