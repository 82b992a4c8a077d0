// Stand-in for the speech client model's SmartCloud audio controller directive: name, payload and version.
package amazon.speech.model.audiocontrol;

import amazon.speech.model.Directive;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioControllerDirective extends Directive {
    private static final String NAMESPACE = "SmartCloud";
    private static final String NAME_PREFIX = "Alexa.AudioController.";

    public AudioControllerDirective(String name, String payload, String payloadVersion) {
        super(NAMESPACE, name, payload, payloadVersion);
    }

    public static boolean isAudioControllerDirective(String name) {
        return name != null && name.startsWith(NAME_PREFIX);
    }

    public static AudioControllerDirective fromJson(String name, String payload, String payloadVersion)
            throws JSONException {
        new JSONObject(payload);
        return new AudioControllerDirective(name, payload, payloadVersion);
    }
}
