/*
 * Wraps a single Cec value, set through a setter or the nested Builder, with equality, hashing and
 * the string form all resting on that one field.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class ScannedDevice {
    private Cec cec;

    public static Builder builder() {
        return new Builder();
    }

    public Cec getCec() {
        return this.cec;
    }

    public void setCec(Cec cec) {
        this.cec = cec;
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.ScannedDevice");

    @Override
    public int hashCode() {
        // Equals Arrays.hashCode of [seed, cec], which is 31*(31+seed) plus the Cec hash, or plus
        // 0 when cec is null.
        return internalHashCodeCompute(
                classNameHashCode,
                this.getCec()
        );
    }

    @SuppressWarnings("PMD.AvoidArrayLoops")
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object other) {
        // A null or non-ScannedDevice argument returns false; two instances that both hold a null
        // cec are equal.
        if (!(other instanceof ScannedDevice)) {
            return false;
        }

        ScannedDevice cast = ((ScannedDevice) other);

        return Objects.equals(this.getCec(), cast.getCec());
    }

    @Override
    public String toString() {
        return "ScannedDevice" +
                "(" +
                "cec=" + this.cec +
                ")";
    }

    public static class Builder {
        protected Cec cec;

        public Builder withCec(Cec cec) {
            this.cec = cec;
            return this;
        }

        protected void populate(ScannedDevice instance) {
            instance.setCec(this.cec);
        }

        /**
         * Each call returns a new instance holding the builder's current Cec reference, assigned
         * through setCec.
         */
        public ScannedDevice build() {
            ScannedDevice instance = new ScannedDevice();
            this.populate(instance);
            return instance;
        }
    }
}
