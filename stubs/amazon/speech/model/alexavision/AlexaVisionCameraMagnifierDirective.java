// Stand-in for the speech client model's AlexaVision.CameraMagnify directive: keeps the payload once it parses as JSON.
package amazon.speech.model.alexavision;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AlexaVisionCameraMagnifierDirective extends Directive {
    public AlexaVisionCameraMagnifierDirective(String payload) {
        super("AlexaVision", "CameraMagnify", payload);
    }

    public static AlexaVisionCameraMagnifierDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new AlexaVisionCameraMagnifierDirective(payload);
    }
}
