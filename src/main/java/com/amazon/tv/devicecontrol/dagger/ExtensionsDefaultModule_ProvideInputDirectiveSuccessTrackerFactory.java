/*
 * Supplies an InputDirectiveSuccessTracker by fetching an InputDirectiveSuccessTrackerImpl from
 * its provider and passing it to the module's provideInputDirectiveSuccessTracker method. The
 * module and provider are final and set once. get performs the lookup, the module call and a null
 * check every time it runs.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideInputDirectiveSuccessTrackerFactory implements Factory<InputDirectiveSuccessTracker> {
  private final ExtensionsDefaultModule module;

  /**
   * Its element type is the concrete tracker class, which the module turns into the
   * InputDirectiveSuccessTracker type that get returns.
   */
  private final Provider<InputDirectiveSuccessTrackerImpl> directiveSuccessTrackerProvider;

  public ExtensionsDefaultModule_ProvideInputDirectiveSuccessTrackerFactory(ExtensionsDefaultModule module,
      Provider<InputDirectiveSuccessTrackerImpl> directiveSuccessTrackerProvider) {
    this.module = module;
    this.directiveSuccessTrackerProvider = directiveSuccessTrackerProvider;
  }

  @Override
  public InputDirectiveSuccessTracker get() {
    InputDirectiveSuccessTracker provided = module.provideInputDirectiveSuccessTracker(directiveSuccessTrackerProvider.get());
    // Throws a NullPointerException with this message when the module yields null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<InputDirectiveSuccessTracker> create(ExtensionsDefaultModule module,
      Provider<InputDirectiveSuccessTrackerImpl> directiveSuccessTrackerProvider) {
    return new ExtensionsDefaultModule_ProvideInputDirectiveSuccessTrackerFactory(module, directiveSuccessTrackerProvider);
  }
}
