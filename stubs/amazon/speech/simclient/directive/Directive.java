// Stand-in for the speech client's directive: the header fields and raw payload the speech client hands over.
package amazon.speech.simclient.directive;

public class Directive {
    private final String mNamespace;
    private final String mName;
    private final String mPayload;
    private final String mEndpoint;
    private final String mCorrelationToken;
    private final String mDirectiveId;

    public Directive(String namespace, String name, String payload, String endpoint, String correlationToken,
                     String directiveId) {
        mNamespace = namespace;
        mName = name;
        mPayload = payload;
        mEndpoint = endpoint;
        mCorrelationToken = correlationToken;
        mDirectiveId = directiveId;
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

    public String getEndpoint() {
        return mEndpoint;
    }

    public String getCorrelationToken() {
        return mCorrelationToken;
    }

    public String getDirectiveId() {
        return mDirectiveId;
    }

    @Override
    public String toString() {
        return mNamespace + "." + mName + " id=" + mDirectiveId + " " + mPayload;
    }
}
