/*
 * Sets the device type of a physical input through AmazonInputPreferenceManager and reports the
 * outcome to a ResultCallback. Both constructors connect at once, and each failed connection
 * schedules a retry after 5 seconds, up to a limit. Each request stores the input id, device type
 * and callback in fields. It then posts inputConfigurationRunnable to a main-looper handler or,
 * while disconnected, marks the configuration pending so that onConnected posts it later. The
 * runnable reads those fields when it runs, so the latest request's values are the ones applied.
 */
package com.amazon.tv.devicecontrol.fos;

import android.content.Context;
import android.os.Handler;

import com.amazon.android.amazoninputswitch.inputpreference.AmazonInputPreferenceManager;
import com.amazon.android.amazoninputswitch.inputpreference.SetInputPreferencesOutput;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Map;

public class InputPreferenceManagerImpl implements InputPreferenceManager {

    private static final String TAG = "InputPreferenceManagerImpl";
    /**
     * Compared with <= against a counter that starts at 0, so up to 11 reconnect attempts are made
     * before giving up.
     */
    private static final int MAX_RETRY_COUNT = 10;
    /**
     * Wait of 5,000 ms between a failed connection and the next attempt.
     */
    private static final int CONNECTION_RETRY_DELAY_IN_MS = 5 * 1000;

    final AmazonInputPreferenceManager inputPreferenceManager;
    private final IMetricsReporter metricsReporter;
    /**
     * deviceType, amazonInputId and resultCallback describe a single request. Each new request
     * overwrites them, and the configuration runnable and onSetInputFailure read them.
     */
    AmazonInputActivityType deviceType;
    int amazonInputId;
    ResultCallback resultCallback;

    /**
     * Indicates the pending configuration of a physical input after an reconnection of the connection manager.
     */
    private boolean configurationPending = false;
    /**
     * Reset to 0 by connectToInputPreferenceManager and incremented by each retry; onConnected
     * leaves it unchanged.
     */
    private short connectionRetryCount = 0;

    /**
     * Main-looper handler, so the configuration and retry runnables run on the main thread.
     */
    private final Handler handler = HandlerFactory.provideHandlerWithMainLooper();

    private final AmazonInputPreferenceManager.ConnectionListener connectionListener =
            new AmazonInputPreferenceManager.ConnectionListener() {
        @Override
        public void onConnected() {
            Logger.i(TAG, "Connected to AmazonInputPreferenceManager");
            // Only a request recorded as pending is replayed on connect, and the flag stays set
            // until a run succeeds.
            if (configurationPending) {
                handler.post(inputConfigurationRunnable);
            }
        }

        @Override
        public void onDisconnected() {
            Logger.i(TAG, "Disconnected from AmazonInputPreferenceManager");
        }

        @Override
        public void onFailedToConnect() {
            Logger.e(TAG, "Failed to connect to AmazonInputPreferenceManager");
            // Each failure schedules one more attempt, and connectionRetryRunnable decides whether
            // the limit allows it.
            handler.postDelayed(connectionRetryRunnable, CONNECTION_RETRY_DELAY_IN_MS);
        }
    };

