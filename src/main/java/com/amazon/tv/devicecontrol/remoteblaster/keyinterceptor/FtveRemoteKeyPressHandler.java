/*
 * Adds power and channel-rocker behaviour on top of the partner-button key handling, and routes
 * activation and power toggling through its own paths. onKeyPressed always lets the parent process
 * the event first, then acts only on key-down for power, channel up and channel down. A channel
 * key takes the active TV input, finds the activity whose STB reaches the TV through that input,
 * and calls that activity's channel API, recording a metric on success. Power presses and
 * tryActivate both go to the same ActivateExecutionRequestSync: power cancels pending try-activate
 * requests, while tryActivate queues new ones with a short delay.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import android.view.KeyEvent;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Handles key presses related with FTVE.
 */
public class FtveRemoteKeyPressHandler extends PartnerButtonRemoteKeyPressHandler {
    private static final String TAG = "FtveRemoteKeyPressHandler";

    /**
     * Shared by two paths: tryActivate adds requests to it and handlePower cancels them.
     */
    private final ActivateExecutionRequestSync activateExecutionRequestSync;
    private final ActiveInputProvider activeInputProvider;
    private final DeviceInfo deviceInfo;
    private final StateDetectionReliabilityRepository stateDetectionReliabilityRepository;

    /**
     * C'tor
     */
    public FtveRemoteKeyPressHandler(ActivityManager activityManager, RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry, EventBusWrapper bus,
                                     ActivateExecutionRequestSync activateExecutionRequestSync, DeviceControlHandler deviceControlHandler,
                                     PreferencesStorage preferencesStorage, IMetricsReporter metricsReporter, ActiveInputProvider activeInputProvider,
                                     DeviceInfo deviceInfo, StateDetectionReliabilityRepository stateDetectionReliabilityRepository,
                                     PhysicalInputProvider physicalInputProvider) {
        // Seven dependencies go to the parent, including activityManager and metricsReporter,
        // which are used below as inherited fields. The four kept here are used only by this
        // class.
        super(activityManager, remoteKeyRelayedBlastRegistry, bus, deviceControlHandler, preferencesStorage, metricsReporter, physicalInputProvider);
        this.activateExecutionRequestSync = activateExecutionRequestSync;
        this.activeInputProvider = activeInputProvider;
        this.deviceInfo = deviceInfo;
        this.stateDetectionReliabilityRepository = stateDetectionReliabilityRepository;
    }

    @Override
    public void onKeyPressed(KeyEvent event) {
        super.onKeyPressed(event);
        // Auto-repeat events of a held key also arrive as ACTION_DOWN, so holding a channel key
        // steps repeatedly; ACTION_UP events are ignored here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_POWER:
                    handlePower();
                    break;
                case KeyEvent.KEYCODE_CHANNEL_UP:
                    // When navigation is not supported, the key is dropped without a log line; the
                    // parent's handling above has already run.
                    if (isChannelNavigationSupported()) {
                        handleChannelUp();
                    }
                    break;
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                    if (isChannelNavigationSupported()) {
                        handleChannelDown();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Protected so subclasses can change power behaviour; the ambient variant overrides it with a
     * no-op.
     */
    protected void handlePower() {
        Logger.i(TAG, "cancelAndIgnoreTryActivateRequestsUntilScreenStateChange on power button press");
        activateExecutionRequestSync.cancelAndIgnoreTryActivateRequestsUntilScreenStateChange();
    }

    /**
     * Allow channel navigation if the device does NOT meet the following conditions:
     * <ol>
     *   <li>the device doesn't support STB-TV liveness.
     *   <br/> @see {@link DeviceInfo#isStbLiveSupportEnabled()}
     *   <li>the device doesn't support Single Remote
     *   <br/> @see {@link StateDetectionReliabilityRepository#isSingleRemoteEnabled()}
     * </ol>
     * @return true if channel navigation should be allowed; false otherwise
     */
    private boolean isChannelNavigationSupported() {
        // Both flags must be off. For example, STB live support off with single remote on gives
        // false, so channel keys do nothing.
        return !deviceInfo.isStbLiveSupportEnabled() && !stateDetectionReliabilityRepository.isSingleRemoteEnabled();
    }

    private void handleChannelUp() {
        // channelUp runs before the metric, so the counter is bumped only when the active input
        // matched an STB activity; a miss anywhere in the lookup ends in the log-only branch.
        findChannelChangingApi().ifPresentOrElse(ai -> {
                    ai.channelUp(null);
                    metricsReporter.recordCounterMetric(Metrics.ChannelRocker.BUTTON_CHANNEL_UP);
                },
                this::onCableActivityNotPresent);
    }

    private void handleChannelDown() {
        findChannelChangingApi().ifPresentOrElse(ai -> {
                    ai.channelDown(null);
                    metricsReporter.recordCounterMetric(Metrics.ChannelRocker.BUTTON_CHANNEL_DOWN);
                },
                this::onCableActivityNotPresent);
    }

    /**
     * Empty when there is no active TV input. Otherwise the input's function is used to pick the
     * STB activity and then its API.
     */
    private Optional<Activity.ApiInterface> findChannelChangingApi() {
        return Optional.ofNullable(activeInputProvider.getActiveTvInput())
                .peek(function -> Logger.i(TAG, "Active TV input: " + function))
                .map(this::findActivityWithSetTopBoxConnectedToTvVia)
                .map(Activity::getApi);
    }

    private Activity findActivityWithSetTopBoxConnectedToTvVia(Definitions.DeviceFunction function) {
        // Yields null when no activity contains an STB device, or when that activity has no TV
        // input activation descriptor for this function.
        return activityManager.findActivityContainingStbDevice()
                .filter(activity -> activity.hasInputActivationDescriptor(Definitions.DeviceType.TV, function))
                .peek(activity -> Logger.i(TAG, activity.getActivityType() + " has an STB connected to a TV via " + function))
                .orElse(null);
    }

    private void onCableActivityNotPresent() {
        Logger.i(TAG, "STB is either not onboarded or not active on TV");
    }

    @Override
    protected void tryActivate(ActivityOption activityOption) {
        activateExecutionRequestSync.putActivateRequestShortDelayed(activityOption);
    }

    @Override
    protected void onPowerToggle(Activity activity) {
        // Passes the parent's getPowerSeparation() result and the SOUNDBAR and AVR device types to
        // the activity's powerToggle; the first argument is left null.
        activity.getApi().powerToggle(null, getPowerSeparation(), Definitions.DeviceType.SOUNDBAR, Definitions.DeviceType.AVR);
    }
}
