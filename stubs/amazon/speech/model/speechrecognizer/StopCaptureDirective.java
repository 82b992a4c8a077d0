// Stand-in for the speech client model's SpeechRecognizer.StopCapture directive: keeps the payload once it parses as JSON.
package amazon.speech.model.speechrecognizer;

import org.json.JSONException;
import org.json.JSONObject;

public class StopCaptureDirective extends SpeechRecognizerDirective {
    public StopCaptureDirective(String payload) {
        super("StopCapture", payload);
    }

    public static StopCaptureDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new StopCaptureDirective(payload);
    }
}
