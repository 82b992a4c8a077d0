// Stand-in for the speech client model's AlexaVision.Start directive: keeps the payload once it parses as JSON.
package amazon.speech.model.alexavision;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AlexaVisionStartDirective extends Directive {
    public AlexaVisionStartDirective(String payload) {
        super("AlexaVision", "Start", payload);
    }

    public static AlexaVisionStartDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new AlexaVisionStartDirective(payload);
    }
}
