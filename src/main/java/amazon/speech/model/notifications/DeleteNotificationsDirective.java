package amazon.speech.model.notifications;

import amazon.speech.model.utils.JSONUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification directive that deletes several notifications
 *
 */
public class DeleteNotificationsDirective extends NotificationDirective {

    public DeleteNotificationsDirective(String payload, String[] notificationId) {
        super("DeleteNotifications", payload);

    }

    /**
     * Builds a DeleteNotificationsDirective object from the given JSON
     *
     * @param payload the JSON payload
     * @return returns a DeleteNotificationsDirective object parsed from the JSON input
     */
    public static DeleteNotificationsDirective fromJson(String payload) throws JSONException {

        // Malformed payload text throws JSONException here, before any field is read.
        JSONObject json = new JSONObject(payload);

        List<String> notificationIds = JSONUtils.getStringList(json, "notificationIds");
        // Sizing the array to the list lets toArray fill it directly, and ids keep their JSON
        // order: three ids give a three-element array.
        String[] notificationIdArray = notificationIds.toArray(new String[notificationIds.size()]);

        return new DeleteNotificationsDirective(payload, notificationIdArray);
    }

}
