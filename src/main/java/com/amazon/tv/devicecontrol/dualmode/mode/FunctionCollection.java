/*
 * Maps a mode-provider rule to a time-based function. A lookup key is built from the rule's
 * action, target mode and sorted in-modes, whether its if-not-provider list is filled, and whether
 * it has a time; the key is then matched against a fixed static table. The functions are steps and
 * windows over time, built from heaviside. Independent functions take only time and params, while
 * Dependent and DependentOnProvider functions also scale by a count. Callers must check getType()
 * before choosing calculateIndependent or calculateDependent, since the other method throws.
 */
package com.amazon.tv.devicecontrol.dualmode.mode;

import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * This purpose of this class is to create a lookup for possible functions based on a string
 * constructed from specific properties of the ModeProviderState
 */
public class FunctionCollection {
    /**
     * In-mode list shared by keys that cover both modes. createStrategy sorts it in place, which
     * leaves it as ["echo", "tv"] because it is already sorted.
     */
    private static String []all = new String[]{"echo", "tv"};
    private static final String TEST_PROVIDER_FILTER_ANY = "ANY";
    /**
     * lookupStrategy searches this list front to back, so the first entry with a matching key
     * wins; each key built here is distinct.
     */
    private static List<Pair<String, Function> > listOfStrategies = new LinkedList<Pair<String, Function> >();
    static {
        // Example: this key is "settv[echo, tv]". It has no ANY, since testProvider is true, and
        // no "hasEndTime", since expiringVote is false.
        listOfStrategies.add(new Pair<String, Function>(createStrategy("set","tv", all, true, false), new StepFunction()));
        listOfStrategies.add(new Pair<String, Function>(createStrategy("ttl","tv", all, true, true), new RectFunction()));
        listOfStrategies.add(new Pair<String, Function>(createStrategy("set","echo", new String[]{"echo"}, true, false), new MinusRepeat()));
        listOfStrategies.add(new Pair<String, Function>(createStrategy("ttl","tv", new String[]{"tv"}, true, true), new RepeatRect()));
        listOfStrategies.add(new Pair<String, Function>(createStrategy("ttl","echo", new String[]{"echo"}, true, true), new MinusRepeatRect()));
        // The only entry with testProvider false, so its key "setechoANY[tv]" matches only rules
        // whose if-not-provider list has entries.
        listOfStrategies.add(new Pair<String, Function>(createStrategy("set","echo", new String[]{"tv"}, false, false), new InverseConditionalMinus()));
        listOfStrategies.add(new Pair<String, Function>(createStrategy("expire_to","echo", new String[]{"tv"}, true, true), new DelayedResetFunction()));

        // Differs from the first entry only by the expiring flag, so "settv[echo, tv]hasEndTime"
        // picks RectFunction instead of StepFunction.
        listOfStrategies.add(new Pair<String, Function>(createStrategy("set","tv", all, true, true), new RectFunction()));
        listOfStrategies.add(new Pair<String, Function>(createStrategy("set","tv", new String[]{"tv"}, true, true), new RepeatRect()));
        listOfStrategies.add(new Pair<String, Function>(createStrategy("reset","echo", new String[]{"tv"}, true, true), new RepeatRect()));
        listOfStrategies.add(new Pair<String, Function>(createStrategy("set","echo", all, true, false), new MinusStepFunction()));
        listOfStrategies.add(new Pair<String, Function>(createStrategy("set","tv", new String[]{"tv"}, true, false), new Repeat()));

        listOfStrategies.add(new Pair<String, Function>(createStrategy("no_operation","not_applicable", all, true, false), new NeutralAddition()));
    }


    private FunctionCollection() {
    }

    public static Function getFunctionForWrapper(ModeProviderState wrapper) {
        String []ifNotProvider = wrapper.getIfNotProvider();
        // True when the list is null or empty; a list with entries makes the key carry ANY.
        boolean testProvider = ifNotProvider == null || ifNotProvider.length == 0;

        // A time above zero marks the vote as expiring. The array from getInMode() is sorted in
        // place and must not be null. Example: action "set", target "echo", in-modes {"tv"}, a
        // filled if-not-provider list and time 0 give "setechoANY[tv]", which returns
        // InverseConditionalMinus.
        String strategy = createStrategy(wrapper.getAction(), wrapper.getToMode(), wrapper.getInMode(), testProvider, wrapper.getTime() > 0);
        return lookupStrategy(strategy);
    }

    private static Function lookupStrategy(String strategyPattern) {
        for(Pair<String, Function> strategy : listOfStrategies) {
            if(strategy.first.equals(strategyPattern)) {
                return strategy.second;
            }
        }
        // A key with no match returns null, so callers must handle rules the table does not cover.
        return null;
    }

    /**
     * Builds the lookup key: action, target mode, TEST_PROVIDER_FILTER_ANY when testProvider is
     * false, the sorted in-modes and "hasEndTime" when the vote expires.
     * Note that inModes is sorted in place.
     */
    private static String createStrategy(String action, String toMode, String[] inModes, boolean testProvider, boolean expiringVote) {
        Arrays.sort(inModes);
        // Example: "ttl", "echo", {"echo"}, true, true gives "ttlecho[echo]hasEndTime".
        return action + toMode + (testProvider ? "" : TEST_PROVIDER_FILTER_ANY) + Arrays.toString(inModes)+ ( expiringVote ? "hasEndTime" : "");
    }

    /**
     * calculateIndependent takes only time, while calculateDependent also takes a count. Where a
     * function uses a window, params[0] is its start and params[1] its length.
     */
    public interface Function {
        FunctionType getType();
        long calculateIndependent(long time, long ...params);
        long calculateDependent(long time, long count, long ...params);
    }

