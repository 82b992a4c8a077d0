// Stand-in for the speech client's directive: the header fields and raw payload the speech client hands over.
package amazon.speech.simclient.directive;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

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

    /**
     * A smart-home directive as the speech client hands it over: the v3 envelope (SmartCloud.Request) around the
     * header, the endpoint (the app's activity or device id, as endpoint id and cookie id; none when null) and the
     * payload.
     */
    public static Directive create(String namespace, String name, String endpointId, String payloadJson) {
        String messageId = UUID.randomUUID().toString();
        String correlationToken = UUID.randomUUID().toString();
        try {
            JSONObject header = new JSONObject().put("namespace", namespace).put("name", name)
                    .put("messageId", messageId).put("correlationToken", correlationToken).put("payloadVersion", "3");
            JSONObject directive = new JSONObject().put("header", header)
                    .put("payload", new JSONObject(payloadJson == null ? "{}" : payloadJson));
            if (endpointId != null) {
                directive.put("endpoint", new JSONObject().put("endpointId", endpointId)
                        .put("cookie", new JSONObject().put("id", endpointId)));
            }
            return new Directive("SmartCloud", "Request", new JSONObject().put("directive", directive).toString(),
                    null, correlationToken, messageId);
        } catch (JSONException e) {
            throw new IllegalArgumentException("payload is no JSON object: " + payloadJson, e);
        }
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
