/*
 * Adapts the HdmiCecApi calls onto an IHdmiCecAgent taken from an adapter wrapper, turning
 * abstract device types into CEC logical or physical addresses through the mapper before each
 * agent call. The constructor registers with the agent and logs EDID data. If that throws
 * NoSuchMethodError, the wrapper switches to its mock and the new agent serves every later call.
 * submit dispatches device functions, and one-touch play is also announced by a broadcast posted
 * on a main-looper Handler. A full scan refreshes the mapper, so later address lookups see the
 * scan result.
 */
package com.amazon.tv.devicecontrol.hdmicec.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.EdidDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IActiveSourceListener;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IGetPowerStateCallback;
import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;
import com.amazon.tv.devicecontrol.cecagent.IPowerChangeListener;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.cecagent.ITopologyChangeListener;
import com.amazon.tv.devicecontrol.cecagent.IVoidCommandExecCallback;
import com.amazon.tv.devicecontrol.cecagent.InvalidDeviceException;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.cecagent.ScanInProgressException;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.hdmicec.AdapterWrapperInterface;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.util.CustomerServiceLogger;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.List;

public class HdmiCecCommandSender implements HdmiCecApi {
    /**
     * Every call reaches the agent through getAgent. The field is reassigned only in the
     * constructor, when registration fails.
     */
    private IHdmiCecAgent hdmiCecAgent;
    /**
     * Supplies logical addresses and HdmiDeviceInfo per device type. Its data is replaced on each
     * successful full scan.
     */
    private HdmiDeviceInfoMapper hdmiDeviceInfoMapper;
    private Context context;
    private AndroidFactory androidFactory;
    /**
     * Runs the delayed one-touch-play sends and the broadcasts. submit clears all of its pending
     * work before scheduling new sends.
     */
    private Handler handler;
    private static final String TAG = "HdmiCecCommandSender";
    private static final String READ_PERMISSION = "com.amazon.tv.devicecontrol.READ";
    private static final String ACTION_ONE_TOUCH_PLAY = "com.amazon.tv.devicecontrol.action.ONE_TOUCH_PLAY";
    private static final String INTENT_PCKG = "com.amazon.whad";
    private static final String INTENT_RECEIVER = "com.amazon.whad.receiver.OneTouchPlayReciever";
    /**
     * Both delays are in milliseconds, counted from the submit call, so the second send follows
     * the first by 700 ms.
     */
    private static final long OTP_FIRST_DELAY = 500L;
    private static final long OTP_SECOND_DELAY = 1200L;


    public HdmiCecCommandSender(AdapterWrapperInterface cecAdapterWrapper,
        HdmiDeviceInfoMapper hdmiDeviceInfoMapper,
        Context context,
        AndroidFactory androidFactory){
        // The agent must be taken from the wrapper before register can be called on it.
        hdmiCecAgent = cecAdapterWrapper.getAgent();
        this.hdmiDeviceInfoMapper = hdmiDeviceInfoMapper;
        this.context = context;
        this.androidFactory = androidFactory;
        // The handler is created before registration, so it also exists on the mock path.
        this.handler = HandlerFactory.provideHandlerWithMainLooper();
        try {
            // logEdidInfo runs inside the same try, so a NoSuchMethodError raised while reading
            // EDID also leads to the mock switch.
            getAgent().register();
            Logger.i(TAG, "Using real HdmiCecAgent");
            logEdidInfo();
        } catch (NoSuchMethodError e) {
            cecAdapterWrapper.switchWithMock();
            // The field is re-read after switchWithMock because it still points at the agent whose
            // call failed.
            hdmiCecAgent = cecAdapterWrapper.getAgent();
            Logger.w(TAG, "!!! Registers fail - means we are probably on emulator !!!");
        }
    }

