/*
 * Holds four optional integer segments as a mutable value object, filled either through setters or
 * through the nested fluent Builder. Equality and hashing both cover exactly the four segments, so
 * two separately built instances with the same segment values compare equal and hash alike.
 * Because the setters can change a segment after construction, the hash changes with it, so an
 * instance must not be altered while it is a key in a hash-based collection.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class PhysicalAddress {
    /**
     * Each segment is a boxed Integer, so null means unset; a null segment hashes as 0 and equals
     * only another null.
     */
    private Integer segmentA;
    private Integer segmentB;
    private Integer segmentC;
    private Integer segmentD;

    public static Builder builder() {
        return new Builder();
    }

    public Integer getSegmentA() {
        return this.segmentA;
    }

    public void setSegmentA(Integer segmentA) {
        this.segmentA = segmentA;
    }

    public Integer getSegmentB() {
        return this.segmentB;
    }

    public void setSegmentB(Integer segmentB) {
        this.segmentB = segmentB;
    }

    public Integer getSegmentC() {
        return this.segmentC;
    }

    public void setSegmentC(Integer segmentC) {
        this.segmentC = segmentC;
    }

    public Integer getSegmentD() {
        return this.segmentD;
    }

    public void setSegmentD(Integer segmentD) {
        this.segmentD = segmentD;
    }

    /**
     * Computed once when the class loads, as Arrays.hashCode of a one-element array, which is 31
     * plus the class name's String hash; it seeds every instance hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.PhysicalAddress");

    /**
     * Hashes the array [seed, A, B, C, D]: starting at 1, each step multiplies by 31 and adds the
     * next element's hash, wrapping on int overflow; for segments 1, 2, 3, 4 and seed c that is
     * ((((31+c)*31+1)*31+2)*31+3)*31+4.
     */
    @Override
    public int hashCode() {
        return internalHashCodeCompute(
                classNameHashCode,
                this.getSegmentA(),
                this.getSegmentB(),
                this.getSegmentC(),
                this.getSegmentD()
        );
    }

    @SuppressWarnings("PMD.AvoidArrayLoops")
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and returns false; a subclass instance passes and is
        // compared by segments alone.
        if (!(other instanceof PhysicalAddress)) {
            return false;
        }

        PhysicalAddress cast = ((PhysicalAddress) other);

        return Objects.equals(this.getSegmentA(), cast.getSegmentA())
                && Objects.equals(this.getSegmentB(), cast.getSegmentB())
                && Objects.equals(this.getSegmentC(), cast.getSegmentC())
                && Objects.equals(this.getSegmentD(), cast.getSegmentD());
    }

    @Override
    public String toString() {
        return "PhysicalAddress" +
                "(" +
                "segmentA=" + this.segmentA + ", " +
                "segmentB=" + this.segmentB + ", " +
                "segmentC=" + this.segmentC + ", " +
                "segmentD=" + this.segmentD +
                ")";
    }

    /**
     * Each build call makes a fresh instance from the builder's current values, so one builder can
     * yield several equal but separate objects; segments never set stay null.
     */
    public static class Builder {
        protected Integer segmentA;
        protected Integer segmentB;
        protected Integer segmentC;
        protected Integer segmentD;

        public Builder withSegmentA(Integer segmentA) {
            this.segmentA = segmentA;
            return this;
        }

        public Builder withSegmentB(Integer segmentB) {
            this.segmentB = segmentB;
            return this;
        }

        public Builder withSegmentC(Integer segmentC) {
            this.segmentC = segmentC;
            return this;
        }

        public Builder withSegmentD(Integer segmentD) {
            this.segmentD = segmentD;
            return this;
        }

        /**
         * Protected so a builder subclass can reuse this copying step.
         */
        protected void populate(PhysicalAddress instance) {
            instance.setSegmentA(this.segmentA);
            instance.setSegmentB(this.segmentB);
            instance.setSegmentC(this.segmentC);
            instance.setSegmentD(this.segmentD);
        }

        public PhysicalAddress build() {
            PhysicalAddress instance = new PhysicalAddress();
            this.populate(instance);
            return instance;
        }
    }
}