    private final Runnable inputConfigurationRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                final SetInputPreferencesOutput inputPreferencesOutput =
                    inputPreferenceManager.setDeviceTypeForInput(amazonInputId, deviceType);
                // Picks this input's code out of the result map; -1 means the map lacked the id.
                int result = transformInputPreferencesOutput(inputPreferencesOutput, amazonInputId);
                switch (result) {
                    case SetInputPreferencesOutput.RESULT_SUCCESS:
                        Logger.i(TAG, "Input has been configured as " + deviceType.name());
                        resultCallback.onSuccess();
                        // Cleared only on success, so after a failed run a later reconnect posts
                        // the request again.
                        configurationPending = false;
                        break;
                    case SetInputPreferencesOutput.RESULT_RAISE_ERROR:
                        Logger.wtf(TAG, "Unexpected error occurred");
                        onSetInputFailure();
                        break;
                    case SetInputPreferencesOutput.RESULT_INVALID_INPUT:
                        // Attention: most of the inputs use this result, that's why should not be considered as an error.
                        Logger.w(TAG, "Invalid input id: " + amazonInputId);
                        resultCallback.onFail();
                        break;
                    case -1:
                        Logger.wtf(TAG, "Wrong initialization of physical input!");
                        onSetInputFailure();
                        break;
                    default:
                        Logger.wtf(TAG, "Invalid result code:" + result);
                        onSetInputFailure();
                }
            } catch (Throwable e) {
                Logger.wtf(TAG, "Failed to call #setDeviceTypeForInput: " + e.getMessage());
                onSetInputFailure();
            }
        }
    };

    private final Runnable connectionRetryRunnable = new Runnable() {
        @Override
        public void run() {
            if (connectionRetryCount <= MAX_RETRY_COUNT) {
                connectionRetryCount++;
                Logger.w(TAG, "Connection retry " + connectionRetryCount + ", connecting to AmazonInputPreferenceManager");
                inputPreferenceManager.connect(connectionListener);
            } else {
                Logger.e(TAG, "Max connection retries for AmazonInputPreferenceManager reached.");
            }
        }
    };

    public InputPreferenceManagerImpl(Context context, IMetricsReporter metricsReporter) {
        // Both creating the manager from the Android context and connecting happen during
        // construction.
        this.inputPreferenceManager = new AmazonInputPreferenceManager(context);
        this.metricsReporter = metricsReporter;
        this.connectToInputPreferenceManager();
    }

    /**
     * Package-private constructor that takes a ready AmazonInputPreferenceManager and otherwise
     * behaves like the public one.
     */
    InputPreferenceManagerImpl(AmazonInputPreferenceManager amazonInputPreferenceManager,
            IMetricsReporter metricsReporter) {
        this.inputPreferenceManager = amazonInputPreferenceManager;
        this.metricsReporter = metricsReporter;
        this.connectToInputPreferenceManager();
    }

    @Override
    public void setInputDeviceType(Definitions.DeviceFunction deviceFunction, Definitions.ActivityType activityType,
            ResultCallback callback) throws IllegalArgumentException {
        // Both fields are assigned only after validation, so a rejected call leaves the values
        // a pending request will use.
        final int inputId = FosInputActivityType.getAmazonInputId(deviceFunction);
        final AmazonInputActivityType type = AmazonInputActivityType.create(activityType);

        // A -1 from getAmazonInputId or a null type from create marks an unsupported combination.
        // The call then returns without invoking the callback.
        if (type == null || inputId == -1) {
            Logger.e(TAG, "ActivityType=" + activityType.name() +
                    " is not supported by AmazonInputPreferenceManager. InputId=" + inputId);
            return;
        }
        amazonInputId = inputId;
        deviceType = type;

        updateInputDeviceType(callback);
    }

    @Override
    public void resetInputDeviceType(Definitions.DeviceFunction deviceFunction, ResultCallback callback)
            throws IllegalArgumentException {
        // Unlike setInputDeviceType, this stores the id without a -1 check and sets the type to
        // INPUT_DEFAULT.
        amazonInputId = FosInputActivityType.getAmazonInputId(deviceFunction);
        deviceType = AmazonInputActivityType.INPUT_DEFAULT;
        updateInputDeviceType(callback);
    }

    /**
     * Stores the callback first, so it is in place for the runnable whether the runnable is posted
     * now or after reconnection.
     */
    void updateInputDeviceType(ResultCallback callback) {
        this.resultCallback = callback;
        if (!inputPreferenceManager.isConnected()) {
            // The metric is recorded for each request made while disconnected, not once per
            // disconnection.
            metricsReporter.recordCounterMetric(Metrics.PhysicalInputs.INPUT_PREFERENCE_SERVICE_CONNECTION_FAILED);
            Logger.w(TAG, "Waiting for AmazonInputPreferenceManager to connect.");
            configurationPending = true;
            return;
        }

        handler.post(inputConfigurationRunnable);
    }

    /**
     * Returns the result code stored for the given input key.
     * If results map does not contain the key, return -1
     */
    final int transformInputPreferencesOutput(SetInputPreferencesOutput setInputPreferencesOutput, int key) {
        // Example: with a map holding only id 3, key 3 gives its stored code and key 4 gives -1.
        // The containsKey check avoids unboxing a null returned by get.
        Map<Integer, Integer> results = setInputPreferencesOutput.getResults();

        if (!results.containsKey(key)) {
            return -1;
        }

        return results.get(key);
    }

    /**
     * Called only from the constructors. It resets the retry counter to 0, and an exception thrown
     * by connect is logged but schedules no retry.
     */
    private void connectToInputPreferenceManager() {
        try {
            Logger.i(TAG, "Connecting to AmazonInputPreferenceManager");
            connectionRetryCount = 0;
            inputPreferenceManager.connect(connectionListener);
        } catch (Exception e) {
            Logger.wtf(TAG, "Failed to connect to AmazonInputPreferenceManager: " + e.getMessage());
        }
    }

    /**
     * Logs the stored type and id, then calls the stored callback's onFail. Every caller runs
     * after deviceType and resultCallback have been set.
     */
    final void onSetInputFailure() {
        Logger.wtf(TAG, "Cannot set device type " + deviceType.name() + " for input " + amazonInputId);
        resultCallback.onFail();
    }
}
