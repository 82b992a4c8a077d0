/*
 * Answers whether Dcm is enabled; isDcmEnabled unconditionally returns true.
 */
package amazon.speech.simclient.metrics.upl.client.config;

public class DcmCondition {

    public boolean isDcmEnabled() {
        return true;
    }

}
