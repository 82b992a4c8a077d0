// Stand-in for the speech client's event delivery callback.
package amazon.speech.simclient.event;

public interface EventStatusCallback {
    void onResult(EventResult result);
}
