// Stand-in for the speech client's UPL request data: what kind of request started the interaction.
package amazon.speech.simclient.metrics.upl.data;

public abstract class RequestData {

    public enum Type {
        SPEECH
    }

    private final Type mType;
    private String mEventId;
    private String mAlexaIntentName;

    protected RequestData(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    public String getEventId() {
        return mEventId;
    }

    public void setEventId(String eventId) {
        mEventId = eventId;
    }

    public String getAlexaIntentName() {
        return mAlexaIntentName;
    }

    public void setAlexaIntentName(String alexaIntentName) {
        mAlexaIntentName = alexaIntentName;
    }
}
