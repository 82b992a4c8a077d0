/*
 * Describes an IR protocol entry as a mutable value object: a name plus five numeric settings held
 * in wrapper types, so each can be null to mean unset. Values arrive through setters or through
 * the nested Builder, whose with-methods chain by returning the builder and whose build copies all
 * six fields onto a fresh instance through populate. equals compares the six fields pairwise with
 * null-aware comparison, and hashCode folds the same six after a class-derived seed, so the two
 * stay consistent. No field is range-checked.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class IrProtocol {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.IrProtocol");

    private String name;
    /**
     * A nullable Integer, like the other numeric fields. null and 0 are different values for
     * equals and print differently in toString, yet both contribute 0 to hashCode.
     */
    private Integer submitSeparation;
    private Integer commandLimit;
    /**
     * A Long rather than an Integer. Its hash is the low 32 bits XOR the high 32 bits, so 5L
     * hashes to 5 and -1L hashes to 0.
     */
    private Long codeSetId;
    private Integer blastCount;
    private Integer dutyCycle;

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSubmitSeparation() {
        return submitSeparation;
    }

    public void setSubmitSeparation(Integer submitSeparation) {
        this.submitSeparation = submitSeparation;
    }

    public Integer getCommandLimit() {
        return commandLimit;
    }

    public void setCommandLimit(Integer commandLimit) {
        this.commandLimit = commandLimit;
    }

    public Long getCodeSetId() {
        return codeSetId;
    }

    public void setCodeSetId(Long codeSetId) {
        this.codeSetId = codeSetId;
    }

    public Integer getBlastCount() {
        return blastCount;
    }

    public void setBlastCount(Integer blastCount) {
        this.blastCount = blastCount;
    }

    public Integer getDutyCycle() {
        return dutyCycle;
    }

    public void setDutyCycle(Integer dutyCycle) {
        this.dutyCycle = dutyCycle;
    }

    @Override
    public int hashCode() {
        // The seed comes first, then the fields in declaration order. Reordering the arguments
        // changes the hash values produced but not which objects are equal.
        return internalHashCodeCompute(classNameHashCode,
                getName(),
                getSubmitSeparation(),
                getCommandLimit(),
                getCodeSetId(),
                getBlastCount(),
                getDutyCycle()
        );
    }

    private static int internalHashCodeCompute(Object... objectsToBeHashed) {
        return Arrays.hashCode(objectsToBeHashed);
    }

    @Override
    public boolean equals(Object targetObject) {
        if (!(targetObject instanceof IrProtocol)) {
            return false;
        }

        IrProtocol comparisonObject = (IrProtocol) targetObject;

        // The && chain stops at the first differing field. Each pair comes from the same getter on
        // both sides, so types always match, such as Long against Long for codeSetId.
        return Objects.equals(getName(), comparisonObject.getName()) &&
                Objects.equals(getSubmitSeparation(), comparisonObject.getSubmitSeparation()) &&
                Objects.equals(getCommandLimit(), comparisonObject.getCommandLimit()) &&
                Objects.equals(getCodeSetId(), comparisonObject.getCodeSetId()) &&
                Objects.equals(getBlastCount(), comparisonObject.getBlastCount()) &&
                Objects.equals(getDutyCycle(), comparisonObject.getDutyCycle())
        ;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. A protocol built from an empty builder prints
        // IrProtocol(name=null, submitSeparation=null, commandLimit=null, codeSetId=null,
        // blastCount=null, dutyCycle=null).
        return "IrProtocol(" +
                "name=" + name +
                ", submitSeparation=" + submitSeparation +
                ", commandLimit=" + commandLimit +
                ", codeSetId=" + codeSetId +
                ", blastCount=" + blastCount +
                ", dutyCycle=" + dutyCycle +
                ")";
    }

    public static class Builder {
        protected String name;
        protected Integer submitSeparation;
        protected Integer commandLimit;
        protected Long codeSetId;
        protected Integer blastCount;
        protected Integer dutyCycle;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withSubmitSeparation(Integer submitSeparation) {
            this.submitSeparation = submitSeparation;
            return this;
        }

        public Builder withCommandLimit(Integer commandLimit) {
            this.commandLimit = commandLimit;
            return this;
        }

        public Builder withCodeSetId(Long codeSetId) {
            this.codeSetId = codeSetId;
            return this;
        }

        public Builder withBlastCount(Integer blastCount) {
            this.blastCount = blastCount;
            return this;
        }

        public Builder withDutyCycle(Integer dutyCycle) {
            this.dutyCycle = dutyCycle;
            return this;
        }

        /**
         * Copies all six fields, nulls included. Calling populate on an existing protocol
         * therefore overwrites every field, not only those set on the builder.
         */
        protected void populate(IrProtocol toPopulate) {
            toPopulate.setName(name);
            toPopulate.setSubmitSeparation(submitSeparation);
            toPopulate.setCommandLimit(commandLimit);
            toPopulate.setCodeSetId(codeSetId);
            toPopulate.setBlastCount(blastCount);
            toPopulate.setDutyCycle(dutyCycle);
        }

        public IrProtocol build() {
            IrProtocol built = new IrProtocol();
            populate(built);
            return built;
        }
    }
}
