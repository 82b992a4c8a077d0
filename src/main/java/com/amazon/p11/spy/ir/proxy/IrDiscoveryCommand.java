/*
 * Pairs a primary and an alternative DeviceFunction as a mutable value object, set through setters
 * or through the nested Builder, whose build creates an empty instance and copies both fields in
 * via populate. equals and hashCode depend only on these two fields, with hashCode adding a fixed
 * class-derived seed. Swapping the primary and the alternative makes two commands unequal, unless
 * the two functions are themselves equal. Nothing here rejects a null function.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class IrDiscoveryCommand {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.IrDiscoveryCommand");

    private DeviceFunction discoveryFunction;
    private DeviceFunction alternativeDiscoveryFunction;

    public static Builder builder() {
        return new Builder();
    }

    public DeviceFunction getDiscoveryFunction() {
        return discoveryFunction;
    }

    public void setDiscoveryFunction(DeviceFunction discoveryFunction) {
        this.discoveryFunction = discoveryFunction;
    }

    public DeviceFunction getAlternativeDiscoveryFunction() {
        return alternativeDiscoveryFunction;
    }

    public void setAlternativeDiscoveryFunction(DeviceFunction alternativeDiscoveryFunction) {
        this.alternativeDiscoveryFunction = alternativeDiscoveryFunction;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode weighs position, so [seed, a, b] and [seed, b, a] usually hash
        // differently. Each DeviceFunction contributes its own hashCode, and null contributes 0.
        return internalHashCodeCompute(classNameHashCode,
                getDiscoveryFunction(),
                getAlternativeDiscoveryFunction()
        );
    }

    private static int internalHashCodeCompute(Object... objectsToBeHashed) {
        return Arrays.hashCode(objectsToBeHashed);
    }

    @Override
    public boolean equals(Object targetObject) {
        if (!(targetObject instanceof IrDiscoveryCommand)) {
            return false;
        }

        IrDiscoveryCommand comparisonObject = (IrDiscoveryCommand) targetObject;

        // Objects.equals treats two nulls as equal and otherwise calls DeviceFunction.equals. So a
        // command with no alternative matches only another command with no alternative.
        return Objects.equals(getDiscoveryFunction(), comparisonObject.getDiscoveryFunction()) &&
                Objects.equals(getAlternativeDiscoveryFunction(), comparisonObject.getAlternativeDiscoveryFunction())
        ;
    }

    @Override
    public String toString() {
        return "IrDiscoveryCommand(" +
                "discoveryFunction=" + discoveryFunction +
                ", alternativeDiscoveryFunction=" + alternativeDiscoveryFunction +
                ")";
    }

    public static class Builder {
        protected DeviceFunction discoveryFunction;
        protected DeviceFunction alternativeDiscoveryFunction;

        public Builder withDiscoveryFunction(DeviceFunction discoveryFunction) {
            this.discoveryFunction = discoveryFunction;
            return this;
        }

        public Builder withAlternativeDiscoveryFunction(DeviceFunction alternativeDiscoveryFunction) {
            this.alternativeDiscoveryFunction = alternativeDiscoveryFunction;
            return this;
        }

        /**
         * Sets both fields even when they are null, so populating an existing command from an
         * untouched builder clears both functions.
         */
        protected void populate(IrDiscoveryCommand toPopulate) {
            toPopulate.setDiscoveryFunction(discoveryFunction);
            toPopulate.setAlternativeDiscoveryFunction(alternativeDiscoveryFunction);
        }

        public IrDiscoveryCommand build() {
            IrDiscoveryCommand built = new IrDiscoveryCommand();
            populate(built);
            return built;
        }
    }
}
