package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of the Spotify SetVolume Directive
 *
 */
public class SpotifySetVolumeDirective extends SpotifyDirective {

    public SpotifySetVolumeDirective(String payload, int volume, ClusterInfo clusterInfo) {
        super("SetVolume", payload, clusterInfo);
    }

    /**
     * Builds a SpotifySetVolumeDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a SpotifySetVolumeDirective object parsed from the JSON input
     */
    public static SpotifySetVolumeDirective fromJson(String payload) throws JSONException {
        // The volume is read from the inner command payload, and cluster info from the outer JSON.
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        JSONObject payloadJsonObject = new JSONObject(commandPayload);

        JSONObject mainJsonObject = new JSONObject(payload);
        // "volume" must be a string holding an int: "75" gives 75. No range check is made here, so
        // "-5" or "500" are passed through.
        int volume = Integer.parseInt(payloadJsonObject.getString("volume"));
        ClusterInfo clusterInfo = ClusterInfo.parse(mainJsonObject);

        return new SpotifySetVolumeDirective(commandPayload, volume, clusterInfo);
    }
}
