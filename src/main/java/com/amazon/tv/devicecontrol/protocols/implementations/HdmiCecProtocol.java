/*
 * HDMI-CEC protocol whose support check is gated by the global HDMI control setting. The setting
 * is read on every call, so a change takes effect without rebuilding the protocol. When control is
 * enabled, support comes from the descriptor list plus BLOCK_QUEUE.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecProxy;
import com.amazon.tv.devicecontrol.protocols.descriptors.HdmiCecProtocolDescriptor;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.Logger;

public class HdmiCecProtocol extends ApiProtocolBase<HdmiCecProtocolDescriptor, HdmiCecProxy> {

    private static final String TAG = "HdmiCecProtocol";
    /**
     * Source of the HDMI control flag consulted on each support check.
     */
    private final GlobalSettings globalSettings;

    public HdmiCecProtocol(HdmiCecProxy proxy, GlobalSettings globalSettings, HdmiCecProtocolDescriptor descriptor) {
        super(proxy, descriptor);
        this.globalSettings = globalSettings;
    }

    @Override
    public boolean isFunctionSupported(Definitions.DeviceFunction function) {
        boolean hdmiControlEnabled = globalSettings.isHdmiControlEnabled();

        // With control disabled, every function, BLOCK_QUEUE included, is reported unsupported.
        boolean result = hdmiControlEnabled && (descriptor.getFunctions().contains(function) || isProtocolIndependent(function));


        // Only the disabled-setting case is logged; an unlisted function with control enabled
        // returns false without a log line.
        if (!result && !hdmiControlEnabled) {
            Logger.d(TAG, "hdmi control disabled in settings : " + function.name() + " skipped!");
        }
        return result;
    }

    @Override
    public void logFunction(Function function) {
        Logger.i(TAG,  "....taking function to execute [HDMICEC] [" + deviceName + "]: " + function );
    }
}
