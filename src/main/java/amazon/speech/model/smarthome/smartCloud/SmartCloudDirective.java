/*
 * Builds a directive in the "SmartCloud" namespace from a name and message id that the caller
 * supplies. It also uses a JSON payload whose "requestContext" string and "directive" object are
 * read in fromJson. The constructor creates a SmartCloudContext from the same name, message id and
 * request context.
 */
package amazon.speech.model.smarthome.smartCloud;

import amazon.speech.model.Directive;
import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartCloudDirective extends Directive {
    public SmartCloudDirective(String name, String jsonString, String messageId, String requestContext, JSONObject directive) {
        super("SmartCloud", name, jsonString, messageId);
        new SmartCloudContext("SmartCloud", name, messageId, requestContext);
    }

    public static SmartCloudDirective fromJson(String name, String jsonString, String messageId) throws JSONException {
        // Keys that are missing or JSON null come back as null. A "directive" value that is not an
        // object makes the library throw JSONException.
        JSONObject jsonObj = new JSONObject(jsonString);
        String requestContext = JSONUtils.getString(jsonObj, "requestContext");
        JSONObject directive = JSONUtils.getJSONObject(jsonObj, "directive");
        return new SmartCloudDirective(name, jsonString, messageId, requestContext, directive);
    }
}
