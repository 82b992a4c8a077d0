/*
 * Replaces a go-to-channel function with a sequence of digit presses built from the command
 * payload, optionally padded with leading zeros and followed by a confirmation function, waits
 * between presses and a tuning wait. The recipe hands a ChangeChannelFunctionsSupplier to its
 * FunctionSubstituteRecipe parent, and both share one Data instance. The supplier strips leading
 * zeros from the payload, then converts it either character by character or, when
 * useCompoundDigits is set, to one compound digit chosen through the command's activity type. It
 * then decorates that list in a fixed order. Cancellable recipes remember the last list produced,
 * so a newer channel change can skip the unstarted steps of the previous one.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.*;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commands.impl.ChannelCommand;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import lombok.Builder;

public class ChannelRecipe extends FunctionSubstituteRecipe {
    private static final String TAG = "ChannelRecipe";
    /**
     * The lookahead stops the match from taking the whole string, so "007" becomes "7" and "000"
     * becomes "0" rather than an empty payload.
     */
    private static final String FIND_LEADING_ZEROS = "^0+(?!$)";
    /**
     * Used instead of channelWait only when the recipe is cancellable and channelWait still equals
     * DEFAULT_CHANNEL_WAIT; see addChannelWait.
     */
    private static final long REDUCED_CHANNEL_WAIT = 1000;
    private static final long DEFAULT_CHANNEL_WAIT = 2500;

    /**
     * Keyed by activity type, then by generic digit. Only BS, CS and BS4K have entries, each
     * mapping DIGIT_0 through DIGIT_9 plus DIGIT_11 and DIGIT_12 to that activity's own digit.
     */
    private static Map<ActivityType, Map<DeviceFunction, DeviceFunction>> jpDeviceFunctionOverrides = new HashMap<>();

    static {
        Map<DeviceFunction, DeviceFunction> bs4kFunctionMap = new HashMap<>();
        bs4kFunctionMap.put(DIGIT_1, BS4K_DIGIT_1);
        bs4kFunctionMap.put(DIGIT_2, BS4K_DIGIT_2);
        bs4kFunctionMap.put(DIGIT_3, BS4K_DIGIT_3);
        bs4kFunctionMap.put(DIGIT_4, BS4K_DIGIT_4);
        bs4kFunctionMap.put(DIGIT_5, BS4K_DIGIT_5);
        bs4kFunctionMap.put(DIGIT_6, BS4K_DIGIT_6);
        bs4kFunctionMap.put(DIGIT_7, BS4K_DIGIT_7);
        bs4kFunctionMap.put(DIGIT_8, BS4K_DIGIT_8);
        bs4kFunctionMap.put(DIGIT_9, BS4K_DIGIT_9);
        bs4kFunctionMap.put(DIGIT_0, BS4K_DIGIT_0);
        bs4kFunctionMap.put(DIGIT_11, DeviceFunction.BS4K_DIGIT_11);
        bs4kFunctionMap.put(DIGIT_12, DeviceFunction.BS4K_DIGIT_12);

        Map<DeviceFunction, DeviceFunction> bsFunctionMap = new HashMap<>();
        bsFunctionMap.put(DIGIT_1, BS_DIGIT_1);
        bsFunctionMap.put(DIGIT_2, BS_DIGIT_2);
        bsFunctionMap.put(DIGIT_3, BS_DIGIT_3);
        bsFunctionMap.put(DIGIT_4, BS_DIGIT_4);
        bsFunctionMap.put(DIGIT_5, BS_DIGIT_5);
        bsFunctionMap.put(DIGIT_6, BS_DIGIT_6);
        bsFunctionMap.put(DIGIT_7, BS_DIGIT_7);
        bsFunctionMap.put(DIGIT_8, BS_DIGIT_8);
        bsFunctionMap.put(DIGIT_9, BS_DIGIT_9);
        bsFunctionMap.put(DIGIT_0, BS_DIGIT_0);
        bsFunctionMap.put(DIGIT_11, DeviceFunction.BS_DIGIT_11);
        bsFunctionMap.put(DIGIT_12, DeviceFunction.BS_DIGIT_12);

        Map<DeviceFunction, DeviceFunction> csFunctionMap = new HashMap<>();
        csFunctionMap.put(DIGIT_1, CS_DIGIT_1);
        csFunctionMap.put(DIGIT_2, CS_DIGIT_2);
        csFunctionMap.put(DIGIT_3, CS_DIGIT_3);
        csFunctionMap.put(DIGIT_4, CS_DIGIT_4);
        csFunctionMap.put(DIGIT_5, CS_DIGIT_5);
        csFunctionMap.put(DIGIT_6, CS_DIGIT_6);
        csFunctionMap.put(DIGIT_7, CS_DIGIT_7);
        csFunctionMap.put(DIGIT_8, CS_DIGIT_8);
        csFunctionMap.put(DIGIT_9, CS_DIGIT_9);
        csFunctionMap.put(DIGIT_0, CS_DIGIT_0);
        csFunctionMap.put(DIGIT_11, DeviceFunction.CS_DIGIT_11);
        csFunctionMap.put(DIGIT_12, DeviceFunction.CS_DIGIT_12);

        jpDeviceFunctionOverrides.put(ActivityType.BS, bsFunctionMap);
        jpDeviceFunctionOverrides.put(ActivityType.CS, csFunctionMap);
        jpDeviceFunctionOverrides.put(ActivityType.BS4K, bs4kFunctionMap);

    }

    private Data data;

    /**
     * RAY_GOTO_CHANNEL is the function the parent replaces with the supplier's list. The recipe
     * keeps the same Data, so isJapanRecipe and isCancellable report exactly what the supplier
     * acts on.
     */
    public ChannelRecipe(Data data) {
        super(FunctionSubstituteRequest.builder()
                .toSubstitute(RAY_GOTO_CHANNEL)
                .substituteWith(new ChangeChannelFunctionsSupplier(data))
                .build());

        this.data = data;
    }

    @Override
    public void cook(Command command, Device device, boolean isCurrentActivity) {
        // The cooked flag limits substitution to once per command, so cooking the same command
        // again does not rerun the supplier on an already expanded function list.
        if (!isAlreadyCooked(command)) {
            super.cook(command, device, isCurrentActivity);
            setCooked(command);
        }
    }

    /**
     * Requires the context command to be a ChannelCommand, because the cast fails otherwise.
     * UNKNOWN and ANTENA keep the generic digit, and every other activity type goes to the
     * per-activity table.
     */
    private static Function getJpDigitFunctionBasedOnActivityType(DeviceFunction deviceFunction, FunctionSubstituteContext context) {
        ChannelCommand channelCommand = (ChannelCommand)context.getCommand();
        ActivityType activityType = ActivityType.getValueById(channelCommand.getActivityTypeId());

        if (activityType == ActivityType.UNKNOWN || activityType == ActivityType.ANTENA) {
            return new Function(deviceFunction);

        } else {
            return getJpDigitFunction(deviceFunction, activityType, context.getDevice());
        }
    }

    /**
     * Falls back to the generic digit when the device has no protocol for the activity-specific
     * one. For example, a CS activity with DIGIT_3 yields CS_DIGIT_3 if the device can send it,
     * and otherwise DIGIT_3 with a log line.
     */
    private static Function getJpDigitFunction(DeviceFunction deviceFunction, ActivityType activityType, Device device) {
        Map<DeviceFunction, DeviceFunction> activityFunctionMap = jpDeviceFunctionOverrides.get(activityType);
        DeviceFunction activityDeviceFunction = activityFunctionMap.get(deviceFunction);

        if (!device.willFunctionExecuteOnAnyProtocol(activityDeviceFunction)) {
            Logger.i(TAG, "Activity specific function " + activityDeviceFunction + " does not have associated protocol. "
                    + "Using " + deviceFunction +  " instead.");
            return new Function(deviceFunction);
        }

        return new Function(activityDeviceFunction);
    }

    /**
     * True exactly when the supplier uses convertPayloadToJapanDigits instead of per-character
     * digits.
     */
    public boolean isJapanRecipe() {
        return data.useCompoundDigits;
    }

    public boolean isCancellable() {
        return data.isCancellable;
    }

    @Override
    public String toString() {
        return "CH Recipe: " + data.channelWait + " | " + data.waitBetween + " | " + data.leadingZeros + " | " + data.confirmationFunction +
                " | " + data.useCompoundDigits;
    }

    /**
     * The defaults pad to at least three presses. A waitBetween of -1 disables inter-digit waits,
     * because only positive values insert them. isCancellable defaults to false and
     * confirmationFunction to null, so no confirmation is added.
     */
    @Builder
    public static class Data {
        @Builder.Default
        private int leadingZeros = 3;
        @Builder.Default
        private long waitBetween = -1;
        @Builder.Default
        private long channelWait = DEFAULT_CHANNEL_WAIT;
        @Builder.Default
        private boolean useCompoundDigits = false;
        private boolean isCancellable;
        private DeviceFunction confirmationFunction;
    }

    /**
     * One instance lives as long as its recipe and is called for each substitution. It keeps
     * executingFunctions across calls, which is why setAsLastChangeChannelCommand is synchronized.
     */
    private static class ChangeChannelFunctionsSupplier implements FunctionSubstituteRequest.FunctionSupplier {
        private static final String CHANNEL_1 = "1";
        private static final String CHANNEL_2 = "2";
        private static final String CHANNEL_3 = "3";
        private static final String CHANNEL_4 = "4";
        private static final String CHANNEL_5 = "5";
        private static final String CHANNEL_6 = "6";
        private static final String CHANNEL_7 = "7";
        private static final String CHANNEL_8 = "8";
        private static final String CHANNEL_9 = "9";
        private static final String CHANNEL_10 = "10";
        private static final String CHANNEL_11 = "11";
        private static final String CHANNEL_12 = "12";

        /**
         * Keys are whole payload strings rather than characters, and "10" maps to DIGIT_0.
         * Compound mode therefore expects the stripped payload to be one of "1" to "12"; "012"
         * becomes "12" before the lookup.
         */
        private static final Map<String, DeviceFunction> CHANNEL_NUMBER_TO_DEVICE_FUNCTION =
                new ImmutableMap.Builder<String, DeviceFunction>()
                        .put(CHANNEL_1, DIGIT_1)
                        .put(CHANNEL_2, DIGIT_2)
                        .put(CHANNEL_3, DIGIT_3)
                        .put(CHANNEL_4, DIGIT_4)
                        .put(CHANNEL_5, DIGIT_5)
                        .put(CHANNEL_6, DIGIT_6)
                        .put(CHANNEL_7, DIGIT_7)
                        .put(CHANNEL_8, DIGIT_8)
                        .put(CHANNEL_9, DIGIT_9)
                        .put(CHANNEL_10, DIGIT_0)
                        .put(CHANNEL_11, DeviceFunction.DIGIT_11)
                        .put(CHANNEL_12, DeviceFunction.DIGIT_12)
                        .build();

        /**
         * Holds the list returned by the most recent cancellable call. Each later cancellable call
         * tries to skip these functions before replacing them.
         */
        private final List<Function> executingFunctions = new ArrayList<>();
        /**
         * GOTO_CHANNEL is translated to a list of digit presses, optionally followed by a confirmation function.
         * The channelWait defines the time the channel needs to tune afterwards. The waitBetween defines timing
         * between pressing digits.
         */
        private final Data data;

        public ChangeChannelFunctionsSupplier(Data data) {
            this.data = data;
        }

        @Override
        public List<Function> getSubstitutionFunctions(FunctionSubstituteContext context) {
            return getChangeChannelFunctions(context);
        }

        /**
         * The order matters. Padding runs before the confirmation is added, so only digits count
         * toward leadingZeros. Waits run after it, so a wait also separates the last digit from
         * the confirmation. Example: payload "07", leadingZeros 3, waitBetween 200, no
         * confirmation, channelWait 2500, not cancellable gives "7", then [0,0,7], then
         * [0,W,0,W,7], and the command blocks for 2500 ms.
         */
        private List<Function> getChangeChannelFunctions(FunctionSubstituteContext context) {
            Command command = context.getCommand();

            // Rewrites the command's own payload, so anything reading it later sees the stripped
            // value.
            ChangeChannelFunctionsSupplier.removeLeadingZerosFromPayload(command);

            LinkedList<Function> functionsToExecute;
            if (data.useCompoundDigits) {
                functionsToExecute = convertPayloadToJapanDigits(context);
            } else {
                functionsToExecute = convertPayloadToDigits(command.getPayload());
            }

            addLeadingZeroes(functionsToExecute);
            addConfirmationFunction(functionsToExecute);
            addWaitsBetweenDigits(functionsToExecute);
            addChannelWait(command, functionsToExecute);
            setAsLastChangeChannelCommand(functionsToExecute);

            return functionsToExecute;
        }

        /**
         * Resets shouldBlock and blockTime on every call so that values from earlier cooking do
         * not persist. The tuning wait applies only without a confirmation function and with a
         * positive channelWait. Cancellable recipes append it as a BLOCK_QUEUE WaitFunction, which
         * puts it in the list a later call can skip; the default 2500 drops to 1000, and other
         * values are kept. Non-cancellable recipes block the command for channelWait instead.
         */
        private void addChannelWait(Command command, List<Function> functions) {
            command.shouldBlock = false;
            command.blockTime = -1;
            boolean isOkSpecified = data.confirmationFunction != null;
            if(!isOkSpecified && data.channelWait > 0) {
                if (data.isCancellable) {
                    long channelWaitTime = data.channelWait == DEFAULT_CHANNEL_WAIT ? REDUCED_CHANNEL_WAIT: data.channelWait;
                    functions.add(new WaitFunction(BLOCK_QUEUE, channelWaitTime));
                } else {
                    command.shouldBlock = true;
                    command.blockTime = data.channelWait;
                }
            }
        }

        /**
         * Walks the previous list in order and stops at the first function whose skipExecution
         * returns false, treating it and everything after it as already running. The new list then
         * replaces the old one.
         */
        private synchronized void setAsLastChangeChannelCommand(List<Function> functionsToExecute) {
            if (!data.isCancellable) {
                return;
            }

            for (Function function : executingFunctions) {
                if (function.skipExecution()) {
                    Logger.i(TAG, "skip function in list: " + function);
                } else {
                    Logger.i(TAG, "cannot skip, because function already started: " + function);
                    break;
                }
            }

            executingFunctions.clear();
            executingFunctions.addAll(functionsToExecute);
        }

        /**
         * A null payload is left unchanged.
         */
        private static void removeLeadingZerosFromPayload(Command command) {
            if (command.getPayload() != null) {
                command.setPayload(command.getPayload().replaceFirst(FIND_LEADING_ZEROS, ""));
            }
        }

        /**
         * Prepends DIGIT_0 until the list holds leadingZeros elements. For example, leadingZeros 3
         * with [5] gives [0,0,5]. A list already that long is unchanged.
         */
        private void addLeadingZeroes(LinkedList<Function> functions) {
            int leadingZeros = data.leadingZeros;
            int numberOfElements = functions.size();

            if (leadingZeros > numberOfElements) {
                for (int i = 0; i < (leadingZeros - numberOfElements); i++) {
                    functions.addFirst(new Function(DeviceFunction.DIGIT_0));
                }
            }
        }

        private void addConfirmationFunction(LinkedList<Function> functions) {
            if (data.confirmationFunction != null) {
                functions.add(new Function(data.confirmationFunction));
            }
        }

        /**
         * ListIterator.add inserts after the element just returned, and the following next() moves
         * on to the original next element. So [A,B,C] becomes [A,W,B,W,C], and no wait is placed
         * after the last element.
         */
        private void addWaitsBetweenDigits(LinkedList<Function> functions) {
            if (data.waitBetween > 0 && functions.size() > 1) {
                ListIterator<Function> iterator = functions.listIterator();

                while (iterator.hasNext()) {
                    iterator.next();

                    if (iterator.hasNext()) {
                        iterator.add(new WaitFunction(BLOCK_QUEUE, data.waitBetween));
                    }
                }
            }
        }

        /**
         * Calls toCharArray, so it requires a non-null payload. '1' to '9' map to their digits,
         * and '-', '.' and '_' map to DIGIT_SEPARATOR. Every other character, including '0', maps
         * to DIGIT_0. For example, "5.1" gives [5, SEP, 1].
         */
        private static LinkedList<Function> convertPayloadToDigits(String payload) {
            char[] payloadAsDigits = payload.toCharArray();

            LinkedList<Function> result = new LinkedList<>();
            for (char digit : payloadAsDigits) {
                switch (digit) {
                    case '1':
                        result.add(new Function(DIGIT_1));
                        break;
                    case '2':
                        result.add(new Function(DIGIT_2));
                        break;
                    case '3':
                        result.add(new Function(DIGIT_3));
                        break;
                    case '4':
                        result.add(new Function(DIGIT_4));
                        break;
                    case '5':
                        result.add(new Function(DIGIT_5));
                        break;
                    case '6':
                        result.add(new Function(DIGIT_6));
                        break;
                    case '7':
                        result.add(new Function(DIGIT_7));
                        break;
                    case '8':
                        result.add(new Function(DIGIT_8));
                        break;
                    case '9':
                        result.add(new Function(DIGIT_9));
                        break;
                    case '-':
                    case '.':
                    case '_':
                        result.add(new Function(DIGIT_SEPARATOR));
                        break;
                    default:
                        result.add(new Function(DIGIT_0));
                        break;
                }
            }
            return result;
        }

        /**
         * Always returns a single-element list: the whole payload is looked up once, then swapped
         * for the activity-specific digit when one applies.
         */
        private static LinkedList<Function> convertPayloadToJapanDigits(FunctionSubstituteContext context) {
            String payload = context.getCommand().getPayload();

            LinkedList<Function> result = new LinkedList<>();
            DeviceFunction deviceFunction =  CHANNEL_NUMBER_TO_DEVICE_FUNCTION.get(payload);
            Function digitFunction = getJpDigitFunctionBasedOnActivityType(deviceFunction, context);
            result.add(digitFunction);
            return result;
        }
    }
}
