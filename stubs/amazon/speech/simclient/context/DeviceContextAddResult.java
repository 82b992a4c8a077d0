// Stand-in for the speech client's device context result.
package amazon.speech.simclient.context;

public enum DeviceContextAddResult {
    SUCCESS(false),
    INVALID_CONTEXT(false),
    SERVICE_NOT_CONNECTED(true);

    private final boolean mRetryable;

    DeviceContextAddResult(boolean retryable) {
        mRetryable = retryable;
    }

    public boolean isRetryable() {
        return mRetryable;
    }
}
