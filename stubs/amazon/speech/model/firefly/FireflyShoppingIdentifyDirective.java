// Stand-in for the speech client model's FireflyShopping.Identify directive: keeps the payload once it parses as JSON.
package amazon.speech.model.firefly;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class FireflyShoppingIdentifyDirective extends Directive {
    public FireflyShoppingIdentifyDirective(String payload) {
        super("FireflyShopping", "Identify", payload);
    }

    public static FireflyShoppingIdentifyDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new FireflyShoppingIdentifyDirective(payload);
    }
}
