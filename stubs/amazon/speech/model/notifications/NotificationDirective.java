// Stand-in for the speech client model's Notifications directive base: fixes the namespace.
package amazon.speech.model.notifications;

import amazon.speech.model.Directive;

public abstract class NotificationDirective extends Directive {
    public NotificationDirective(String name, String payload) {
        super("Notifications", name, payload);
    }
}
