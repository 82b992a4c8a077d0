// Stand-in for the speech client model's MediaPlayer.StoreSequence directive: keeps the payload once it parses as JSON.
package amazon.speech.model.mediaplayer;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreSequenceDirective extends Directive {
    public StoreSequenceDirective(String payload) {
        super("MediaPlayer", "StoreSequence", payload);
    }

    public static StoreSequenceDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new StoreSequenceDirective(payload);
    }
}
