// Stand-in for the speech client model's SpeechRecognizer directive base: fixes the namespace.
package amazon.speech.model.speechrecognizer;

import amazon.speech.model.Directive;

public abstract class SpeechRecognizerDirective extends Directive {
    public SpeechRecognizerDirective(String name, String payload) {
        super("SpeechRecognizer", name, payload);
    }
}
