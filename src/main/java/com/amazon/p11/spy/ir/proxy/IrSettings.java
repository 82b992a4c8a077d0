/*
 * Carries a device's IR timing and behaviour settings as a mutable value object: six int values,
 * two boolean flags and one DeviceFunction. The nested Builder collects the same nine values
 * through chained with-methods, and build creates an instance and copies them in through populate.
 * Any value never set therefore keeps the Java default of 0, false or null. equals and hashCode
 * both run over all nine values in the same order, boxing the primitives so they can pass through
 * Objects.equals and Arrays.hashCode. No setter or builder method checks ranges, so negative or
 * zero values are stored as given.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class IrSettings {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.IrSettings");

    /**
     * A primitive, so it cannot be null. An instance made with new IrSettings() or from an empty
     * builder reads 0 here, which cannot be told apart from an explicit 0.
     */
    private int powerOnTimeMillis;
    private int powerOffTimeMillis;
    private int irSeparationMillis;
    private int channelChangeSeparationMillis;
    private int volumeIncrement;
    private int volumeTestIncrement;
    /**
     * Both boolean flags default to false, so an unset flag looks the same as one set to false.
     */
    private boolean hdmiCecEnabled;
    /**
     * The only reference field, and it may stay null. equals and hashCode then treat null as a
     * value like any other, with null matching only null.
     */
    private DeviceFunction channelConfirmationFunction;
    private boolean executeInputOnPowerOn;

    public static Builder builder() {
        return new Builder();
    }

    public int getPowerOnTimeMillis() {
        return powerOnTimeMillis;
    }

    public void setPowerOnTimeMillis(int powerOnTimeMillis) {
        this.powerOnTimeMillis = powerOnTimeMillis;
    }

    public int getPowerOffTimeMillis() {
        return powerOffTimeMillis;
    }

    public void setPowerOffTimeMillis(int powerOffTimeMillis) {
        this.powerOffTimeMillis = powerOffTimeMillis;
    }

    public int getIrSeparationMillis() {
        return irSeparationMillis;
    }

    public void setIrSeparationMillis(int irSeparationMillis) {
        this.irSeparationMillis = irSeparationMillis;
    }

    public int getChannelChangeSeparationMillis() {
        return channelChangeSeparationMillis;
    }

    public void setChannelChangeSeparationMillis(int channelChangeSeparationMillis) {
        this.channelChangeSeparationMillis = channelChangeSeparationMillis;
    }

    public int getVolumeIncrement() {
        return volumeIncrement;
    }

    public void setVolumeIncrement(int volumeIncrement) {
        this.volumeIncrement = volumeIncrement;
    }

    public int getVolumeTestIncrement() {
        return volumeTestIncrement;
    }

    public void setVolumeTestIncrement(int volumeTestIncrement) {
        this.volumeTestIncrement = volumeTestIncrement;
    }

    public boolean isHdmiCecEnabled() {
        return hdmiCecEnabled;
    }

    public void setHdmiCecEnabled(boolean hdmiCecEnabled) {
        this.hdmiCecEnabled = hdmiCecEnabled;
    }

    public DeviceFunction getChannelConfirmationFunction() {
        return channelConfirmationFunction;
    }

    public void setChannelConfirmationFunction(DeviceFunction channelConfirmationFunction) {
        this.channelConfirmationFunction = channelConfirmationFunction;
    }

    public boolean isExecuteInputOnPowerOn() {
        return executeInputOnPowerOn;
    }

    public void setExecuteInputOnPowerOn(boolean executeInputOnPowerOn) {
        this.executeInputOnPowerOn = executeInputOnPowerOn;
    }

    @Override
    public int hashCode() {
        // Each int is boxed to an Integer, whose hash is the value itself, and each boolean to a
        // Boolean, which hashes to 1231 for true and 1237 for false. For example, with every value
        // at its default, the six ints and the null function each add 0 and the two false flags
        // each add 1237. Each is folded in as 31*result + h, starting from 1 and then the seed.
        return internalHashCodeCompute(classNameHashCode,
                getPowerOnTimeMillis(),
                getPowerOffTimeMillis(),
                getIrSeparationMillis(),
                getChannelChangeSeparationMillis(),
                getVolumeIncrement(),
                getVolumeTestIncrement(),
                isHdmiCecEnabled(),
                getChannelConfirmationFunction(),
                isExecuteInputOnPowerOn()
        );
    }

    private static int internalHashCodeCompute(Object... objectsToBeHashed) {
        return Arrays.hashCode(objectsToBeHashed);
    }

    @Override
    public boolean equals(Object targetObject) {
        if (!(targetObject instanceof IrSettings)) {
            return false;
        }

        IrSettings comparisonObject = (IrSettings) targetObject;

        // Objects.equals on the boxed primitives compares their values, so this acts like == for
        // the ints and flags. The chain stops at the first mismatch.
        return Objects.equals(getPowerOnTimeMillis(), comparisonObject.getPowerOnTimeMillis()) &&
                Objects.equals(getPowerOffTimeMillis(), comparisonObject.getPowerOffTimeMillis()) &&
                Objects.equals(getIrSeparationMillis(), comparisonObject.getIrSeparationMillis()) &&
                Objects.equals(getChannelChangeSeparationMillis(), comparisonObject.getChannelChangeSeparationMillis()) &&
                Objects.equals(getVolumeIncrement(), comparisonObject.getVolumeIncrement()) &&
                Objects.equals(getVolumeTestIncrement(), comparisonObject.getVolumeTestIncrement()) &&
                Objects.equals(isHdmiCecEnabled(), comparisonObject.isHdmiCecEnabled()) &&
                Objects.equals(getChannelConfirmationFunction(), comparisonObject.getChannelConfirmationFunction()) &&
                Objects.equals(isExecuteInputOnPowerOn(), comparisonObject.isExecuteInputOnPowerOn())
        ;
    }

    @Override
    public String toString() {
        // Prints the raw field values. channelConfirmationFunction appears through its own
        // toString, or as null.
        return "IrSettings(" +
                "powerOnTimeMillis=" + powerOnTimeMillis +
                ", powerOffTimeMillis=" + powerOffTimeMillis +
                ", irSeparationMillis=" + irSeparationMillis +
                ", channelChangeSeparationMillis=" + channelChangeSeparationMillis +
                ", volumeIncrement=" + volumeIncrement +
                ", volumeTestIncrement=" + volumeTestIncrement +
                ", hdmiCecEnabled=" + hdmiCecEnabled +
                ", channelConfirmationFunction=" + channelConfirmationFunction +
                ", executeInputOnPowerOn=" + executeInputOnPowerOn +
                ")";
    }

    public static class Builder {
        /**
         * The builder fields mirror the target's types, so an untouched builder hands 0, false and
         * null to populate.
         */
        protected int powerOnTimeMillis;
        protected int powerOffTimeMillis;
        protected int irSeparationMillis;
        protected int channelChangeSeparationMillis;
        protected int volumeIncrement;
        protected int volumeTestIncrement;
        protected boolean hdmiCecEnabled;
        protected DeviceFunction channelConfirmationFunction;
        protected boolean executeInputOnPowerOn;

        /**
         * Each with-method overwrites the earlier value and returns this, so calls chain and the
         * last call for a field wins.
         */
        public Builder withPowerOnTimeMillis(int powerOnTimeMillis) {
            this.powerOnTimeMillis = powerOnTimeMillis;
            return this;
        }

        public Builder withPowerOffTimeMillis(int powerOffTimeMillis) {
            this.powerOffTimeMillis = powerOffTimeMillis;
            return this;
        }

        public Builder withIrSeparationMillis(int irSeparationMillis) {
            this.irSeparationMillis = irSeparationMillis;
            return this;
        }

        public Builder withChannelChangeSeparationMillis(int channelChangeSeparationMillis) {
            this.channelChangeSeparationMillis = channelChangeSeparationMillis;
            return this;
        }

        public Builder withVolumeIncrement(int volumeIncrement) {
            this.volumeIncrement = volumeIncrement;
            return this;
        }

        public Builder withVolumeTestIncrement(int volumeTestIncrement) {
            this.volumeTestIncrement = volumeTestIncrement;
            return this;
        }

        public Builder withHdmiCecEnabled(boolean hdmiCecEnabled) {
            this.hdmiCecEnabled = hdmiCecEnabled;
            return this;
        }

        public Builder withChannelConfirmationFunction(DeviceFunction channelConfirmationFunction) {
            this.channelConfirmationFunction = channelConfirmationFunction;
            return this;
        }

        public Builder withExecuteInputOnPowerOn(boolean executeInputOnPowerOn) {
            this.executeInputOnPowerOn = executeInputOnPowerOn;
            return this;
        }

        /**
         * Writes all nine values unconditionally. Populating an existing settings object resets
         * any value not set on the builder to the builder's default.
         */
        protected void populate(IrSettings toPopulate) {
            toPopulate.setPowerOnTimeMillis(powerOnTimeMillis);
            toPopulate.setPowerOffTimeMillis(powerOffTimeMillis);
            toPopulate.setIrSeparationMillis(irSeparationMillis);
            toPopulate.setChannelChangeSeparationMillis(channelChangeSeparationMillis);
            toPopulate.setVolumeIncrement(volumeIncrement);
            toPopulate.setVolumeTestIncrement(volumeTestIncrement);
            toPopulate.setHdmiCecEnabled(hdmiCecEnabled);
            toPopulate.setChannelConfirmationFunction(channelConfirmationFunction);
            toPopulate.setExecuteInputOnPowerOn(executeInputOnPowerOn);
        }

        /**
         * Every call returns a separate instance with copied primitives. The DeviceFunction
         * reference is shared among all instances built from the same builder.
         */
        public IrSettings build() {
            IrSettings built = new IrSettings();
            populate(built);
            return built;
        }
    }
}
