package com.amazon.tv.devicecontrol.metrics.tracker;

/**
 * Maps HPD + CEC log data to success metric.
 *
 */
public class SignalToSuccessMapper {

    /**
     * Only static methods, so it is never instantiated.
     */
    private SignalToSuccessMapper() {
    }

    /**
     * Returns a mapped value for tracking.
     *
     * @param cecLog         cec log
     * @param androidRxLog   Rx log
     * @return the string to track
     */
    public static String getPowerOnResult(StateSignal cecLog, StateSignal androidRxLog) {
        // Any fall in either log makes the result "HdmiUnexpected", even if the other log rose.
        if (!cecLog.hasFallen() && !androidRxLog.hasFallen()) {
            if (cecLog.hasRaised() || androidRxLog.hasRaised()) {
                return "HdmiSuccess";
            } else if (cecLog.remainedLow() && androidRxLog.remainedLow()) {
                return "HdmiFail";
            } else {
                return "HdmiUnknown";
            }
        } else {
            return "HdmiUnexpected";
        }
    }

    /**
     * Returns a mapped value for tracking.
     *
     * @param cecLog         cec log
     * @param androidRxLog   Rx log
     * @return the string to track
     */
    public static String getPowerOffResult(StateSignal cecLog, StateSignal androidRxLog) {
        // Any rise in either log makes the result "HdmiUnexpected".
        if (!cecLog.hasRaised() && !androidRxLog.hasRaised()) {
            if (cecLog.hasFallen() || androidRxLog.hasFallen()) {
                return "HdmiSuccess";
            } else if (cecLog.remainedLow() && androidRxLog.remainedLow()) {
                // Both logs already low counts as "HdmiAlready", not as a failure.
                return "HdmiAlready";
            } else {
                return "HdmiUnknown";
            }
        } else {
            return "HdmiUnexpected";
        }
    }
}
