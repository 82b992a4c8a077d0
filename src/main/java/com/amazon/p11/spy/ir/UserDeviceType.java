/*
 * Mutable value holder for a catalogue device type, compared and hashed by its id, name and
 * sub-type. hashCode and equals read the same three fields through the getters, so two equal
 * instances always hash alike, and toString prints the raw fields, nulls included.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

/**
 * A device type of the IR catalogue: its id, its name and its sub-type.
 */
public class UserDeviceType {
    private Long id;
    private String name;
    private SubDeviceType subDeviceType;

    /**
     * Hash of the class name wrapped in a one-element array, which is 31 plus the string's
     * hashCode. It is the first element of every instance hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.UserDeviceType");

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SubDeviceType getSubDeviceType() {
        return this.subDeviceType;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getId(), getName(), getSubDeviceType());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object other) {
        // Null is never an instance, so equals(null) returns false.
        if (!(other instanceof UserDeviceType)) {
            return false;
        }
        UserDeviceType cast = (UserDeviceType) other;
        return Objects.equals(getId(), cast.getId())
                && Objects.equals(getName(), cast.getName())
                && Objects.equals(getSubDeviceType(), cast.getSubDeviceType());
    }

    @Override
    public String toString() {
        return "UserDeviceType(" + "id=" + this.id + ", " + "name=" + this.name + ", "
                + "subDeviceType=" + this.subDeviceType + ")";
    }
}
