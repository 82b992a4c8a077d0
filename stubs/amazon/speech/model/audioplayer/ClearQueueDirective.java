// Stand-in for the speech client model's AudioPlayer.ClearQueue directive: keeps the payload once it parses as JSON.
package amazon.speech.model.audioplayer;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearQueueDirective extends AudioPlayerDirective {
    public ClearQueueDirective(String payload) {
        super("ClearQueue", payload);
    }

    public static ClearQueueDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new ClearQueueDirective(payload);
    }
}
