/*
 * Decides the current mode by combining time-based functions contributed by mode providers, and
 * predicts when that decision will next change. updateProvider records each provider's last update
 * time and drops the cache. calculate turns each recorded provider's state into a function whose
 * start is update time plus delay, sorts the functions by start and folds them in sum from a
 * bucket-dependent starting value. Dependent functions take as input the prefix sum at their own
 * start, computed recursively and memoized in a ModeCache. calculateModeInNextTime re-runs
 * calculate at provider start and end times to find the first mode flip, and logCurrentStatus
 * draws each provider's function as an ASCII chart.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.mode;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.dto.ModeControllerDto;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.ModeEvent;
import com.amazon.tv.devicecontrol.dualmode.mode.FunctionCollection;
import com.amazon.tv.devicecontrol.dualmode.mode.FunctionCollection.FunctionType;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.IResolver;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.dualmode.util.BucketManager;
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FunctionPair;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Pair;
import com.amazon.tv.devicecontrol.util.ProviderAvoidWrapper;
import com.amazon.tv.devicecontrol.util.Timings;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class takes care about mode calculation.
 * It contains set of information about providers that is used to calculate mode.
 * Class can also calculate a near future time, when mode could be different for given settings.
 */
public class ModeController implements IResolver, Persistable<ModeController, ModeControllerDto> {
    /**
     * This value is used as a mark for "no mode change".
     */
    public static final long NEVER = Long.MIN_VALUE;
    /**
     * Charts drawn by logCurrentStatus are 60 columns wide; a full chart spans at least 20
     * seconds, and a short chart covers two minutes either side of now.
     */
    private static final int LOG_COLUMN_NUMBER = 60;
    private static final long MINIMUM_LOG_SPAN_MS = 20 * 1000;
    private static final long AUTO_TIME_SPAN_MS = 2 * 60 * 1000;

    /**
     * Last update timestamp per provider name, filled only by updateProvider; a provider without
     * an entry is left out of every calculation and gets no chart row.
     */
    Map<String, Long> providerTimes = new HashMap<>();

    private final ModeProviderManager modeProviderManager;
    private final PreferencesStorage preferencesStorage;
    private final DeviceInfo deviceInfo;
    /**
     * Memo of prefix sums keyed by time and provider set; it is replaced rather than cleared
     * whenever a timestamp arrives, and sum swaps it out temporarily for dependent-on-provider
     * branches.
     */
    private ModeCache modeCache = new ModeCache();

    public ModeController(ModeProviderManager modeProviderManager, PreferencesStorage preferencesStorage,
                          DeviceInfo deviceInfo) {
        this.modeProviderManager = modeProviderManager;
        this.preferencesStorage = preferencesStorage;
        this.deviceInfo = deviceInfo;
    }

    public void updateProvider(ModeEvent modeEvent) {
        // Without dual mode no timestamps are stored, so calculate finds no functions and returns
        // the mode for the bare starting value.
        if (!deviceInfo.isDualModeSupported()) {
            return;
        }
        Long lastUpdatedTime = modeEvent.getState().getLastUpdatedTimestamp();
        if (lastUpdatedTime != null) {
            providerTimes.put(modeEvent.getName(), lastUpdatedTime);
            // Cached prefix sums were built from the old start times, so any new timestamp
            // invalidates them all; an event with a null timestamp leaves both the map and the
            // cache untouched.
            modeCache = new ModeCache();
        }
    }

    /**
     * This method will calculate mode for given providers configuration at time as returned by {@link #getNow()}.
     *
     * @param providersName Set of providers that should be included into calculation
     * @return ModeState for now
     */
    public ModeState calculate(Set<String> providersName) {
        return calculate(providersName, getNow());
    }

