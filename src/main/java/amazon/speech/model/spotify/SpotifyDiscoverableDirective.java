package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of the Spotify Discoverable Directive
 *
 */
public class SpotifyDiscoverableDirective extends SpotifyDirective {

    public SpotifyDiscoverableDirective(String payload, boolean discoverable, int timeout, ClusterInfo clusterInfo) {
        super("Discoverable", payload, clusterInfo);
    }

    /**
     * Builds a SpotifyDiscoverableDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a SpotifyDiscoverableDirective object parsed from the JSON input
     */
    public static SpotifyDiscoverableDirective fromJson(String payload) throws JSONException {
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);

        // Two parses are needed: directive fields live in the inner command payload, cluster info
        // in the outer JSON.
        JSONObject payloadJsonObject = new JSONObject(commandPayload);
        JSONObject mainJsonObject = new JSONObject(payload);
        // Missing or non-boolean "discoverable" throws JSONException.
        boolean discoverable = payloadJsonObject.getBoolean("discoverable");
        int timeout = payloadJsonObject.getInt("timeout");

        // Cluster info is read from the outer JSON, not from the command payload.
        ClusterInfo clusterInfo = ClusterInfo.parse(mainJsonObject);

        // The inner command payload, not the outer text, becomes the directive payload.
        return new SpotifyDiscoverableDirective(commandPayload, discoverable, timeout, clusterInfo);

    }
}
