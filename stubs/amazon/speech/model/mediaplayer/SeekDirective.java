// Stand-in for the speech client model's MediaPlayer.Seek directive: keeps the payload once it parses as JSON.
package amazon.speech.model.mediaplayer;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class SeekDirective extends Directive {
    public SeekDirective(String payload) {
        super("MediaPlayer", "Seek", payload);
    }

    public static SeekDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new SeekDirective(payload);
    }
}