    /**
     * This method will calculate mode for given providers configuration for given time.
     *
     * @param providersName Set of providers that should be included into calculation
     * @param time          time for calculation
     * @return ModeState for given time
     */
    public ModeState calculate(Set<String> providersName, long time) {
        // The set returned by the manager replaces the caller's set and is also part of every
        // cache key built in sum.
        providersName = modeProviderManager.wrappAndGetFilter(providersName);

        // Each list holds only providers that have a recorded time and a function of that type,
        // already ordered by start time.
        List<FunctionPair> independentFunctions = getFunctionForType(providersName, FunctionType.Independent);
        List<FunctionPair> dependentFunctions = getFunctionForType(providersName, FunctionType.Dependent);
        List<FunctionPair> dependentOnProviderFunctions = getFunctionForType(providersName, FunctionType.DependentOnProvider);

        List<FunctionPair> mergedList = mergeLists(independentFunctions, dependentFunctions, dependentOnProviderFunctions);

        // The top-level call passes false, so it never reads the cache, and its result is not
        // stored.
        long sum = sum(mergedList, getStartingFunction(), time, false, providersName);
        // Example: with no recorded providers the sum is just the starting value, so the Known
        // bucket gives 1 and maps to ECHO, while Unknown gives 0 and also maps to ECHO.
        return convertFunctionToMode(sum);
    }

    /**
     * This method can calculate time when mode will be changed.
     * It also can return mode that will be active then.
     *
     * @param providersName - list of input provider names
     * @param time          for which calculation is performed
     * @return pair with mode that will be active in this calculated time and delay from the given time
     */
    public Pair<ModeState, Long> calculateModeInNextTime(Set<String> providersName, long time) {
        providersName = modeProviderManager.wrappAndGetFilter(providersName);
        return calculateNextPing(providersName, time);
    }

    /**
     * Candidate change times are each provider's start (update time plus delay) and, when its
     * duration is non-zero, start plus duration. The mode is recomputed at each later candidate in
     * ascending order, and the first one that differs from the current mode wins. Example: update
     * at 10000 ms, delay 2000 and duration 5000 give candidates 12000 and 17000; at time 11000, if
     * the mode at 12000 differs, the result is that mode with delay 1000.
     */
    private Pair<ModeState, Long> calculateNextPing(Set<String> providersName, long time) {
        List<Long> nextPingTimes = new LinkedList<>();

        for (String providerName : providersName) {
            if (providerTimes.get(providerName) != null) {
                ModeProviderState modeProviderState = getModeProviderState(providerName);
                nextPingTimes.add(modeProviderState.getDelay() + providerTimes.get(providerName));
                if (modeProviderState.getTime() != 0) {
                    nextPingTimes.add(modeProviderState.getDelay() + providerTimes.get(providerName) + modeProviderState.getTime());
                }
            }
        }

        ModeState now = calculate(providersName, time);
        Collections.sort(nextPingTimes);
        for (Long calculationTime : nextPingTimes) {
            // Candidates at or before the given time are skipped, so a change exactly at that time
            // is never reported.
            if (calculationTime > time) {
                ModeState nextMode = calculate(providersName, calculationTime);
                if (now != nextMode) {
                    return new Pair<>(nextMode, calculationTime - time);
                }
            }
        }
        // NEVER as the delay means no candidate produced a different mode; the mode returned is
        // then the current one.
        return new Pair<>(now, NEVER);
    }

    private long getNow() {
        // Current time as elapsed time since boot from the injected time provider; the
        // one-argument calculate evaluates at this instant.
        return DependencyInitializer.current().getCurrentTimeProvider().getElapsedTimeSinceBoot();
    }

    private ModeState convertFunctionToMode(long result) {
        // The sign test differs per bucket: in Known a positive sum means ECHO, in Unknown and
        // Manual a positive sum means FIRE_TV, and Unsupported is FIRE_TV whatever the sum. A sum
        // of exactly 0 counts as non-positive.
        switch (BucketManager.getCurrentBucket()) {
            case Known:
                return result > 0 ? ModeState.ECHO : ModeState.FIRE_TV;
            case Unknown:
                return result > 0 ? ModeState.FIRE_TV : ModeState.ECHO;
            case Unsupported:
                return ModeState.FIRE_TV;
            case Manual:
                return result > 0 ? ModeState.FIRE_TV : ModeState.ECHO;
        }

        // Reached when the bucket matches none of the cases, and then behaves like Unknown.
        return result > 0 ? ModeState.FIRE_TV : ModeState.ECHO;
    }

