// Stand-in for the speech client model's EqualizerController directive base: fixes the namespace.
package amazon.speech.model.equalizer;

import amazon.speech.model.Directive;

public abstract class EqualizerControllerDirective extends Directive {
    public EqualizerControllerDirective(String name, String payload) {
        super("EqualizerController", name, payload);
    }
}
