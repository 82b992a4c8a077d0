// Stand-in for the speech client model's NotificationIndicator directive base: fixes the namespace.
package amazon.speech.model.notifications;

import amazon.speech.model.Directive;

public abstract class NotificationIndicatorDirective extends Directive {
    public NotificationIndicatorDirective(String name, String payload) {
        super("NotificationIndicator", name, payload);
    }
}
