// Stand-in for the speech client model's AlexaVision.Stop directive: keeps the payload once it parses as JSON.
package amazon.speech.model.alexavision;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AlexaVisionStopDirective extends Directive {
    public AlexaVisionStopDirective(String payload) {
        super("AlexaVision", "Stop", payload);
    }

    public static AlexaVisionStopDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new AlexaVisionStopDirective(payload);
    }
}
