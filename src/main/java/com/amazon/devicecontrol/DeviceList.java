/*
 * Wraps a single untyped device list as a value object whose equality, hash and text form all come
 * from that list.
 */
package com.amazon.devicecontrol;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class DeviceList {
    // Mixed into hashCode so that equal field values in different types hash differently
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.devicecontrol.DeviceList");
    private List<Object> deviceList;

    public List<Object> getDeviceList() {
        return deviceList;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds in each element as 31*result+hash, with null
        // counting as 0. With c as classNameHashCode, a null list gives 31*(31+c)+0 = 961+31c.
        return internalHashCodeCompute(classNameHashCode, getDeviceList());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceList)) {
            return false;
        }
        DeviceList list = (DeviceList) o;
        return Objects.equals(getDeviceList(), list.getDeviceList());
    }

    @Override
    public String toString() {
        return "DeviceList(deviceList=" + deviceList + ")";
    }
}
