package com.amazon.tv.devicecontrol.managers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Debounces HDCP feed events. A value counts as settled once debounceMs passes with no newer event
 * for that key. Callbacks waiting for a key:value pair fire when it settles and the current mode
 * matches their required mode.
 */
public class SignalDebouncerManager implements SignalDebouncer {
    private static final String TAG = "SignalDebouncerManager";

    private static final String UNKNOWN_VALUE = "unknown";
    /**
     * Default debounce window of 2000 ms, used by the HdmiCecApi constructor.
     */
    public static final long DEBOUNCE_TIMEOUTMS = 2000L;
    public static final String SIGNAL_NOT_SUPPORTED = "Signal not supported";
    private static final String TRUE_VALUE = "true";
    private static final String FALSE_VALUE = "false";
    private static final SignalKeyValue HDCP_HIGH_PAIR =
            new SignalKeyValue("hdcp_signal", "high");
    private static final SignalKeyValue HDCP_LOW_PAIR =
            new SignalKeyValue("hdcp_signal", "low");

    // Handle to last seen state.
    private ModeState lastModeState;

    /**
     * Lombok equals/hashCode make this a value key, so the fresh instance built in addListener
     * finds the entry created in the constructor.
     */
    @AllArgsConstructor
    @Getter
    @EqualsAndHashCode
    @ToString
    private static class SignalKeyValue {
        private String signalKey;
        private String signalValue;
    }

    @Data
    @AllArgsConstructor
    private static class CallbackWrapper {
        private SignalDebouncerCallback callback;
        private ModeState requiredModeState;
    }

    private Handler handler;
    private long debounceMs;

    // Maps FeedEvent state values to generic signal values.
    private static Map<String, String> signalValueMap = initSignalValueMap();
    private static Map<String, String> signalKeyMap = initSignalKeyMap();

    // Do not modify/add this map beyond its construction.
    // Call backs are supported only for HDCP signal. Hence, only HDCP high and low pairs are
    // populated for addListener.
    private Map<SignalKeyValue, Set<CallbackWrapper>> callbackMap = new ConcurrentHashMap<>();

    // Map<SignalKey,SignalValue>
    private Map<String, String> settledSignalStateMap = new ConcurrentHashMap<>();

    /**
     * The HDCP state starts as "unknown", so no addListener call settles at once until the first
     * debounced value lands.
     */
    public SignalDebouncerManager(final IBus bus, Handler handler, long timeout, ModeListenerManager modeListenerManager) {
        this.handler = handler;
        debounceMs = timeout;
        bus.register(this);

        callbackMap.put(HDCP_HIGH_PAIR, new HashSet<>());
        callbackMap.put(HDCP_LOW_PAIR, new HashSet<>());
        // The HDCP state is unknown until the first signal settles.
        settledSignalStateMap.put("hdcp_signal", UNKNOWN_VALUE);

        // The listener is registered before the cached mode is read. This keeps the window in
        // which a mode change could be missed as small as possible.
        modeListenerManager.registerListener(getModeListener(), null);
        lastModeState = modeListenerManager.getCachedModeState();

    }

    /**
     * Constructor that reads the initial HDCP state from the given {@link HdmiCecApi}.
     *
     * @param hdmiCecManager
     */
    public SignalDebouncerManager(final IBus bus,
            final HdmiCecApi hdmiCecManager,
            final ModeListenerManager modeListenerManager) {
        this.debounceMs = DEBOUNCE_TIMEOUTMS;
        handler = new Handler(Looper.getMainLooper());

        bus.register(this);

        callbackMap.put(HDCP_HIGH_PAIR, new HashSet<>());
        callbackMap.put(HDCP_LOW_PAIR, new HashSet<>());
        // Seeds the settled state from the current HDCP version: any nonzero version is "high" and
        // 0 is "low". A matching addListener call can therefore settle immediately.
        settledSignalStateMap.put("hdcp_signal",
                hdmiCecManager.getCurrentHdcpVersion() != 0 ?
                        "high" :
                        "low");

        modeListenerManager.registerListener(getModeListener(), null, 199);
        lastModeState = modeListenerManager.getCachedModeState();
    }

    /**
     * Init signal value string mapping.
     */
    private static Map<String, String> initSignalValueMap() {
        Map<String, String> signalValueMap = new HashMap<String, String>();
        signalValueMap.put(TRUE_VALUE, "high");
        signalValueMap.put(FALSE_VALUE, "low");
        return signalValueMap;
    }

    private static Map<String, String> initSignalKeyMap() {
        Map<String, String> signalKeyMap = new HashMap<String, String>();
        signalKeyMap.put("amazon.intent.action.HDCP_STATE_CHANGED", "hdcp_signal");
        return signalKeyMap;
    }

