// Stand-in for the speech client model's AudioPlayer.Stop directive: keeps the payload once it parses as JSON.
package amazon.speech.model.audioplayer;

import org.json.JSONException;
import org.json.JSONObject;

public class StopDirective extends AudioPlayerDirective {
    public StopDirective(String payload) {
        super("Stop", payload);
    }

    public static StopDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new StopDirective(payload);
    }
}
