/*
 * Parses a Spotify PlayURI command. fromJson reads the cluster info from the outer JSON, and the
 * uri, index, offset, notificationId and play behaviour from the inner command payload. The
 * constructor passes the name, inner payload, play behaviour and cluster info up to
 * SpotifyPlaybackDirective.
 */
package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;
import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of the Spotify Play Uri Directive
 *
 */
public class SpotifyPlayUriDirective extends SpotifyPlaybackDirective {

    public SpotifyPlayUriDirective(String payload, SpotifyPlaybackDirective.PlayBehavior playBehavior, String uri, long index, long offset, String notificationId,
                                   ClusterInfo clusterInfo) {
        super("PlayURI", payload, playBehavior, clusterInfo);
    }

    /**
     * Builds a SpotifyPlayUriDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a SpotifyPlayUriDirective object parsed from the JSON input
     */
    public static SpotifyPlayUriDirective fromJson(String payload) throws JSONException {
        JSONObject mainJsonObject = new JSONObject(payload);
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        JSONObject payloadJsonObject = new JSONObject(commandPayload);
        String encodedUri = payloadJsonObject.getString("uri");
        // index and offset are read with getString and then parsed with Integer.parseInt, so "3"
        // gives 3. Non-numeric text or values beyond int range throw NumberFormatException before
        // the result is widened to long.
        long index = Integer.parseInt(payloadJsonObject.getString("index"));
        long offset = Integer.parseInt(payloadJsonObject.getString("offset"));
        String notificationId = JSONUtils.getString(payloadJsonObject, "notificationId");
        PlayBehavior playBehavior = SpotifyPlaybackDirective.getPlayBehaviorFromJson(payloadJsonObject);
        // The cluster info comes from the top-level JSON, not from the command payload.
        ClusterInfo clusterInfo = ClusterInfo.parse(mainJsonObject);

        return new SpotifyPlayUriDirective(commandPayload, playBehavior, encodedUri, index, offset, notificationId, clusterInfo);
    }
}
