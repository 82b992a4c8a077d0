/*
 * Holds a list of device profiles and a list of discovery commands as a mutable value object. It
 * is filled either by setters or by the nested Builder, whose build creates an empty instance and
 * copies both lists in through populate. The lists are kept by reference, so changing a list after
 * passing it in also changes this object's equality and hash.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class IrDeviceProfileList {
    /**
     * Computed once when the class loads, as Arrays.hashCode over a one-element array holding the
     * class-name string, which is 31 plus that string's hash. It seeds hashCode but plays no part
     * in equals.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.IrDeviceProfileList");

    private List<IrDeviceProfile> profiles;
    private List<IrDiscoveryCommand> discoveryCommands;

    public static Builder builder() {
        return new Builder();
    }

    public List<IrDeviceProfile> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<IrDeviceProfile> profiles) {
        this.profiles = profiles;
    }

    public List<IrDiscoveryCommand> getDiscoveryCommands() {
        return discoveryCommands;
    }

    public void setDiscoveryCommands(List<IrDiscoveryCommand> discoveryCommands) {
        this.discoveryCommands = discoveryCommands;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element in as 31*result + elementHash, with
        // null counting as 0. With both lists null and seed c, the result is 961*(31+c), wrapping
        // on int overflow.
        return internalHashCodeCompute(classNameHashCode,
                getProfiles(),
                getDiscoveryCommands()
        );
    }

    private static int internalHashCodeCompute(Object... objectsToBeHashed) {
        return Arrays.hashCode(objectsToBeHashed);
    }

    @Override
    public boolean equals(Object targetObject) {
        if (!(targetObject instanceof IrDeviceProfileList)) {
            return false;
        }

        IrDeviceProfileList comparisonObject = (IrDeviceProfileList) targetObject;

        return Objects.equals(getProfiles(), comparisonObject.getProfiles()) &&
                Objects.equals(getDiscoveryCommands(), comparisonObject.getDiscoveryCommands())
        ;
    }

    @Override
    public String toString() {
        return "IrDeviceProfileList(" +
                "profiles=" + profiles +
                ", discoveryCommands=" + discoveryCommands +
                ")";
    }

    public static class Builder {
        protected List<IrDeviceProfile> profiles;
        protected List<IrDiscoveryCommand> discoveryCommands;

        public Builder withProfiles(List<IrDeviceProfile> profiles) {
            this.profiles = profiles;
            return this;
        }

        public Builder withDiscoveryCommands(List<IrDiscoveryCommand> discoveryCommands) {
            this.discoveryCommands = discoveryCommands;
            return this;
        }

        protected void populate(IrDeviceProfileList toPopulate) {
            toPopulate.setProfiles(profiles);
            toPopulate.setDiscoveryCommands(discoveryCommands);
        }

        /**
         * Each call makes a new instance that shares the builder's list references. A builder with
         * nothing set yields both lists null.
         */
        public IrDeviceProfileList build() {
            IrDeviceProfileList built = new IrDeviceProfileList();
            populate(built);
            return built;
        }
    }
}
