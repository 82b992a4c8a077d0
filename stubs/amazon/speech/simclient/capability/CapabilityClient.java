// Stand-in for the speech client's capability client: keeps the capabilities each client published, with the result.
package amazon.speech.simclient.capability;

import amazon.speech.simclient.common.SimClient;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class CapabilityClient {

    /** One publish the app made, with the result it was given. */
    public static final class Publication {
        public final String client;
        public final String capabilities;
        public final PublishResult result;

        Publication(String client, String capabilities, PublishResult result) {
            this.client = client;
            this.capabilities = capabilities;
            this.result = result;
        }

        @Override
        public String toString() {
            return client + " -> " + result + " " + capabilities;
        }
    }

    private static final List<Publication> sPublications = Collections.synchronizedList(new ArrayList<>());
    /** The capabilities in force, by client name. */
    private static final Map<String, String> sPublished = new HashMap<>();

    public CapabilityClient(Context context) {
    }

    public static boolean isCapabilityServiceAvailable(Context context) {
        return context != null;
    }

    public static List<Publication> getPublications() {
        synchronized (sPublications) {
            return new ArrayList<>(sPublications);
        }
    }

    public static String getPublished(String client) {
        synchronized (sPublished) {
            return sPublished.get(client);
        }
    }

    public void publishDeviceCapabilities(String client, String capabilities, Consumer<PublishResult> callback) {
        PublishResult result = publish(client, capabilities);
        sPublications.add(new Publication(client, capabilities, result));
        if (callback != null) {
            callback.accept(result);
        }
    }

    private static PublishResult publish(String client, String capabilities) {
        if (client == null || capabilities == null) {
            return PublishResult.INVALID_CAPABILITIES;
        }
        try {
            new JSONArray(capabilities);
        } catch (JSONException e) {
            return PublishResult.INVALID_CAPABILITIES;
        }
        if (!SimClient.isAlexaConnected()) {
            return PublishResult.ALEXA_DISCONNECTED;
        }
        synchronized (sPublished) {
            String previous = sPublished.put(client, capabilities);
            return capabilities.equals(previous) ? PublishResult.SUCCESS_NOOP : PublishResult.SUCCESS;
        }
    }
}
