// Stand-in for the speech client model's Notifications.SetNotification directive: keeps the payload once it parses as JSON.
package amazon.speech.model.notifications;

import org.json.JSONException;
import org.json.JSONObject;

public class SetNotificationDirective extends NotificationDirective {
    public SetNotificationDirective(String payload) {
        super("SetNotification", payload);
    }

    public static SetNotificationDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new SetNotificationDirective(payload);
    }
}
