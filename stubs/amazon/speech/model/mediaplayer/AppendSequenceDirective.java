// Stand-in for the speech client model's MediaPlayer.AppendSequence directive: keeps the payload once it parses as JSON.
package amazon.speech.model.mediaplayer;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AppendSequenceDirective extends Directive {
    public AppendSequenceDirective(String payload) {
        super("MediaPlayer", "AppendSequence", payload);
    }

    public static AppendSequenceDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new AppendSequenceDirective(payload);
    }
}
