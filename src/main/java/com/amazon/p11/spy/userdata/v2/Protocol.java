/*
 * Holds the settings for one protocol entry (identifiers, type and priority, a list of function
 * names, limits, timing and emitter) as nullable boxed values. Each field has a plain getter and
 * setter, and equals, hashCode and toString cover all eleven fields in declaration order. Objects
 * are mutable, so changing a field after adding the object to a hash-based collection changes its
 * hash.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Protocol {
    /**
     * Seed for hashCode, computed once as 31 + the class name's String hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.Protocol");
    private String id;

    private Integer type;

    private Integer priority;

    private String name;

    /**
     * Equality and hashing use the list's contents in order, as defined by List.equals and
     * List.hashCode.
     */
    private List<String> functions;

    private Integer commandLimit;

    private Long submitSeparation;

    private Long codeSetId;

    private Integer blastCount;

    private Integer dutyCycle;

    private String emitterId;

    /**
     * Getter for {@link #id}
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Getter for {@link #type}
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    /**
     * Getter for {@link #priority}
     */
    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }


    /**
     * Getter for {@link #name}
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Getter for {@link #functions}
     */
    public List<String> getFunctions() {
        return functions;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up in this object's equality and hash.
     */
    public void setFunctions(List<String> functions) {
        this.functions = functions;
    }


    /**
     * Getter for {@link #commandLimit}
     */
    public Integer getCommandLimit() {
        return commandLimit;
    }

    public void setCommandLimit(Integer commandLimit) {
        this.commandLimit = commandLimit;
    }


    /**
     * Getter for {@link #submitSeparation}
     */
    public Long getSubmitSeparation() {
        return submitSeparation;
    }

    public void setSubmitSeparation(Long submitSeparation) {
        this.submitSeparation = submitSeparation;
    }


    /**
     * Getter for {@link #codeSetId}
     */
    public Long getCodeSetId() {
        return codeSetId;
    }

    public void setCodeSetId(Long codeSetId) {
        this.codeSetId = codeSetId;
    }


    /**
     * Getter for {@link #blastCount}
     */
    public Integer getBlastCount() {
        return blastCount;
    }

    public void setBlastCount(Integer blastCount) {
        this.blastCount = blastCount;
    }


    /**
     * Getter for {@link #dutyCycle}
     */
    public Integer getDutyCycle() {
        return dutyCycle;
    }

    public void setDutyCycle(Integer dutyCycle) {
        this.dutyCycle = dutyCycle;
    }


    /**
     * Getter for {@link #emitterId}
     */
    public String getEmitterId() {
        return emitterId;
    }

    public void setEmitterId(String emitterId) {
        this.emitterId = emitterId;
    }


    /**
     * Each value goes through 31*h + hash(element), starting from h = 1, with null as 0. Integer 0
     * and Long 0 also hash to 0, so for example type null and type 0 give the same hash code but
     * compare unequal.
     */
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getId(), getType(), getPriority(), getName(), getFunctions(), getCommandLimit(), getSubmitSeparation(), getCodeSetId(), getBlastCount(), getDutyCycle(), getEmitterId());
    }

    private static int internalHashCodeCompute(Object... items) {    return Arrays.hashCode(items);
    }


    /**
     * instanceof returns false for null, so no null check is needed. The comparison stops at the
     * first field that differs, and Objects.equals treats two nulls as equal.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Protocol)) return false;
        Protocol other = (Protocol) o;
        //noinspection SimplifiableIfStatement
        if (!Objects.equals(getId(), other.getId())) return false;
        if (!Objects.equals(getType(), other.getType())) return false;
        if (!Objects.equals(getPriority(), other.getPriority())) return false;
        if (!Objects.equals(getName(), other.getName())) return false;
        if (!Objects.equals(getFunctions(), other.getFunctions())) return false;
        if (!Objects.equals(getCommandLimit(), other.getCommandLimit())) return false;
        if (!Objects.equals(getSubmitSeparation(), other.getSubmitSeparation())) return false;
        if (!Objects.equals(getCodeSetId(), other.getCodeSetId())) return false;
        if (!Objects.equals(getBlastCount(), other.getBlastCount())) return false;
        if (!Objects.equals(getDutyCycle(), other.getDutyCycle())) return false;
        return Objects.equals(getEmitterId(), other.getEmitterId());

    }


    /**
     * Builds the text from the fields directly; null fields print as "null".
     */
    public String toString() {
        return "Protocol(id=" + this.id + ", type=" + this.type + ", priority=" + this.priority + ", name=" + this.name + ", functions=" + this.functions + ", commandLimit=" + this.commandLimit + ", submitSeparation=" + this.submitSeparation + ", codeSetId=" + this.codeSetId + ", blastCount=" + this.blastCount + ", dutyCycle=" + this.dutyCycle + ", emitterId=" + this.emitterId + ")";
    }
}
