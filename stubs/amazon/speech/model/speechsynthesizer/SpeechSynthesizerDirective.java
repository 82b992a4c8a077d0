// Stand-in for the speech client model's SpeechSynthesizer directive base: fixes the namespace.
package amazon.speech.model.speechsynthesizer;

import amazon.speech.model.Directive;

public abstract class SpeechSynthesizerDirective extends Directive {
    public SpeechSynthesizerDirective(String name, String payload) {
        super("SpeechSynthesizer", name, payload);
    }
}
