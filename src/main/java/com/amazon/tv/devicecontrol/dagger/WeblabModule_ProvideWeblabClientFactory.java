/*
 * Supplies the WeblabClient to the dependency graph. get() resolves seven dependencies from their
 * providers and passes them to the static WeblabModule.provideWeblabClient, which decides between
 * the asynchronous client and the default one. Because a new client is built on every call, each
 * call also submits a new initialization task when weblabs are defined.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.weblab.WeblabDefinition;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Each of the seven providers is read exactly once per get() call, in the order of the module
 * method's parameters.
 */
public final class WeblabModule_ProvideWeblabClientFactory implements Factory<WeblabClient> {
  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<MobileWeblabClientAttributes> mobileWeblabClientAttributesProvider;

  private final Provider<MobileWeblabRuntimeConfiguration> mobileWeblabRuntimeConfigurationProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * The executor this supplies is shut down by provideWeblabClient whenever the weblab array is
   * non-empty. The provider must therefore hand out an executor that can safely be shut down at
   * that point.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  /**
   * Its array decides the path taken in provideWeblabClient: an empty array gives the default
   * client, any other gives the asynchronous one.
   */
  private final Provider<WeblabDefinition[]> weblabsProvider;

  public WeblabModule_ProvideWeblabClientFactory(
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<MobileWeblabClientAttributes> mobileWeblabClientAttributesProvider,
      Provider<MobileWeblabRuntimeConfiguration> mobileWeblabRuntimeConfigurationProvider,
      Provider<Context> applicationContextProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<WeblabDefinition[]> weblabsProvider) {
    this.authenticationProvider = authenticationProvider;
    this.userLocationApiProvider = userLocationApiProvider;
    this.mobileWeblabClientAttributesProvider = mobileWeblabClientAttributesProvider;
    this.mobileWeblabRuntimeConfigurationProvider = mobileWeblabRuntimeConfigurationProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.weblabsProvider = weblabsProvider;
  }

  @Override
  public WeblabClient get() {
    // Java evaluates arguments from left to right, so the providers are asked from authentication
    // to weblabs. A provider that throws leaves the later ones unasked, and no executor task is
    // submitted.
    WeblabClient provided =
        WeblabModule.provideWeblabClient(
            authenticationProvider.get(),
            userLocationApiProvider.get(),
            mobileWeblabClientAttributesProvider.get(),
            mobileWeblabRuntimeConfigurationProvider.get(),
            applicationContextProvider.get(),
            executorServiceProvider.get(),
            weblabsProvider.get());
    // A null client throws a NullPointerException with this message. Neither path in
    // provideWeblabClient returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Only stores the seven providers. Nothing is resolved, and no task is submitted, until get() is
   * called.
   */
  public static Factory<WeblabClient> create(
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<MobileWeblabClientAttributes> mobileWeblabClientAttributesProvider,
      Provider<MobileWeblabRuntimeConfiguration> mobileWeblabRuntimeConfigurationProvider,
      Provider<Context> applicationContextProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<WeblabDefinition[]> weblabsProvider) {
    return new WeblabModule_ProvideWeblabClientFactory(
        authenticationProvider,
        userLocationApiProvider,
        mobileWeblabClientAttributesProvider,
        mobileWeblabRuntimeConfigurationProvider,
        applicationContextProvider,
        executorServiceProvider,
        weblabsProvider);
  }
}
