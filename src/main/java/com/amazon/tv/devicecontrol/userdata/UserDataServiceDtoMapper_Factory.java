/*
 * Creates UserDataServiceDtoMapper instances for dependency injection from four transformer
 * providers. Each get() call asks every provider for an instance and builds a new mapper, so
 * nothing is cached here. The static create method only wraps the constructor and keeps the same
 * argument order. Whether two mappers share transformer instances depends entirely on what the
 * providers return.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.transformers.ActivityTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.transformers.MetadataTransformer;
import com.amazon.tv.devicecontrol.transformers.PreferenceTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataServiceDtoMapper_Factory implements Factory<UserDataServiceDtoMapper> {
  private final Provider<MetadataTransformer> metadataTransformerProvider;

  private final Provider<ActivityTransformer> activityTransformerProvider;

  private final Provider<DeviceTransformer> deviceTransformerProvider;

  private final Provider<PreferenceTransformer> preferenceTransformerProvider;

  public UserDataServiceDtoMapper_Factory(
      Provider<MetadataTransformer> metadataTransformerProvider,
      Provider<ActivityTransformer> activityTransformerProvider,
      Provider<DeviceTransformer> deviceTransformerProvider,
      Provider<PreferenceTransformer> preferenceTransformerProvider) {
    this.metadataTransformerProvider = metadataTransformerProvider;
    this.activityTransformerProvider = activityTransformerProvider;
    this.deviceTransformerProvider = deviceTransformerProvider;
    this.preferenceTransformerProvider = preferenceTransformerProvider;
  }

  @Override
  public UserDataServiceDtoMapper get() {
    // The arguments must follow the mapper constructor's order: metadata, activity, device, then
    // preference transformer. All four parameters have distinct types, so a mix-up fails to
    // compile instead of passing silently.
    return new UserDataServiceDtoMapper(
        metadataTransformerProvider.get(),
        activityTransformerProvider.get(),
        deviceTransformerProvider.get(),
        preferenceTransformerProvider.get());
  }

  public static Factory<UserDataServiceDtoMapper> create(
      Provider<MetadataTransformer> metadataTransformerProvider,
      Provider<ActivityTransformer> activityTransformerProvider,
      Provider<DeviceTransformer> deviceTransformerProvider,
      Provider<PreferenceTransformer> preferenceTransformerProvider) {
    return new UserDataServiceDtoMapper_Factory(
        metadataTransformerProvider,
        activityTransformerProvider,
        deviceTransformerProvider,
        preferenceTransformerProvider);
  }
}
