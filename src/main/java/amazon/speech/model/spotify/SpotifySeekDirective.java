package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of the Spotify Seek Directive
 *
 */
public class SpotifySeekDirective extends SpotifyDirective {

    public SpotifySeekDirective(String payload, long offsetInMilliseconds, ClusterInfo clusterInfo) {
        super("Seek", payload, clusterInfo);
    }

    /**
     * Builds a SpotifySeekDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a SpotifySeekDirective object parsed from the JSON input
     */
    public static SpotifySeekDirective fromJson(String payload) throws JSONException {
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        JSONObject payloadJsonObject = new JSONObject(commandPayload);

        JSONObject mainJsonObject = new JSONObject(payload);
        // "offsetInMilliseconds" must be a string of decimal digits. Long.parseLong accepts the
        // full long range: "90000" gives 90000, that is 90 seconds.
        long offset = Long.parseLong(payloadJsonObject.getString("offsetInMilliseconds"));
        // Cluster info is read from the outer JSON, not from the command payload.
        ClusterInfo clusterInfo = ClusterInfo.parse(mainJsonObject);

        return new SpotifySeekDirective(commandPayload, offset, clusterInfo);

    }
}
