/*
 * Holds identification values for a connected display: manufacturer id, model, serial, product
 * name and manufacture date. The year and week getters read through the nested ManufactureDate, so
 * an instance built with a null date throws NullPointerException on those two calls only.
 */
package com.amazon.tv.devicecontrol.cecagent;

public class EdidDeviceInfo {
    private final String manufacturerId;
    private final int model;
    private final int serial;
    private final String productName;
    private final ManufactureDate manufactureDate;

    public EdidDeviceInfo(String manufacturerId, int model, int serial, String productName, ManufactureDate manufactureDate) {
        this.manufacturerId = manufacturerId;
        this.model = model;
        this.serial = serial;
        this.productName = productName;
        this.manufactureDate = manufactureDate;
    }

    public String getManufacturerId() {
        return this.manufacturerId;
    }

    public int getModel() {
        return this.model;
    }

    public int getSerial() {
        return this.serial;
    }

    public String getProductName() {
        return this.productName;
    }

    /**
     * Reads the private field of the nested class directly, which Java allows within the outer
     * class.
     */
    public int getYearOfManufacture() {
        return this.manufactureDate.yearOfManufacture;
    }

    public int getWeekOfManufacture() {
        return this.manufactureDate.weekOfManufacture;
    }



    /**
     * Pairs year and week of manufacture. Its toString renders as "year: Y; week: W".
     */
    public static class ManufactureDate {
        private final int yearOfManufacture;
        private final int weekOfManufacture;

        public ManufactureDate(int yearOfManufacture, int weekOfManufacture) {
            this.yearOfManufacture = yearOfManufacture;
            this.weekOfManufacture = weekOfManufacture;
        }

        @Override
        public String toString() {
            return "year: " + yearOfManufacture + "; week: " + weekOfManufacture;
        }
    }
}
