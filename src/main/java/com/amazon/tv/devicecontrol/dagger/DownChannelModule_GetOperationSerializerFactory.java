/*
 * Supplies OperationSerializer by calling the static DownChannelModule.getOperationSerializer on
 * each get and null-checking the result.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.OperationSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownChannelModule_GetOperationSerializerFactory implements Factory<OperationSerializer> {
  /**
   * The factory has no dependencies or state, so every create call returns one shared instance,
   * yet each get still builds a new serializer.
   */
  private static final DownChannelModule_GetOperationSerializerFactory INSTANCE = new DownChannelModule_GetOperationSerializerFactory();

  public static Factory<OperationSerializer> create() {
    return INSTANCE;
  }

  @Override
  public OperationSerializer get() {
    OperationSerializer provided = DownChannelModule.getOperationSerializer();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
