/*
 * Holds nine nullable values describing a device: manufacturer id, model, serial, product name,
 * manufacture week and year, maximum screen sizes and a PhysicalAddress. They are readable only
 * through getters, as the class declares no setters. hashCode and equals cover exactly those nine
 * in the same order, with hashCode seeded by a class-name constant. Equality and hashing therefore
 * rest partly on PhysicalAddress's own equals and hashCode.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.Objects;

public class EdidDeviceInfo {
    // Seeds the hash code with the class name
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.EdidDeviceInfo");
    private String manufacturerId;
    private Integer model;
    private Integer serial;
    private String productName;
    private Integer manufactureWeek;
    private Integer manufactureYear;
    private Integer maxVerticalScreenSize;
    private Integer maxHorizontalScreenSize;
    /**
     * A nested object rather than a string, so equals, hashCode and toString here delegate to
     * PhysicalAddress for this field.
     */
    private PhysicalAddress physicalAddress;

    public String getManufacturerId() {
        return manufacturerId;
    }

    public Integer getModel() {
        return model;
    }

    public Integer getSerial() {
        return serial;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getManufactureWeek() {
        return manufactureWeek;
    }

    public Integer getManufactureYear() {
        return manufactureYear;
    }

    public Integer getMaxVerticalScreenSize() {
        return maxVerticalScreenSize;
    }

    public Integer getMaxHorizontalScreenSize() {
        return maxHorizontalScreenSize;
    }

    public PhysicalAddress getPhysicalAddress() {
        return physicalAddress;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each value folds in as 31 * result + hash, with 0 for null; with all
        // nine fields null the hash is (31 + seed) * 31^9, wrapped to int.
        return internalHashCodeCompute(classNameHashCode, getManufacturerId(), getModel(), getSerial(),
                getProductName(), getManufactureWeek(), getManufactureYear(), getMaxVerticalScreenSize(),
                getMaxHorizontalScreenSize(), getPhysicalAddress());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        // Rejects null and other types before the cast below, so a null argument never reaches the
        // field comparisons.
        if (!(o instanceof EdidDeviceInfo)) {
            return false;
        }
        EdidDeviceInfo info = (EdidDeviceInfo) o;
        return Objects.equals(getManufacturerId(), info.getManufacturerId())
                && Objects.equals(getModel(), info.getModel()) && Objects.equals(getSerial(), info.getSerial())
                && Objects.equals(getProductName(), info.getProductName())
                && Objects.equals(getManufactureWeek(), info.getManufactureWeek())
                && Objects.equals(getManufactureYear(), info.getManufactureYear())
                && Objects.equals(getMaxVerticalScreenSize(), info.getMaxVerticalScreenSize())
                && Objects.equals(getMaxHorizontalScreenSize(), info.getMaxHorizontalScreenSize())
                && Objects.equals(getPhysicalAddress(), info.getPhysicalAddress());
    }

    @Override
    public String toString() {
        // Uses string concatenation, so physicalAddress is rendered by its own toString, or as
        // null when unset.
        return "EdidDeviceInfo(manufacturerId=" + manufacturerId + ", model=" + model + ", serial=" + serial
                + ", productName=" + productName + ", manufactureWeek=" + manufactureWeek + ", manufactureYear="
                + manufactureYear + ", maxVerticalScreenSize=" + maxVerticalScreenSize + ", maxHorizontalScreenSize="
                + maxHorizontalScreenSize + ", physicalAddress=" + physicalAddress + ")";
    }
}
