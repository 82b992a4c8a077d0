/*
 * Fuses HDMI and CEC screen-state feed events into one published on/off confidence. Each incoming
 * event becomes a StateValuePresenter in dataMap, keyed by milliseconds since the current
 * collection window started, and each put wakes the observer thread through timeoutLock. That
 * thread waits until the map is non-empty, restarts the window clock, sleeps five seconds to
 * gather more events, then runs processCollectedData. That step calls decide and clears the map
 * under processLock. decide applies a fixed priority of rules to the intents present in the
 * window, and shouldPublish holds back some results that follow a publish within one second.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The two Feed keys are the only keys onMessageImpl stores; debouncing is declared here but
 * disabled.
 */
@CacheState(true)
@Name(name = "HDMI_INT_SCREEN")
@TimeFunction(function = ConstantTimeFunction.class)
@Feed({"CEC_MIDDLE_STATE", "SP_HDMI_MIDDLE_STATE"})
@Debounce(debounceRateMillis = 2000L, enable = false)
public class IntegratedHdmiProvider extends ScreenStateProvider {

    public static final long DEBOUNCE_MILLIS = 2000;

    private static final String TAG = "IntegratedHdmiProvider";

    // Length of each collection window: after the first event, the observer sleeps this long so
    // that all events in that span are judged together.
    private static final long COLLECT_WAIT_MILLIS = 5000;

    // timeoutLock only wakes the observer thread when data arrives; processLock keeps putData from
    // touching dataMap between decide and clear.
    private final Object timeoutLock = new Object();
    private final Object processLock = new Object();

    // Wall-clock start of the current window, set by the observer thread; putData subtracts it to
    // form map keys.
    protected long startRecordingTime;

    // Events of the current window keyed by elapsed milliseconds; two events stored in the same
    // millisecond share a key, so the later one replaces the earlier.
    protected Map<Long, StateValuePresenter> dataMap = new ConcurrentHashMap<>();

    private static final double THRESHOLD = 0.1;
    private static final double MAX_THRESHOLD = 3.0;

    // Last HPD_HDCP event with its arrival time, read by decide's SOURCE rule; it is private and
    // never reset in this class, so once set it stays non-null for every later window.
    private Pair<Long, StateValuePresenter> cachedEvent;

    // Time and physical state of the last actual publish; shouldPublish measures the one-second
    // quiet period from this time.
    private long lastPublishedTime;

    private StateValueConf lastPublishedValues;


    // Events without a provider name are dropped silently, and any other key only writes a log
    // line.
    @Override
    protected void onMessageImpl(FeedEvent event) {
        if ("CEC_MIDDLE_STATE".equals(event.getKey()) || "SP_HDMI_MIDDLE_STATE".equals(event.getKey())) {
            String providerName = event.getProviderName();
            if (providerName != null) {
                collectDate(providerName, event);
            }
        } else {
            Logger.i(TAG, "Json Exception: ");
        }
    }

    // Stores the event for the current window and, for HPD_HDCP intents, also keeps it as
    // cachedEvent with its arrival time.
    private void collectDate(String providerName, FeedEvent event) {
        StateValuePresenter data = constructValue(event);
        if (data == null) {
            return;
        }
        putData(providerName, data);
        if (data.getChangeIntent() == ChangeIntent.HPD_HDCP) {
            cacheEvent(data);
        }
    }

    private void cacheEvent(StateValuePresenter data) {
        this.cachedEvent = new Pair<>(System.currentTimeMillis(), data);
    }

    @Override
    protected void reInitImpl() {

    }

    // Returns null when the event has no change intent, which collectDate treats as nothing to
    // store; otherwise it copies the physical screen's on and off confidences.
    private StateValuePresenter constructValue(FeedEvent event) {
        ConfScreenState screenState = event.getConfScreenState();
        ChangeIntent intent = event.getChangeIntent();
        if (event == null || intent == null) {
            return null;
        }
        double onConf = screenState.getPhysicalScreenState().getOnConfidence();
        double offConf = screenState.getPhysicalScreenState().getOffConfidence();
        return new StateValuePresenter(intent, onConf, offConf);
    }

    // Storing under processLock means an event arriving while a window is being decided waits for
    // the lock and then lands in the next window; the notify afterwards wakes an observer blocked
    // on an empty map.
    protected void putData(String providerName, StateValuePresenter presenter) {
        presenter.setProvider(providerName);
        synchronized (processLock) {
            long time = System.currentTimeMillis() - startRecordingTime;
            dataMap.put(time, presenter);
        }
        synchronized (timeoutLock) {
            timeoutLock.notify();
        }
    }


