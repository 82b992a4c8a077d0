package amazon.speech.model.notifications;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification directive that deletes a single notification
 */
public class DeleteNotificationDirective extends NotificationDirective {

    public DeleteNotificationDirective(String payload, String notificationId) {
        super("DeleteNotification", payload);

    }


    /**
     * Builds a DeleteNotificationDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a DeleteNotificationDirective object parsed from the JSON input
     */
    public static DeleteNotificationDirective fromJson(String payload) throws JSONException {

        // Malformed payload text throws JSONException here, so no directive is ever built from
        // invalid JSON.
        JSONObject json = new JSONObject(payload);

        String notificationId = JSONUtils.getString(json, "notificationId");

        // The original payload text is passed on as given, not re-serialized from the parsed
        // object.
        return new DeleteNotificationDirective(payload, notificationId);
    }
}
