// Stand-in for the speech client model's AlexaVision.ZoomIn directive: keeps the payload once it parses as JSON.
package amazon.speech.model.alexavision;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AlexaVisionZoomInDirective extends Directive {
    public AlexaVisionZoomInDirective(String payload) {
        super("AlexaVision", "ZoomIn", payload);
    }

    public static AlexaVisionZoomInDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new AlexaVisionZoomInDirective(payload);
    }
}
