// Stand-in for the speech client's UPL decorator: writes the request and directive data into a directive intent.
package amazon.speech.simclient.metrics.upl;

import amazon.speech.simclient.metrics.upl.data.DirectiveData;
import amazon.speech.simclient.metrics.upl.data.RequestData;
import amazon.speech.simclient.metrics.upl.data.SpeechRequestData;

import android.content.Intent;

public class UPLDecorator {
    static final String EXTRA_PROGRAM = "upl.program";
    static final String EXTRA_REQUEST_TYPE = "upl.requestType";
    static final String EXTRA_EVENT_ID = "upl.eventId";
    static final String EXTRA_INTENT_NAME = "upl.alexaIntentName";
    static final String EXTRA_DIRECTIVE_NAMESPACE = "upl.directiveNamespace";
    static final String EXTRA_DIRECTIVE_NAME = "upl.directiveName";
    static final String EXTRA_START_TIME = "upl.startTime";

    private UPLDecorator() {
    }

    /**
     * The interaction starts at the end of speech when the request data knows it, else when the
     * directive is decorated.
     */
    public static void decorateUplToIntent(String program, RequestData requestData, DirectiveData directiveData,
                                           Intent intent) {
        long start = System.currentTimeMillis();
        if (requestData instanceof SpeechRequestData
                && ((SpeechRequestData) requestData).getEndOfSpeechTimestamp() > 0) {
            start = ((SpeechRequestData) requestData).getEndOfSpeechTimestamp();
        }
        intent.putExtra(EXTRA_PROGRAM, program);
        intent.putExtra(EXTRA_REQUEST_TYPE, requestData.getType().name());
        intent.putExtra(EXTRA_EVENT_ID, requestData.getEventId());
        intent.putExtra(EXTRA_INTENT_NAME, requestData.getAlexaIntentName());
        intent.putExtra(EXTRA_DIRECTIVE_NAMESPACE, directiveData.getNamespace());
        intent.putExtra(EXTRA_DIRECTIVE_NAME, directiveData.getName());
        intent.putExtra(EXTRA_START_TIME, start);
    }
}
