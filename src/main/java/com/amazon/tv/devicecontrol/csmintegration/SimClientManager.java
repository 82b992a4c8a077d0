/*
 * Sends events to the Alexa speech service through the EventClient of a SimClient. Each public
 * sendEvent builds EventMetadata and a string payload from its own input type, using the
 * Serializer for model objects. They all end in one private method that fetches the EventClient
 * and hands it the event and callback. The client is registered in the constructor and again
 * whenever a send finds no EventClient.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import amazon.speech.model.smarthome.smartCloud.SmartCloudEvent;
import amazon.speech.simclient.common.SimClient;
import amazon.speech.simclient.event.Endpoint;
import amazon.speech.simclient.event.EventClient;
import amazon.speech.simclient.event.EventMetadata;
import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.event.EventStatusCallback;

import android.content.Context;

import com.amazon.tv.devicecontrol.austin.directive.AustinResponse;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaLocationReportPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.ResponseBase;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudBatchWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudWrapper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Serializer;

public class SimClientManager {
    private static final String TAG = "SimClientManager";
    private static final String V3_PAYLOAD_VERSION = "3";
    private static final String SMART_HOME_EVENTS_URI = "/v2/smarthome/events";

    private final SimClient simClient;
    private Serializer serializer;
    private Context context;
    /**
     * Set only when registration succeeds and never reset; it is read only in the error log.
     */
    private boolean isInitialized;

    public SimClientManager(Context context, Serializer serializer, SimClient simClient) {
        this.simClient = simClient;
        this.serializer = serializer;
        this.context = context;

        // Registers before any send can happen. If the service is unavailable the constructor
        // still returns normally, and the first send tries to register again.
        initialize();
    }

    public void sendEvent(SmartCloudWrapper response, EventStatusCallback callback) {
        sendEvent(response.getNamespace(), response.getName(), response.getResponse(), callback);
    }

    public void sendEvent(SmartCloudBatchWrapper response, EventStatusCallback callback) {
        sendEvent(response.getNamespace(), response.getName(), response.getResponse(), callback);
    }

    /**
     * Both wrapper overloads end up here. The metadata uses the smart home events URI with its
     * boolean flag set to true, and the payload is the serialized ResponseBase.
     */
    private void sendEvent(String namespace, String name, ResponseBase response, EventStatusCallback callback) {
        final EventMetadata localMetadata = new EventMetadata(namespace, name, true, SMART_HOME_EVENTS_URI);
        Logger.i(TAG, "Sending event " + localMetadata.getNamespace() + " " + localMetadata.getName());
        final String payload = serializer.serialize(response);
        Logger.i(TAG, "Payload is: " + payload);

        sendEvent(localMetadata, payload, callback);
    }

    /**
     * The caller's callback is wrapped so it receives the same AustinResponse along with the
     * result, which lets one callback serve many responses.
     */
    public void sendEvent(AustinResponse austinResponse, EventResultCallback<AustinResponse> callback) {
        final EventMetadata localMetadata = new EventMetadata(austinResponse.getNamespace(), austinResponse.getName(), true, SMART_HOME_EVENTS_URI);
        Logger.i(TAG, "Sending event " + localMetadata.getNamespace() + " " + localMetadata.getName());
        final String payload = serializer.serialize(austinResponse.getResponse());
        Logger.i(TAG, "Payload is: " + payload);

        sendEvent(localMetadata, payload, new CallbackWithEvent<>(austinResponse, callback));
    }

    /**
     * Builds a version "3" Alexa.Location LocationReport addressed to a single endpoint, without
     * the smart home URI the other overloads use.
     */
    public void sendEvent(AlexaLocationReportPayload payload, String endpointId, EventStatusCallback callback) {
        Endpoint endpoint = new Endpoint(endpointId, null);
        EventMetadata localMetadata = new EventMetadata("Alexa.Location", "LocationReport", V3_PAYLOAD_VERSION, null, endpoint, false, false);

        Logger.i(TAG, "Sending event " + localMetadata.getNamespace() + " " + localMetadata.getName() +
                " , endpoint: " + endpointId);
        final String payloadStr = serializer.serialize(payload);
        Logger.i(TAG, "Payload is: " + payloadStr);

        sendEvent(localMetadata, payloadStr, callback);
    }

    /**
     * The payload is already a string here, so it is sent unchanged and only the namespace and
     * name go into the metadata.
     */
    public void sendEvent(SmartCloudEvent event, EventStatusCallback callback) {
        final EventMetadata localMetadata = new EventMetadata(event.getNamespace(), event.getName());
        Logger.i(TAG, "Sending event " + localMetadata.getNamespace() + " " + localMetadata.getName());
        Logger.i(TAG, "Payload is: " + event.getPayload());

        sendEvent(localMetadata, event.getPayload(), callback);
    }

    /**
     * When no EventClient is available, the event is dropped rather than queued. Registration is
     * retried, and the callback gets ALEXA_DISCONNECTED right away on the calling thread, so
     * callers that need delivery must send again.
     */
    private void sendEvent(EventMetadata eventMetadata, String payload, EventStatusCallback callback) {
        final EventClient client = simClient.get(EventClient.HANDLE);
        if (client != null) {
            client.sendEvent(eventMetadata, payload, callback);
        } else {
            Logger.e(TAG, "Event client is null, trying to register again, isInitialized: " + isInitialized);
            initialize();
            callback.onResult(EventResult.ALEXA_DISCONNECTED);
        }
    }

    private void initialize() {
        try {
            Logger.i(TAG, "Initializing sim client");
            simClient.registerClient(context, EventClient.HANDLE);
            isInitialized = true;
        } catch (SimClient.ServiceNotAvailableException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Adapts EventStatusCallback, which reports only a result, to EventResultCallback by
     * remembering the event it was created for.
     */
    private static class CallbackWithEvent<E> implements EventStatusCallback {

        private final E event;
        private final EventResultCallback<E> callback;

        CallbackWithEvent(E event, EventResultCallback<E> callback) {
            this.event = event;
            this.callback = callback;
        }

        @Override
        public void onResult(EventResult result) {
            callback.onResult(event, result);
        }
    }
}
