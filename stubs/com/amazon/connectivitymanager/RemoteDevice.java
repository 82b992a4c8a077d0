// Stand-in for the platform Bluetooth remote service's device record: address, name, battery level and categories.
package com.amazon.connectivitymanager;

public class RemoteDevice {
    /** Category of a TV remote. */
    public static final int CATEGORY_TV_REMOTE = 1;
    /** Category of a remote that can ring (Find My). */
    public static final int CATEGORY_RINGABLE = 14;

    private final String address;
    private final String name;
    private final int[] category;
    private volatile int batteryLevel;

    /**
     * @param batteryLevel percent, negative when unknown
     * @param category the device's categories, or null when it reports none
     */
    public RemoteDevice(String address, String name, int batteryLevel, int[] category) {
        this.address = address;
        this.name = name;
        this.batteryLevel = batteryLevel;
        this.category = category == null ? null : category.clone();
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int[] getCategory() {
        return category == null ? null : category.clone();
    }

    @Override
    public String toString() {
        return name + " [" + address + "] battery " + batteryLevel;
    }
}
