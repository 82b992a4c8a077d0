// Stand-in for the speech client model's AlexaVision.ZoomOut directive: keeps the payload once it parses as JSON.
package amazon.speech.model.alexavision;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AlexaVisionZoomOutDirective extends Directive {
    public AlexaVisionZoomOutDirective(String payload) {
        super("AlexaVision", "ZoomOut", payload);
    }

    public static AlexaVisionZoomOutDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new AlexaVisionZoomOutDirective(payload);
    }
}
