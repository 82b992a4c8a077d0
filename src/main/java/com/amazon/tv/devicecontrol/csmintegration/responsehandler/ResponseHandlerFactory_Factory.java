/*
 * Dagger factory that builds a new ResponseHandlerFactory on every get and takes a Serializer from
 * its provider each time.
 */
package com.amazon.tv.devicecontrol.csmintegration.responsehandler;

import com.amazon.tv.devicecontrol.util.Serializer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseHandlerFactory_Factory implements Factory<ResponseHandlerFactory> {
  private final Provider<SimClientResponseHandler> simClientResponseHandlerProvider;

  private final Provider<Serializer> serializerProvider;

  public ResponseHandlerFactory_Factory(
      Provider<SimClientResponseHandler> simClientResponseHandlerProvider,
      Provider<Serializer> serializerProvider) {
    this.simClientResponseHandlerProvider = simClientResponseHandlerProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public ResponseHandlerFactory get() {
    // DoubleCheck.lazy defers creating the SimClientResponseHandler until the first Lazy.get and
    // then returns that same instance, so one ResponseHandlerFactory reuses a single handler for
    // all Alexa directives.
    return new ResponseHandlerFactory(
        DoubleCheck.lazy(simClientResponseHandlerProvider), serializerProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get.
   */
  public static Factory<ResponseHandlerFactory> create(
      Provider<SimClientResponseHandler> simClientResponseHandlerProvider,
      Provider<Serializer> serializerProvider) {
    return new ResponseHandlerFactory_Factory(
        simClientResponseHandlerProvider, serializerProvider);
  }
}
