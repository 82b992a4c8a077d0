/*
 * Mutable record pairing a device function name with two IR code strings, all settable, with
 * equality and hashing over all three values. Because hashCode reads these mutable fields,
 * changing one after the object has been put in a hash-based set or map changes its hash, and the
 * collection can then no longer find it.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class LearnedFunction {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.LearnedFunction");
    private String deviceFunction;
    /**
     * Position matters: equals compares irCode1 with irCode1 and irCode2 with irCode2, so swapping
     * the two codes gives an unequal function.
     */
    private String irCode1;
    private String irCode2;

    public String getDeviceFunction() {
        return deviceFunction;
    }

    public void setDeviceFunction(String deviceFunction) {
        this.deviceFunction = deviceFunction;
    }

    public String getIrCode1() {
        return irCode1;
    }

    public void setIrCode1(String irCode1) {
        this.irCode1 = irCode1;
    }

    public String getIrCode2() {
        return irCode2;
    }

    public void setIrCode2(String irCode2) {
        this.irCode2 = irCode2;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getDeviceFunction(), getIrCode1(), getIrCode2());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LearnedFunction)) {
            return false;
        }
        LearnedFunction other = (LearnedFunction) o;
        return Objects.equals(getDeviceFunction(), other.getDeviceFunction())
                && Objects.equals(getIrCode1(), other.getIrCode1())
                && Objects.equals(getIrCode2(), other.getIrCode2());
    }

    @Override
    public String toString() {
        return "LearnedFunction(deviceFunction=" + deviceFunction + ", irCode1=" + irCode1 + ", irCode2=" + irCode2
                + ")";
    }
}
