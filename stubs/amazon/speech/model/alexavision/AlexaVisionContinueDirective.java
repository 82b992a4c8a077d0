// Stand-in for the speech client model's AlexaVision.Continue directive: keeps the payload once it parses as JSON.
package amazon.speech.model.alexavision;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AlexaVisionContinueDirective extends Directive {
    public AlexaVisionContinueDirective(String payload) {
        super("AlexaVision", "Continue", payload);
    }

    public static AlexaVisionContinueDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new AlexaVisionContinueDirective(payload);
    }
}
