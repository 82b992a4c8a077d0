// Stand-in for the speech client model's event: namespace, name and raw payload.
package amazon.speech.model;

public class Event {
    private String mNamespace;
    private String mName;
    private String mPayload;

    public Event() {
    }

    public Event(String namespace, String name, String payload) {
        mNamespace = namespace;
        mName = name;
        mPayload = payload;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public String getName() {
        return mName;
    }

    public String getPayload() {
        return mPayload;
    }
}
