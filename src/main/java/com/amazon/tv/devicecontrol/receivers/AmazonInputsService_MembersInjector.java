/*
 * Fills the service's handler field. injectMembers asks the provider for a handler on each call
 * and passes it to the static injector, which writes the package-private field directly. create
 * wraps the constructor, and the static method lets a caller set the field with a handler it
 * already holds.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.fos.AmazonInputsRegisteredEventHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonInputsService_MembersInjector implements MembersInjector<AmazonInputsService> {
  private final Provider<AmazonInputsRegisteredEventHandler>
      amazonInputsRegisteredEventHandlerProvider;

  public AmazonInputsService_MembersInjector(
      Provider<AmazonInputsRegisteredEventHandler> amazonInputsRegisteredEventHandlerProvider) {
    this.amazonInputsRegisteredEventHandlerProvider = amazonInputsRegisteredEventHandlerProvider;
  }

  public static MembersInjector<AmazonInputsService> create(
      Provider<AmazonInputsRegisteredEventHandler> amazonInputsRegisteredEventHandlerProvider) {
    return new AmazonInputsService_MembersInjector(amazonInputsRegisteredEventHandlerProvider);
  }

  @Override
  public void injectMembers(AmazonInputsService instance) {
    injectAmazonInputsRegisteredEventHandler(
        instance, amazonInputsRegisteredEventHandlerProvider.get());
  }

  public static void injectAmazonInputsRegisteredEventHandler(
      AmazonInputsService instance,
      AmazonInputsRegisteredEventHandler amazonInputsRegisteredEventHandler) {
    // This direct write only compiles while the field stays non-private and this injector stays in
    // the service's package.
    instance.amazonInputsRegisteredEventHandler = amazonInputsRegisteredEventHandler;
  }
}
