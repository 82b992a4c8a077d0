// Stand-in for the speech client model's CardRenderer.RenderCard directive: keeps the payload once it parses as JSON.
package amazon.speech.model.cardrenderer;

import org.json.JSONException;
import org.json.JSONObject;

public class RenderCardDirective extends CardRendererDirective {
    public RenderCardDirective(String payload) {
        super("RenderCard", payload);
    }

    public static RenderCardDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new RenderCardDirective(payload);
    }
}
