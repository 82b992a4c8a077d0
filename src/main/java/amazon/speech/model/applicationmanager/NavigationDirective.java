/*
 * Parses a navigation JSON payload into a NavigationDirective, mapping the "identifierType" string
 * to an integer code before constructing the directive with the raw payload.
 */
package amazon.speech.model.applicationmanager;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationDirective extends ApplicationManagerDirective {
    public NavigationDirective(String payload, String title, String identifier, int identifierType) {
        super("Navigation", payload);
    }

    public static NavigationDirective fromJson(String payload) throws JSONException {
        JSONObject jsonObject = new JSONObject(payload);
        String title = JSONUtils.getString(jsonObject, "title");
        String identifier = JSONUtils.getString(jsonObject, "identifier");
        String identifierType = JSONUtils.getString(jsonObject, "identifierType");
        int type = 0;
        // The null check guards the string switch, which would throw NullPointerException on null.
        // A missing or unrecognised type stays 0, "URI_INTENT_SCHEME" gives 1 and
        // "URI_ANDROID_APP_SCHEME" gives 2.
        if (identifierType != null) {
            switch (identifierType) {
                case "URI_INTENT_SCHEME":
                    type = 1;
                    break;
                case "URI_ANDROID_APP_SCHEME":
                    type = 2;
                    break;
            }
        }
        return new NavigationDirective(payload, title, identifier, type);
    }
}
