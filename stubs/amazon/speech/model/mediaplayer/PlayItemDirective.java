// Stand-in for the speech client model's MediaPlayer.PlayItem directive: keeps the payload once it parses as JSON.
package amazon.speech.model.mediaplayer;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayItemDirective extends Directive {
    public PlayItemDirective(String payload) {
        super("MediaPlayer", "PlayItem", payload);
    }

    public static PlayItemDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new PlayItemDirective(payload);
    }
}
