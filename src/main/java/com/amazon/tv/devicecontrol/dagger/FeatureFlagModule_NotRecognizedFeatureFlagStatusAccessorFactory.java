/*
 * Supplies NotRecognizedFeatureFlagStatusAccessor by calling FeatureFlagModule's no-argument
 * static method. Since the binding has no dependencies, one shared factory object serves every
 * caller, while each get still creates a new accessor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.featureflag.NotRecognizedFeatureFlagStatusAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagModule_NotRecognizedFeatureFlagStatusAccessorFactory implements Factory<NotRecognizedFeatureFlagStatusAccessor> {
  /**
   * The class has no fields, so a single instance can be handed out by create for every component.
   */
  private static final FeatureFlagModule_NotRecognizedFeatureFlagStatusAccessorFactory INSTANCE = new FeatureFlagModule_NotRecognizedFeatureFlagStatusAccessorFactory();

  @Override
  public NotRecognizedFeatureFlagStatusAccessor get() {
    // FeatureFlagModule constructs a new accessor here, so repeated gets do not share an instance
    // unless the component caches the result.
    NotRecognizedFeatureFlagStatusAccessor result = FeatureFlagModule.notRecognizedFeatureFlagStatusAccessor();
    // Rejects a null result with a NullPointerException carrying this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Returns the shared INSTANCE rather than allocating a new factory.
   */
  public static Factory<NotRecognizedFeatureFlagStatusAccessor> create() {
    return INSTANCE;
  }

  /**
   * Proxies {@link FeatureFlagModule#notRecognizedFeatureFlagStatusAccessor()}.
   */
  public static NotRecognizedFeatureFlagStatusAccessor proxyNotRecognizedFeatureFlagStatusAccessor(
      ) {
    // Calls the module method directly, with no null check on the result.
    return FeatureFlagModule.notRecognizedFeatureFlagStatusAccessor();
  }
}
