/*
 * Extends the base remote key handling so a partner app button press can also request an activity
 * activation. Each event first goes through the inherited interception and blasting. Then, on key
 * down of a recognized partner key code, the handler asks the physical input provider for the
 * current input. In that callback it calls tryActivate only when the input is not a valid physical
 * one. A counter metric is recorded for every partner key down, whatever the input check decides.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import android.view.KeyEvent;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PartnerButtonRemoteKeyPressHandler extends RemoteKeyPressHandler {
    private static final String TAG = "PartnerButtonRemoteKeyPressHandler";
    protected final IMetricsReporter metricsReporter;
    protected final PhysicalInputProvider physicalInputProvider;

    public PartnerButtonRemoteKeyPressHandler(ActivityManager activityManager, RemoteKeyRelayedBlastRegistry remoteKeyInstantBlastRegistry, EventBusWrapper feedBus, DeviceControlHandler deviceControlHandler, PreferencesStorage preferencesStorage, IMetricsReporter metricsReporter, PhysicalInputProvider physicalInputProvider) {
        super(activityManager, remoteKeyInstantBlastRegistry, feedBus, deviceControlHandler, preferencesStorage);
        this.metricsReporter = metricsReporter;
        this.physicalInputProvider = physicalInputProvider;
    }

    @Override
    public void onKeyPressed(KeyEvent event) {
        // Runs the inherited handling first, so a partner key that is also registered for relayed
        // blast is blasted before the partner logic below runs.
        super.onKeyPressed(event);

        // Only key down counts and the matching key up is ignored, so one press gives one input
        // check and one metric.
        if (event.getAction() == KeyEvent.ACTION_DOWN && isPartnerButton(event.getKeyCode())) {
            checkPhysicalInputAndHandleKeyPress();

            metricsReporter.recordCounterMetric(Metrics.Remote.PARTNER_BUTTON);
        }
    }

    private void checkPhysicalInputAndHandleKeyPress() {
        physicalInputProvider.getCurrentInput(
                input -> {
                    // When the provider reports a valid physical input, nothing further happens;
                    // any input that inputIsValid rejects leads to activation.
                    if (PhysicalInputProvider.inputIsValid(input)) {
                        Logger.i(TAG, "No need to handle the partner button as we are already on Physical input.");
                    } else {
                        Logger.i(TAG, "We are not on physical input hence we need to go home and handle partner button.");
                        handlePartnerButton();
                    }
                });

    }

    private void handlePartnerButton() {
        Logger.i(TAG, "tryActivate on partner button press");
        // Builds options with forceInput and forcePower off and fromRemoteControl on, then goes
        // through the overridable tryActivate.
        tryActivate(ActivityOption.builder().forceInput(false).forcePower(false).fromRemoteControl(true).build());
    }

    /**
     * Protected hook; the default forwards the options unchanged to the inherited
     * deviceControlHandler.
     */
    protected void tryActivate(ActivityOption activityOption) {
        deviceControlHandler.tryActivate(activityOption);
    }

    /**
     * True when the key code equals any of the four app key constants in any of the four partner
     * key code holders, sixteen comparisons in all.
     */
    private boolean isPartnerButton(int keyCode) {
        return isFos5PartnerButton(keyCode) || isFos6PartnerButton(keyCode) || isFos7PartnerButton(keyCode) || isFos8PartnerButton(keyCode);
    }

    private boolean isFos5PartnerButton(int keyCode) {
        return keyCode == Fos5PartnerKeyCode.KEYCODE_APP_1 || keyCode == Fos5PartnerKeyCode.KEYCODE_APP_2 || keyCode == Fos5PartnerKeyCode.KEYCODE_APP_3 || keyCode == Fos5PartnerKeyCode.KEYCODE_APP_4;
    }

    private boolean isFos6PartnerButton(int keyCode) {
        return keyCode == Fos6PartnerKeyCode.KEYCODE_APP_1 || keyCode == Fos6PartnerKeyCode.KEYCODE_APP_2 || keyCode == Fos6PartnerKeyCode.KEYCODE_APP_3 || keyCode == Fos6PartnerKeyCode.KEYCODE_APP_4;
    }

    private boolean isFos7PartnerButton(int keyCode) {
        return keyCode == Fos7PartnerKeyCode.KEYCODE_APP_1 || keyCode == Fos7PartnerKeyCode.KEYCODE_APP_2 || keyCode == Fos7PartnerKeyCode.KEYCODE_APP_3 || keyCode == Fos7PartnerKeyCode.KEYCODE_APP_4;
    }

    private boolean isFos8PartnerButton(int keyCode) {
        return keyCode == Fos8PartnerKeyCode.KEYCODE_APP_1 || keyCode == Fos8PartnerKeyCode.KEYCODE_APP_2 || keyCode == Fos8PartnerKeyCode.KEYCODE_APP_3 || keyCode == Fos8PartnerKeyCode.KEYCODE_APP_4;
    }
}
