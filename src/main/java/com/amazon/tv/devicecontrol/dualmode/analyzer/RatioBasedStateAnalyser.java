package com.amazon.tv.devicecontrol.dualmode.analyzer;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.dualmode.util.ConfScreenStateFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

/**
 *
 * Class that analyse cec bus and extracts the screen state
 *
 */
public class RatioBasedStateAnalyser implements CecBusStateAnalyser {
    /**
     * General log tag for class
     */
    private static final String TAG = "RatioBasedStateAnalyser";

    /**
     * Maximum confidence for screen state ( regardless screen on or off )
     */
    private static final double MAX_CONF = 0.9d;

    /**
     * Minimum confidence for screen state ( regardless on or off )
     */
    private static final double MIN_CONF = 0.1d;

    /**
     * Error range for the ratio calculations (between positive and negetive findings)
     * If abs( positiveRatio - negitveRatio ) <= epsilon then we checking time distances
     */
    private static final double EPSILON = 0.0001;

    /**
     * On state cache
     */
    private final ConfScreenState onConfScreenState = ConfScreenStateFactory.create(MAX_CONF, MIN_CONF);

    /**
     * Off state cache
     */
    private final ConfScreenState offConfScreenState = ConfScreenStateFactory.create(MIN_CONF, MAX_CONF);

    /**
     * List of finders that should find messages that indicates on state
     */
    private List<MessageFinder> positiveMessageFinders;

    /**
     * List of finders that should find messages that indicates off state
     */
    private List<MessageFinder> negativeMessageFinders;

    /**
     *
     * Constructor
     *
     * @param positiveFinders list of finder that indicates on state
     * @param negativeFinders list of finder that indicates off state
     */
    public RatioBasedStateAnalyser(List<MessageFinder> positiveFinders,
                                   List<MessageFinder> negativeFinders) {
        // Lists are kept by reference; either may be null, which counts as no finders.
        this.positiveMessageFinders = positiveFinders;
        this.negativeMessageFinders = negativeFinders;
    }

    /**
     *
     * Rule based screen state calculatio
     *
     * @param cecMessages CEC messages from bus
     * @return details of current states
     */
    @Override
    public ConfScreenState getState(List<CecMessage> cecMessages) {

        // Logging uses the physical screen confidences: 0.9/0.1 for on, 0.1/0.9 for off.
        ConfScreenState state = getStateBasedOnRatio(cecMessages);

        logReport(cecMessages, state.getPhysicalScreenState().getOnConfidence(),
                               state.getPhysicalScreenState().getOffConfidence());

        return state;
    }

    /**
     * Always returns one of the two cached states, passed through copyScreen rather than returned
     * directly.
     */
    private ConfScreenState getStateBasedOnRatio(List<CecMessage> cecMessages) {
        RatioDeltaTime positiveResults = getRatioOfFoundMessages(cecMessages, positiveMessageFinders);
        RatioDeltaTime negativeResulst = getRatioOfFoundMessages(cecMessages, negativeMessageFinders);

        // Ratios within EPSILON count as a tie; then the larger summed timestamps win, and equal
        // sums, including two empty finder lists, give off.
        if (Math.abs(positiveResults.getRatio() - negativeResulst.getRatio()) <= EPSILON) {
            if (positiveResults.getDeltaTime() > negativeResulst.getDeltaTime()) {
                return StateUtil.copyScreen(onConfScreenState);
            } else {
                return StateUtil.copyScreen(offConfScreenState);
            }
        } else {
            // Only a strictly greater positive ratio gives on; otherwise off.
            if (positiveResults.getRatio() > negativeResulst.getRatio()) {
                return StateUtil.copyScreen(onConfScreenState);
            } else {
                return StateUtil.copyScreen(offConfScreenState);
            }
        }
    }

    /**
     * Ratio is found finders over all finders, e.g. 2 of 3 gives 0.667; a null or empty list gives
     * 0 and 0.
     */
    private RatioDeltaTime getRatioOfFoundMessages(List<CecMessage> messages, List<MessageFinder> messageFinders) {
        if (messageFinders == null || messageFinders.isEmpty()) {
            return new RatioDeltaTime(0, 0);
        }
        int foundCtr = 0;
        long deltaT = 0;
        for(MessageFinder finder : messageFinders) {

            CecMessage m = finder.find(messages);

            if (m != null) {
                ++foundCtr;
                // Sums rather than averages the timestamps of found messages, so more hits raise
                // the total.
                deltaT += m.getTimestamp();
            }
        }

        // Cast before dividing so 1 of 2 yields 0.5, not integer 0.
        double ratio = (double) foundCtr / (double) messageFinders.size();
        return new RatioDeltaTime(ratio, deltaT);
    }

    /**
     * Holds a finder ratio and the summed timestamps of found messages.
     */
    private static class RatioDeltaTime {
        private double ratio;
        private long deltaTime;

        public double getRatio() {
            return ratio;
        }

        public long getDeltaTime() {
            return deltaTime;
        }

        RatioDeltaTime(double ratio, long deltaTime) {
            this.ratio = ratio;
            this.deltaTime = deltaTime;
        }
    }

    private static void logReport(List<CecMessage> cecMessages,
                                  double onConf,
                                  double offConf) {
        String message = "State has been calculated based on the following messages:";
        Logger.v(TAG, message);
        for(CecMessage m : cecMessages) {
            Logger.v(TAG, m.toString());
        }
        Logger.v(TAG, "On ratio: " + onConf + " | Off ratio: " + offConf);
    }
}
