// Stand-in for the speech client's event client: checks each event, answers its callback, and records it.
package amazon.speech.simclient.event;

import amazon.speech.simclient.common.SimClient;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventClient {

    public static final SimClient.Handle<EventClient> HANDLE = new SimClient.Handle<>("EventClient", EventClient::new);

    /** One event the app sent, with the result it was given. */
    public static final class SentEvent {
        public final EventMetadata metadata;
        public final String payload;
        public final EventResult result;

        SentEvent(EventMetadata metadata, String payload, EventResult result) {
            this.metadata = metadata;
            this.payload = payload;
            this.result = result;
        }

        @Override
        public String toString() {
            return metadata + " -> " + result + " " + payload;
        }
    }

    private static final List<SentEvent> sSentEvents = Collections.synchronizedList(new ArrayList<>());

    public EventClient(Context context) {
    }

    public static List<SentEvent> getSentEvents() {
        synchronized (sSentEvents) {
            return new ArrayList<>(sSentEvents);
        }
    }

    public static void clearSentEvents() {
        sSentEvents.clear();
    }

    public void sendEvent(EventMetadata metadata, String payload, EventStatusCallback callback) {
        EventResult result = deliver(metadata, payload);
        sSentEvents.add(new SentEvent(metadata, payload, result));
        if (callback != null) {
            callback.onResult(result);
        }
    }

    private static EventResult deliver(EventMetadata metadata, String payload) {
        if (metadata == null || isEmpty(metadata.getNamespace()) || isEmpty(metadata.getName()) || payload == null) {
            return EventResult.INVALID_EVENT;
        }
        try {
            new JSONObject(payload);
        } catch (JSONException e) {
            return EventResult.INVALID_EVENT;
        }
        return SimClient.isAlexaConnected() ? EventResult.SUCCESS : EventResult.ALEXA_DISCONNECTED;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