    /**
     * Starting point for mode calculations.
     * User setting bucket have "saved" state for Fire TV/Echo durations, so starting point is loaded from storage.
     */
    private long getStartingFunction() {
        switch (BucketManager.getCurrentBucket()) {
            case Manual:
                // The Manual bucket resumes from the value saved in preferences instead of a fixed
                // constant.
                return preferencesStorage.getLastManualModeFunction();
            case Known:
            case Unsupported:
                return 1;
            case Unknown:
                return 0;
        }
        return 0;
    }

    private List<FunctionPair> mergeLists(List<FunctionPair>... input) {
        List<FunctionPair> mergedList = new LinkedList<>();
        for (List<FunctionPair> list : input) {
            mergedList.addAll(list);
        }
        // Collections.sort is stable, so functions sharing a start time keep the order
        // independent, dependent, then dependent-on-provider.
        Collections.sort(mergedList, new FunctionTimingComparatorGeneral());
        return mergedList;
    }

    /**
     * Folds the sorted functions in order from startingPoint, normalizing after each step, to give
     * the value at time. With checkIfSum true, as in the recursive prefix calls, it first consults
     * the cache, stops at the first function starting at or after time, and stores the result.
     * With false it visits every function in the list whatever its start and never touches the
     * cache.
     */
    private long sum(List<FunctionPair> list, long startingPoint, long time, boolean checkIfSum, Set<String> providerNames) {
        if (checkIfSum) {
            Long cachedValue = modeCache.getCache(time, providerNames);
            if (cachedValue != null) {
                return cachedValue;
            }
        }

        long next = startingPoint;

        for (FunctionPair calculate : list) {
            // Using >= rather than > keeps a dependent function out of its own prefix sum; with >,
            // the recursion for that function would reach itself again at the same time and never
            // end.
            if (calculate.getTimings().getBeginning() >= time) {
                if (checkIfSum) {
                    modeCache.putCachedValue(time, providerNames, next);
                    return next;
                }
            }

            if (FunctionType.Independent == calculate.getFunction().getType()) {
                next = FunctionCollection.normalize(next + calculate.getFunction().calculateIndependent(time, calculate.getTimings().getBeginning(), calculate.getTimings().getEnd()));
            } else if (FunctionType.Dependent == calculate.getFunction().getType()) {
                // A dependent function's input is the total of the functions that start before it,
                // evaluated at its own start, not the running value next. Example: independent A
                // starts at 1000 and dependent B at 3000, evaluated at 5000; B receives the start
                // value plus A at 3000, while next holds the start value plus A at 5000.
                long nextStartingPoint = sum(list, startingPoint, calculate.getTimings().getBeginning(), true, providerNames);
                next = FunctionCollection.normalize(next + calculate.getFunction().calculateDependent(time,
                        nextStartingPoint, calculate.getTimings().getBeginning(), calculate.getTimings().getEnd()));
            } else if (FunctionType.DependentOnProvider == calculate.getFunction().getType()) {
                // Only functions from the providers named by this one feed its prefix sum.
                List<FunctionPair> filteredProviderList = filterListForProvider(list, calculate.getProvidersToFilter());
                // The filtered prefix sum uses its own cache, apart from unfiltered values.
                ModeCache outerCache = modeCache;
                modeCache = new ModeCache();
                // Keys still hold the full providerNames rather than the filter, so without the
                // fresh cache a filtered prefix sum could be returned for an unfiltered lookup at
                // the same time, or the reverse.
                long nextStartingPoint = sum(filteredProviderList, startingPoint, calculate.getTimings().getBeginning(), true, providerNames);
                // Restoring the outer cache discards every value computed for the filtered list,
                // so each dependent-on-provider function recomputes its prefix sum on every call.
                modeCache = outerCache;
                next = FunctionCollection.normalize(next + calculate.getFunction().calculateDependent(time,
                        nextStartingPoint, calculate.getTimings().getBeginning(), calculate.getTimings().getEnd()));

            }
        }
        // Also reached when no function starts at or after time; that full total is cached as
        // well.
        if (checkIfSum) {
            modeCache.putCachedValue(time, providerNames, next);
        }
        return next;
    }