    /**
     * The mode change is applied on the handler thread, the same thread that reads lastModeState
     * and walks the callback sets.
     */
    private DeviceControlApi.ModeListener getModeListener() {
        return new ModeListenerAdapter() {
            @Override public void onModeChanged(String modeState) {
                handler.post(new Runnable() {
                    @Override public void run() {
                        lastModeState = ModeState.valueOf(modeState);
                        notifyListeners(lastModeState);
                    }
                });
            }
        };
    }

    /**
     * Add Listener for {@param signalKey}:{@param signalValue}(i.e hdcp_signal:high) pair to
     * be debounced for {@param timeoutMs} in {@param requiredModeState}. Once its settled, the callback will
     * be notified. In case {@param signalKey}:{@param signalValue} is not settled
     * within {@param timeoutMs} in {@param requiredModeState}, the callback will be notified by
     * onTimeout() callback.
     *
     * @param signalKey         i.e hdcp_signal
     * @param signalValue       i.e. "high", "low".
     * @param timeoutMs         timeout in millisecond.
     * @param requiredModeState desired mode, null if does not matter.
     * @param callback          callback to notify on debounce success or timeout.
     */
    @Override
    public void addListener(String signalKey, String signalValue, long timeoutMs, ModeState requiredModeState, SignalDebouncerCallback callback) {
        Logger.d(TAG, "addListener " + signalKey + " : " + signalValue + " : " + timeoutMs + " : " + requiredModeState);
        // add listener only for supported signal key pair.
        final SignalKeyValue signalKeyValue = new SignalKeyValue(signalKey, signalValue);
        // Only the pairs inserted by the constructors exist. Any other key or value gets a null
        // set and an onError on the caller's thread.
        final Set<CallbackWrapper> callbackSet = callbackMap.get(signalKeyValue);

        if (callbackSet == null) {
            callback.onError(SIGNAL_NOT_SUPPORTED);
            Logger.e(TAG, signalKey + ":" + signalValue + " pair is not supported.");
            return;
        }

        // The settled check and the set mutation run on the handler thread, ahead of messages
        // already queued there.
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                //Check if signal is already settled.
                if (settledSignalStateMap.get(signalKey).equals(signalValue)) {
                    // look for mode match
                    if (isModeMatch(requiredModeState, lastModeState)) {
                        // Settled and the mode matches, so the callback fires immediately. No
                        // wrapper is stored and no timeout is posted.
                        Logger.d(TAG, "Signal already settled, calling you back in a sec.");
                        callback.onSettled();
                        return;
                    }
                }
                // The wrapper is also the token of its timeout runnable, which lets
                // notifyListeners cancel that timeout.
                final CallbackWrapper callbackWrapper = new CallbackWrapper(callback, requiredModeState);
                callbackSet.add(callbackWrapper);

                // time out the callback after timeoutMs
                long timeoutTime = SystemClock.uptimeMillis() + timeoutMs;
                Logger.d(TAG, "posting timeout Runnable to execute at: " + timeoutTime);
                // Example: timeoutMs 5000 at uptime 10000 fires at 15000 unless the signal settles
                // first. The uptime clock does not advance in deep sleep.
                handler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, signalKeyValue + " timeout.");
                        callback.onTimeout();
                        callbackSet.remove(callbackWrapper);
                    }
                }, callbackWrapper, timeoutTime);
            }
        });
    }

    /**
     *  null means any mode, useful to call onsettled even in no mode.
     * @param requiredModeState
     * @param currentModeState
     * @return true if caller device is in any of the expected mode or if caller does not care.
     */
    private boolean isModeMatch(ModeState requiredModeState, ModeState currentModeState){
        // With no mode known yet, currentModeState may be null, and then only a null requirement
        // matches.
        return requiredModeState == null || requiredModeState.equals(currentModeState);
    }

    /**
     * Notify listeners of every settled signal, but only if the current ModeState is as
     * expected by listener.
     */
    private void notifyListeners(ModeState lastModeState) {
        Logger.i(TAG, ":notifyListeners for mode " + lastModeState);
        // Includes "unknown" entries. Such a pair has no callbackMap entry and returns early
        // below.
        for (Map.Entry pair : settledSignalStateMap.entrySet()) {
            notifyListeners(new SignalKeyValue((String) pair.getKey(), (String) pair.getValue()), lastModeState);
        }
    }

    /**
     * Notify listeners waiting for this settled signal, but only if the current ModeState is
     * as expected by listener.
     *
     * @param settledSignal
     */
    private void notifyListeners(SignalKeyValue settledSignal, ModeState lastModeState) {
        Logger.d(TAG, ":notifyListeners for " + settledSignal);
        final Set<CallbackWrapper> callbackSet = callbackMap.get(settledSignal);

        if (callbackSet == null) {
            return;
        }

        Logger.d(TAG, callbackSet.size() + " listeners to notify.");
        try {
            Iterator<CallbackWrapper> iterator = callbackSet.iterator();
            while (iterator.hasNext()) {
                CallbackWrapper callbackWrapper = iterator.next();

                if (isModeMatch(callbackWrapper.getRequiredModeState(), lastModeState)) {
                    // The timeout is cancelled before removal and the callback, so a settled
                    // callback never also gets onTimeout.
                    handler.removeCallbacksAndMessages(callbackWrapper);
                    iterator.remove();
                    callbackWrapper.getCallback().onSettled();
                }
            }
        }catch(Exception e){
            // An exception from one callback ends the loop. Listeners not yet reached stay
            // registered until the next notify or their timeout.
            Logger.e(TAG, e.getMessage());
        }
    }



    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(FeedEvent event) {
        String key = event.getKey();
        String stateValue = null;

        // A null state key leaves stateValue null, and shouldHandle then rejects the event.
        Boolean stateKey = event.getStateKey();

        if (stateKey != null) {
            stateValue = stateKey.toString();
        }

        if (!shouldHandle(key, stateValue))
            return;

        processEvent(key, stateValue);
    }

    /**
     * While the value is "unknown", addListener no longer reports the old value as already
     * settled.
     */
    void invalidateSignalValue(String signalKey) {
        Logger.d(TAG, "invalidating " + signalKey + " value.");
        // invalidate the last settled signal state.
        settledSignalStateMap.put(signalKey, UNKNOWN_VALUE);

    }

    /**
     * Return true for HDCP state change events with a "true" or "false" value.
     * @param key
     * @param stateValue
     */
    boolean shouldHandle(String key, String stateValue) {
        if (key == null || stateValue == null) {
            return false;
        }

        switch (key) {
            case "amazon.intent.action.HDCP_STATE_CHANGED":
                // only handle their value events.
                return (stateValue.equals(TRUE_VALUE) || stateValue.equals(FALSE_VALUE));
            default:
                return false;
        }
    }


    private void processEvent(String key, String stateValue) {
        switch (key) {
            case "amazon.intent.action.HDCP_STATE_CHANGED":
                // shouldHandle admits only "true" or "false" for this key, so neither lookup
                // returns null.
                String signalKey = signalKeyMap.get(key);
                String signalValue = signalValueMap.get(stateValue);
                synchronized (this) {
                    // A value other than the settled one makes it "unknown" until the new value
                    // settles. Example: settled "high", then a false event makes it "unknown"
                    // until "low" settles 2000 ms later. A true event instead keeps "high".
                    if (!signalValue.equals(settledSignalStateMap.get(signalKey))) {
                        invalidateSignalValue(signalKey);
                    }
                    postSignalRunnable(signalKey, signalValue, debounceMs);
                }
                break;
            default:
                Logger.wtf(TAG, "Unknown event. You should not be here");
        }
    }


    /**
     * Runs when the debounce window expires. It records the value and notifies with the mode
     * current at that moment.
     */
    private class SignalRunnable implements Runnable {
        private static final String TAG = "SignalRunnable";
        private SignalKeyValue signalKeyValue;
        private Map<String, String> signalMap;

        public SignalRunnable(SignalKeyValue signalKeyValue, Map<String, String> signalMap) {
            this.signalKeyValue = signalKeyValue;
            this.signalMap = signalMap;
        }

        @Override
        public void run() {
            Logger.d(TAG, signalKeyValue.getSignalKey() + ":" +
                    signalKeyValue.getSignalValue() + " settled, " + lastModeState);

            // update the last settled signal state.
            signalMap.put(signalKeyValue.getSignalKey(), signalKeyValue.getSignalValue());
            notifyListeners(signalKeyValue, lastModeState);
        }
    }

    /**
     * Posts a SignalRunnable with the signal key as token, so a pending runnable for the same
     * signal is replaced by the new one.
     *
     * @param signalKey
     * @param signalValue
     * @param delayMs
     */
    private void postSignalRunnable(String signalKey, String signalValue, long delayMs) {
        // The key from signalKeyMap is the same String object on every call, so a pending runnable
        // for that key is cancelled and only the newest value can settle.
        handler.removeCallbacksAndMessages(signalKey);
        final SignalRunnable signalRunnable = new SignalRunnable(new SignalKeyValue(signalKey, signalValue), settledSignalStateMap);

        // Example: an event at uptime 10000 with debounceMs 2000 settles at 12000. Another event
        // at 11500 cancels it and reschedules for 13500.
        long timeUptimeMs = SystemClock.uptimeMillis() + delayMs;
        Logger.d(TAG, "Posting new SignalRunnable for " + signalKey + ":" + signalValue
                        + " pair.");
        handler.postAtTime(
                signalRunnable,
                signalKey,
                timeUptimeMs);
    }

}
