/*
 * Supplies AtomicFileFactory objects by calling the static provideAtomicFileFactory method.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.osabstractions.AtomicFileFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidOsAbstractionsModule_ProvideAtomicFileFactoryFactory implements Factory<AtomicFileFactory> {
  /**
   * The factory has no fields, so one shared instance serves every create call.
   */
  private static final AndroidOsAbstractionsModule_ProvideAtomicFileFactoryFactory INSTANCE = new AndroidOsAbstractionsModule_ProvideAtomicFileFactoryFactory();

  @Override
  public AtomicFileFactory get() {
    // Each get still builds a fresh AndroidAtomicFileFactory, because only the factory object is
    // shared and not its products.
    return Preconditions.checkNotNull(AndroidOsAbstractionsModule.provideAtomicFileFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicFileFactory> create() {
    return INSTANCE;
  }
}
