/*
 * Declares the HDMI-CEC operations used by the package: sending device functions, one touch play,
 * bus scans, power and active-source polls, routing and active-source changes, HDCP and EDID
 * queries, and five register/unregister pairs for message, self-message, power, active-source and
 * topology listeners. HdmiCecExecutor calls submit and the one-argument scan from its worker
 * thread, unload from its unregister, and the EDID vendor and product getters on the caller's
 * thread. Asynchronous results come back through callback objects, while synchronous failures
 * surface as checked exceptions.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.EdidDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IActiveSourceListener;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IGetPowerStateCallback;
import com.amazon.tv.devicecontrol.cecagent.IPowerChangeListener;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.cecagent.ITopologyChangeListener;
import com.amazon.tv.devicecontrol.cecagent.IVoidCommandExecCallback;
import com.amazon.tv.devicecontrol.cecagent.InvalidDeviceException;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.cecagent.ScanInProgressException;
import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.List;

public interface HdmiCecApi {

  void reportSelfForActiveSourceReference();

  void sendOneTouchPlayAsync();

  void oneTouchPlay(int address);

  /**
   * HdmiCecExecutor calls this from its single worker thread. If it throws, the executor logs the
   * error and tells the responder that the command failed.
   */
  void submit(Definitions.DeviceFunction deviceFunction, Definitions.DeviceType deviceType,
              byte[] data) throws InvalidEdidException, InvalidDeviceException;

  /**
   * HdmiCecExecutor.unregister forwards here, and HdmiCecProxy.unLoad reaches it through that
   * method; the executor's worker thread keeps running afterwards.
   */
  void unload();

  /**
   * HdmiCecExecutor's worker calls this overload for each queued scan request without replying to
   * the responder, so the outcome reaches the requester only through the callback.
   */
  void scan(IScanCompleteCallback scanCompleteCallback);

  void scan(List<Integer> devTypeList, IScanCompleteCallback scanCompleteCallback);

  void scan(HdmiDeviceInfo.DeviceType deviceType, IScanCompleteCallback scanCompleteCallback);

  /**
   * Takes a Definitions.DeviceType, whereas IHdmiCecAgent.pollDevicePowerState takes an int
   * logical address.
   */
  void pollDevicePowerState(Definitions.DeviceType deviceType, IGetPowerStateCallback getPowerStateCallback);

  void setActiveSource(HdmiDeviceInfo.PhysicalAddress physicalAddress)
      throws InvalidDeviceException;

  HdmiDeviceInfo.PhysicalAddress getActiveSource();

  void pollActiveSource(IVoidCommandExecCallback voidCommandExecCallback);

  void pollActiveSource(IVoidCommandExecCallback voidCommandExecCallback, int sourceAddress);

  void sendRoutingChange(HdmiDeviceInfo.PhysicalAddress physicalAddress);

  int getCurrentHdcpVersion();

  boolean isHdcpRepeaterOn();

  List<HdmiDeviceInfo> getDeviceList() throws ScanInProgressException;

  EdidDeviceInfo getEdidDeviceInfo() throws InvalidEdidException;

  /**
   * Each listener kind has a matching unregister method; CEC message listeners are removed through
   * unregisterCecMessageListener further down.
   */
  void registerCecMessageListener(ICecMessageListener cecMessageListener);

  void registerPowerStateChangeListener(IPowerChangeListener powerChangeListener);

  void registerActiveSourceChangeListener(IActiveSourceListener activeSourceListener);

  void unregisterActiveSourceChangeListener(IActiveSourceListener activeSourceListener);

  void registerSelfCecMessageListener(ICecMessageListener cecMessageListener);

  void unregisterSelfCecMessageListener(ICecMessageListener cecMessageListener);

  void registerTopologyChangeListener(ITopologyChangeListener topologyChangeListener);

  void unregisterTopologyChangeListener(ITopologyChangeListener topologyChangeListener);

  void unregisterCecMessageListener(ICecMessageListener cecMessageListener);

  void unregisterPowerStateChangeListener(IPowerChangeListener powerChangeListener);

  /**
   * Returns the vendor id as reported in the PNP data of the device EDID data
   */
  String getEdidVendorId() throws InvalidEdidException;

  /**
   * Returns the product name as reported in the device EDID data
   */
  String getEdidProductName() throws InvalidEdidException;

  void becomeActiveSource() throws InvalidEdidException;

  HdmiDeviceInfo.PhysicalAddress getSelfAddress() throws InvalidEdidException;

  String getRawEdidString() throws InvalidEdidException;

  String getCachedEdidString() throws InvalidEdidException;

}
