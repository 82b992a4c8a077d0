/*
 * Parses a "Notify" indicator directive. The optional "renderBehavior" object's "playEarcon" and
 * "displayLed" flags are read into a RenderBehavior, and the directive is built around the raw
 * payload.
 */
package amazon.speech.model.notifications;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyDirective extends NotificationIndicatorDirective {

    public static class RenderBehavior {
        public RenderBehavior(boolean playEarcon, boolean displayLed) {}
    }

    public NotifyDirective(String jsonPayload, RenderBehavior renderBehavior) {
        super("Notify", jsonPayload);
    }

    public static NotifyDirective fromJson(String jsonString) throws JSONException {
        RenderBehavior renderBehavior = null;
        // Null input returns null instead of throwing.
        if (jsonString == null) {
            return null;
        }
        JSONObject rRB = JSONUtils.getJSONObject(new JSONObject(jsonString), "renderBehavior");
        // When "renderBehavior" is absent or JSON null, renderBehavior stays null. When it is
        // present, each missing flag defaults to false, so {"renderBehavior":{}} gives (false,
        // false).
        if (rRB != null) {
            renderBehavior = new RenderBehavior(JSONUtils.getBoolean(rRB, "playEarcon", false).booleanValue(), JSONUtils.getBoolean(rRB, "displayLed", false).booleanValue());
        }
        return new NotifyDirective(jsonString, renderBehavior);
    }
}