    // Only starts the observer thread; the dto is not used.
    @Override
    public void initImpl(StateProviderDto dto) {
        startObserverThread();
    }

    // Deciding and clearing share one processLock hold, so the map is emptied of exactly the
    // events that were judged. The last-published time and values change only when a result is
    // actually published.
    protected void processCollectedData() {
        ConfScreenState screenState;
        synchronized (processLock) {
            screenState = decide();
            log("clearing map");
            dataMap.clear();
        }
        if (shouldPublish(screenState)) {
            publish(screenState);
            lastPublishedTime = System.currentTimeMillis();
            lastPublishedValues = screenState.getPhysicalScreenState();
        } else {
            log("!!! not publishing this screen state");
        }
    }

    // The first result always goes out. Within one second of the last publish, a result goes out
    // only if both on and off are at least 0.6; for example on 0.9 with off 0.1 is held back
    // because off is below 0.6.
    private boolean shouldPublish(ConfScreenState screenState) {
        if (lastPublishedValues == null) {
            return true;
        }
        long difference = System.currentTimeMillis() - lastPublishedTime;
        boolean publish = true;
        if (Math.abs(difference) < 1000) {
            // shortly after a publish, only confident states go out
            if (screenState.getPhysicalScreenState().getOnConfidence() < 0.6
                    || screenState.getPhysicalScreenState().getOffConfidence() < 0.6 ) {
                publish = false;
            } else {
                publish = true;
            }
        }
        return publish;
    }

    protected void publish(ConfScreenState state) {
        publishState(state);
    }


