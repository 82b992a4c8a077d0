/*
 * Parses a speaker "SetVolume" directive from JSON. It takes "adjustmentType" and "volume" and
 * requires both the payload and the adjustment type.
 */
package amazon.speech.model.speaker;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetVolumeDirective extends SpeakerDirective {
    public SetVolumeDirective(String jsonPayload, String adjustmentType, long volume) {
        super("SetVolume", jsonPayload);
        // A payload with no "adjustmentType" arrives here as null and is rejected with
        // IllegalArgumentException.
        if (jsonPayload == null || adjustmentType == null) {
            throw new IllegalArgumentException();
        }
    }

    public static SetVolumeDirective fromJson(String jsonString) throws JSONException {
        if (jsonString != null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A "volume" that is absent or JSON null becomes 0.
            return new SetVolumeDirective(jsonString, JSONUtils.getString(jsonObject, "adjustmentType"), JSONUtils.getLong(jsonObject, "volume", new Long(0)).longValue());
        }
        throw new IllegalStateException();
    }
}
