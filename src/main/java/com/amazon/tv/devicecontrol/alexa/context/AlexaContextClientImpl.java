/*
 * Publishes an AlexaContext to a speech ContextClient off the caller's thread. publishContext
 * wraps the context and callbacks in an AddContextWork and starts a DcsThreadFactory thread. That
 * thread publishes at once if the real service is connected, or else waits for a connection
 * callback. Each work object serializes the payload with Gson, sends it, and retries retryable
 * results a bounded number of times. It then reports the final result to at most one of its two
 * callbacks.
 */
package com.amazon.tv.devicecontrol.alexa.context;

import amazon.speech.simclient.common.ServiceConnectionManager;
import amazon.speech.simclient.context.ContextClient;
import amazon.speech.simclient.context.DeviceContextAddResult;

import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.function.Consumer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class AlexaContextClientImpl implements AlexaContextClient {
    private static final String TAG = "AlexaContextClient";

    /**
     * Setting the excluded modifiers replaces Gson's default exclusions, so only static fields are
     * skipped and transient fields are serialized.
     */
    private final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    private final ContextClient contextClient;

    public AlexaContextClientImpl(ContextClient contextClient) {
        this.contextClient = contextClient;
    }

    @Override
    public <T> void publishContext(AlexaContext<T> context,
                                   Runnable contextListener,
                                   Consumer<String> onErrorListener) {
        AddContextWork<T> addContextWork =
                new AddContextWork<>(context, contextListener, onErrorListener);
        // Each call gets its own thread and its own AddContextWork, so retry counts and callbacks
        // are never shared between publishes.
        DcsThreadFactory
                .create(TAG, () -> connectToContextClientAndPublish(addContextWork))
                .start();
    }

    private <T> void connectToContextClientAndPublish(AddContextWork<T> addContextWork) {
        if (contextClient.isRealServiceConnected()) {
            addContextWork.addContext();
        } else {
            // Not connected yet, publish once the service connects
            contextClient.getServiceConnectionManager().addCallback(
                    new ServiceConnectionManager.Callback() {
                        @Override
                        public void onServiceConnected() {
                            addContextWork.addContext();
                        }
                    });
        }
    }

    /**
     * Holds the state of one publish attempt chain. The retry counter and the nulled-out callbacks
     * make its callbacks fire at most once.
     */
    private class AddContextWork<T> {
        private static final int MAX_NUMBER_OF_RETRIES = 3;
        private static final int RETRY_DELAY_MILLIS = 300;

        private final AlexaContext<T> context;
        private Runnable onSuccess;
        private Consumer<String> onFailure;

        /**
         * Counts retries after the first attempt, so one publish makes at most four
         * addDeviceContext calls.
         */
        private int numberOfRetriesLeft = MAX_NUMBER_OF_RETRIES;

        AddContextWork(AlexaContext<T> context,
                       Runnable onSuccess,
                       Consumer<String> onFailure) {
            this.context = context;
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
        }

        private void addContext() {
            // Only the payload from getContext is sent as the value; the namespace, name and
            // instance travel as separate arguments.
            String contextValue = gson.toJson(context.getContext());

            // The whole context object is serialized just for the log line, so its own field
            // names, such as a SerializedName, shape this output.
            Logger.i(TAG, "Publishing device context " + gson.toJson(context));
            contextClient.addDeviceContext(context.getNamespace(), context.getName(),
                    context.getInstance(), contextValue, false, this::onFinished);
        }

        private void onFinished(DeviceContextAddResult result) {
            Logger.i(TAG, "Publishing device context finished with result " + result);
            // Example with four retryable results in a row: the counter goes 3, 2, 1, 0 with about
            // 300ms sleeps between calls. The fourth result sees 0 and falls through to the
            // failure path.
            if (result.isRetryable() && numberOfRetriesLeft > 0) {
                numberOfRetriesLeft--;
                Logger.i(TAG, "Retrying context publishing after " + RETRY_DELAY_MILLIS +
                        "ms. Number of retries left " + numberOfRetriesLeft);
                try {
                    // The sleep blocks whichever thread delivers this result callback.
                    Thread.sleep(RETRY_DELAY_MILLIS);
                } catch (InterruptedException e) {
                    // An interrupt only gets logged; the retry still goes ahead right after.
                    Logger.e(TAG, "Interrupted while retrying", e);
                }
                addContext();
            } else {
                // A non-retryable failure skips this log and is reported straight away.
                if (result.isRetryable()) {
                    Logger.e(TAG, "Failed to publish context after " +
                            MAX_NUMBER_OF_RETRIES + " retries");
                }
                invokeOnFinished(result);
            }
        }

        private void invokeOnFinished(DeviceContextAddResult result) {
            // Any result other than SUCCESS, including a retryable one after retries run out, goes
            // to onFailure with the enum name.
            if (DeviceContextAddResult.SUCCESS.equals(result)) {
                if (onSuccess != null) {
                    onSuccess.run();
                    // Nulling the callback makes any later result for this work object, such as
                    // one from a second service connection, a no-op.
                    onSuccess = null;
                }
            } else {
                if (onFailure != null) {
                    onFailure.accept(result.name());
                    onFailure = null;
                }
            }
        }
    }
}
