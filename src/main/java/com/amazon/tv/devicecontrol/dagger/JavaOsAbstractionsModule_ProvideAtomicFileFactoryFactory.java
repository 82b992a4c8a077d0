/*
 * Factory for AtomicFileFactory that delegates to the static
 * JavaOsAbstractionsModule.provideAtomicFileFactory.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.osabstractions.AtomicFileFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JavaOsAbstractionsModule_ProvideAtomicFileFactoryFactory implements Factory<AtomicFileFactory> {
  /**
   * One shared instance suffices because this factory has no fields, and create() always returns
   * it. get() still builds a new JavaAtomicFileFactory on each call.
   */
  private static final JavaOsAbstractionsModule_ProvideAtomicFileFactoryFactory INSTANCE = new JavaOsAbstractionsModule_ProvideAtomicFileFactoryFactory();

  @Override
  public AtomicFileFactory get() {
    return Preconditions.checkNotNull(
        JavaOsAbstractionsModule.provideAtomicFileFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicFileFactory> create() {
    return INSTANCE;
  }
}