    private List<FunctionPair> filterListForProvider(List<FunctionPair> input, final String[] filter) {
        return ListUtils.toList(input, new ListUtils.Condition<FunctionPair>() {
            @Override
            public boolean test(FunctionPair v) {
                // A pair is kept only when its provider name equals one of the filter names; an
                // empty filter keeps nothing, and the prefix sum then equals the starting value.
                for (String s : filter) {
                    if (s.equals(v.getProviderName())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private List<FunctionPair> getFunctionForType(Set<String> providersName, FunctionType type) {
        List<FunctionPair> functions = new LinkedList<>();
        for (String providerName : providersName) {
            if (providerTimes.get(providerName) != null) {
                ModeProviderState modeProviderState = getModeProviderState(providerName);
                // States with no matching function are skipped for every type.
                FunctionCollection.Function f = getFunction(modeProviderState);
                if (f == null) {
                    continue;
                }
                if (f.getType() == type) {
                    Pair<FunctionCollection.Function, ProviderAvoidWrapper> convertedProvider = new Pair<>(f,
                            new ProviderAvoidWrapper(providerName, modeProviderState.getIfNotProvider()));
                    // Start is the provider's update time plus its delay; the end field gets the
                    // raw duration from getTime(), which the functions receive as their last
                    // argument.
                    functions.add(new FunctionPair(convertedProvider, Timings.builder()
                            .beginning(modeProviderState.getDelay() + providerTimes.get(providerName)).end((long) modeProviderState.getTime()).build()));
                }
            }
        }

        Collections.sort(functions, new FunctionTimingComparatorGeneral());
        return functions;
    }

    private FunctionCollection.Function getFunction(ModeProviderState modeProviderState) {
        return FunctionCollection.getFunctionForWrapper(modeProviderState);
    }

    private ModeProviderState getModeProviderState(String s) {
        ModeProviderState state = modeProviderManager.getMetaData(s);
        // When the manager has no state for the name, a default-built state stands in, so callers
        // never receive null.
        return state != null ? state.copy() : ModeProviderState.builder().build();
    }

    /**
     * This method builds log strings for each provider and "merged" result.
     */
    public void logCurrentStatus(boolean shortStatus) {
        if (!deviceInfo.isDualModeSupported()) {
            return;
        }
        // Full mode needs at least one timestamp for the min and max below, which throw on an
        // empty collection; short mode carries on and prints only the BASE row.
        if (providerTimes.size() == 0 && !shortStatus) {
            ModeLogger.logI("[DMC LOGS] NO LOGS FROM PROVIDERS");
            return;
        }
        // One row per recorded provider plus row 0, labelled BASE, which stays all zeros.
        int[][] logValues = new int[providerTimes.size() + 1][LOG_COLUMN_NUMBER];

        for (int i = 0; i < LOG_COLUMN_NUMBER; i++) {
            logValues[0][i] = 0;
        }

        final long now = getNow();
        long from;
        long spanStep;
        if (!shortStatus) {
            from = Collections.min(providerTimes.values());
            long to = Collections.max(providerTimes.values());
            if (to - from < MINIMUM_LOG_SPAN_MS || from == to) {
                to = from + MINIMUM_LOG_SPAN_MS;
            }
            // Example: updates at 100000 and 110000 ms are 10000 apart, so to becomes 120000,
            // spanStep is 20000 / 58 = 344, and from moves back to 99656, putting the first column
            // one step before the earliest update.
            spanStep = (to - from) / (LOG_COLUMN_NUMBER - 2);
            from -= spanStep;
        } else {
            // Example: at now 300000 the window runs from 180000 to 420000 in 4000 ms steps; at
            // now 60000 from clamps to 0, so the step becomes 3000 and now no longer falls in
            // column 30.
            from = now - AUTO_TIME_SPAN_MS;

            // check for overflow - when device is just after boot
            if (from < 0) {
                from = 0;
            }

            long to = now + AUTO_TIME_SPAN_MS;

            spanStep = (to - from) / LOG_COLUMN_NUMBER;
        }

        final HashMap<Integer, String> providerLine = new HashMap<>();

        providerLine.put(0, "BASE");
        int j = 1;
        // HashMap key order sets the row order, so rows are sorted neither by name nor by time.
        for (String p : providerTimes.keySet()) {
            for (int i = 0; i < LOG_COLUMN_NUMBER; i++) {
                ModeProviderState modeProviderState = getModeProviderState(p);
                FunctionCollection.Function f = getFunction(modeProviderState);

                if (f == null) {
                    logValues[j][i] = 0;
                } else if (f.getType() == FunctionType.Independent) {
                    // Each column samples the provider's own function at from + i * spanStep;
                    // dependent kinds get a fixed input of 1 instead of a running sum, and results
                    // are truncated to int.
                    logValues[j][i] = (int) ((FunctionCollection.Calculate) f).calculateImpl(from + i * spanStep, providerTimes.get(p) + modeProviderState.getDelay(), modeProviderState.getTime());
                } else if (f.getType() == FunctionType.Dependent) {
                    logValues[j][i] = (int) ((FunctionCollection.CalculateWithRepeat) f).calculateImpl(from + i * spanStep, 1, providerTimes.get(p) + modeProviderState.getDelay(), modeProviderState.getTime());
                } else if (f.getType() == FunctionType.DependentOnProvider) {
                    logValues[j][i] = (int) ((FunctionCollection.ConditionalWithRepeat) f).calculateImpl(from + i * spanStep, 1, providerTimes.get(p) + modeProviderState.getDelay(), modeProviderState.getTime());
                }
            }
            providerLine.put(j, p);
            j++;
        }

        for (int i = 0; i < logValues.length; i++) {
            StringBuilder logBegin = new StringBuilder().append(" 1 ");
            StringBuilder logTimings = new StringBuilder().append(" 0 ");
            StringBuilder logResult = new StringBuilder().append("-1 ");
            for (int k = 0; k < logValues[0].length; k++) {
                logBegin.append(logValues[i][k] > 0 ? "_" : " ");
                // Each row prints as three lines: underscores on the top line where the value is
                // positive, on the middle line where it is zero, and on the bottom line where it
                // is negative; a zero next to a column holding exactly 1 prints "|" to mark the
                // edge.
                logTimings.append(logValues[i][k] == 0 ? (k < (logValues[0].length - 1) && logValues[i][k + 1] == 1) || (k > 0 && logValues[i][k - 1] == 1) ? "|" : "_" : " ");
                logResult.append(logValues[i][k] < 0 ? "_" : " ");
                // True only at k = 30, so short charts get a separator after column 30, which
                // samples now unless the window start was clamped at 0.
                if (shortStatus && k <= (LOG_COLUMN_NUMBER / 2) && (k + 1) > (LOG_COLUMN_NUMBER / 2)) {
                    logBegin.append("|");
                    logTimings.append("|");
                    logResult.append("|");
                }
            }
            ModeLogger.logI("[DMC LOGS] MP: " + providerLine.get(i) + "\n" + logBegin.append("\n").toString() + logTimings.append("\n").toString() + logResult.toString());
        }
    }

    public void printoutCache() {
        // Counters cover only the current cache, which starts over on each timestamp update.
        modeCache.printOut();
    }

    public void publishInitialState() {
        modeProviderManager.publishInitialState();
    }

    @Override
    public ModeController convertFromDto(ModeControllerDto dto) {
        return null;
    }

    @Override
    public ModeControllerDto convertToDto() {
        return null;
    }

    private class FunctionTimingComparatorGeneral implements Comparator<FunctionPair> {
        @Override
        public int compare(FunctionPair a, FunctionPair b) {
            // Orders by start time ascending; Long.compare avoids the overflow that subtracting
            // two longs could cause.
            return Long.compare(a.getTimings().getBeginning(), b.getTimings().getBeginning());
        }
    }
}
