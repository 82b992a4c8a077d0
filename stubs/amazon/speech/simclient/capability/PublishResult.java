// Stand-in for the speech client's capability publish result.
package amazon.speech.simclient.capability;

public enum PublishResult {
    SUCCESS(false),
    SUCCESS_NOOP(false),
    INVALID_CAPABILITIES(false),
    ALEXA_DISCONNECTED(true);

    private final boolean mRetriable;

    PublishResult(boolean retriable) {
        mRetriable = retriable;
    }

    public boolean isRetriable() {
        return mRetriable;
    }
}
