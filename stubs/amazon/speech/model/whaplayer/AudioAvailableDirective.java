// Stand-in for the speech client model's WHAPlayer.AudioAvailable directive: keeps the payload once it parses as JSON.
package amazon.speech.model.whaplayer;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAvailableDirective extends Directive {
    public AudioAvailableDirective(String payload) {
        super("WHAPlayer", "AudioAvailable", payload);
    }

    public static AudioAvailableDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new AudioAvailableDirective(payload);
    }
}
