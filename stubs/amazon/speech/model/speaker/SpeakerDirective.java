// Stand-in for the speech client model's Speaker directive base: fixes the namespace.
package amazon.speech.model.speaker;

import amazon.speech.model.Directive;

public abstract class SpeakerDirective extends Directive {
    public SpeakerDirective(String name, String payload) {
        super("Speaker", name, payload);
    }
}
