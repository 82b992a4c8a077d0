/*
 * Describes one substitution: the function to replace, an ordered list of suppliers that build its
 * replacements, and the set of protocol descriptor classes it applies to. Instances come only from
 * the Builder, which turns device functions, function lists and waits into suppliers and maps a
 * RecipeModelProtocolType to descriptor classes at build time. When replacements are produced for
 * a real function, the last replacement inherits that function's onFinished callback and lock, so
 * completion is reported once, after the whole substitute sequence.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelProtocolType;
import com.amazon.tv.devicecontrol.protocols.descriptors.AustinIrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.FosApiProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.HdmiCecProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FunctionSubstituteRequest {

    /**
     * Stays null if the builder's toSubstitute was never called.
     */
    private final Function toSubstitute;
    /**
     * Suppliers run in insertion order, and their outputs are concatenated in that order.
     */
    private final List<FunctionSupplier> substituteWith;
    private final Set<Class<? extends ProtocolDescriptor>> applicableOnProtocols;

    public Function getToSubstitute() {
        return toSubstitute;
    }

    public Set<Class<? extends ProtocolDescriptor>> getApplicableOnProtocols() {
        return applicableOnProtocols;
    }

    public List<Function> getSubstituteWith() {
        return this.getSubstituteWith(new FunctionSubstituteContext());
    }

    /**
     * For example, suppliers for A and a 500 ms wait give [A, WAIT]; if the context holds a
     * function, WAIT then carries its callback and lock.
     */
    public List<Function> getSubstituteWith(FunctionSubstituteContext context) {
        // Sized by supplier count, not function count; the list grows if a supplier returns
        // several functions.
        List<Function> substitutions = new ArrayList<Function>(this.substituteWith.size());
        for (FunctionSupplier functionSupplier : this.substituteWith) {
            substitutions.addAll(functionSupplier.getSubstitutionFunctions(context));
        }
        // With no function in the context, as in the no-argument overload, the list is returned
        // untouched and no callback is moved.
        if (context.getFunction() != null) {
            if (!substitutions.isEmpty()) {
                // Only the last substitute gets the callback and lock, so the original caller is
                // notified after every replacement has run rather than after the first.
                substitutions.get(substitutions.size() - 1).onFinished(context.getFunction().getOnFinished());
                substitutions.get(substitutions.size() - 1).setLock(context.getFunction().getLock());
            } else {
                // Nothing replaces the function, so its callback, if any, is told it was skipped
                // instead of never being called.
                if (context.getFunction().getOnFinished() != null) {
                    context.getFunction().getOnFinished().onSkipped(context.getFunction().getFunction());
                }
            }
        }
        return substitutions;
    }

    private FunctionSubstituteRequest(Function toSubstitute, List<FunctionSupplier> substituteWith, Set<Class<? extends ProtocolDescriptor>> applicableOnProtocols) {
        this.toSubstitute = toSubstitute;
        this.substituteWith = substituteWith;
        this.applicableOnProtocols = applicableOnProtocols;
    }

    public static Builder builder() {
        return new Builder();
    }

    List<FunctionSupplier> getSubstituteSuppliers() {
        return substituteWith;
    }

    /**
     * Defaults are no suppliers and RecipeModelProtocolType.ALL; each substituteWith call appends
     * one supplier, so call order sets the order of the replacements.
     */
    public static class Builder {

        /**
         * Shared stateless mapper that wraps each device function in a new Function for list
         * suppliers.
         */
        private static final ListUtils.Select<Definitions.DeviceFunction, Function> DEVICE_FUNCTION_TO_FUNCTION = new ListUtils.Select<Definitions.DeviceFunction, Function>() {
            @Override
            public Function select(Definitions.DeviceFunction selectable) {
                return new Function(selectable);
            }
        };

        private Function toSubstitute;
        private List<FunctionSupplier> substituteWith;
        private RecipeModelProtocolType applicableOnProtocols;

        private Builder() {
            substituteWith = new ArrayList<FunctionSupplier>();
            applicableOnProtocols = RecipeModelProtocolType.ALL;
        }

        /**
         * Calling this again overwrites the earlier target; a request holds one target only.
         */
        public Builder toSubstitute(Definitions.DeviceFunction toSubstitute) {
            this.toSubstitute = new Function(toSubstitute);
            return this;
        }

        public Builder substituteWith(Definitions.DeviceFunction substituteWith) {
            this.substituteWith.add(getDeviceFunctionSupplierFor(substituteWith));
            return this;
        }

        public Builder substituteWith(List<Definitions.DeviceFunction> substituteWith) {
            this.substituteWith.add(getDeviceFunctionListSupplierFor(substituteWith));
            return this;
        }

        public Builder substituteWith(FunctionSupplier functionSupplier) {
            this.substituteWith.add(functionSupplier);
            return this;
        }

        /**
         * Null, zero or negative waits are ignored, so no supplier is added and no wait appears in
         * the output.
         */
        public Builder substituteWithWait(Long waitMs) {
            if (waitMs != null && waitMs > 0) {
                this.substituteWith.add(getWaitFunctionSupplierFor(waitMs, false));
            }
            return this;
        }

        /**
         * Same rule as substituteWithWait, but the wait it produces is marked injected.
         */
        public Builder substituteWithWaitAsInjected(Long waitMs) {
            if (waitMs != null && waitMs > 0) {
                this.substituteWith.add(getWaitFunctionSupplierFor(waitMs, true));
            }
            return this;
        }

        /**
         * The type must be non-null, since build switches on it and a switch on a null enum throws
         * NullPointerException.
         */
        public Builder applicableOnProtocol(RecipeModelProtocolType applicableOnProtocols) {
            this.applicableOnProtocols = applicableOnProtocols;
            return this;
        }

        /**
         * Protocol classes are resolved once here; changing the builder afterwards does not affect
         * the built request, though it shares the supplier list.
         */
        public FunctionSubstituteRequest build() {
            return new FunctionSubstituteRequest(toSubstitute, substituteWith, getAssociatedProtocolClasses(applicableOnProtocols));
        }

        /**
         * IR maps to both IR descriptor classes, HDMI and API to one each, and ALL to all four;
         * any other constant yields an empty set, which makes the recipe apply only when the
         * descriptor class is null.
         */
        private static Set<Class<? extends ProtocolDescriptor>> getAssociatedProtocolClasses(RecipeModelProtocolType protocolType) {
            Set<Class<? extends ProtocolDescriptor>> protocolClasses = new HashSet<Class<? extends ProtocolDescriptor>>();

            switch (protocolType) {
                case IR:
                    protocolClasses.add(IrProtocolDescriptor.class);
                    protocolClasses.add(AustinIrProtocolDescriptor.class);
                    break;
                case HDMI:
                    protocolClasses.add(HdmiCecProtocolDescriptor.class);
                    break;
                case API:
                    protocolClasses.add(FosApiProtocolDescriptor.class);
                    break;
                case ALL:
                    protocolClasses.add(IrProtocolDescriptor.class);
                    protocolClasses.add(AustinIrProtocolDescriptor.class);
                    protocolClasses.add(HdmiCecProtocolDescriptor.class);
                    protocolClasses.add(FosApiProtocolDescriptor.class);
                    break;
            }

            return protocolClasses;
        }

        /**
         * Builds a new function on every call.
         */
        private static FunctionSupplier getDeviceFunctionSupplierFor(final Definitions.DeviceFunction deviceFunction) {
            // A new instance per call matters because getSubstituteWith sets the callback and lock
            // on the last substitute; a shared instance would carry one command's callback into
            // another.
            return new FunctionSupplier() {
                @Override
                public List<Function> getSubstitutionFunctions(FunctionSubstituteContext context) {
                    return Collections.singletonList(new Function(deviceFunction));
                }
            };
        }

        /**
         * Builds a new list of functions on every call.
         */
        private static FunctionSupplier getDeviceFunctionListSupplierFor(final List<Definitions.DeviceFunction> deviceFunctions) {
            return new FunctionSupplier() {
                @Override
                public List<Function> getSubstitutionFunctions(FunctionSubstituteContext context) {
                    // The captured list is read on each call, so the caller must not change it
                    // after passing it in.
                    return ListUtils.toList(deviceFunctions, DEVICE_FUNCTION_TO_FUNCTION);
                }
            };
        }

        /**
         * Builds a new wait function on every call.
         */
        private static FunctionSupplier getWaitFunctionSupplierFor(final long waitMs, final boolean injected) {
            return new FunctionSupplier() {
                @Override
                public List<Function> getSubstitutionFunctions(FunctionSubstituteContext context) {
                    // The wait is expressed as a BLOCK_QUEUE function holding the delay in
                    // milliseconds.
                    final Function waitFunction = new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, waitMs);
                    if (injected) {
                        waitFunction.setInjected(true);
                    }
                    return Collections.singletonList(waitFunction);
                }
            };
        }

    }

    /**
     * Supplies replacement functions at substitution time with access to the command, device and
     * replaced function through the context; returned lists are only read and copied, never
     * modified.
     */
    public interface FunctionSupplier {

        List<Function> getSubstitutionFunctions(FunctionSubstituteContext context);

    }
}
