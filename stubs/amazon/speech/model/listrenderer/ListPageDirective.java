// Stand-in for the speech client model's ListRenderer.ListPage directive: keeps the payload once it parses as JSON.
package amazon.speech.model.listrenderer;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class ListPageDirective extends Directive {
    public ListPageDirective(String payload) {
        super("ListRenderer", "ListPage", payload);
    }

    public static ListPageDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new ListPageDirective(payload);
    }
}
