// Stand-in for the speech client model's System directive base: fixes the namespace.
package amazon.speech.model.system;

import amazon.speech.model.Directive;

public abstract class SystemDirective extends Directive {
    public SystemDirective(String name, String payload) {
        super("System", name, payload);
    }
}
