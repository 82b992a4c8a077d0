/*
 * Swaps a direct BS or CS input key for the single toggle key on IR devices, using the TV's last
 * reported input to decide how many toggles are needed. Each recipe builds its own supplier, which
 * registers on the provider feed bus and records the latest TV input as BS, CS or other. When the
 * substitution runs, the supplier reads that recorded state and returns one toggle, or for CS from
 * a non-BS/CS input, toggle, wait and toggle.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelProtocolType;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.google.common.collect.ImmutableSet;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * Replaces {@link Definitions.DeviceFunction#INPUT_BS} or {@link Definitions.DeviceFunction#INPUT_CS} with
 * {@link Definitions.DeviceFunction#INPUT_BSCS_TOGGLE}.
 *
 * For INPUT_CS, when the last reported TV input is neither BS nor CS, a second toggle is sent
 * after a configurable wait.
 */
public class BsCsToggleRecipe extends FunctionSubstituteRecipe {

    private static final String TAG = BsCsToggleRecipe.class.getSimpleName();

    /**
     * Only these two functions may be substituted; the constructor rejects anything else.
     */
    public static final Set<DeviceFunction> SUPPORTED_INPUT_FUNCTIONS =
                ImmutableSet.of(DeviceFunction.INPUT_BS, DeviceFunction.INPUT_CS);

    public BsCsToggleRecipe(DeviceFunction toSubstitute) {
        // The supplier is created inside this call and registers itself on the bus there.
        super(FunctionSubstituteRequest.builder()
                .toSubstitute(toSubstitute)
                .substituteWith(new BsCsToggleFunctionSupplier(toSubstitute))
                .applicableOnProtocol(RecipeModelProtocolType.IR)
                .build());

        if(!SUPPORTED_INPUT_FUNCTIONS.contains(toSubstitute)) {
            throw new IllegalArgumentException("Cannot create BsCsToggleRecipe for function: " + toSubstitute);
        }
    }

    static class BsCsToggleFunctionSupplier implements FunctionSubstituteRequest.FunctionSupplier {

        //These values describe the current (last known) BS/CS input state.
        private static final int INTERNAL_STATE_BS = 101;
        /**
         * These values are only compared with each other for equality and carry no other meaning.
         */
        private static final int INTERNAL_STATE_CS = 201;
        private static final int INTERNAL_STATE_OTHER = 301;

        /**
         * Starts as OTHER, so an INPUT_CS substitution before any TV report yields two toggles.
         */
        private int internalState = INTERNAL_STATE_OTHER;

        private final DeviceFunction toSubstitute;

        BsCsToggleFunctionSupplier(DeviceFunction toSubstitute) {
            this.toSubstitute = toSubstitute;

            // Registration lets the event bus deliver FeedEvent posts to the @Subscribe method
            // below for as long as this supplier is registered.
            getProviderFeedBus().register(this);
        }

        @Subscribe
        public final void onMessageEvent(FeedEvent event) {
            // Only internal state reports for the TV update the state; every other event is
            // ignored.
            if("INTERNAL_STATE_REPORT".equals(event.getKey())
                    && DeviceType.TV == event.getDeviceType()) {
                // Any input other than BS or CS, including null, is recorded as OTHER, because
                // INPUT_BS.equals(null) and INPUT_CS.equals(null) are false.
                DeviceFunction currentInput = event.getDeviceState().getMaxConfidenceInput();

                if(isBsInput(currentInput)) {
                    internalState = INTERNAL_STATE_BS;

                } else if(isCsInput(currentInput)) {
                    internalState = INTERNAL_STATE_CS;

                } else {
                    internalState = INTERNAL_STATE_OTHER;
                }
            }
        }

        /**
         * @return list of functions that replace the substituted input function.
         */
        @Override
        public List<Function> getSubstitutionFunctions(FunctionSubstituteContext context) {
            List<Function> functions = new LinkedList<>();
            functions.add(new Function(DeviceFunction.INPUT_BSCS_TOGGLE));

            // From OTHER, one toggle is taken to reach BS, so CS needs a second one; from BS or CS
            // a single toggle is returned.
            if(isCsInput(toSubstitute) &&
                    INTERNAL_STATE_OTHER == internalState) {
                // The wait is read from remote IR timings on every call, so configuration updates
                // apply to the next substitution.
                functions.add(new WaitFunction(DeviceFunction.BLOCK_QUEUE, getRemoteIrTimings().getBsCsToggleSeparationTime()));
                functions.add(new Function(DeviceFunction.INPUT_BSCS_TOGGLE));
            }

            return functions;
        }

        private boolean isBsInput(DeviceFunction function) {
            return DeviceFunction.INPUT_BS.equals(function);
        }

        private boolean isCsInput(DeviceFunction function) {
            return DeviceFunction.INPUT_CS.equals(function);
        }

        private IBus getProviderFeedBus() {
            return DependencyInitializer.current().getProviderFeedBus();
        }

        private ArcusConfiguration.IrTimings getRemoteIrTimings() {
            return DependencyInitializer.current()
                    .getRemoteConfigurationManager().getRepository()
                    .getConfiguration()
                    .getIrTimings();
        }
    }
}
