/*
 * Parses a speaker "SetMute" directive from JSON. It reads the "mute" flag, with false as the
 * default when the key is missing or null.
 */
package amazon.speech.model.speaker;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetMuteDirective extends SpeakerDirective {
    public SetMuteDirective(String jsonPayload, boolean mute) {
        super("SetMute", jsonPayload);
    }

    public static SetMuteDirective fromJson(String jsonString) throws JSONException {
        if (jsonString != null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            return new SetMuteDirective(jsonString, JSONUtils.getBoolean(jsonObject, "mute", false).booleanValue());
        }
        // Null input throws IllegalStateException here, whereas the notification variant throws
        // IllegalArgumentException.
        throw new IllegalStateException();
    }
}
