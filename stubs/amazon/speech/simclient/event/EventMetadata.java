// Stand-in for the speech client's event header: namespace, name and delivery options.
package amazon.speech.simclient.event;

public class EventMetadata {
    private final String mNamespace;
    private final String mName;
    private final String mPayloadVersion;
    private final Endpoint mEndpoint;
    private final String mUri;

    public EventMetadata(String namespace, String name) {
        this(namespace, name, null, null, null);
    }

    public EventMetadata(String namespace, String name, boolean useCustomUri, String uri) {
        this(namespace, name, null, null, useCustomUri ? uri : null);
    }

    public EventMetadata(String namespace, String name, String payloadVersion, EventRetryMetadata retryMetadata,
                         Endpoint endpoint, boolean highPriority, boolean guaranteedDelivery) {
        this(namespace, name, payloadVersion, endpoint, null);
    }

    private EventMetadata(String namespace, String name, String payloadVersion, Endpoint endpoint, String uri) {
        mNamespace = namespace;
        mName = name;
        mPayloadVersion = payloadVersion;
        mEndpoint = endpoint;
        mUri = uri;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public String getName() {
        return mName;
    }

    public String getPayloadVersion() {
        return mPayloadVersion;
    }

    public Endpoint getEndpoint() {
        return mEndpoint;
    }

    public String getUri() {
        return mUri;
    }

    @Override
    public String toString() {
        return mNamespace + "." + mName + (mEndpoint != null ? " endpoint=" + mEndpoint.getEndpointId() : "")
                + (mUri != null ? " uri=" + mUri : "");
    }
}
