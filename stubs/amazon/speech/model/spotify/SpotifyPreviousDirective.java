// Stand-in for the speech client model's Spotify Previous directive: the inner command payload and cluster info.
package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SpotifyPreviousDirective extends SpotifyDirective {
    public SpotifyPreviousDirective(String payload, ClusterInfo clusterInfo) {
        super("Previous", payload, clusterInfo);
    }

    public static SpotifyPreviousDirective fromJson(String payload) throws JSONException {
        String commandPayload = SpotifyDirective.getCommandPayloadFromJson(payload);
        return new SpotifyPreviousDirective(commandPayload, ClusterInfo.parse(new JSONObject(payload)));
    }
}