    /**
     * Functions of time alone; calling calculateDependent on them throws RuntimeException.
     */
    public abstract static class Calculate implements Function
    {
        @Override
        public final FunctionType getType() {
            return FunctionType.Independent;
        }
        @Override
        public long calculateDependent(long time, long count, long...params) { throw new RuntimeException("Not supported in this instance");}

        @Override
        public long calculateIndependent(long time, long...params) {
            return calculateImpl(time, params);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        public abstract long calculateImpl(long time, long ...params);

    }

    /**
     * Functions scaled by a count; calling calculateIndependent on them throws RuntimeException.
     */
    public abstract static class CalculateWithRepeat implements Function
    {
        @Override
        public final FunctionType getType() {
            return FunctionType.Dependent;
        }

        @Override
        public long calculateDependent(long time, long count, long ...params) {
            return calculateImpl(time, count, params);
        }

        @Override
        public long calculateIndependent(long time, long ...params) {
            throw new RuntimeException("Not supported in this instance");
        }


        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        public abstract long calculateImpl(long time, long count, long ...params);
    }

    /**
     * Takes the same calculation path as CalculateWithRepeat but reports DependentOnProvider, and
     * it does not override toString.
     */
    public abstract static class ConditionalWithRepeat implements Function
    {
        @Override
        public final FunctionType getType() {
            return FunctionType.DependentOnProvider;
        }

        @Override
        public long calculateDependent(long time, long count, long ...params) {
            return calculateImpl(time, count, params);
        }

        @Override
        public long calculateIndependent(long time, long ...params) {
            throw new RuntimeException("Not supported in this instance");
        }

        public abstract long calculateImpl(long time, long count, long ...params);
    }

    public enum FunctionType {
        Independent,
        Dependent,
        DependentOnProvider
    }

    /***************************************************
     * DEFINITIONS OF SPECIFIC FUNCTIONS
     ***************************************************/

    private static long heaviside(long value) {
        // Returns 1 at zero and above, so a step switches on exactly at its start time.
        return value < 0 ? 0 : 1;
    }

    /**
     * Gives 1 for values of 1 and above, and 0 for zero and negatives.
     */
    public static long normalize(long value) {
        return value < 1 ? 0 : 1;
    }

    public static class NeutralAddition extends Calculate {
        @Override
        public long calculateImpl(long time, long ...params) {
            // Contributes 0 at every time.
            return 0;
        }
    }

    public static class RectFunction extends Calculate {
        @Override
        public long calculateImpl(long time, long ...params) {
            // Gives 1 for params[0] <= time < params[0] + params[1], otherwise 0. With 100 and 50,
            // time 120 gives 1 and time 150 gives 0. It needs at least two params.
            return heaviside(time - params[0]) - heaviside(time - params[0] - params[1]);
        }
    }

    public static class DelayedResetFunction extends CalculateWithRepeat {
        RectFunction squareFn = new RectFunction();
        @Override
        public long calculateImpl(long time, long count, long ...params) {
            // Gives count inside the window, then minus count once the window ends. With count 3
            // and params 100 and 50, time 90 gives 0, time 120 gives 3 and time 200 gives -3.
            return count * (squareFn.calculateImpl(time, params) - heaviside(time - params[0] - params[1]));
        }
    }

    public static class RevertStepFunction extends Calculate {

        @Override
        public long calculateImpl(long time, long ...params) {
            // Gives 1 up to and including params[0], and 0 after it.
            return heaviside(-time + params[0]);
        }
    }

    public static class MinusStepFunction extends Calculate {

        @Override
        public long calculateImpl(long time, long ...params) {
            // Gives -1 from params[0] onward, 0 before.
            return -heaviside(time - params[0]);
        }
    }

    public static class StepFunction extends Calculate {

        @Override
        public long calculateImpl(long time, long ...params) {
            return heaviside(time - params[0]);
        }
    }

    public static class MinusRepeat extends CalculateWithRepeat {
        @Override
        public long calculateImpl(long time, long count, long ...params) {
            // Gives -count from params[0] onward, 0 before.
            return -heaviside(time - params[0]) * count;
        }
    }

    public static class InverseConditionalRectMinus extends ConditionalWithRepeat {
        @Override
        public long calculateImpl(long time, long count, long ...params) {
            // Gives -count inside the window, 0 outside it.
            return -(heaviside(time - params[0]) - heaviside(time - params[0] - params[1])) * count;
        }
    }

    public static class InverseConditionalMinus extends ConditionalWithRepeat {
        @Override
        public long calculateImpl(long time, long count, long ...params) {
            // Scales by |count - 1| from params[0] onward: count 1 gives 0, count 0 gives -1 and
            // count 3 gives -2.
            return -heaviside(time - params[0]) * Math.abs(count - 1);
        }
    }

    public static class MinusRepeatRect extends CalculateWithRepeat {
        @Override
        public long calculateImpl(long time, long count, long ...params) {
            // Same values as InverseConditionalRectMinus, but the type is Dependent.
            return -(heaviside(time - params[0]) - heaviside(time - params[0] - params[1])) * count;
        }
    }

    public static class RepeatRect extends CalculateWithRepeat {
        @Override
        public long calculateImpl(long time, long count, long ...params) {
            // Gives count inside the window, 0 outside it.
            return (heaviside(time - params[0]) - heaviside(time - params[0] - params[1])) * count;
        }
    }

    public static class Repeat extends CalculateWithRepeat {
        @Override
        public long calculateImpl(long time, long count, long ...params) {
            // Gives count from params[0] onward, 0 before.
            return heaviside(time - params[0]) * count;
        }
    }
}
