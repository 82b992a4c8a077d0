package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;
import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of the Spotify Play Directive
 *
 */
public class SpotifyPlayDirective extends SpotifyPlaybackDirective {
    public SpotifyPlayDirective(String payload, SpotifyPlaybackDirective.PlayBehavior playBehavior, String notificationId,
                                ClusterInfo clusterInfo) {
        super("Play", payload, playBehavior, clusterInfo);

    }

    /**
     * Builds a SpotifyPlayDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a SpotifyPlayDirective object parsed from the JSON input
     */
    public static SpotifyPlayDirective fromJson(String payload) throws JSONException {
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        // Playback fields are read from the inner command payload.
        JSONObject payloadJsonObject = new JSONObject(commandPayload);

        JSONObject mainJsonObject = new JSONObject(payload);
        // An unknown playBehavior name fails with IllegalArgumentException from the enum, not with
        // JSONException.
        SpotifyPlaybackDirective.PlayBehavior playBehavior = SpotifyPlaybackDirective.getPlayBehaviorFromJson(payloadJsonObject);
        // Cluster info comes from the outer JSON, unlike playback fields.
        ClusterInfo clusterInfo = ClusterInfo.parse(mainJsonObject);
        String notificationId = JSONUtils.getString(payloadJsonObject, "notificationId");

        // The stored payload is the inner command payload.
        return new SpotifyPlayDirective(commandPayload, playBehavior, notificationId, clusterInfo);

    }
}
