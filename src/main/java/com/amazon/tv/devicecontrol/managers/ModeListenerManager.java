/*
 * Tracks mode listeners by filter and priority, and tells each listener when the mode computed for
 * its filter changes. A ModeEvent from the bus first updates ModeController. processProviderChange
 * then recomputes the mode for every filter the tracker returns for that provider. Listeners whose
 * held state differs get a report Runnable handed to the debouncer with no delay; for the others
 * it asks ModeController for a future change and schedules that with the returned delay. When a
 * report Runnable runs, it recalculates the mode, may skip a report that is no longer current,
 * asks ModeChangeApprover, calls the listener, records the new state and looks ahead again.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.checkers.ModeChangeApprover;
import com.amazon.tv.devicecontrol.dualmode.dto.ModeStateListenerManagerDto;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.ModeEvent;
import com.amazon.tv.devicecontrol.dualmode.resolver.IProviderStateChangeListener;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModeListenerManager implements ListenerManager<ModeProviderState>, IProviderStateChangeListener<ModeEvent>, Persistable<ModeListenerManager, ModeStateListenerManagerDto> {
    /**
     * Last mode reported for the default filter, the one wrappAndGetFilter(null) yields. It starts
     * at a device-dependent value and is read by getCachedModeState and by event logging.
     */
    private ModeState cachedModeStateForNull;

    /**
     * For each wrapped listener, keeps its filter and last reported DebouncedModeState, plus the
     * report Runnable most recently handed to the debouncer.
     */
    class ModeStateListenerTracker extends ListenerTracker<PriorityModeListenerWrapper, Set<String>, DebouncedModeState, String> {

        /**
         * Holds the newest report Runnable per listener, so the next notify or unregister can
         * cancel it. Keys match by the wrapper's equals and hashCode, that is, by priority plus
         * wrapped listener.
         */
        HashMap<DeviceControlApi.ModeListener, Runnable> listenerToDebounceRunnableMap = new HashMap<>();

        @Override
        protected Set<String> getEmptyFilter() {
            // The default filter is whatever wrapping a null filter produces.
            return DependencyInitializer.current().getModeProviderManager().wrappAndGetFilter(null);
        }

        /**
         * Listeners are kept ordered by priority; equal priorities are ordered by hash code.
         */
        @Override
        Map<PriorityModeListenerWrapper, Pair<Set<String>, DebouncedModeState>> getEmptyListenersContainer() {
            return new TreeMap<>();
        }

        /**
         * Compares by getValue() rather than by identity. A null on either side always counts as a
         * change.
         */
        public boolean notEqual(ModeState modeReported, DebouncedModeState modeHeld) {
            return modeReported == null || modeHeld == null || modeHeld.state.getValue() != modeReported.getValue();
        }

        /**
         * After removal, the listener's pending report is cancelled so nothing fires for a
         * listener no longer tracked.
         */
        @Override
        public DebouncedModeState unregisterListener(PriorityModeListenerWrapper listener, boolean callOnListenerRemoved) {
            DebouncedModeState state = super.unregisterListener(listener, callOnListenerRemoved);
            cancelListenerRunnable(listener);
            return state;
        }

        private void cancelListenerRunnable(DeviceControlApi.ModeListener listener) {
            debouncer.cancel(getListenerDebounceRunnable(listener));
        }

        /**
         * The new Runnable is stored before debounce(), which cancels the previously stored one.
         * calculatedResult.second is the delay in ms, and 0 posts the report at once.
         */
        void notifyListener(final String providerName,
                            final Pair<ModeState, Long> calculatedResult,
                            final PriorityModeListenerWrapper listener,
                            final Set<String> currentFilter) {

            Runnable runnable = getDebounceRunnable(providerName, calculatedResult.first, listener, currentFilter);
            Runnable previousRunnable = getListenerDebounceRunnable(listener);

            setListenerDebouceRunnable(listener, runnable);
            debouncer.debounce(runnable, previousRunnable, calculatedResult.second);
        }

        private void setListenerDebouceRunnable(DeviceControlApi.ModeListener listener, Runnable runnable) {
            listenerToDebounceRunnableMap.put(listener, runnable);
        }

        private Runnable getListenerDebounceRunnable(DeviceControlApi.ModeListener listener) {
            return listenerToDebounceRunnableMap.get(listener);
        }

        /**
         * When it runs, the Runnable recalculates the filter's mode and reports only if that still
         * equals newModeState, or if the time provider disables optimization. Example: a report of
         * state B scheduled 300 ms out finds A again when it fires; with optimization on, nothing
         * is reported.
         */
        private Runnable getDebounceRunnable(final String providerName, final ModeState newModeState, final PriorityModeListenerWrapper listener, final Set<String> currentFilter) {
            return new Runnable() {
                @Override
                public void run() {
                    ModeState currentModeState = modeController.calculate(currentFilter);
                    if (currentModeState == newModeState || !shouldOptimizeReport()) {
                        // A denied change returns before the held state is updated, so the
                        // listener keeps its previous value.
                        if (!modeChangeApprover.approveMode(providerName, newModeState)) {
                            return;
                        }
                        ModeLogger.logI("Reporting mode change to listener, provider: " + providerName + " new state: " + newModeState + " time: " + getNow());
                        modeController.printoutCache();
                        listener.onModeChanged(newModeState.name());
                        long now = getNow();
                        DebouncedModeState debouncedModeState = new DebouncedModeState(newModeState, now);
                        // Records the reported state with the time it ran, so later comparisons
                        // treat it as held.
                        listenerTracker.update(listener, new Pair<>(currentFilter, debouncedModeState));
                        // Looks ahead from this moment so a change ModeController predicts gets
                        // scheduled after this report.
                        testFutureState(providerName, now, listener, currentFilter, debouncedModeState);
                        // Only reports for the default filter refresh the cached mode.
                        if(currentFilter.equals(DependencyInitializer.current().getModeProviderManager().wrappAndGetFilter(null))){
                            cachedModeStateForNull = newModeState;
                        }
                    }
                }
            };
        }
    }

    /**
     * A mode with a time; the one-argument constructor leaves timeToFire at 0, as registration
     * uses it.
     */
    public static class DebouncedModeState {
        ModeState state;
        long timeToFire;

        public DebouncedModeState(ModeState state) {
            this.state = state;
        }

        public DebouncedModeState(ModeState state, long timeToFire) {
            this.state = state;
            this.timeToFire = timeToFire;
        }
    }

    ModeStateListenerTracker listenerTracker = new ModeStateListenerTracker();
    private final ModeController modeController;
    private final MockableModeDebouncer debouncer;
    private final DeviceInfo deviceInfo;
    private final ModeChangeApprover modeChangeApprover;
    private final ICurrentTimeProvider currentTimeProvider;

    public ModeListenerManager(ModeController modeController, IBus bus, MockableModeDebouncer debouncer, DeviceInfo deviceInfo, ModeChangeApprover modeChangeApprover, ICurrentTimeProvider currentTimeProvider) {
        this.modeController = modeController;
        this.debouncer = debouncer;
        this.deviceInfo = deviceInfo;
        this.modeChangeApprover = modeChangeApprover;
        this.currentTimeProvider = currentTimeProvider;

        // Set before bus.register, because onMessageEvent dereferences cachedModeStateForNull and
        // the bus can deliver events once registration is done.
        initializeCachedModeState();
        bus.register(this);
        modeController.publishInitialState();
    }

    /**
     * Wraps the filter, stores its current mode as the held state and looks ahead for a predicted
     * change; the current mode itself is not sent to the listener. The id is the wrapper's hash
     * code, so the same listener registered twice with the same priority gets the same id.
     */
    public String registerListener(DeviceControlApi.ModeListener listener, Set<String> filter, int priority) throws IllegalArgumentException {
        filter = DependencyInitializer.current().getModeProviderManager().wrappAndGetFilter(filter);
        ModeState modeState = getModeState(filter);
        DebouncedModeState debouncedModeState = new DebouncedModeState(modeState);
        PriorityModeListenerWrapper wrapper = new PriorityModeListenerWrapper(listener, priority);
        listenerTracker.registerListener(wrapper, filter, debouncedModeState);
        // No event triggered this check, so "UNKNOWN" is the provider name passed on for approval
        // and logging.
        testFutureState("UNKNOWN", getNow(), wrapper, filter, debouncedModeState);
        return String.valueOf(wrapper.hashCode());
    }

    public String registerListener(DeviceControlApi.ModeListener listener, Set<String> filter) throws IllegalArgumentException {
        // Registrations without a priority get 99; lower values sort earlier in the tracker.
        return registerListener(listener, filter, 99);
    }

    public void unregisterListener(PriorityModeListenerWrapper listener) {
        listenerTracker.unregisterListener(listener, true);
    }

    public void unregisterListener(String listenerId) {
        listenerTracker.unregisterListener(listenerId);
    }

    public ModeState getCachedModeState() {
        return cachedModeStateForNull;
    }

    private ModeState getModeState(Set<String> filter) {
        return modeController.calculate(filter);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final ModeEvent event) {
        if (event == null || event.getName() == null) {
            ModeLogger.logW(":onMessageEvent() ignoring null / invalid ModeStateEvent");
            return;
        }
        ModeLogger.logI("New ModeStateEvent: Current<all>: " + cachedModeStateForNull.name() + " [" + event.toString() + "]");
        final String providerName = event.getName();
        // ModeController must take the event first, or the recalculation below would use the old
        // provider state.
        modeController.updateProvider(event);
        processProviderChange(providerName);
    }

    private void processProviderChange(final String providerName) {
        Set<Set<String>> filters = listenerTracker.getFilters(providerName);
        // One timestamp serves every look-ahead in this pass, so each listener's future check
        // starts from the same reference time.
        long now = getNow();
        for (Set<String> filter : filters) {
            final ModeState calculatedModeState = modeController.calculate(filter);
            Map<PriorityModeListenerWrapper, Pair<Set<String>, DebouncedModeState>> listeners = listenerTracker.getListenersForFilter(filter);
            for (Map.Entry<PriorityModeListenerWrapper, Pair<Set<String>, DebouncedModeState>> entry : listeners.entrySet()) {
                final PriorityModeListenerWrapper listener = entry.getKey();
                final Set<String> currentFilter = entry.getValue().first;
                DebouncedModeState debouncedModeState = entry.getValue().second;

                if (listenerTracker.notEqual(calculatedModeState, debouncedModeState)) {
                    // A 0 ms delay makes the debouncer post the report at once.
                    Pair<ModeState, Long> calculatedResult = new Pair<>(calculatedModeState, 0L);
                    listenerTracker.notifyListener(providerName, calculatedResult, listener, currentFilter);
                } else {
                    testFutureState(providerName, now, listener, currentFilter, debouncedModeState);
                }
            }
        }
    }

    /**
     * Schedules a report only when ModeController returns a result whose mode differs from the
     * held one and whose time is not Long.MIN_VALUE. That second value becomes the debounce delay.
     */
    private void testFutureState(String providerName, long now, PriorityModeListenerWrapper listener, Set<String> currentFilter, DebouncedModeState debouncedModeState) {
        Pair<ModeState, Long> calculatedStateInNextTime = modeController.calculateModeInNextTime(currentFilter, now);
        if (calculatedStateInNextTime != null && calculatedStateInNextTime.first != debouncedModeState.state && calculatedStateInNextTime.second != Long.MIN_VALUE) {
            listenerTracker.notifyListener(providerName, calculatedStateInNextTime, listener, currentFilter);
        }
    }

    private void initializeCachedModeState() {
        // Devices that support dual mode start from a different constant.
        cachedModeStateForNull = ModeState.FIRE_TV;
        if (deviceInfo.isDualModeSupported()) {
            cachedModeStateForNull = ModeState.ECHO;
        }
    }

    private long getNow() {
        return currentTimeProvider.getElapsedTimeSinceBoot();
    }

    /**
     * When this returns false, a deferred report fires even if the filter's mode has since moved
     * on.
     */
    private boolean shouldOptimizeReport() {
        return currentTimeProvider.shouldOptimize();
    }

    /**
     * Pairs a listener with a priority so listeners can sort in the tracker's TreeMap; both
     * callbacks are forwarded unchanged.
     */
    class PriorityModeListenerWrapper implements DeviceControlApi.ModeListener, Comparable<PriorityModeListenerWrapper> {
        private final DeviceControlApi.ModeListener listener;
        private final int priority;

        public int getPriority() {
            return priority;
        }

        PriorityModeListenerWrapper(DeviceControlApi.ModeListener listener, int priority) {
            this.listener = listener;
            this.priority = priority;
        }

        @Override
        public void onModeChanged(String state) {
            listener.onModeChanged(state);
        }

        @Override
        public void onEarconDetectionComplete() {
            listener.onEarconDetectionComplete();
        }

        /**
         * Equal wrappers give 0, which TreeMap needs to find a key. Otherwise lower priority sorts
         * first, and equal priorities are ordered by hash code. Example: priorities 10 and 99
         * place the 10 first.
         */
        @Override
        public int compareTo(PriorityModeListenerWrapper other) {
            if (this.equals(other)) {
                return 0;
            }

            if (this.getPriority() == other.getPriority()) {
                return Integer.compare(this.hashCode(), other.hashCode());
            } else {
                return Integer.compare(this.getPriority(), other.getPriority());
            }
        }

        /**
         * Mixes in priority, then the listener's hash, with prime 59, using 43 for a null
         * listener. Example: priority 99 and listener hash 7 give (59+99)*59+7 = 9329.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getPriority();
            result = result * PRIME + (this.listener == null ? 43 : this.listener.hashCode());
            return result;
        }

        /**
         * Equal when the other object is a wrapper that accepts this one through canEqual, has the
         * same priority and wraps an equal listener; two null listeners count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PriorityModeListenerWrapper)) return false;
            final PriorityModeListenerWrapper other = (PriorityModeListenerWrapper) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getPriority() != other.getPriority()) return false;
            final Object thisListener = this.listener;
            final Object otherListener = other.listener;
            if (thisListener == null ? otherListener != null : !thisListener.equals(otherListener))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof PriorityModeListenerWrapper;
        }
    }

    @Override
    public ModeStateListenerManagerDto convertToDto() {
        return null;
    }

    @Override
    public ModeListenerManager convertFromDto(ModeStateListenerManagerDto modeStateDto) {
        return null;
    }
}
