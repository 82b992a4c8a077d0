// Stand-in for the platform location service (Find My): a device to ring.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

import amazon.inloc.inlocclientmodel.InlocDeviceAddress;

public class InlocRingDevice {
    private final InlocDeviceAddress deviceAddress;

    public InlocRingDevice(InlocDeviceAddress deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public InlocDeviceAddress getDeviceAddress() {
        return deviceAddress;
    }
}
