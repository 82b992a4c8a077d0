/*
 * Holds four nullable Integer segments and gives them value semantics: equals compares the
 * segments pairwise, hashCode combines a per-class constant with the segments, and toString prints
 * them in declaration order. The class has no setter or constructor that assigns the segments, so
 * its own methods only read them.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.Objects;

public class PhysicalAddress {
    /**
     * Equals 31 plus the String hash of the class name, because Arrays.hashCode of a one-element
     * array is 31*1 + that element's hash; it seeds hashCode.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.PhysicalAddress");
    private Integer segmentA;

    private Integer segmentB;

    private Integer segmentC;

    private Integer segmentD;

    /**
     * @return the segmentA
     */
    public Integer getSegmentA() {
        return segmentA;
    }

    /**
     * @return the segmentB
     */
    public Integer getSegmentB() {
        return segmentB;
    }

    /**
     * @return the segmentC
     */
    public Integer getSegmentC() {
        return segmentC;
    }

    /**
     * @return the segmentD
     */
    public Integer getSegmentD() {
        return segmentD;
    }


    /**
     * Arrays.hashCode starts at 1 and computes 31*h + hash(element) for each element, with null
     * counting as 0; since Integer 0 also hashes to 0, a null segment and a zero segment hash
     * alike even though equals tells them apart.
     */
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getSegmentA(), getSegmentB(), getSegmentC(), getSegmentD());
    }

    private static int internalHashCodeCompute(Object... items) {    return Arrays.hashCode(items);
    }


    public boolean equals(Object o) {
        if (!(o instanceof PhysicalAddress)) return false;
        PhysicalAddress other = (PhysicalAddress) o;
        //noinspection SimplifiableIfStatement
        if (!Objects.equals(getSegmentA(), other.getSegmentA())) return false;
        if (!Objects.equals(getSegmentB(), other.getSegmentB())) return false;
        if (!Objects.equals(getSegmentC(), other.getSegmentC())) return false;
        return Objects.equals(getSegmentD(), other.getSegmentD());

    }


    public String toString() {
        return "PhysicalAddress(segmentA=" + this.segmentA + ", segmentB=" + this.segmentB + ", segmentC=" + this.segmentC + ", segmentD=" + this.segmentD + ")";
    }
}
