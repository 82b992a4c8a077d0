/*
 * Gathers eleven listener objects and hands them to a static module method that returns them as
 * one Set<Object>. They are the Oobe completion listeners, a smart-cloud-sync listener, a
 * CapabilityListenerManager, and the onboarding and IR button suppression listeners. Each comes
 * from its own provider, which is stored at construction and resolved only when get() runs, so
 * creating the factory builds none of them. Because the element type is Object, users of the set
 * get no common listener type from it. A null set from the module is rejected with a
 * NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.IrButtonInterceptionSuppresionListener;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeBeginningSmartCloudSyncListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCableCompletionListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionEdidPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionTimestampListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionVersionsPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeEventsFtveListener;
import com.amazon.tv.devicecontrol.zts.OobeCompletionZtsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideFeedbackListenersFactory implements Factory<Set<Object>> {
  /**
   * Named oobeCompletionListenerProvider although its type is OobeCompletionTimestampListener; its
   * value is passed first to the module method.
   */
  private final Provider<OobeCompletionTimestampListener> oobeCompletionListenerProvider;

  private final Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;

  private final Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider;

  private final Provider<OobeCompletionVersionsPersistListener> oobeCompletionVersionsPersistListenerProvider;

  private final Provider<OobeCompletionZtsListener> oobeCompletionZtsListenerProvider;

  /**
   * Named smartCloudSyncListenerProvider although its type is OobeBeginningSmartCloudSyncListener;
   * it is the sixth argument to the module method.
   */
  private final Provider<OobeBeginningSmartCloudSyncListener> smartCloudSyncListenerProvider;

  /**
   * The only element supplied as a manager type rather than a listener type; it is passed seventh.
   */
  private final Provider<CapabilityListenerManager> capabilityListenerManagerProvider;

  private final Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider;

  private final Provider<OobeEventsFtveListener> oobeEventsFtveListenerProvider;

  private final Provider<OnboardingListener> onboardingListenerProvider;

  private final Provider<IrButtonInterceptionSuppresionListener> irButtonInterceptionSuppresionListenerProvider;

  /**
   * Parameter order matches the order in which get() passes values to the module method. All
   * eleven types differ, so two providers placed in each other's slots would fail to compile
   * rather than silently swap.
   */
  public DeviceControlModule_ProvideFeedbackListenersFactory(
      Provider<OobeCompletionTimestampListener> oobeCompletionListenerProvider,
      Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider,
      Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider,
      Provider<OobeCompletionVersionsPersistListener> oobeCompletionVersionsPersistListenerProvider,
      Provider<OobeCompletionZtsListener> oobeCompletionZtsListenerProvider,
      Provider<OobeBeginningSmartCloudSyncListener> smartCloudSyncListenerProvider,
      Provider<CapabilityListenerManager> capabilityListenerManagerProvider,
      Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider,
      Provider<OobeEventsFtveListener> oobeEventsFtveListenerProvider,
      Provider<OnboardingListener> onboardingListenerProvider,
      Provider<IrButtonInterceptionSuppresionListener> irButtonInterceptionSuppresionListenerProvider) {
    this.oobeCompletionListenerProvider = oobeCompletionListenerProvider;
    this.oobeCompletionStateListenerProvider = oobeCompletionStateListenerProvider;
    this.oobeCompletionEdidPersistListenerProvider = oobeCompletionEdidPersistListenerProvider;
    this.oobeCompletionVersionsPersistListenerProvider = oobeCompletionVersionsPersistListenerProvider;
    this.oobeCompletionZtsListenerProvider = oobeCompletionZtsListenerProvider;
    this.smartCloudSyncListenerProvider = smartCloudSyncListenerProvider;
    this.capabilityListenerManagerProvider = capabilityListenerManagerProvider;
    this.oobeCableCompletionListenerProvider = oobeCableCompletionListenerProvider;
    this.oobeEventsFtveListenerProvider = oobeEventsFtveListenerProvider;
    this.onboardingListenerProvider = onboardingListenerProvider;
    this.irButtonInterceptionSuppresionListenerProvider = irButtonInterceptionSuppresionListenerProvider;
  }

  /**
   * Builds a fresh set on each call by resolving every provider. Nothing is cached here, so
   * repeated calls may create new listener instances unless their providers return shared ones.
   */
  @Override
  public Set<Object> get() {
    // Providers are resolved left to right, so the timestamp listener is obtained first and the IR
    // suppression listener last. An exception from any provider stops the remaining ones from
    // being built, and the module method is not called.
    Set<Object> provided = DeviceControlModule.provideFeedbackListeners(oobeCompletionListenerProvider.get(), oobeCompletionStateListenerProvider.get(), oobeCompletionEdidPersistListenerProvider.get(), oobeCompletionVersionsPersistListenerProvider.get(), oobeCompletionZtsListenerProvider.get(), smartCloudSyncListenerProvider.get(), capabilityListenerManagerProvider.get(), oobeCableCompletionListenerProvider.get(), oobeEventsFtveListenerProvider.get(), onboardingListenerProvider.get(), irButtonInterceptionSuppresionListenerProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that mirrors the constructor, taking the same eleven providers in the same
   * order.
   */
  public static Factory<Set<Object>> create(
      Provider<OobeCompletionTimestampListener> oobeCompletionListenerProvider,
      Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider,
      Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider,
      Provider<OobeCompletionVersionsPersistListener> oobeCompletionVersionsPersistListenerProvider,
      Provider<OobeCompletionZtsListener> oobeCompletionZtsListenerProvider,
      Provider<OobeBeginningSmartCloudSyncListener> smartCloudSyncListenerProvider,
      Provider<CapabilityListenerManager> capabilityListenerManagerProvider,
      Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider,
      Provider<OobeEventsFtveListener> oobeEventsFtveListenerProvider,
      Provider<OnboardingListener> onboardingListenerProvider,
      Provider<IrButtonInterceptionSuppresionListener> irButtonInterceptionSuppresionListenerProvider) {
    return new DeviceControlModule_ProvideFeedbackListenersFactory(oobeCompletionListenerProvider, oobeCompletionStateListenerProvider, oobeCompletionEdidPersistListenerProvider, oobeCompletionVersionsPersistListenerProvider, oobeCompletionZtsListenerProvider, smartCloudSyncListenerProvider, capabilityListenerManagerProvider, oobeCableCompletionListenerProvider, oobeEventsFtveListenerProvider, onboardingListenerProvider, irButtonInterceptionSuppresionListenerProvider);
  }
}