    @Override
    public void submit(Definitions.DeviceFunction deviceFunction, Definitions.DeviceType deviceType, byte[] params) throws InvalidEdidException, InvalidDeviceException {
        switch (deviceFunction) {
            case POWER_ON:
                Logger.i(TAG, "HDMICEC : POWERING ON : device:" + deviceType);
                // Logical address 0 is the TV itself
                if (hdmiDeviceInfoMapper.getLogicalAddress(deviceType) != 0) {
                    getAgent().powerOnDevice(hdmiDeviceInfoMapper.getLogicalAddress(deviceType));
                } else {
                    getAgent().powerOnTv();
                }
                break;

            case POWER_OFF:
                Logger.i(TAG, "HDMICEC : POWERING OFF : device:" + deviceType);
                // Unlike POWER_ON, no case is made for address 0, so standby goes to whatever
                // address the mapper returns.
                getAgent().putDeviceToStandby(hdmiDeviceInfoMapper.getLogicalAddress(deviceType));
                break;

            case MUTE:
            // Both functions reach the same muteDevice call, so the agent gets no way to tell them
            // apart.
            case MUTE_TOGGLE:
                Logger.i(TAG, "HDMICEC : MUTE/UNMUTE : device:" + deviceType);
                getAgent().muteDevice(hdmiDeviceInfoMapper.getLogicalAddress(deviceType));
                break;

            case VOLUME_UP:
                Logger.i(TAG, "HDMICEC : VOLUMING UP : device:" + deviceType);
                // The second argument is always true here, and the same holds for VOLUME_DOWN
                // below.
                getAgent().volUpDevice(hdmiDeviceInfoMapper.getLogicalAddress(deviceType), Boolean.TRUE.booleanValue());
                break;

            case VOLUME_DOWN:
                Logger.i(TAG, "HDMICEC : VOLUMING DOWN : device:" + deviceType);
                getAgent().volDownDevice(hdmiDeviceInfoMapper.getLogicalAddress(deviceType), Boolean.TRUE.booleanValue());
                break;

            case SET_ACTIVE_SOURCE:
                Logger.i(TAG, "HDMICEC : SETTING ACTIVE SOURCE : device:" + deviceType + ", params:" + Arrays.toString(params));
                // params can carry an explicit two-byte physical address that overrides the mapper
                // lookup.
                processSetActiveSource(deviceType, params);
                break;

            case BECOME_ACTIVE_SOURCE:
                Logger.i(TAG, "HDMICEC : BECOMING ACTIVE SOURCE");
                getAgent().becomeActiveSource();
                break;

            case ONE_TOUCH_PLAY:
                Logger.i(TAG, "HDMICEC : ONE TOUCH PLAY");
                // Passing null drops every pending runnable on this handler, including queued
                // broadcasts. For example, a submit at t=0 schedules sends at 500 and 1200 ms. A
                // second submit at t=800 cancels the 1200 ms send and schedules new ones at 1300
                // and 2000 ms.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    getAgent().sendOneTouchPlayAsync();
                    sendOneTouchPlayIntent();
                }, OTP_FIRST_DELAY);
                // The second send posts no broadcast, so the receiver is notified once per submit.
                handler.postDelayed(() -> getAgent().sendOneTouchPlayAsync(), OTP_SECOND_DELAY);
                break;

