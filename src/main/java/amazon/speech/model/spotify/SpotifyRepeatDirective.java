package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of the Spotify Repeat Directive
 *
 */
public class SpotifyRepeatDirective extends SpotifyDirective {

    public SpotifyRepeatDirective(String payload, boolean isRepeat, ClusterInfo clusterInfo) {
        super("Repeat", payload, clusterInfo);
    }

    /**
     * Builds a SpotifyRepeatDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a SpotifyRepeatDirective object parsed from the JSON input
     */
    public static SpotifyRepeatDirective fromJson(String payload) throws JSONException {
        // The repeat flag is read from the inner command payload, and cluster info from the outer
        // JSON.
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        JSONObject payloadJsonObject = new JSONObject(commandPayload);

        JSONObject mainJsonObject = new JSONObject(payload);
        // The key is "repeat". A missing or non-boolean value throws JSONException.
        boolean isRepeat = payloadJsonObject.getBoolean("repeat");
        ClusterInfo clusterInfo = ClusterInfo.parse(mainJsonObject);

        return new SpotifyRepeatDirective(commandPayload, isRepeat, clusterInfo);
    }
}