    // Returns the first rule that matches: SOURCE with a cached HPD event, then HPD_HDCP together
    // with POWER, then HPD alone blended toward 0.5, HPD alone unblended, POWER alone above 0.7,
    // and otherwise a neutral 0.5/0.5. The nested lock succeeds because Java monitors are
    // reentrant and the caller already holds processLock.
    private ConfScreenState decide() {
        synchronized (processLock) {
            logVerbose("processing data");
            printoutData(dataMap);

            if (anyIntent(ChangeIntent.SOURCE)
                    && cachedEvent != null) {
                log("source changed and we have cached event - best case");
                // Both branches return the SOURCE averages, so this comparison only changes which
                // log lines are written.
                boolean confident = cachedEvent.second.on - cachedEvent.second.off > 0.29999999999999993;
                if (confident) {
                    double on = average("on", ChangeIntent.SOURCE);
                    double off = average("off", ChangeIntent.SOURCE);
                    logVerbose("f -> taking CEC -> [" + on + "," + off + "]");
                    return wrapDoubles(on, off);
                } else {
                    logVerbose("f -> strange situation we have off power and changing source");
                    logVerbose("f -> but will favor CEC SOURCE");

                    double on = average("on", ChangeIntent.SOURCE);
                    double off = average("off", ChangeIntent.SOURCE);
                    logVerbose("f -> taking CEC -> [" + on + "," + off + "]");
                    return wrapDoubles(on, off);
                }

            }

            if (anyIntent(ChangeIntent.HPD_HDCP)
                    && anyIntent(ChangeIntent.POWER)) {
                logVerbose("power changed");
                double maxHpd = maxIntent(ChangeIntent.HPD_HDCP);
                double maxCec = maxIntent(ChangeIntent.POWER);
                logVerbose("maxHpd: " + maxHpd + " | maxCec : " + maxCec);
                // maxIntent sums confidences over all events of an intent, so totals are compared,
                // not averages; five HPD events at on 0.9 sum to 4.5 against one POWER event at
                // 0.9, a gap of 3.6, so the HPD averages win.
                if (Math.abs(maxHpd - maxCec) > MAX_THRESHOLD) {
                    // favor hpd
                    if (maxHpd > maxCec) {
                        logVerbose("f -> favoring hpd");
                        double on = average("on", ChangeIntent.HPD_HDCP);
                        double off = average("off", ChangeIntent.HPD_HDCP);
                        return wrapDoubles(on, off);
                    } else {
                        // in case of hpd is low confidence - take cec message
                        logVerbose("f -> favoring cec");
                        double on = average("on", ChangeIntent.POWER);
                        double off = average("off", ChangeIntent.POWER);
                        return wrapDoubles(on, off);
                    }
                } else {
                    // When the totals are close, the HPD averages are taken if either side exceeds
                    // 0.6; otherwise the POWER averages are tested below.
                    double on = average("on", ChangeIntent.HPD_HDCP);
                    double off = average("off", ChangeIntent.HPD_HDCP);
                    if (on > 0.6 ||
                            off > 0.6) {
                        logVerbose("f -> taking HPD -> [" + on + "," + off + "]");

                        return wrapDoubles(on, off);
                    }

                    on = average("on", ChangeIntent.POWER);
                    off = average("off", ChangeIntent.POWER);
                    // Without a SOURCE event, POWER is accepted only when it leans off (on < off);
                    // with one, only when it leans on. Any other case falls through to the
                    // HPD-only rules.
                    boolean sourceChanged = anyIntent(ChangeIntent.SOURCE);
                    if (!sourceChanged) {
                        if (on < off) {
                            // check if cec is positive so we will accept it
                            logVerbose("cec positive");
                            on = average("on", ChangeIntent.POWER);
                            off = average("off", ChangeIntent.POWER);
                            logVerbose("f -> taking CEC -> [" + on + "," + off + "]");
                            return wrapDoubles(on, off);
                        } else {
                            logVerbose("f -> unknown on CEC positive");
                        }
                    } else {
                        if (on > off) {
                            // check if cec is negative so we will accept it
                            logVerbose("cec negative");
                            on = average("on", ChangeIntent.POWER);
                            off = average("off", ChangeIntent.POWER);
                            logVerbose("f -> taking CEC -> [" + on + "," + off + "]");
                            return wrapDoubles(on, off);
                        } else {
                            logVerbose("f -> unknown on CEC negative");
                        }
                    }
                }
            }

            if (anyIntent(ChangeIntent.HPD_HDCP)) {
                logVerbose("f -> means only HPD");
                // Pulls the HPD averages halfway toward 0.5, so on passes only when its average
                // exceeds 0.7 and off only when its average is at least 0.7; an on average of 0.9
                // becomes 0.7 and is taken.
                double on = (average("on", ChangeIntent.HPD_HDCP) + 0.5) / 2;
                double off = (average("off", ChangeIntent.HPD_HDCP) + 0.5) / 2;
                if (on > 0.6 ||
                        off >= 0.6) {
                    logVerbose("f -> taking HPD -> [" + on + "," + off + "]");
                    return wrapDoubles(on, off);
                }
            }

            // Reached with HPD data only when the blended test failed, so this takes raw averages
            // with on above 0.6 up to 0.7, or off from 0.6 up to just under 0.7.
            if (anyIntent(ChangeIntent.HPD_HDCP)) {
                logVerbose("f -> means only HPD");
                double on = average("on", ChangeIntent.HPD_HDCP);
                double off = average("off", ChangeIntent.HPD_HDCP);
                if (on > 0.6 ||
                        off >= 0.6) {
                    logVerbose("f -> taking HPD -> [" + on + "," + off + "]");
                    return wrapDoubles(on, off);
                } else {
                    logVerbose("do not take states");
                }
            }

            // CEC power alone needs the stricter 0.7 on either side.
            if (anyIntent(ChangeIntent.POWER)) {
                logVerbose("f -> only CEC power");
                double on = average("on", ChangeIntent.POWER);
                double off = average("off", ChangeIntent.POWER);
                if (on > 0.7 ||
                        off > 0.7) {
                    logVerbose("f -> taking CEC -> [" + on + "," + off + "]");
                    return wrapDoubles(on, off);
                }
            }

            // ERROR and the no-match case both return the neutral 0.5/0.5 state, which still goes
            // through shouldPublish.
            if (anyIntent(ChangeIntent.ERROR)) {
                logVerbose("f -> escaping");
                return wrapDoubles(0.5, 0.5);
            }

            logVerbose("f -> detect nothing");
            return wrapDoubles(0.5, 0.5);
        }
    }

    // larger of the summed on and off confidences for the given intent
    private double maxIntent(ChangeIntent changeIntent) {
        // Returns 0 when no event has this intent.
        double on = 0;
        double off = 0;
        for (StateValuePresenter stateValuePresenter : dataMap.values()) {
            if (stateValuePresenter.changeIntent == changeIntent) {
                on += stateValuePresenter.on;
                off += stateValuePresenter.off;
            }
        }
        if (on >= off) {
            return on;
        }
        return off;
    }

