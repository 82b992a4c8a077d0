package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of the Spotify Shuffle Directive
 *
 */
public class SpotifyShuffleDirective extends SpotifyDirective {

    public SpotifyShuffleDirective(String payload, boolean isShuffle, ClusterInfo clusterInfo) {
        super("Shuffle", payload, clusterInfo);
    }

    /**
     * Builds a SpotifyShuffleDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a SpotifyShuffleDirective object parsed from the JSON input
     */
    public static SpotifyShuffleDirective fromJson(String payload) throws JSONException {
        // The shuffle flag is read from the inner command payload, and cluster info from the outer
        // JSON.
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        JSONObject payloadJsonObject = new JSONObject(commandPayload);

        JSONObject mainJsonObject = new JSONObject(payload);
        // The key is "shuffle". A missing or non-boolean value throws JSONException.
        boolean isShuffle = payloadJsonObject.getBoolean("shuffle");
        ClusterInfo clusterInfo = ClusterInfo.parse(mainJsonObject);

        return new SpotifyShuffleDirective(commandPayload, isShuffle, clusterInfo);
    }
}
