/*
 * Records the result of a setup flow as eight nullable Boolean flags, a selected input string, a
 * list of strings, a firmware version string and a completion timestamp. The flags are read
 * through is-prefixed getters that return the Boolean wrapper, so each flag can be true, false or
 * unset. hashCode and equals cover all twelve fields in the same order. Metadata's oobeDetails map
 * compares and hashes its values through these two methods.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class OobeDetails {
    // Seeds the hash code with the class name
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.OobeDetails");
    /**
     * Boolean wrappers, not primitives: an unset flag is null, which equals treats as different
     * from false.
     */
    private Boolean testInput;
    private Boolean testVolume;
    private Boolean userPrompt;
    private Boolean testPower;
    private Boolean brandConfirmationRequired;
    private Boolean isFlowFromSystemOobe;
    private Boolean irInputTestPassed;
    private Boolean discreteIrInputsTestPassed;
    private String selectedInput;
    /**
     * Held by reference and compared with List.equals, so element order is part of equality.
     */
    private List<String> setupFlow;
    private String firmwareVersionSetup;
    private Long setupCompletionTimestamp;

    /**
     * Returns the wrapper, possibly null; unboxing it in an if statement throws
     * NullPointerException when the flag is unset.
     */
    public Boolean isTestInput() {
        return testInput;
    }

    public void setTestInput(Boolean testInput) {
        this.testInput = testInput;
    }

    public Boolean isTestVolume() {
        return testVolume;
    }

    public void setTestVolume(Boolean testVolume) {
        this.testVolume = testVolume;
    }

    public Boolean isUserPrompt() {
        return userPrompt;
    }

    public void setUserPrompt(Boolean userPrompt) {
        this.userPrompt = userPrompt;
    }

    public Boolean isTestPower() {
        return testPower;
    }

    public void setTestPower(Boolean testPower) {
        this.testPower = testPower;
    }

    public Boolean isBrandConfirmationRequired() {
        return brandConfirmationRequired;
    }

    public void setBrandConfirmationRequired(Boolean brandConfirmationRequired) {
        this.brandConfirmationRequired = brandConfirmationRequired;
    }

    public Boolean isIsFlowFromSystemOobe() {
        return isFlowFromSystemOobe;
    }

    public void setIsFlowFromSystemOobe(Boolean isFlowFromSystemOobe) {
        this.isFlowFromSystemOobe = isFlowFromSystemOobe;
    }

    public Boolean isIrInputTestPassed() {
        return irInputTestPassed;
    }

    public void setIrInputTestPassed(Boolean irInputTestPassed) {
        this.irInputTestPassed = irInputTestPassed;
    }

    public Boolean isDiscreteIrInputsTestPassed() {
        return discreteIrInputsTestPassed;
    }

    public void setDiscreteIrInputsTestPassed(Boolean discreteIrInputsTestPassed) {
        this.discreteIrInputsTestPassed = discreteIrInputsTestPassed;
    }

    public String getSelectedInput() {
        return selectedInput;
    }

    public void setSelectedInput(String selectedInput) {
        this.selectedInput = selectedInput;
    }

    public List<String> getSetupFlow() {
        return setupFlow;
    }

    public String getFirmwareVersionSetup() {
        return firmwareVersionSetup;
    }

    public void setFirmwareVersionSetup(String firmwareVersionSetup) {
        this.firmwareVersionSetup = firmwareVersionSetup;
    }

    public Long getSetupCompletionTimestamp() {
        return setupCompletionTimestamp;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, while null gives 0, so each
        // flag's three states feed distinct values into the 31-based fold that starts from 1 and
        // then the class-name seed.
        return internalHashCodeCompute(classNameHashCode, isTestInput(), isTestVolume(), isUserPrompt(), isTestPower(),
                isBrandConfirmationRequired(), isIsFlowFromSystemOobe(), isIrInputTestPassed(),
                isDiscreteIrInputsTestPassed(), getSelectedInput(), getSetupFlow(), getFirmwareVersionSetup(),
                getSetupCompletionTimestamp());
    }

    /**
     * Called once at class initialization with the class name, and on every hashCode call with the
     * seed and twelve fields; each call allocates a new array for the varargs.
     */
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OobeDetails)) {
            return false;
        }
        OobeDetails details = (OobeDetails) o;
        // Compares fields in declaration order and stops at the first mismatch; two unset flags
        // compare equal, but an unset flag and false do not.
        return Objects.equals(isTestInput(), details.isTestInput())
                && Objects.equals(isTestVolume(), details.isTestVolume())
                && Objects.equals(isUserPrompt(), details.isUserPrompt())
                && Objects.equals(isTestPower(), details.isTestPower())
                && Objects.equals(isBrandConfirmationRequired(), details.isBrandConfirmationRequired())
                && Objects.equals(isIsFlowFromSystemOobe(), details.isIsFlowFromSystemOobe())
                && Objects.equals(isIrInputTestPassed(), details.isIrInputTestPassed())
                && Objects.equals(isDiscreteIrInputsTestPassed(), details.isDiscreteIrInputsTestPassed())
                && Objects.equals(getSelectedInput(), details.getSelectedInput())
                && Objects.equals(getSetupFlow(), details.getSetupFlow())
                && Objects.equals(getFirmwareVersionSetup(), details.getFirmwareVersionSetup())
                && Objects.equals(getSetupCompletionTimestamp(), details.getSetupCompletionTimestamp());
    }

    @Override
    public String toString() {
        // Reads fields directly; Boolean and Long values print as true, false, numbers or null,
        // and setupFlow prints in list form with its elements in order.
        return "OobeDetails(testInput=" + testInput + ", testVolume=" + testVolume + ", userPrompt=" + userPrompt
                + ", testPower=" + testPower + ", brandConfirmationRequired=" + brandConfirmationRequired
                + ", isFlowFromSystemOobe=" + isFlowFromSystemOobe + ", irInputTestPassed=" + irInputTestPassed
                + ", discreteIrInputsTestPassed=" + discreteIrInputsTestPassed + ", selectedInput=" + selectedInput
                + ", setupFlow=" + setupFlow + ", firmwareVersionSetup=" + firmwareVersionSetup
                + ", setupCompletionTimestamp=" + setupCompletionTimestamp + ")";
    }
}