    // Mean of the on or off confidence over events of one intent, e.g. POWER events with on 0.8
    // and 0.6 give 0.7; returns 0 when none match, and a state string other than on or off adds
    // nothing.
    private double average(String state, ChangeIntent changeIntent) {
        double avg = 0;
        int num = 0;
        for (StateValuePresenter stateValuePresenter : dataMap.values()) {
            if (stateValuePresenter.changeIntent == changeIntent) {
                if ("on".equals(state)) {
                    avg += stateValuePresenter.getOn();
                } else if ("off".equals(state)) {
                    avg += stateValuePresenter.getOff();
                } else {
                    continue;
                }
                num++;
            }
        }
        if (num > 0) {
            avg = avg / num;
        }
        return avg;
    }

    // True if at least one event in the current window carries this intent.
    private boolean anyIntent(ChangeIntent changeIntent) {
        for (StateValuePresenter stateValuePresenter : dataMap.values()) {
            if (stateValuePresenter.changeIntent == changeIntent) {
                return true;
            }
        }
        return false;
    }

    // Each call starts a new thread; the observer calls this again when its loop ends.
    private void startObserverThread() {
        logVerbose("observer thread started");
        ObserverThread observerThread = new ObserverThread("ObserverThread");
        observerThread.start();
    }


    // Runs the collection cycle: block until the map has data, restart the window clock, wait
    // COLLECT_WAIT_MILLIS, then decide.
    private class ObserverThread extends Thread {
        boolean end = false;

        ObserverThread(String name) {
            super("OZ-DCS-" + name);
        }

        @Override
        public void run() {
            while (!end) {
                synchronized (timeoutLock) {
                    try {
                        // Waiting in a loop sends a wakeup that finds the map still empty back to
                        // waiting.
                        while (dataMap.isEmpty()) {
                            timeoutLock.wait();
                        }


                        // Set after the first event of the window was already stored, so only
                        // events stored from here on get keys relative to this start.
                        startRecordingTime = System.currentTimeMillis();

                    } catch (InterruptedException e) {
                        Logger.i(TAG, "Observer thread interupted: ", e);
                        // An interrupt ends the loop, but this pass still sleeps and processes;
                        // with an empty map that yields the neutral 0.5/0.5 result.
                        end = true;
                    }
                }
                try {
                    Thread.sleep(COLLECT_WAIT_MILLIS);
                } catch (InterruptedException e) {
                    Logger.i(TAG, "Observer thread interupted: ", e);
                    end = true;
                }
                processCollectedData();
            }
            // A fresh observer replaces this one, so an interrupt restarts the cycle rather than
            // stopping it.
            startObserverThread();
        }


    }

    // Logs each entry as elapsed-millis:presenter; decide calls this with processLock held, so
    // puts cannot change the map mid-print.
    private void printoutData(Map<Long, StateValuePresenter> dataMap) {
        Set<Long> timeKeys = dataMap.keySet();
        for (Long time : timeKeys) {
            StringBuilder sb = new StringBuilder();
            sb.append(time).append(":").append(dataMap.get(time).toString());
            log(sb.toString());
        }
    }


    // One event's intent, on and off confidence, and the name of the provider that sent it.
    public static class StateValuePresenter {
        ChangeIntent changeIntent;
        double on;
        double off;
        String provider;

        public void setChangeIntent(ChangeIntent changeIntent) {
            this.changeIntent = changeIntent;
        }

        public void setOff(double off) {
            this.off = off;
        }

        public void setOn(double on) {
            this.on = on;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public ChangeIntent getChangeIntent() {
            return changeIntent;
        }

        public double getOn() {
            return on;
        }

        public double getOff() {
            return off;
        }

        public String getProvider() {
            return provider;
        }

        public StateValuePresenter(ChangeIntent changeIntent, double on, double off) {
            this.changeIntent = changeIntent;
            this.on = on;
            this.off = off;
        }

        /**
         * Needs a non-null intent; constructValue never builds a presenter without one.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(" intent:").append(changeIntent.name())
                    .append("  on:").append(on)
                    .append("  off:").append(off)
                    .append("  provider:").append(provider);
            return sb.toString();
        }
    }

    // Kind of change behind an event; decide chooses its rule by which kinds are present in the
    // window.
    public enum ChangeIntent {
        SOURCE("SOURCE"), POWER("POWER"), HPD_HDCP("HPD_HDCP"), ERROR("ERROR");


        String value;

        ChangeIntent(String value) {
            this.value = value;
        }

        /**
         * Finds a constant by its string value; returns null for unknown values, including null.
         */
        public static ChangeIntent getValue(String value) {
            for (ChangeIntent e : ChangeIntent.values()) {
                if (e.value.equals(value)) {
                    return e;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }
    }
}
