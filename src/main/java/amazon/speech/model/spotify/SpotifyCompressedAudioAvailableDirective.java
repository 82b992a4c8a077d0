/*
 * Parses a Spotify Compressed_Audio_Available command. fromJson unwraps the inner command payload
 * and reads uri, contentId, actionId, offset, clusterInfo and playBehavior from it. The
 * constructor passes the name, that inner payload, the play behaviour and the cluster info up to
 * SpotifyPlaybackDirective.
 */
package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of the Spotify Compressed Audio Available Directive
 *
 */
public class SpotifyCompressedAudioAvailableDirective extends SpotifyPlaybackDirective {

    public SpotifyCompressedAudioAvailableDirective(String payload, SpotifyPlaybackDirective.PlayBehavior playBehavior, String uri, String contentId, ClusterInfo clusterInfo, String actionId, long offset) {
        super("Compressed_Audio_Available", payload, playBehavior, clusterInfo);
    }

    /**
     * Builds a SpotifyCompressedAudioAvailableDirective from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a SpotifyCompressedAudioAvailableDirective object parsed from the JSON input
     */
    public static SpotifyCompressedAudioAvailableDirective fromJson(String payload) throws JSONException {
        // The outer JSON must hold command.payload as a string of further JSON, and that string
        // becomes the directive's payload.
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        JSONObject payloadJsonObject = new JSONObject(commandPayload);

        String encodedUri = payloadJsonObject.getString("uri");
        String contentId = payloadJsonObject.getString("contentId");
        String actionId = payloadJsonObject.getString("actionId");
        // Here clusterInfo is a JSON string inside the inner payload and is parsed a second time,
        // whereas the other Spotify directives read it from the outer JSON.
        ClusterInfo clusterInfo = ClusterInfo.parse(new JSONObject(payloadJsonObject.getString("clusterInfo")));
        long offset = payloadJsonObject.getLong("offset");
        // playBehavior must match an enum constant exactly, such as REPLACE_PREVIOUS, or valueOf
        // throws IllegalArgumentException.
        SpotifyPlaybackDirective.PlayBehavior playBehavior = SpotifyPlaybackDirective.getPlayBehaviorFromJson(payloadJsonObject);

        return new SpotifyCompressedAudioAvailableDirective(commandPayload, playBehavior, encodedUri, contentId, clusterInfo, actionId, offset);
    }
}
