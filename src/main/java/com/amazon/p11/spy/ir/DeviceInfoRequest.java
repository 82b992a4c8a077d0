/*
 * Request object carrying one ScannedDevice, set either through the setter or through the nested
 * Builder, whose build() creates a fresh instance and fills it through populate().
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

/**
 * DeviceInfoRequest
 */
public class DeviceInfoRequest {
    private ScannedDevice scannedDevice;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.DeviceInfoRequest");

    public static Builder builder() {
        return new Builder();
    }

    public ScannedDevice getScannedDevice() {
        return scannedDevice;
    }

    /**
     * The request is mutable and its hash follows the ScannedDevice, so changing it can alter
     * hashCode; avoid doing so while the request sits in a hash-based collection.
     */
    public void setScannedDevice(ScannedDevice scannedDevice) {
        this.scannedDevice = scannedDevice;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getScannedDevice());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DeviceInfoRequest)) {
            return false;
        }
        final DeviceInfoRequest objCast = (DeviceInfoRequest) o;
        return (Objects.equals(this.getScannedDevice(), objCast.getScannedDevice()));
    }

    @Override
    public String toString() {
        return "DeviceInfoRequest(scannedDevice=" + this.getScannedDevice() + ")";
    }

    /**
     * populate is protected so a subclass builder can add steps while reusing the copy; the
     * builder keeps its value, so repeated build() calls share the same ScannedDevice reference.
     */
    public static class Builder {
        protected ScannedDevice scannedDevice;

        public Builder withScannedDevice(ScannedDevice scannedDevice) {
            this.scannedDevice = scannedDevice;
            return this;
        }

        protected void populate(DeviceInfoRequest instance) {
            instance.setScannedDevice(scannedDevice);
        }

        public DeviceInfoRequest build() {
            DeviceInfoRequest instance = new DeviceInfoRequest();
            populate(instance);
            return instance;
        }
    }
}
