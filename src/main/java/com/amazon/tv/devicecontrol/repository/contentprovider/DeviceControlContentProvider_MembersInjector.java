/*
 * Dagger injector that sets the provider's dbHelper field from a Provider of
 * DeviceControlDatabaseHelper. injectMembers asks the Provider for a helper on each call.
 * injectDbHelper assigns the field directly, so the field must stay visible within the package.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceControlContentProvider_MembersInjector implements MembersInjector<DeviceControlContentProvider> {
  private final Provider<DeviceControlDatabaseHelper> dbHelperProvider;

  public DeviceControlContentProvider_MembersInjector(
      Provider<DeviceControlDatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<DeviceControlContentProvider> create(
      Provider<DeviceControlDatabaseHelper> dbHelperProvider) {
    return new DeviceControlContentProvider_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(DeviceControlContentProvider instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(DeviceControlContentProvider instance,
      DeviceControlDatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}
