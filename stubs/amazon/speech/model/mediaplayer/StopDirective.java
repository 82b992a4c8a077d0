// Stand-in for the speech client model's MediaPlayer.Stop directive: keeps the payload once it parses as JSON.
package amazon.speech.model.mediaplayer;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class StopDirective extends Directive {
    public StopDirective(String payload) {
        super("MediaPlayer", "Stop", payload);
    }

    public static StopDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new StopDirective(payload);
    }
}
