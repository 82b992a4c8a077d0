// Stand-in for the speech client model's AlexaVision.Pause directive: keeps the payload once it parses as JSON.
package amazon.speech.model.alexavision;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AlexaVisionPauseDirective extends Directive {
    public AlexaVisionPauseDirective(String payload) {
        super("AlexaVision", "Pause", payload);
    }

    public static AlexaVisionPauseDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new AlexaVisionPauseDirective(payload);
    }
}
