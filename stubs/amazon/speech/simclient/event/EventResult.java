// Stand-in for the speech client's event delivery result.
package amazon.speech.simclient.event;

public enum EventResult {
    SUCCESS(false),
    INVALID_EVENT(false),
    INTERNAL_ERROR(true),
    ALEXA_DISCONNECTED(true);

    private final boolean mRetryable;

    EventResult(boolean retryable) {
        mRetryable = retryable;
    }

    public boolean isRetryable() {
        return mRetryable;
    }
}
