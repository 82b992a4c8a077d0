/*
 * Carries wakeword, end-of-speech and endpoint timestamps for a request, passing type SPEECH to
 * RequestData.
 */
package amazon.speech.simclient.metrics.upl.data;

public class SpeechRequestData extends RequestData {

    /**
     * Each timestamp starts at -1, which its getter returns until assigned.
     */
    private long mWakewordTimestamp = -1;
    private long mEndOfSpeechTimestamp = -1;
    private long mEndPointTimestamp = -1;

    public SpeechRequestData() {
        super(RequestData.Type.SPEECH);
    }

    public long getWakewordTimestamp() {
        return mWakewordTimestamp;
    }

    public long getEndOfSpeechTimestamp() {
        return mEndOfSpeechTimestamp;
    }

    public long getEndPointTimestamp() {
        return mEndPointTimestamp;
    }

}
