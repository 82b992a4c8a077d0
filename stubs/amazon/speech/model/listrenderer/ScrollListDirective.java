// Stand-in for the speech client model's ListRenderer.ScrollList directive: keeps the payload once it parses as JSON.
package amazon.speech.model.listrenderer;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class ScrollListDirective extends Directive {
    public ScrollListDirective(String payload) {
        super("ListRenderer", "ScrollList", payload);
    }

    public static ScrollListDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new ScrollListDirective(payload);
    }
}
