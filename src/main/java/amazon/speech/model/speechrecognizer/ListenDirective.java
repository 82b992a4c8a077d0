/*
 * Builds a Listen directive from JSON: fromJson reads an optional timeoutIntervalInMillis and
 * hands the unchanged payload to SpeechRecognizerDirective under the name Listen.
 */
package amazon.speech.model.speechrecognizer;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ListenDirective extends SpeechRecognizerDirective {

    public ListenDirective(String payload, long timeoutIntervalInMillis) {
        super("Listen", payload);
    }

    public static ListenDirective fromJson(String payload) throws JSONException {
        JSONObject json = new JSONObject(payload);

        // The -1L argument is the value given to JSONUtils.getLong for when the field is absent.
        long timeoutIntervalInMillis = JSONUtils.getLong(json, "timeoutIntervalInMillis", -1L);

        return new ListenDirective(payload, timeoutIntervalInMillis);
    }
}
