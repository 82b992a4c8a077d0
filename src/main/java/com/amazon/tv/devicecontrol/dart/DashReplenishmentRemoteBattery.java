/*
 * Publishes a remote-battery inventory level sensor capability to Alexa and then schedules
 * periodic battery level reports. enable runs once: if storage says the current capability was
 * already published it goes straight to scheduling, otherwise it waits for a Home button press to
 * attempt publishing. Publishing needs the device to pass DartFeatureSupportController and the
 * DART_REMOTE_BATTERY_LAUNCH Weblab to give a treatment other than C. A successful publish stores
 * the capability, schedules reporting, records a metric and drops the Home button callback; a
 * locale change triggers another attempt.
 */
package com.amazon.tv.devicecontrol.dart;

import com.amazon.tv.devicecontrol.alexa.capability.AlexaCapabilityClient;
import com.amazon.tv.devicecontrol.alexa.capability.inventorylevelsensor.InventoryLevelSensor;
import com.amazon.tv.devicecontrol.alexa.capability.model.DeviceCapability;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager;
import com.amazon.tv.devicecontrol.managers.listener.EventCallbackManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DashReplenishmentResources;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.weblab.WeblabTreatment;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class DashReplenishmentRemoteBattery implements DashReplenishment {

  public static final String REMOTE_BATTERY_CAPABILITY_INSTANCE = "Remote.Battery";
  static final String REMOTE_BATTERY_MEASUREMENT_TYPE = "percentage";
  static final String REMOTE_BATTERY_REPLENISHMENT_ID =
      "arn:alexa:smarthome:drs:sensor:766d2b6d-c2c9-4b26-88e7-95e4ef620c60";
  private static final String TAG = "DashReplenishmentRemoteBattery";

  /**
   * Guards enable so listener registration and the initial check happen at most once per instance,
   * even when called from several threads.
   */
  private final AtomicBoolean isEnabled = new AtomicBoolean(false);
  private final AlexaCapabilityClient alexaCapabilityClient;
  private final HomeButtonPressCallbackManager homeButtonPressCallbackManager;
  private final PreferencesStorage preferencesStorage;
  private final WeblabClient weblabClient;
  private final IMetricsReporter metricsReporter;
  private final PeriodicBatteryLevelReportJobScheduler batteryLevelReportJobScheduler;
  private final DeviceControlResources deviceControlResources;
  private final LocaleChangedCallbackManager localeChangedCallbackManager;
  private final DartFeatureSupportController dartFeatureSupportController;
  // Kept as one instance so the same callback can be unregistered after publishing.
  private final HomeButtonPressCallbackManager.HomeButtonPressEvent homeButtonPressCallback =
      () -> publishBatterySensorCapabilityToAlexa();

  public DashReplenishmentRemoteBattery(
      AlexaCapabilityClient alexaCapabilityClient,
      HomeButtonPressCallbackManager homeButtonPressCallbackManager,
      PreferencesStorage preferencesStorage,
      WeblabClient weblabClient,
      IMetricsReporter metricsReporter,
      PeriodicBatteryLevelReportJobScheduler batteryLevelReportJobScheduler,
      DeviceControlResources deviceControlResources,
      LocaleChangedCallbackManager localeChangedCallbackManager,
      DartFeatureSupportController dartFeatureSupportController) {
    this.alexaCapabilityClient = alexaCapabilityClient;
    this.homeButtonPressCallbackManager = homeButtonPressCallbackManager;
    this.preferencesStorage = preferencesStorage;
    this.weblabClient = weblabClient;
    this.metricsReporter = metricsReporter;
    this.batteryLevelReportJobScheduler = batteryLevelReportJobScheduler;
    this.deviceControlResources = deviceControlResources;
    this.localeChangedCallbackManager = localeChangedCallbackManager;
    this.dartFeatureSupportController = dartFeatureSupportController;
  }

  /**
   * Rebuilt on each call, so the friendly name and language tag reflect the default locale at that
   * moment; a capability built before a locale change can differ in those fields.
   */
  private DeviceCapability getCapability() {
    final String friendlyName =
        deviceControlResources
            .getDashReplenishmentResources()
            .getResource(DashReplenishmentResources.Resource.REMOTE_AAA_BATTERIES);
    final String localeTag = Locale.getDefault().toLanguageTag();
    return new InventoryLevelSensor(
        REMOTE_BATTERY_CAPABILITY_INSTANCE,
        friendlyName,
        localeTag,
        REMOTE_BATTERY_MEASUREMENT_TYPE,
        REMOTE_BATTERY_REPLENISHMENT_ID);
  }

  @Override
  public void enable() {
    if (!isEnabled.compareAndSet(false, true)) {
      return;
    }

    final DeviceCapability capability = getCapability();
    // Already published, so reporting starts at once without waiting for a Home button press.
    if (preferencesStorage.isRemoteBatteryLevelCapabilityPublished(capability)) {
      Logger.i(TAG, "DART has already been enabled");
      startReportingBatteryLevel();
    } else {
      Logger.i(
          TAG, "Registering Home button press listener and waiting to enable Dart");
      // Publishing is deferred until the Home button is pressed; the callback stays registered
      // until a publish succeeds, so each press before then retries.
      homeButtonPressCallbackManager.registerCallback(homeButtonPressCallback);
    }

    // Registered in both branches, so a locale change republishes the capability with the new
    // friendly name and language tag.
    localeChangedCallbackManager.registerCallback(
        (EventCallbackManager.EventListener) () -> publishBatterySensorCapabilityToAlexa());
  }

  private void startReportingBatteryLevel() {
    Logger.i(TAG, "Starting to report battery level");
    batteryLevelReportJobScheduler.schedule();
  }

  private void publishBatterySensorCapabilityToAlexa() {
    Logger.i(TAG, "Trying to enable DART for remote battery");

    // The support check runs before the Weblab lookup, so an unsupported device records the
    // not-supported metric on each attempt and never reaches the Weblab call.
    if (dartFeatureSupportController.isSupported(DartFeatureSupportController.Action.Discovery)) {
      // The treatment lookup and the Weblab are passed to whenInitialized, and the lambda below
      // acts on the treatment it receives.
      weblabClient.whenInitialized(
          weblabClient::getTreatmentFor,
          Weblab.DART_REMOTE_BATTERY_LAUNCH,
          treatment -> {
            // Any treatment other than C, null included, counts as launched and leads to
            // publishing.
            if (!WeblabTreatment.C.equals(treatment)) {
              Logger.i(TAG, "DART Weblab is enabled; treatment " + treatment);
              Logger.i(TAG, "Publishing remote battery sensor capability");
              // Built fresh so the locale at publish time is used, and the same object goes to the
              // success callback for storage.
              final DeviceCapability capability = getCapability();
              alexaCapabilityClient.publishDeviceCapabilities(
                  capability,
                  () -> onBatteryLevelSensorCapabilityPublished(capability),
                  message -> onFailedToPublishBatterLevelSensorCapability(message));
            } else {
              Logger.i(TAG, "DART Weblab is NOT yet enabled");
            }
          });
    } else {
      Logger.i(TAG, "DART is not supported on this device");
    }
  }

  /**
   * Persists first so a later enable takes the already-published path, then schedules reporting,
   * records the ENABLED metric and removes the Home button callback so presses stop republishing.
   */
  private void onBatteryLevelSensorCapabilityPublished(DeviceCapability capability) {
    preferencesStorage.storePublishedRemoteBatteryLevelCapability(capability);
    startReportingBatteryLevel();
    metricsReporter.recordCounterMetric(Metrics.Dart.RemoteBattery.ENABLED);
    homeButtonPressCallbackManager.unRegisterCallback(homeButtonPressCallback);
  }

  /**
   * Failures leave the Home button callback registered, so the next press tries again; the error
   * message becomes part of the failure metric.
   */
  private void onFailedToPublishBatterLevelSensorCapability(String message) {
    Logger.wtf(TAG, "Failed to publish capability: " + message);
    metricsReporter.recordCounterMetric(Metrics.Dart.RemoteBattery.failedToPublishCapability(message));
  }
}
