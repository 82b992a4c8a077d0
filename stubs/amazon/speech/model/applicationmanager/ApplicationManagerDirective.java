// Stand-in for the speech client model's ApplicationManager directive base: fixes the namespace.
package amazon.speech.model.applicationmanager;

import amazon.speech.model.Directive;

public abstract class ApplicationManagerDirective extends Directive {
    public ApplicationManagerDirective(String name, String payload) {
        super("ApplicationManager", name, payload);
    }
}
