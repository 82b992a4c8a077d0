/*
 * Takes the namespace, name, message id and request context of a SmartCloud directive as
 * constructor arguments.
 */
package amazon.speech.model.smarthome.smartCloud;

public class SmartCloudContext {
    public SmartCloudContext(String namespace, String name, String messageId, String requestContext) {
    }
}
