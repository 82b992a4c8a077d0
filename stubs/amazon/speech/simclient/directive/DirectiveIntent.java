// Stand-in for the speech client's directive intent: puts a directive into an intent's action and extras and reads it back.
package amazon.speech.simclient.directive;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectiveIntent {
    static final String EXTRA_NAMESPACE = "namespace";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_PAYLOAD = "payload";
    static final String EXTRA_ENDPOINT = "endpoint";
    static final String EXTRA_CORRELATION_TOKEN = "correlationToken";
    static final String EXTRA_DIRECTIVE_ID = "directiveId";
    static final String EXTRA_PAYLOAD_VERSION = "payloadVersion";
    static final String EXTRA_KEY_MAP = "keyMap";
    /** The action of every directive the speech client delivers. */
    static final String ACTION_DIRECTIVE = "amazon.speech.simclient.action.DIRECTIVE";

    private DirectiveIntent() {
    }

    /**
     * The intent the speech client delivers for a directive; the caller sets the target. The payload version is the
     * one the payload's envelope header names; the directive's keys are none (an empty key map).
     */
    public static Intent toIntent(Directive directive) {
        Intent intent = new Intent(ACTION_DIRECTIVE);
        intent.putExtra(EXTRA_NAMESPACE, directive.getNamespace());
        intent.putExtra(EXTRA_NAME, directive.getName());
        intent.putExtra(EXTRA_PAYLOAD, directive.getPayload());
        intent.putExtra(EXTRA_ENDPOINT, directive.getEndpoint());
        intent.putExtra(EXTRA_CORRELATION_TOKEN, directive.getCorrelationToken());
        intent.putExtra(EXTRA_DIRECTIVE_ID, directive.getDirectiveId());
        intent.putExtra(EXTRA_PAYLOAD_VERSION, payloadVersion(directive.getPayload()));
        intent.putExtra(EXTRA_KEY_MAP, "");
        return intent;
    }

    /** The payloadVersion of the envelope's header ({"directive":{"header":...}}), or "" when it has none. */
    private static String payloadVersion(String payload) {
        if (payload == null) {
            return "";
        }
        try {
            JSONObject directive = new JSONObject(payload).optJSONObject("directive");
            JSONObject header = directive == null ? null : directive.optJSONObject("header");
            return header == null ? "" : header.optString("payloadVersion", "");
        } catch (JSONException e) {
            return "";
        }
    }

    /** The directive an intent carries, or null when it carries none. */
    public static Directive fromIntent(Intent intent) {
        return intent == null ? null : fromIntentExtras(intent.getExtras());
    }

    public static Directive fromIntentExtras(Bundle extras) {
        if (extras == null) {
            return null;
        }
        String namespace = extras.getString(EXTRA_NAMESPACE);
        String name = extras.getString(EXTRA_NAME);
        String payload = extras.getString(EXTRA_PAYLOAD);
        if (namespace == null || name == null || payload == null) {
            return null;
        }
        return new Directive(namespace, name, payload, extras.getString(EXTRA_ENDPOINT),
                extras.getString(EXTRA_CORRELATION_TOKEN), extras.getString(EXTRA_DIRECTIVE_ID));
    }
}
