/*
 * Carries the list of device configurations and the list of IR discovery commands returned for a
 * configuration request, built through a chained builder. Both lists are stored by reference, from
 * builder to instance and from setter to field. Later changes to a passed list therefore show up
 * in the response and in its equals and hashCode.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class DeviceConfigurationResponse {
    /**
     * Equals 31 plus the class name's hash, and is placed first in the hash input.
     */
    private static final int classNameHashCode = internalHashCodeCompute(DeviceConfigurationResponse.class.getName());

    /**
     * Null unless set. An empty list and null are not equal here, and they hash to 1 and 0
     * respectively.
     */
    private List<DeviceConfiguration> deviceConfigurations;
    private List<IrDiscoveryCommand> discoveryCommands;

    public static DeviceConfigurationResponse.Builder builder() {
        return new DeviceConfigurationResponse.Builder();
    }

    public List<DeviceConfiguration> getDeviceConfigurations() {
        return this.deviceConfigurations;
    }

    public void setDeviceConfigurations(List<DeviceConfiguration> value) {
        this.deviceConfigurations = value;
    }

    public List<IrDiscoveryCommand> getDiscoveryCommands() {
        return this.discoveryCommands;
    }

    public void setDiscoveryCommands(List<IrDiscoveryCommand> value) {
        this.discoveryCommands = value;
    }

    @Override
    public int hashCode() {
        // List hash codes depend on element order and on each element's hashCode. Two responses
        // holding the same items in a different order are not equal and usually hash differently.
        return internalHashCodeCompute(classNameHashCode, getDeviceConfigurations(), getDiscoveryCommands());
    }

    private static int internalHashCodeCompute(final Object...objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DeviceConfigurationResponse)) {
            return false;
        }
        DeviceConfigurationResponse other = (DeviceConfigurationResponse) o;
        return Objects.equals(getDeviceConfigurations(), other.getDeviceConfigurations()) &&
                Objects.equals(getDiscoveryCommands(), other.getDiscoveryCommands());
    }

    @Override
    public String toString() {
        return "DeviceConfigurationResponse(" +
                "deviceConfigurations=" + this.deviceConfigurations + ", " +
                "discoveryCommands=" + this.discoveryCommands + ")";
    }

    public static class Builder {
        protected List<DeviceConfiguration> deviceConfigurations;
        protected List<IrDiscoveryCommand> discoveryCommands;

        /**
         * Hands over the builder's list references as they are, with no copy, so the builder and
         * the built response share the same lists.
         */
        protected void populate(DeviceConfigurationResponse instance) {
            instance.setDeviceConfigurations(this.deviceConfigurations);
            instance.setDiscoveryCommands(this.discoveryCommands);
        }

        public DeviceConfigurationResponse build() {
            final DeviceConfigurationResponse instance = new DeviceConfigurationResponse();
            populate(instance);
            return instance;
        }

        public Builder withDeviceConfigurations(List<DeviceConfiguration> value) {
            this.deviceConfigurations = value;
            return this;
        }

        public Builder withDiscoveryCommands(List<IrDiscoveryCommand> value) {
            this.discoveryCommands = value;
            return this;
        }
    }
}
