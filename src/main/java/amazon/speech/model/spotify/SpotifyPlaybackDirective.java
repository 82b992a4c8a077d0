package amazon.speech.model.spotify;

import amazon.speech.model.ClusterInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of a Spotify Playback Directive
 *
 */
public abstract class SpotifyPlaybackDirective extends SpotifyDirective {

    public SpotifyPlaybackDirective(String name, String payload, SpotifyPlaybackDirective.PlayBehavior playBehavior, ClusterInfo clusterInfo) {
        super(name, payload, clusterInfo);
    }

    /**
     * Constant names are the exact wire values read from "playBehavior".
     */
    public enum PlayBehavior {
        REPLACE_PREVIOUS, WAIT_FOR_PREVIOUS_TO_COMPLETE
    }

    /**
     * Retrieves a PlayBehavior object from the given JSONObject
     * @param payloadJsonObject the command payload JSON
     * @return the parsed PlayBehavior
     * @throws JSONException if the play behavior field is missing
     */
    static PlayBehavior getPlayBehaviorFromJson(JSONObject payloadJsonObject)
            throws JSONException {
        // A missing "playBehavior" throws JSONException, so valueOf never receives null.
        String playBehaviorString = payloadJsonObject
                .getString("playBehavior");
        // valueOf is case-sensitive: "replace_previous" throws IllegalArgumentException, and only
        // "REPLACE_PREVIOUS" matches.
        return PlayBehavior.valueOf(playBehaviorString);
    }
}
