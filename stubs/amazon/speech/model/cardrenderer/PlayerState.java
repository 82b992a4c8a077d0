// Stand-in for the speech client model's player state.
package amazon.speech.model.cardrenderer;

public enum PlayerState {
    IDLE, PLAYING, PAUSED, BUFFER_UNDERRUN, FINISHED, STOPPED
}
