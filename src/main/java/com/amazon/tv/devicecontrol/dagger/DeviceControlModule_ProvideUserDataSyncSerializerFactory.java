/*
 * Supplies a SerializerWithFieldExclusionStrategy from a static, argument-free module method.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.util.serializer.SerializerWithFieldExclusionStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideUserDataSyncSerializerFactory implements Factory<SerializerWithFieldExclusionStrategy> {
  /**
   * The factory is stateless, so create always returns this single instance.
   */
  private static final DeviceControlModule_ProvideUserDataSyncSerializerFactory INSTANCE = new DeviceControlModule_ProvideUserDataSyncSerializerFactory();

  @Override
  public SerializerWithFieldExclusionStrategy get() {
    // Each call asks the module again. A null serializer makes checkNotNull throw.
    SerializerWithFieldExclusionStrategy provided = DeviceControlModule.provideUserDataSyncSerializer();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SerializerWithFieldExclusionStrategy> create() {
    return INSTANCE;
  }
}
