// Stand-in for the speech client model's playback source.
package amazon.speech.model.cardrenderer;

public enum PlaybackSource {
    LOCAL, REMOTE
}
