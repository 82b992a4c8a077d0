// Stand-in for the speech client model's AudioPlayer directive base: fixes the namespace.
package amazon.speech.model.audioplayer;

import amazon.speech.model.Directive;

public abstract class AudioPlayerDirective extends Directive {
    public AudioPlayerDirective(String name, String payload) {
        super("AudioPlayer", name, payload);
    }
}
