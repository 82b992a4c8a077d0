// Stand-in for the speech client's UPL dependencies: the condition that turns device metrics on.
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.metrics.upl.client.config.DcmCondition;

class MetricDependencies {
    private static final DcmCondition sDcmCondition = new DcmCondition();

    static DcmCondition getDcmCondition() {
        return sDcmCondition;
    }
}
