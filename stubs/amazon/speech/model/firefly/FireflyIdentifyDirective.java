// Stand-in for the speech client model's Firefly.Identify directive: keeps the payload once it parses as JSON.
package amazon.speech.model.firefly;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class FireflyIdentifyDirective extends Directive {
    public FireflyIdentifyDirective(String payload) {
        super("Firefly", "Identify", payload);
    }

    public static FireflyIdentifyDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new FireflyIdentifyDirective(payload);
    }
}
