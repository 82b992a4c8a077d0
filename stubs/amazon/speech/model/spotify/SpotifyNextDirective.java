// Stand-in for the speech client model's Spotify Next directive: the inner command payload and cluster info.
package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SpotifyNextDirective extends SpotifyDirective {
    public SpotifyNextDirective(String payload, ClusterInfo clusterInfo) {
        super("Next", payload, clusterInfo);
    }

    public static SpotifyNextDirective fromJson(String payload) throws JSONException {
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        return new SpotifyNextDirective(commandPayload, ClusterInfo.parse(new JSONObject(payload)));
    }
}
