/*
 * Supplies the ActivityChangeListener by taking a DefaultActivityChangeListener from its provider
 * and passing it through the module, which returns the same object. The factory stores only the
 * module and that provider, so the listener is fetched from the provider on every get.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideActivitiesChangeListenerFactory implements Factory<ActivityChangeListener> {
  private final ExtensionsDefaultModule module;

  private final Provider<DefaultActivityChangeListener> defaultActivityChangeListenerProvider;

  public ExtensionsDefaultModule_ProvideActivitiesChangeListenerFactory(
      ExtensionsDefaultModule module,
      Provider<DefaultActivityChangeListener> defaultActivityChangeListenerProvider) {
    this.module = module;
    this.defaultActivityChangeListenerProvider = defaultActivityChangeListenerProvider;
  }

  @Override
  public ActivityChangeListener get() {
    // The module returns its argument unchanged, so this null check only fails if the provider
    // itself yields null.
    return Preconditions.checkNotNull(module.provideActivitiesChangeListener(defaultActivityChangeListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityChangeListener> create(
      ExtensionsDefaultModule module,
      Provider<DefaultActivityChangeListener> defaultActivityChangeListenerProvider) {
    return new ExtensionsDefaultModule_ProvideActivitiesChangeListenerFactory(module, defaultActivityChangeListenerProvider);
  }
}
