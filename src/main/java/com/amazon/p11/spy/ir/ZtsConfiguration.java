/*
 * Gathers a brand, a UserDeviceType, model and friendly-name strings, a list of inferred inputs, a
 * Cec and a ControlConfiguration into one read-only value object. Equality and hashing both run
 * over all seven fields in the same order, relying on each nested type's own equals and hashCode.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ZtsConfiguration {
    private BrandWithIds brand;
    private UserDeviceType deviceType;
    private String model;
    private String friendlyName;
    /**
     * Typed as List<Object>, so element equality depends on whatever classes the list holds,
     * compared in order.
     */
    private List<Object> inferredInputs;
    private Cec cec;
    private ControlConfiguration controlConfiguration;

    public BrandWithIds getBrand() {
        return this.brand;
    }

    public UserDeviceType getDeviceType() {
        return this.deviceType;
    }

    public String getModel() {
        return this.model;
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public List<Object> getInferredInputs() {
        return this.inferredInputs;
    }

    public Cec getCec() {
        return this.cec;
    }

    public ControlConfiguration getControlConfiguration() {
        return this.controlConfiguration;
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.ZtsConfiguration");

    @Override
    public int hashCode() {
        // Hashes eight values, the class seed then the seven fields, each earlier value multiplied
        // again by 31 for every later one; null fields add 0, so a configuration with all fields
        // null hashes to a value set by the seed alone.
        return internalHashCodeCompute(
                classNameHashCode,
                this.getBrand(),
                this.getDeviceType(),
                this.getModel(),
                this.getFriendlyName(),
                this.getInferredInputs(),
                this.getCec(),
                this.getControlConfiguration()
        );
    }

    @SuppressWarnings("PMD.AvoidArrayLoops")
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ZtsConfiguration)) {
            return false;
        }

        ZtsConfiguration cast = ((ZtsConfiguration) other);

        // The && chain stops at the first mismatch, so later and costlier comparisons, such as on
        // the list or ControlConfiguration, run only when earlier fields already match.
        return Objects.equals(this.getBrand(), cast.getBrand())
                && Objects.equals(this.getDeviceType(), cast.getDeviceType())
                && Objects.equals(this.getModel(), cast.getModel())
                && Objects.equals(this.getFriendlyName(), cast.getFriendlyName())
                && Objects.equals(this.getInferredInputs(), cast.getInferredInputs())
                && Objects.equals(this.getCec(), cast.getCec())
                && Objects.equals(this.getControlConfiguration(), cast.getControlConfiguration());
    }

    @Override
    public String toString() {
        // Nested brand, device type, Cec and control configuration print through their own
        // toString methods, and null fields print as "null".
        return "ZtsConfiguration" +
                "(" +
                "brand=" + this.brand + ", " +
                "deviceType=" + this.deviceType + ", " +
                "model=" + this.model + ", " +
                "friendlyName=" + this.friendlyName + ", " +
                "inferredInputs=" + this.inferredInputs + ", " +
                "cec=" + this.cec + ", " +
                "controlConfiguration=" + this.controlConfiguration +
                ")";
    }
}
