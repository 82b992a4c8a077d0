/*
 * Decides, for one command aimed at one device type, whether the command should run and which
 * device state to report around it. preCalculateState reads the aggregated current state and
 * builds a target state and a rollback state from the command's first function. It also sets the
 * execution flags and, when the command will run and changes some state, registers this object as
 * the command's state listener. shouldExecute reports the decision, and feedState or
 * feedStateOnNotExecuted post the target state to the provider feed bus. The command's success
 * callback then posts a transition-finish event, while its failure callback feeds the rollback
 * state; StateTransition holds both states and the transition id shared between these calls.
 */
package com.amazon.tv.devicecontrol.device.state;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.CommandError;
import com.amazon.tv.devicecontrol.commands.CommandExecutionCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.device.InternalDeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.DtoHelper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StatePropagator extends CommandExecutionCallback {
    private static final String TAG = "StatePropagator";
    /**
     * Holds one provider name, taken from the annotation on InternalDeviceStateProvider, and is
     * used as the provider filter in getInternalState.
     */
    private static final Set<String> INTERNAL_PROVIDER_FILTER = new HashSet<>(Arrays.asList(AnnotationUtils.extractName(InternalDeviceStateProvider.class)));
    private final Command command;
    private final Definitions.DeviceType deviceType;
    private final DeviceInfo fireTvDeviceInfo;
    /**
     * Not final because getFeedBus fills it lazily when the builder gave none.
     */
    private IBus feedBus;
    private final IMetricsReporter metricsReporter;
    /**
     * Only read for POWER_ON and POWER_OFF, where it becomes the skipIfUnknown argument of the
     * already-in-state check.
     */
    private final boolean isPowerToggle;
    private final boolean overrideStateDetection;
    private final boolean explicitAvoid;
    /**
     * These four fields may be preset through the builder, but prepareStateUpdate resets or
     * replaces all of them, so their builder values only matter until preCalculateState runs.
     */
    private boolean alreadyInState;
    private boolean executeAlways;
    private boolean preventExecuteButUpdateState;
    private StateTransition transition;

    private StatePropagator(Command command, Definitions.DeviceType deviceType, DeviceInfo fireTvDeviceInfo, IBus feedBus, IMetricsReporter metricsReporter, boolean isPowerToggle, boolean overrideStateDetection, boolean explicitAvoid, boolean alreadyInState, boolean executeAlways, boolean preventExecuteButUpdateState, StateTransition transition) {
        this.command = command;
        this.deviceType = deviceType;
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.feedBus = feedBus;
        this.metricsReporter = metricsReporter;
        this.isPowerToggle = isPowerToggle;
        this.overrideStateDetection = overrideStateDetection;
        this.explicitAvoid = explicitAvoid;
        this.alreadyInState = alreadyInState;
        this.executeAlways = executeAlways;
        this.preventExecuteButUpdateState = preventExecuteButUpdateState;
        this.transition = transition;
    }

    private static StatePropagatorBuilder builder() {
        return new StatePropagatorBuilder();
    }

    /**
     * Sets the three values every propagator needs; the other builder setters are optional and
     * default to false or null.
     */
    public static StatePropagatorBuilder builder(Command command, Definitions.DeviceType deviceType, DeviceInfo fireTvDeviceInfo) {
        return builder()
                .command(command)
                .deviceType(deviceType)
                .fireTvDeviceInfo(fireTvDeviceInfo);
    }

    /**
     * Must run before shouldExecute or feedState, since it creates the transition those methods
     * read. The listener is only attached when something will execute and the target state is
     * non-empty, so onSuccess and onFail never fire for a skipped or stateless command.
     */
    public void preCalculateState() {
        prepareStateUpdate(command);
        if (shouldExecute() && hasTransition()) {
            command.setStateUpdateListener(this);
        }
    }

    /**
     * The switch fills rollbackState with the current value of each field that newState will
     * change, so a failure can restore exactly those fields.
     */
    private void prepareStateUpdate(Command command) {
        alreadyInState = false;
        executeAlways = false;
        preventExecuteButUpdateState = false;
        ConfDeviceState state = getState();
        ConfDeviceState rollbackState = new ConfDeviceState();
        ConfDeviceState newState = new ConfDeviceState();
        Definitions.DeviceFunction firstFunction = command.getFirstFunction();
        // The local shadows the field on purpose: it stays false for every non-power function, so
        // only power commands can treat an unknown current state as already reached.
        boolean isPowerToggle = false;
        switch (firstFunction) {
            case POWER_ON:
            case POWER_OFF:
                rollbackState.setPower(state.getPower());
                newState.setPower(new StateValueConf(
                        firstFunction.equals(Definitions.DeviceFunction.POWER_ON) ? 1.0 : 0.0));
                isPowerToggle = this.isPowerToggle;
                break;
            case MUTE:
                // intentional fall through
            case UN_MUTE:
                // Example: MUTE while ducked gives newState mute=1.0 and duck=0.0 with
                // preventExecuteButUpdateState true, so shouldExecute returns false (unless
                // executeAlways or overrideStateDetection applies), yet feedStateOnNotExecuted
                // still posts the new state.
                rollbackState.setMute(state.getMute());
                newState.setMute(new StateValueConf(
                        firstFunction.equals(Definitions.DeviceFunction.MUTE) ? 1.0 : 0.0));
                newState.setDuck(new StateValueConf(0.0));
                // If the device is already ducked, skip execution but still feed the new state.
                preventExecuteButUpdateState = state.getDuckState().isTrue();
                Logger.i(TAG, "Mute or UnMute command. Skip state transition check : " + this.deviceType + ", function : " + firstFunction + ". Skip execution because already in duck state: " + preventExecuteButUpdateState);
                break;
            case DUCK:
                // intentional fall through
            case UN_DUCK:
                rollbackState.setDuck(state.getDuck());
                // A muted device counts as already in state for duck changes, which suppresses
                // execution and feeding unless the power-or-input check below overwrites this
                // flag.
                alreadyInState = state.getMuteState().isTrue();
                newState.setDuck(new StateValueConf(
                        firstFunction.equals(Definitions.DeviceFunction.DUCK) ? 1.0 : 0.0));
                break;
            case VOLUME_UP:
                // intentional fall through
            case VOLUME_DOWN:
                // Any volume step clears mute in the reported state, and executeAlways makes the
                // key run even when the state already matches.
                rollbackState.setMute(state.getMute());
                newState.setMute(new StateValueConf(0.0));
                executeAlways = true;
                break;
            case SET_ACTIVE_SOURCE:
                // Example: SET_ACTIVE_SOURCE on a non-TV device leaves newState empty, so
                // hasTransition is false and no listener is attached.
                rollbackState.copyInputs(state);
                setSetActiveSourceInputState(command, newState);
                break;
            default:
                // Input-selection functions record the selected input as the target;
                // BECOME_ACTIVE_SOURCE additionally always executes.
                if (DtoHelper.isInput(firstFunction)) {
                    rollbackState.copyInputs(state);
                    newState.setInputConfidence(firstFunction);
                    executeAlways = Definitions.DeviceFunction.BECOME_ACTIVE_SOURCE.equals(firstFunction);
                }
        }
        // A fresh transition is built on every call, discarding any earlier one together with its
        // executed, canceled and id values.
        transition = new StateTransition(getFeedBus(), newState, rollbackState);
        // Only power or input functions with a non-empty target get the state comparison; it
        // replaces any alreadyInState value set in the switch.
        if (DtoHelper.isPowerOrInputFunction(command.getFirstFunction()) && hasTransition()) {
            alreadyInState = transition.isAlreadyInState(state, isPowerToggle);
        } else {
            Logger.i(TAG, "Not power nor input command. Skip state transition check : " + this.deviceType + "preventExecuteButUpdateState: " + preventExecuteButUpdateState + ", function : " + firstFunction + transition.getInfo());
        }
        Logger.i(TAG, "StateFeedUpdate : " + this.deviceType + ", function : " + firstFunction + ", " + transition.getInfo() + ", executeAlways: " + executeAlways + ", alreadyInState: " + alreadyInState + ", skip command : " + !shouldExecute() + ", skipIfUnknown: " + isPowerToggle + ", skipButUpdateState: " + preventExecuteButUpdateState + ", overrideState " + overrideStateDetection);
    }

    /**
     * Only TV devices get an input target. The first function's params must be exactly two bytes
     * forming an HDMI physical address, whose first segment maps to an input. On null params, a
     * wrong length or an invalid segment, the state is left without an input.
     */
    private void setSetActiveSourceInputState(Command command, ConfDeviceState state) {
        if (!Definitions.DeviceType.TV.equals(deviceType)) {
            Logger.i(TAG, "not setting input for SET_ACTIVE_SOURCE for non-TV devices");
            return;
        }
        byte[] params = command.getFunctionsToExecute().get(0).getExecutionContext().getParams();
        if (params != null && params.length == 2) {
            HdmiDeviceInfo.PhysicalAddress address = new HdmiDeviceInfo.PhysicalAddress(params[0], params[1]);
            try {
                state.setInputConfidence(PhysicalAddressMapper.mapInput(address.segmentA));
            } catch (PhysicalAddressMapper.InvalidHdmiAddressSegmentException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Falls back to the provider feed bus from the current dependency graph and caches it for
     * later calls.
     */
    protected IBus getFeedBus() {
        if (this.feedBus == null) {
            this.feedBus = DependencyInitializer.current().getProviderFeedBus();
        }
        return feedBus;
    }

    /**
     * True when the target state carries at least one value.
     */
    private boolean hasTransition() {
        return !transition.getNewState().isEmpty();
    }

    /**
     * Aggregates the state of this device type with null as the provider filter, in contrast to
     * getInternalState, which limits aggregation to the internal provider name.
     */
    private ConfDeviceState getState() {
        return DependencyInitializer.current().getDeviceStateAggregator()
                .filter(deviceType)
                .aggregate(null)
                .get(deviceType).asConfidence();
    }

    private ConfDeviceState getInternalState() {
        return DependencyInitializer.current().getDeviceStateAggregator()
                .filter(deviceType)
                .aggregate(INTERNAL_PROVIDER_FILTER)
                .get(deviceType).asConfidence();
    }

    /**
     * Covers only the skipped-but-report case set for MUTE/UN_MUTE on a ducked device; every other
     * unexecuted command reports nothing.
     */
    public void feedStateOnNotExecuted() {
        if (preventExecuteButUpdateState) {
            Logger.d(TAG, "feed state when command not executed: ");
            feedState();
        }
    }

    public void feedState() {
        // When the device already matches the target, nothing is posted, so no transition id is
        // created and a later onSuccess posts no finish event.
        if (!alreadyInState) {
            transition.feedState(getDeviceType());
        } else {
            Logger.d(TAG, "skip feed state, alreadyInState: " + alreadyInState);
        }
    }

    /**
     * The checks run in order. An STB without live support always executes, even over
     * explicitAvoid; otherwise explicitAvoid and avoidOnOff veto. After that, executeAlways or
     * overrideStateDetection forces execution, and in the remaining case the command runs only
     * when neither alreadyInState nor preventExecuteButUpdateState is set.
     */
    public boolean shouldExecute() {
        if (this.deviceType == Definitions.DeviceType.STB && !this.fireTvDeviceInfo.isStbLiveSupportEnabled()) {
            Logger.i(TAG, "executing everything on STB: " + this.command);
            return true;
        }
        if (this.explicitAvoid) {
            Logger.i(TAG, "skip command, explicit avoid: " + this.command);
            return false;
        }
        if (avoidOnOff(command)) {
            Logger.i(TAG, "Avoiding command on power off: " + this.command);
            return false;
        }
        return executeAlways || overrideStateDetection || (!alreadyInState && !preventExecuteButUpdateState);
    }

    @Override
    public void onSuccess() {
        Logger.i(TAG, "finish state transition");
        // Posts the finish event only if a state was fed for this transition.
        transition.finishTransition();
    }

    @Override
    public void onFail(CommandError e) {
        Logger.i(TAG, "revert state transition, error: " + e);
        // Cancels further feeds and restores the previous values, but only if the new state had
        // already been fed; the metric is counted either way when a reporter is present.
        transition.feedBackupState(getDeviceType());
        if (metricsReporter != null) {
            metricsReporter.recordCounterMetric(Metrics.StatePropagator.REVERT_STATE_TRANSITION);
        }
    }

    private Definitions.DeviceType getDeviceType() {
        return deviceType;
    }

    // Currently never avoids a command.
    private boolean avoidOnOff(Command command) {
        return false;
    }

    /**
     * Collects constructor arguments; fields left unset stay false or null.
     */
    public static class StatePropagatorBuilder {
        private boolean alreadyInState;
        private Command command;
        private Definitions.DeviceType deviceType;
        private boolean executeAlways;
        private boolean explicitAvoid;
        private IBus feedBus;
        private DeviceInfo fireTvDeviceInfo;
        private boolean isPowerToggle;
        private IMetricsReporter metricsReporter;
        private boolean overrideStateDetection;
        private boolean preventExecuteButUpdateState;
        private StateTransition transition;

        StatePropagatorBuilder() {
        }

        public StatePropagatorBuilder alreadyInState(boolean alreadyInState) {
            this.alreadyInState = alreadyInState;
            return this;
        }

        /**
         * feedBus may stay null here because getFeedBus resolves it on first use.
         */
        public StatePropagator build() {
            return new StatePropagator(command, deviceType, fireTvDeviceInfo, feedBus, metricsReporter, isPowerToggle, overrideStateDetection, explicitAvoid, alreadyInState, executeAlways, preventExecuteButUpdateState, transition);
        }

        public StatePropagatorBuilder command(Command command) {
            this.command = command;
            return this;
        }

        public StatePropagatorBuilder deviceType(Definitions.DeviceType deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public StatePropagatorBuilder executeAlways(boolean executeAlways) {
            this.executeAlways = executeAlways;
            return this;
        }

        public StatePropagatorBuilder explicitAvoid(boolean explicitAvoid) {
            this.explicitAvoid = explicitAvoid;
            return this;
        }

        public StatePropagatorBuilder feedBus(IBus feedBus) {
            this.feedBus = feedBus;
            return this;
        }

        public StatePropagatorBuilder fireTvDeviceInfo(DeviceInfo fireTvDeviceInfo) {
            this.fireTvDeviceInfo = fireTvDeviceInfo;
            return this;
        }

        public StatePropagatorBuilder isPowerToggle(boolean isPowerToggle) {
            this.isPowerToggle = isPowerToggle;
            return this;
        }

        public StatePropagatorBuilder metricsReporter(IMetricsReporter metricsReporter) {
            this.metricsReporter = metricsReporter;
            return this;
        }

        public StatePropagatorBuilder overrideStateDetection(boolean overrideStateDetection) {
            this.overrideStateDetection = overrideStateDetection;
            return this;
        }

        public StatePropagatorBuilder preventExecuteButUpdateState(boolean preventExecuteButUpdateState) {
            this.preventExecuteButUpdateState = preventExecuteButUpdateState;
            return this;
        }

        @Override
        public String toString() {
            return "StatePropagator.StatePropagatorBuilder(command=" + command + ", deviceType=" + deviceType
                    + ", fireTvDeviceInfo=" + fireTvDeviceInfo + ", feedBus=" + feedBus + ", metricsReporter="
                    + metricsReporter + ", isPowerToggle=" + isPowerToggle + ", overrideStateDetection="
                    + overrideStateDetection + ", explicitAvoid=" + explicitAvoid + ", alreadyInState=" + alreadyInState
                    + ", executeAlways=" + executeAlways + ", preventExecuteButUpdateState="
                    + preventExecuteButUpdateState + ", transition=" + transition + ")";
        }

        public StatePropagatorBuilder transition(StateTransition transition) {
            this.transition = transition;
            return this;
        }
    }

    /**
     * Guards one feed/rollback cycle: executed records that newState was posted, canceled blocks
     * any feed after a failure, and transitionId links the feed to its finish event.
     */
    private static class StateTransition {
        private Definitions.DeviceType deviceType;
        ConfDeviceState newState;
        ConfDeviceState rollbackState;
        boolean executed;
        boolean canceled;
        Integer transitionId;
        private IBus feedBus;

        public StateTransition(IBus feedBus, ConfDeviceState newState, ConfDeviceState rollbackState) {
            this.newState = newState;
            this.rollbackState = rollbackState;
            this.feedBus = feedBus;
        }

        public ConfDeviceState getNewState() {
            return newState;
        }

        /**
         * Synchronized with feedBackupState so a failure and a feed cannot interleave; once
         * canceled, the new state is never posted.
         */
        public synchronized void feedState(Definitions.DeviceType deviceType) {
            if (canceled) {
                Logger.i(TAG, "state transition is canceled, do not feed state");
                return;
            }
            this.executed = true;
            feedState(this.newState, deviceType);
        }

        private void feedState(ConfDeviceState state, Definitions.DeviceType deviceType) {
            if (state == null) {
                return;
            }
            // The event hash code becomes the transition id, and the device type is kept so
            // finishTransition can address the same device. Feeding the rollback state also
            // replaces the id.
            FeedEvent event = new FeedEvent();
            event.setKey("INTERNAL_STATE_REPORT");
            event.setDeviceType(deviceType);
            event.setDeviceState(state);
            transitionId = event.hashCode();
            this.deviceType = deviceType;
            event.setTransitionId(transitionId);
            Logger.d(TAG, "feed device state: " + transitionId + ", " + event);
            postToFeedBus(event);
        }

        private void postToFeedBus(FeedEvent event) {
            feedBus.post(event);
        }

        /**
         * canceled is set before the executed check, so even when nothing was fed, later feedState
         * calls are refused. The rollback is posted from a new thread, outside this lock.
         */
        public synchronized void feedBackupState(Definitions.DeviceType deviceType) {
            this.canceled = true;
            if (!executed) {
                Logger.i(TAG, "do not backup state, as it is not executed");
                return;
            }
            DcsThreadFactory.create("feedStatePropagatorThread", new Runnable() {
                @Override
                public void run() {
                    feedState(rollbackState, deviceType);
                }
            }).start();
        }

        /**
         * skipIfUnknown also counts a current state with no power (or no input) value as already
         * matching.
         */
        public boolean isAlreadyInState(ConfDeviceState state, boolean skipIfUnknown) {
            return isPowerAlreadyInState(state, skipIfUnknown) || isInputAlreadyInState(state, skipIfUnknown);
        }

        private boolean isPowerAlreadyInState(ConfDeviceState state, boolean skipIfUnknown) {
            // && binds tighter than ||. Example: POWER_ON with skipIfUnknown true and a current
            // state lacking power yields true; with skipIfUnknown false the power states must be
            // equal.
            return newState.hasPower() &&
                    (state.getPowerState().equals(newState.getPowerState()) || skipIfUnknown && !state.hasPower());
        }

        private boolean isInputAlreadyInState(ConfDeviceState state, boolean skipIfUnknown) {
            // Compares only the highest-confidence input of each state.
            return newState.hasInput() &&
                    (newState.getMaxConfidenceInput().equals(state.getMaxConfidenceInput()) || skipIfUnknown && !state.hasInput());
        }

        public String getInfo() {
            return "newState: " + newState + ", rollbackState: " + rollbackState + "]";
        }

        /**
         * Clearing the id afterwards makes a repeated call post nothing.
         */
        public void finishTransition() {
            if (transitionId == null) {
                return;
            }
            FeedEvent event = new FeedEvent();
            event.setKey("INTERNAL_DEVICE_STATE_TRANSITION_FINISH");
            event.setDeviceType(deviceType);
            event.setTransitionId(transitionId);
            Logger.d(TAG, "feed device state transition finished: " + transitionId);
            postToFeedBus(event);
            transitionId = null;
        }
    }
}
