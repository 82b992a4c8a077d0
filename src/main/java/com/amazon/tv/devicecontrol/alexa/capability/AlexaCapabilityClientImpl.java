/*
 * Publishes device capabilities by serializing them to JSON and handing the payload to a speech
 * CapabilityClient on a new background thread. Each call creates its own work object, which holds
 * the payload, both callbacks and a retry budget. Retriable results are retried after a short
 * pause up to three times. The final result then fires exactly one callback, which is cleared
 * afterwards so it cannot fire twice for that work.
 */
package com.amazon.tv.devicecontrol.alexa.capability;

import amazon.speech.simclient.capability.CapabilityClient;
import amazon.speech.simclient.capability.PublishResult;

import com.amazon.tv.devicecontrol.alexa.capability.model.DeviceCapability;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.function.Consumer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.List;

public class AlexaCapabilityClientImpl implements AlexaCapabilityClient {
    private static final String TAG = "AlexaCapabilityClient";
    private static final String CLIENT_NAME;
    private final CapabilityClient capabilityClient;
    private final Gson gson;

    public AlexaCapabilityClientImpl(CapabilityClient capabilityClient) {
        // 8 is the Modifier.STATIC flag; passing it replaces Gson's default exclusions, so static
        // fields are skipped while transient fields are serialized.
        this.gson = new GsonBuilder().excludeFieldsWithModifiers(new int[]{8}).create();
        this.capabilityClient = capabilityClient;
    }

    public void publishDeviceCapabilities(DeviceCapability capability, Runnable onSuccess, Consumer<String> onFailure) {
        // A single capability is wrapped in a one-element list, so both overloads send a JSON
        // array.
        this.publishDeviceCapabilities(Collections.singletonList(capability), onSuccess, onFailure);
    }

    public void publishDeviceCapabilities(List<DeviceCapability> capabilities, Runnable onSuccess, Consumer<String> onFailure) {
        // Serialization happens on the caller's thread before the new thread starts, so later
        // changes to the capability objects do not alter the payload.
        DcsThreadFactory.create("AlexaCapabilityClient", (new CapabilityPublishWork(this.gson.toJson(capabilities), onSuccess, onFailure))::publish).start();
    }

    static {
        // The interface's class name, not this implementation's, identifies the client to the
        // capability service.
        CLIENT_NAME = AlexaCapabilityClient.class.getName();
    }

    /**
     * Holds the state of one publish request across its retries; inner so it can reach the
     * enclosing capabilityClient.
     */
    private class CapabilityPublishWork {
        private static final int MAX_NUMBER_OF_RETRIES = 3;
        private static final int RETRY_DELAY_MILLIS = 300;
        private int numberOfRetriesLeft = MAX_NUMBER_OF_RETRIES;
        private final String payload;
        private Runnable onSuccess;
        private Consumer<String> onFailure;

        CapabilityPublishWork(final String payload, final Runnable onSuccess, final Consumer<String> onFailure) {
            this.payload = payload;
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
        }

        public void publish() {
            Logger.i("AlexaCapabilityClient", "Submitting new publish device capabilities request.");
            Logger.i("AlexaCapabilityClient", this.payload);
            // The result lambda runs onResult, which may call publish again, so a retry is issued
            // from inside the previous attempt's callback.
            AlexaCapabilityClientImpl.this.capabilityClient.publishDeviceCapabilities(CLIENT_NAME, this.payload, (result) -> {
                onResult(result);
            });
        }

        private void onResult(PublishResult result) {
            Logger.i("AlexaCapabilityClient", "Capability publish result " + result + "; isRetryable: " + result.isRetriable());
            // Example: the budget counts 3, 2, 1, 0 across retries, so a fourth retriable result
            // in a row ends the request as a failure, after four attempts in total.
            if (result.isRetriable()) {
                if (this.numberOfRetriesLeft > 0) {
                    this.numberOfRetriesLeft--;
                    Logger.i("AlexaCapabilityClient", "Retrying capability publishing after 300ms. Number of retries left " + this.numberOfRetriesLeft);

                    try {
                        // This sleep blocks whatever thread delivers the result callback for 300
                        // ms.
                        Thread.sleep(RETRY_DELAY_MILLIS);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the retry still goes ahead.
                        Logger.e("AlexaCapabilityClient", "Interrupted while retrying", e);
                    }

                    this.publish();
                } else {
                    Logger.e("AlexaCapabilityClient", "Failed to publish device capabilities after " + MAX_NUMBER_OF_RETRIES + " retries");
                    this.invokeOnFinished(result);
                }
            } else {
                this.invokeOnFinished(result);
            }

        }

        private void invokeOnFinished(PublishResult result) {
            // Both SUCCESS and SUCCESS_NOOP count as success; any other result is passed to
            // onFailure by its enum name.
            if (!PublishResult.SUCCESS.equals(result) && !PublishResult.SUCCESS_NOOP.equals(result)) {
                if (this.onFailure != null) {
                    this.onFailure.accept(result.name());
                    // Clearing the callback after use means it fires at most once for this work.
                    this.onFailure = null;
                }
            } else if (this.onSuccess != null) {
                this.onSuccess.run();
                this.onSuccess = null;
            }

        }
    }
}
