/*
 * Builds DownChannelProcessor instances for dependency injection, pulling the serializer, handler
 * factory and shared preferences from the providers it holds. The providers are stored as given,
 * so no dependency is fetched until get is called, and create is a static shortcut for the
 * constructor.
 */
package com.amazon.tv.devicecontrol.downchannel;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.OperationSerializer;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.OperationHandlerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownChannelProcessor_Factory implements Factory<DownChannelProcessor> {
  private final Provider<OperationSerializer> operationSerializerProvider;

  private final Provider<OperationHandlerFactory> operationHandlerFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DownChannelProcessor_Factory(
      Provider<OperationSerializer> operationSerializerProvider,
      Provider<OperationHandlerFactory> operationHandlerFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.operationSerializerProvider = operationSerializerProvider;
    this.operationHandlerFactoryProvider = operationHandlerFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DownChannelProcessor get() {
    // Each call constructs a new processor and calls get on all three providers, in the order the
    // processor's constructor takes them.
    return new DownChannelProcessor(operationSerializerProvider.get(), operationHandlerFactoryProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface, so callers can hold it without naming this
   * class.
   */
  public static Factory<DownChannelProcessor> create(
      Provider<OperationSerializer> operationSerializerProvider,
      Provider<OperationHandlerFactory> operationHandlerFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DownChannelProcessor_Factory(operationSerializerProvider, operationHandlerFactoryProvider, sharedPreferencesProvider);
  }
}
