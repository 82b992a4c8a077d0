/*
 * Dagger module that wires the HDMI-CEC layer. It builds the CEC agent, wraps it in an adapter
 * inside an HdmiCecCommandSender exposed as HdmiCecApi, and feeds that API to the self-address
 * tracker and the CEC direct executor. Its @Provides methods are unscoped instance methods, so the
 * component needs a module instance and each request reruns the method.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.CecConfig;
import com.amazon.tv.devicecontrol.cecagent.HdmiCecAgent;
import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.dualmode.provider.FtveSelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckInNoOp;
import com.amazon.tv.devicecontrol.hdmicec.FtveHdmiCecAdapterWrapper;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.impl.HdmiCecCommandSender;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.FosVersion;

import dagger.Module;
import dagger.Provides;

@Module
public class FtveHdmiCecModule {

    @Provides
    public HdmiCecApi provideHdmiCecApi(final IHdmiCecAgent hdmiCecAgent,
                                        final HdmiDeviceInfoMapper hdmiDeviceInfoMapper,
                                        final Context context,
                                        final AndroidFactory androidFactory) {
        // Each call builds a new HdmiCecCommandSender and adapter wrapper around the injected
        // agent.
        return new HdmiCecCommandSender(new FtveHdmiCecAdapterWrapper(hdmiCecAgent), hdmiDeviceInfoMapper, context,
                androidFactory);
    }

    @Provides
    public IHdmiCecAgent provideHdmiCecAgent(final Context context) {
        // When FosVersion.isFos5() is true, the agent is requested with the CEC-disabled sink
        // device config; otherwise it gets the CEC-enabled one.
        return HdmiCecAgent.getInstance(context, FosVersion.isFos5()
                ? CecConfig.createCecDisabledSinkDeviceConfig() : CecConfig.createCecEnabledSinkDeviceConfig());
    }

    @Provides
    public HdmiDeviceInfoMapper provideHdmiDeviceToInfoMapper(final IBus feedBus) {
        return new HdmiDeviceInfoMapper(feedBus);
    }

    @Provides
    public IActiveSourceCheckIn providesActiveSourceCheckIn() {
        // Binds the check-in interface to ActiveSourceCheckInNoOp, created anew for each request.
        return new ActiveSourceCheckInNoOp();
    }

    @Provides
    public ISelfAddressTracker provideSelfAddressTracker(final HdmiCecApi hdmiCecApi) {
        // Takes the HdmiCecApi from provideHdmiCecApi above, so each tracker gets its own command
        // sender.
        return new FtveSelfAddressTracker(hdmiCecApi);
    }

    @Provides
    public CecDirectExecutor provideCecDirectExecutor(final HdmiCecApi hdmiCecApi, final GlobalSettings globalSettings) {
        return new CecDirectExecutor(hdmiCecApi, globalSettings);
    }
}
