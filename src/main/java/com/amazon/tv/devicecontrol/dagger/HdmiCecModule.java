/*
 * Builds the HDMI-CEC object graph. An agent is created from a CEC-enabled device config, and a
 * device-info mapper is fed by the feed bus. An HdmiCecApi is made by wrapping the agent in an
 * HdmiCecAdapterWrapper and handing it, with the mapper, to HdmiCecCommandSender. That HdmiCecApi
 * is the shared input to the active-source check-in, the self-address tracker and the direct
 * executor, so the agent and mapper must be available before any of those can be built. The module
 * has no fields, and each method only constructs and returns an object.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.CecConfig;
import com.amazon.tv.devicecontrol.cecagent.HdmiCecAgent;
import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckInNoOp;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecAdapterWrapper;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.impl.HdmiCecCommandSender;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

/**
 * Provides HdmiCec related objects.
 */
public class HdmiCecModule {

    public IHdmiCecAgent provideHdmiCecAgent(Context context) {
        // The agent comes from HdmiCecAgent.getInstance rather than a constructor, and is always
        // given the config from CecConfig.createCecEnabledDeviceConfig.
        return HdmiCecAgent.getInstance(context, CecConfig.createCecEnabledDeviceConfig());
    }

    public HdmiDeviceInfoMapper provideHdmiDeviceToInfoMapper(IBus feedBus) {
        return new HdmiDeviceInfoMapper(feedBus);
    }

    public HdmiCecApi provideHdmiCecApi(IHdmiCecAgent hdmiCecAgent,
                                 HdmiDeviceInfoMapper hdmiDeviceInfoMapper,
                                 Context context,
                                 AndroidFactory androidFactory) {
        // The agent is adapted by HdmiCecAdapterWrapper before it reaches the command sender, and
        // callers see only the HdmiCecApi type.
        return new HdmiCecCommandSender(new HdmiCecAdapterWrapper(hdmiCecAgent),
                hdmiDeviceInfoMapper, context, androidFactory);
    }

    public IActiveSourceCheckIn providesActiveSourceCheckIn(HdmiCecApi hdmiCecApi, DeviceInfo deviceInfo) {
        // Devices where canUseCecExtensively is false get ActiveSourceCheckInNoOp, which takes no
        // API. Otherwise the real check-in is built on the given HdmiCecApi.
        return !deviceInfo.canUseCecExtensively() ? new ActiveSourceCheckInNoOp() : new ActiveSourceCheckIn(hdmiCecApi);
    }

    public ISelfAddressTracker provideSelfAddressTracker(IBus feedBus,
                                                  HdmiCecApi hdmiCecApi,
                                                  IActiveSourceCheckIn activeSourceCheckIn) {
        // The tracker receives both the HdmiCecApi and a check-in that may itself wrap an
        // HdmiCecApi.
        return new SelfAddressTracker(feedBus, hdmiCecApi, activeSourceCheckIn);
    }

    public CecDirectExecutor provideCecDirectExecutor(HdmiCecApi hdmiCecApi,
                                               GlobalSettings globalSettings) {
        return new CecDirectExecutor(hdmiCecApi, globalSettings);
    }
}
