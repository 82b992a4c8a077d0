// Stand-in for the speech client model's Austin server directive: a SmartCloud directive kept unparsed.
package amazon.speech.model.austin;

import amazon.speech.model.Directive;

public class AustinDirective extends Directive {
    private static final String NAME_PREFIX = "Alexa.AustinServerController.";

    public AustinDirective(String namespace, String name, String keys, String payload, String payloadVersion) {
        super(namespace, name, keys, payload, payloadVersion);
    }

    public static boolean isAustinDirective(String name) {
        return name != null && name.startsWith(NAME_PREFIX);
    }
}
