package com.amazon.tv.devicecontrol.dualmode.provider;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;

public class FtveSelfAddressTracker implements ISelfAddressTracker {

    private static final String TAG = "FtveSelfAddressTracker";
    private final HdmiCecApi hdmiCecApi;

    private static final int DEPTH_0 = 0;
    private static final int DEPTH_1 = 1;
    private static final int DEPTH_2 = 2;
    private static final int DEPTH_3 = 3;
    private static final int DEPTH_4 = 4;

    public FtveSelfAddressTracker( HdmiCecApi hdmiCecApi ) {
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    public HdmiDeviceInfo.PhysicalAddress getSelfAddress() {
        return getCurrentAddress();
    }

    @Override
    public void refreshSelfAddress() {
        Logger.i(TAG, "skip refresh self address");
    }

    /**
     * Only InvalidEdidException is caught; anything else propagates. The fallback address yields
     * depth 0 and a non-complex topology.
     */
    private HdmiDeviceInfo.PhysicalAddress getCurrentAddress() {
        try {
            return hdmiCecApi.getSelfAddress();
        } catch (InvalidEdidException e) {
            Logger.e(TAG, e.getMessage(), e);
            return getDefaultFtveSelfAddress();
        }
    }

    private HdmiDeviceInfo.PhysicalAddress getDefaultFtveSelfAddress() {
        return new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0);
    }

    /**
     * Gives the same result as isComplexTopology.
     */
    @Override
    public boolean isSpecialHandlingSinkDevice() {
        return isComplexTopology();
    }

    @Override
    public int getCurrentPathDepth() {
        HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddress();

        if (selfAddress.segmentD != 0) {
            return DEPTH_4;
        } else if (selfAddress.segmentC != 0) {
            return DEPTH_3;
        } else if (selfAddress.segmentB != 0) {
            return DEPTH_2;
        } else if (selfAddress.segmentA != 0) {
            return DEPTH_1;
        } else {
            return DEPTH_0;
        }
    }

    @Override
    public boolean isComplexTopology() {
        HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddress();
        return !(selfAddress.segmentB + selfAddress.segmentC + selfAddress.segmentD == 0);
    }
}
