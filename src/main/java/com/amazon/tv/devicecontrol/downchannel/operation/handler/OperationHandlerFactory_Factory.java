/*
 * Supplies OperationHandlerFactory instances through Dagger's Factory interface, which extends the
 * javax.inject Provider. It holds one Provider per constructor argument of
 * OperationHandlerFactory. get() asks each provider for its value and passes the results, in
 * constructor order, to a new OperationHandlerFactory. The static create method only wraps the
 * providers and invokes none of them. Nothing is cached here, so every get() call builds a new
 * factory and calls each of the nine providers once. Whether the handlers inside are shared
 * between factories depends entirely on what those providers return.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationHandlerFactory_Factory implements Factory<OperationHandlerFactory> {
  private final Provider<NonRecognizedOperationHandler> nonRecognizedOperationHandlerProvider;

  private final Provider<DuplicateOperationHandler> duplicateOperationHandlerProvider;

  private final Provider<NonEnabledMarketHandler> nonEnabledMarketHandlerProvider;

  private final Provider<NonDiscreteInputDeviceHandler> nonDiscreteInputDeviceHandlerProvider;

  private final Provider<PfAutomaticShortcutOperationHandler> pfAutomaticShortcutOperationHandlerProvider;

  private final Provider<XboxNotifyOperationHandler> xboxNotifyOperationHandlerProvider;

  /**
   * Despite its field name, this provider feeds the constructor's
   * applianceAlreadyOnboardedOperationHandler parameter, which is placed second in the XBOX_NOTIFY
   * list.
   */
  private final Provider<ApplianceAlreadyOnboardedOperationHandler> xboxAlreadyOnboardedOperationHandlerProvider;

  private final Provider<SyncUserDataOperationHandler> syncUserDataOperationHandlerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public OperationHandlerFactory_Factory(
      Provider<NonRecognizedOperationHandler> nonRecognizedOperationHandlerProvider,
      Provider<DuplicateOperationHandler> duplicateOperationHandlerProvider,
      Provider<NonEnabledMarketHandler> nonEnabledMarketHandlerProvider,
      Provider<NonDiscreteInputDeviceHandler> nonDiscreteInputDeviceHandlerProvider,
      Provider<PfAutomaticShortcutOperationHandler> pfAutomaticShortcutOperationHandlerProvider,
      Provider<XboxNotifyOperationHandler> xboxNotifyOperationHandlerProvider,
      Provider<ApplianceAlreadyOnboardedOperationHandler> xboxAlreadyOnboardedOperationHandlerProvider,
      Provider<SyncUserDataOperationHandler> syncUserDataOperationHandlerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.nonRecognizedOperationHandlerProvider = nonRecognizedOperationHandlerProvider;
    this.duplicateOperationHandlerProvider = duplicateOperationHandlerProvider;
    this.nonEnabledMarketHandlerProvider = nonEnabledMarketHandlerProvider;
    this.nonDiscreteInputDeviceHandlerProvider = nonDiscreteInputDeviceHandlerProvider;
    this.pfAutomaticShortcutOperationHandlerProvider = pfAutomaticShortcutOperationHandlerProvider;
    this.xboxNotifyOperationHandlerProvider = xboxNotifyOperationHandlerProvider;
    this.xboxAlreadyOnboardedOperationHandlerProvider = xboxAlreadyOnboardedOperationHandlerProvider;
    this.syncUserDataOperationHandlerProvider = syncUserDataOperationHandlerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  /**
   * Arguments follow the constructor's parameter order. All nine parameter types are distinct, so
   * a misplaced argument fails to compile instead of wiring a handler into the wrong slot.
   */
  @Override
  public OperationHandlerFactory get() {
    return new OperationHandlerFactory(
        nonRecognizedOperationHandlerProvider.get(),
        duplicateOperationHandlerProvider.get(),
        nonEnabledMarketHandlerProvider.get(),
        nonDiscreteInputDeviceHandlerProvider.get(),
        pfAutomaticShortcutOperationHandlerProvider.get(),
        xboxNotifyOperationHandlerProvider.get(),
        xboxAlreadyOnboardedOperationHandlerProvider.get(),
        syncUserDataOperationHandlerProvider.get(),
        metricsReporterProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly. The providers are stored as given and are
   * first invoked when get() runs.
   */
  public static Factory<OperationHandlerFactory> create(
      Provider<NonRecognizedOperationHandler> nonRecognizedOperationHandlerProvider,
      Provider<DuplicateOperationHandler> duplicateOperationHandlerProvider,
      Provider<NonEnabledMarketHandler> nonEnabledMarketHandlerProvider,
      Provider<NonDiscreteInputDeviceHandler> nonDiscreteInputDeviceHandlerProvider,
      Provider<PfAutomaticShortcutOperationHandler> pfAutomaticShortcutOperationHandlerProvider,
      Provider<XboxNotifyOperationHandler> xboxNotifyOperationHandlerProvider,
      Provider<ApplianceAlreadyOnboardedOperationHandler> xboxAlreadyOnboardedOperationHandlerProvider,
      Provider<SyncUserDataOperationHandler> syncUserDataOperationHandlerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new OperationHandlerFactory_Factory(
        nonRecognizedOperationHandlerProvider,
        duplicateOperationHandlerProvider,
        nonEnabledMarketHandlerProvider,
        nonDiscreteInputDeviceHandlerProvider,
        pfAutomaticShortcutOperationHandlerProvider,
        xboxNotifyOperationHandlerProvider,
        xboxAlreadyOnboardedOperationHandlerProvider,
        syncUserDataOperationHandlerProvider,
        metricsReporterProvider);
  }
}