            default:
                Logger.i(TAG, "HDMICEC : NOT SUPPORTED!!!");
                break;
        }
    }

    private void sendOneTouchPlayIntent() {
        // The intent is built and sent on the main looper, after the current task on that looper
        // finishes, whatever thread the caller is on.
        handler.post(() -> {
            Intent intent = androidFactory.intentBuilder(ACTION_ONE_TOUCH_PLAY)
                    .setComponent(INTENT_PCKG, INTENT_RECEIVER)
                    .build();
            // An explicit component targets the single named receiver, and only receivers holding
            // READ_PERMISSION may receive it.
            context.sendBroadcast(intent, READ_PERMISSION);
        });
    }


    @Override
    public void unload() {
        // Counterpart of the register call in the constructor.
        getAgent().unregister();
    }

    @Override
    public void scan(IScanCompleteCallback scanCallback) {
        // The caller's callback is wrapped, so the mapper is refreshed before the caller's
        // onSuccess runs. Code inside that callback therefore sees the new mapping, and errors
        // pass through without touching the mapper.
        getAgent().scan(new IScanCompleteCallback() {
            @Override
            public void onSuccess(List<HdmiDeviceInfo> deviceInfoList) {
                hdmiDeviceInfoMapper.refresh(deviceInfoList);
                scanCallback.onSuccess(deviceInfoList);
            }

            @Override
            public void onError(Constants.CecMessageExecError errorException) {
                scanCallback.onError(errorException);
            }
        });
    }

    @Override
    public void scan(HdmiDeviceInfo.DeviceType deviceType, IScanCompleteCallback scanCallback) {
        // A scan by type does not refresh the mapper, which keeps the data from the last full
        // scan.
        getAgent().scan(deviceType, scanCallback);
    }

    @Override
    public void scan(List<Integer> addresses, IScanCompleteCallback scanCallback) {
        // A scan by address list likewise leaves the mapper unchanged.
        getAgent().scan(addresses, scanCallback);
    }

    @Override
    public HdmiDeviceInfo.PhysicalAddress getSelfAddress() throws InvalidEdidException {
        return getAgent().getSelfPhysicalAddress();
    }

    /**
     * Returns the field's current value, either the real agent or the mock chosen in the
     * constructor.
     */
    private IHdmiCecAgent getAgent() {
        return hdmiCecAgent;
    }

    @Override
    public void registerTopologyChangeListener(ITopologyChangeListener topologyChangeListener) {
        getAgent().registerTopologyChangeListener(topologyChangeListener);
    }

    @Override
    public void unregisterTopologyChangeListener(ITopologyChangeListener topologyChangeListener) {
        getAgent().unregisterTopologyChangeListener(topologyChangeListener);
    }

    @Override
    public void registerPowerStateChangeListener(IPowerChangeListener powerChangeListener) {
        getAgent().registerPowerStateChangeListener(powerChangeListener);
    }

    @Override
    public void unregisterPowerStateChangeListener(IPowerChangeListener powerChangeListener) {
        getAgent().unregisterPowerStateChangeListener(powerChangeListener);
    }

    @Override
    public void registerActiveSourceChangeListener(IActiveSourceListener activeSourceChangeListener) {
        getAgent().registerActiveSourceChangeListener(activeSourceChangeListener);
    }

    @Override
    public void unregisterActiveSourceChangeListener(IActiveSourceListener activeSourceChangeListener) {
        getAgent().unregisterActiveSourceChangeListener(activeSourceChangeListener);
    }

    @Override
    public void pollActiveSource(IVoidCommandExecCallback pollCallback) {
        getAgent().pollActiveSource(pollCallback);
    }

    @Override
    public void pollActiveSource(IVoidCommandExecCallback pollCallback, int delayInMillis) {
        getAgent().pollActiveSource(pollCallback, delayInMillis);
    }

    @Override
    public HdmiDeviceInfo.PhysicalAddress getActiveSource() {
        return getAgent().getActiveSource();
    }

    @Override
    public void pollDevicePowerState(Definitions.DeviceType deviceType, IGetPowerStateCallback pollCallback) {
        // The TV uses a dedicated agent call instead of a logical-address lookup. POWER_ON in
        // submit instead decides by checking whether the mapped address is 0.
        if (deviceType != Definitions.DeviceType.TV) {
            getAgent().pollDevicePowerState(hdmiDeviceInfoMapper.getLogicalAddress(deviceType), pollCallback);
        } else {
            getAgent().pollTvPowerState(pollCallback);
        }
    }

    @Override
    public int getCurrentHdcpVersion() {
        return getAgent().getCurrentHdcpVersion();
    }

    @Override
    public boolean isHdcpRepeaterOn() {
        return getAgent().isHdcpRepeaterOn();
    }

    @Override
    public String getRawEdidString() throws InvalidEdidException {
        return getAgent().getRawEdidString();
    }

    @Override
    public String getCachedEdidString() throws InvalidEdidException {
        return getAgent().getCachedEdidString();
    }

    @Override
    public EdidDeviceInfo getEdidDeviceInfo() throws InvalidEdidException {
        return getAgent().getEdidDeviceInfo();
    }

    @Override
    public List<HdmiDeviceInfo> getDeviceList() throws ScanInProgressException {
        return getAgent().getDeviceList();
    }

    @Override
    public void registerCecMessageListener(ICecMessageListener messageListener) {
        getAgent().registerCecMessageListener(messageListener);
    }

    @Override
    public void unregisterCecMessageListener(ICecMessageListener messageListener) {
        getAgent().unregisterCecMessageListener(messageListener);
    }

    @Override
    public void oneTouchPlay(int targetDevice) {
        // targetDevice is not used. The send is immediate, with no delay, no second send and no
        // cancelling of handler work.
        getAgent().sendOneTouchPlayAsync();
        Logger.i(TAG, "Sending OTP ASYNC New finished");
        sendOneTouchPlayIntent();
    }

    @Override
    public String getEdidVendorId() throws InvalidEdidException {
        return getAgent().getPnpVendorId();
    }

    @Override
    public String getEdidProductName() throws InvalidEdidException {
        return getAgent().getProductNameFromEdid();
    }

    @Override
    public void becomeActiveSource() throws InvalidEdidException {
        getAgent().becomeActiveSource();
    }

    @Override
    public void sendRoutingChange(HdmiDeviceInfo.PhysicalAddress newPhysicalAddress) {
        getAgent().sendRoutingChange(newPhysicalAddress);
    }

    @Override
    public void registerSelfCecMessageListener(ICecMessageListener messageListener) {
        getAgent().registerSelfCecMessageListener(messageListener);
    }

    @Override
    public void unregisterSelfCecMessageListener(ICecMessageListener messageListener) {
        getAgent().unregisterSelfCecMessageListener(messageListener);
    }

    @Override
    public void reportSelfForActiveSourceReference() {
        // The address comes from the global self-address tracker, not from the agent as
        // getSelfAddress does.
        HdmiDeviceInfo.PhysicalAddress selfAddress = DependencyInitializer.current().getSelfAddressTracker().getSelfAddress();
        // A null or invalid address is only logged as an error, and the agent's reference is left
        // unchanged.
        if (selfAddress != null && selfAddress.isValid()) {
            getAgent().setCurrentActiveSourceReference(selfAddress);
            Logger.i(TAG, "Self address reported as active source: " + selfAddress);
        } else {
            Logger.e(TAG, "Error setting reference active source. Self address is not valid: " + selfAddress);
        }
    }

    @Override
    public void sendOneTouchPlayAsync() {
        // Does the same as oneTouchPlay: one immediate send followed by one posted broadcast.
        getAgent().sendOneTouchPlayAsync();
        Logger.i(TAG, "Sending OTP ASYNC New method finished");
        sendOneTouchPlayIntent();
    }

    @Override
    public void setActiveSource(HdmiDeviceInfo.PhysicalAddress physicalAddress) throws InvalidDeviceException {
        getAgent().setActiveSource(physicalAddress);
        Logger.i(TAG, "SCENE CEC INPUT : SETTING ACTIVE SOURCE");
    }

    /**
     * Writes the raw EDID and the manufacturer, model and serial to the customer-service log,
     * skipping each part that is null. An InvalidEdidException from either read ends the method
     * with an info log, so the constructor continues.
     */
    private void logEdidInfo() {
        try {
            String rawEdid = getRawEdidString();
            if (rawEdid != null) {
                CustomerServiceLogger.i(TAG, "EDID - Raw: " + rawEdid);
            }

            EdidDeviceInfo edid = getEdidDeviceInfo();
            if (edid != null) {
                String edidLog = "Manufacturer Id: " + edid.getManufacturerId()
                        + " Model: " + edid.getModel()
                        + " Serial: " + edid.getSerial();
                CustomerServiceLogger.i(TAG, "EDID - " + edidLog);
            }
        } catch (InvalidEdidException ex) {
            // EDID info not supported on this device
            Logger.i(TAG, "EDID info is not supported.");
        }
    }

    private void processSetActiveSource(Definitions.DeviceType deviceType, byte[] params) throws InvalidDeviceException {
        // Exactly two bytes are read as params[0] and params[1] of the physical address. A null
        // array or any other length falls back to the address the mapper holds for the device
        // type.
        if (params != null && params.length == 2) {
            getAgent().setActiveSource(new HdmiDeviceInfo.PhysicalAddress(params[0], params[1]));
        } else {
            HdmiDeviceInfo hdmiInfo = hdmiDeviceInfoMapper.getHdmiInfo(deviceType);
            if (hdmiInfo != null) {
                getAgent().setActiveSource(hdmiInfo.getPhysicalAddress());
            } else {
                // An unknown device type only produces this warning. No exception reaches the
                // caller and no CEC message is sent.
                Logger.w(TAG, "Tried to execute " + Definitions.DeviceFunction.SET_ACTIVE_SOURCE.toString()
                        + " on device type " + deviceType.toString() + " that does not exists in CEC list");
            }
        }
    }

}
