/*
 * Supplies the PowerDirectiveSuccessTracker type by fetching a DirectiveSuccessTrackerImpl from
 * its provider and handing it to the module's provideDirectiveSuccessTracker method. Each get call
 * repeats the lookup and the module call, then rejects a null result with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.metrics.tracker.DirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideDirectiveSuccessTrackerFactory implements Factory<PowerDirectiveSuccessTracker> {
  private final ExtensionsDefaultModule module;

  /**
   * Its element type is the concrete implementation. The module method maps it to the
   * PowerDirectiveSuccessTracker type that this factory exposes.
   */
  private final Provider<DirectiveSuccessTrackerImpl> directiveSuccessTrackerProvider;

  public ExtensionsDefaultModule_ProvideDirectiveSuccessTrackerFactory(ExtensionsDefaultModule module,
      Provider<DirectiveSuccessTrackerImpl> directiveSuccessTrackerProvider) {
    this.module = module;
    this.directiveSuccessTrackerProvider = directiveSuccessTrackerProvider;
  }

  @Override
  public PowerDirectiveSuccessTracker get() {
    PowerDirectiveSuccessTracker provided = module.provideDirectiveSuccessTracker(directiveSuccessTrackerProvider.get());
    // Stops get from handing null to code that depends on this non-@Nullable binding.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<PowerDirectiveSuccessTracker> create(ExtensionsDefaultModule module,
      Provider<DirectiveSuccessTrackerImpl> directiveSuccessTrackerProvider) {
    return new ExtensionsDefaultModule_ProvideDirectiveSuccessTrackerFactory(module, directiveSuccessTrackerProvider);
  }
}
