// Stand-in for the speech client model's Spotify Pause directive: the inner command payload and cluster info.
package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SpotifyPauseDirective extends SpotifyDirective {
    public SpotifyPauseDirective(String payload, ClusterInfo clusterInfo) {
        super("Pause", payload, clusterInfo);
    }

    public static SpotifyPauseDirective fromJson(String payload) throws JSONException {
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        return new SpotifyPauseDirective(commandPayload, ClusterInfo.parse(new JSONObject(payload)));
    }
}
