/*
 * Parses a notification mute directive from its JSON payload. It reads the "mute" flag and builds
 * a directive named "SetMute" around the raw payload string.
 */
package amazon.speech.model.notifications;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSetMuteDirective extends NotificationDirective {
    public NotificationSetMuteDirective(String jsonPayload, boolean mute) {
        super("SetMute", jsonPayload);
    }

    public static NotificationSetMuteDirective fromJson(String jsonString) throws JSONException {
        if (jsonString != null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A "mute" key that is missing or JSON null reads as false. A value the JSON library
            // cannot read as a boolean throws JSONException.
            return new NotificationSetMuteDirective(jsonString, JSONUtils.getBoolean(jsonObject, "mute", false));
        }
        throw new IllegalArgumentException();
    }
}
