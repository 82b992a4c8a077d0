package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;
import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of a Spotify Directive
 *
 */
public class SpotifyDirective extends Directive {

    public SpotifyDirective(String name, String payload) {
        // Directives built without cluster info pass null on to the three-argument constructor.
        this(name, payload, null);
    }

    public SpotifyDirective(String name, String payload, ClusterInfo clusterInfo) {
        // The namespace is always "Spotify"; only the name varies by subclass.
        super("Spotify", name, payload);
    }

    /**
     * Extracts the command payload from Spotify Directive Json
     *
     * @param payload the JSON payload
     * @return the inner command payload string
     */
    public static String getCommandPayloadFromJson(String payload) throws JSONException {
        JSONObject payloadJsonObject = new JSONObject(payload);
        // Both "command" and its string "payload" are required, or JSONException is thrown.
        // {"command":{"payload":"{\"volume\":\"5\"}"}} yields {"volume":"5"}.
        return payloadJsonObject.getJSONObject("command").getString("payload");
    }
}
