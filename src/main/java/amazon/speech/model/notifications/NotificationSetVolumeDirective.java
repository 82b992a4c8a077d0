/*
 * Parses a notification volume directive from JSON into a "SetVolume" directive. It reads
 * "adjustmentType" and "volume" and rejects payloads with no adjustment type.
 */
package amazon.speech.model.notifications;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSetVolumeDirective extends NotificationDirective {
    public NotificationSetVolumeDirective(String jsonPayload, String adjustmentType, long volume) {
        super("SetVolume", jsonPayload);
        // This check has to come after the superclass call, because Java requires that call first.
        // A missing "adjustmentType" arrives here as null from JSONUtils.getString and ends in
        // IllegalArgumentException.
        if (jsonPayload == null || adjustmentType == null) {
            throw new IllegalArgumentException();
        }
    }

    public static NotificationSetVolumeDirective fromJson(String jsonString) throws JSONException {
        if (jsonString != null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A "volume" that is absent or JSON null becomes 0.
            return new NotificationSetVolumeDirective(jsonString, JSONUtils.getString(jsonObject, "adjustmentType"), JSONUtils.getLong(jsonObject, "volume", new Long(0)).longValue());
        }
        throw new IllegalArgumentException();
    }
}
