// Stand-in for the speech client model's ListRenderer.RenderList directive: keeps the payload once it parses as JSON.
package amazon.speech.model.listrenderer;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class RenderListDirective extends Directive {
    public RenderListDirective(String payload) {
        super("ListRenderer", "RenderList", payload);
    }

    public static RenderListDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new RenderListDirective(payload);
    }
}
