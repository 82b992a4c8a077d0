package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of the Spotify Login OAuth Directive
 *
 */
public class SpotifyLoginOAuthDirective extends SpotifyDirective {

    public SpotifyLoginOAuthDirective(String payload, String oauthToken, String username, ClusterInfo clusterInfo) {
        super("LoginOAuth", payload, clusterInfo);
    }

    /**
     * Builds a SpotifyLoginOAuthDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a SpotifyLoginOAuthDirective object parsed from the JSON input
     */
    public static SpotifyLoginOAuthDirective fromJson(String payload) throws JSONException {
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);

        // The token and username come from the inner command payload, and cluster info comes from
        // the outer JSON.
        JSONObject payloadJsonObject = new JSONObject(commandPayload);
        JSONObject mainJsonObject = new JSONObject(payload);
        // The token is required; a missing "oauthToken" throws JSONException.
        String oauthToken = payloadJsonObject.getString("oauthToken");
        // optString returns an empty string when "username" is absent, so the username is
        // optional.
        String username = payloadJsonObject.optString("username");
        ClusterInfo clusterInfo = ClusterInfo.parse(mainJsonObject);

        return new SpotifyLoginOAuthDirective(commandPayload, oauthToken, username, clusterInfo);

    }
}
