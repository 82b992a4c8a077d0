package amazon.speech.model.csminternal;

import amazon.speech.model.Directive;
import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Special directive to speech synthesize some text using TTS to warm up
 *  the system.
 */
public class PrewarmSpeechSynthesizerAgentDirective extends Directive {
    /**
     * Combined with the "CSM.Internal" namespace passed to the superclass, this is the directive's
     * name.
     */
    static final String DIRECTIVE_TYPE = "PrewarmSpeechSynthesizerAgent";

    private PrewarmSpeechSynthesizerAgentDirective(String data, String audioContent) {
        super("CSM.Internal", DIRECTIVE_TYPE, data);
    }

    public static PrewarmSpeechSynthesizerAgentDirective fromJson(String data) throws JSONException {
        // verify our inputs
        if (data == null) {
            // Null input yields null instead of throwing, while malformed JSON throws
            // JSONException from the JSONObject constructor.
            return null;
        }

        // parse the payload
        JSONObject json = new JSONObject(data);
        String audioContent = JSONUtils.getString(json, "audioContent");

        // construct our object
        return new PrewarmSpeechSynthesizerAgentDirective(data, audioContent);
    }
}
