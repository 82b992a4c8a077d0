/*
 * Stands in for the CEC agent without touching the bus. Commands, listener calls and scans return
 * at once and do nothing, and state queries return fixed defaults. EDID reads, getDeviceList,
 * setActiveSource, becomeActiveSource and sendOneTouchPlay throw their checked exception with the
 * message MOCK. Four of the five polls answer at once on the caller's thread by calling onError
 * with a null argument, so those callbacks must accept null. HdmiCecAdapterWrapper.switchWithMock
 * puts it in place of the real agent.
 */
package com.amazon.tv.devicecontrol.hdmicec;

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
import com.amazon.tv.devicecontrol.cecagent.IVolumeStatusCallback;
import com.amazon.tv.devicecontrol.cecagent.InvalidDeviceException;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.cecagent.ScanInProgressException;

import java.util.List;

public class HdmiCecAgentMock implements IHdmiCecAgent {
  @Override
  public void channelDown(int deviceAddress) {
  }

  @Override
  public void channelUp(int deviceAddress) {
  }

  @Override
  public void registerCecMessageListener(ICecMessageListener cecMessageListener) {
  }

  @Override
  public int getCurrentHdcpVersion() {
    // Fixed value: reports 0 whatever the device, and isHdcpRepeaterOn below likewise always
    // reports false.
    return 0;
  }

  @Override
  public boolean isHdcpRepeaterOn() {
    return false;
  }

  @Override
  public void muteDevice(int deviceType) {
  }

  @Override
  public void pollActiveSource(IVoidCommandExecCallback iVoidCommandExecCallback, int sourceAddress) {
  }

  @Override
  public void pollActiveSource(IVoidCommandExecCallback iVoidCommandExecCallback) {
    // Fails synchronously, before returning, with a null error argument; a null callback here
    // throws NullPointerException.
    iVoidCommandExecCallback.onError(null);
  }

  @Override
  public void powerOnDevice(int logicalAddress) {
  }

  @Override
  public void powerOnTv() {
  }

  @Override
  public void pollDevicePowerState(int logicalAddress, IGetPowerStateCallback iGetPowerStateCallback) {
    // Same immediate onError(null) pattern as the other polls; the logical address is ignored.
    iGetPowerStateCallback.onError(null);
  }

  @Override
  public void putDeviceToStandby(int deviceType) {
  }

  @Override
  public void register() {
  }

  @Override
  public void registerActiveSourceChangeListener(IActiveSourceListener activeSourceListener) {
  }

  @Override
  public void registerPowerStateChangeListener(IPowerChangeListener powerChangeListener) {
  }

  @Override
  public void registerSelfCecMessageListener(ICecMessageListener cecMessageListener) {
  }

  @Override
  public void registerTopologyChangeListener(ITopologyChangeListener topologyChangeListener) {
  }

  /**
   * None of the three scan overloads invokes its completion callback, so no scan result is ever
   * delivered.
   */
  @Override
  public void scan(HdmiDeviceInfo.DeviceType deviceType, IScanCompleteCallback callback) {
  }

  @Override
  public void scan(IScanCompleteCallback scanCompleteCallback) {
  }

  @Override
  public void scan(List<Integer> devTypeList, IScanCompleteCallback iScanCompleteCallback) {
  }

  @Override
  public void sendOneTouchPlayAsync() {
  }

  @Override
  public HdmiDeviceInfo.PhysicalAddress getActiveSource() {
    return new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0);
  }

  @Override
  public void setActiveSource(
      HdmiDeviceInfo.PhysicalAddress physicalAddress) throws InvalidDeviceException {
    // Throws for every address, so code that switches inputs through setActiveSource must handle
    // InvalidDeviceException while the mock is active.
    throw new InvalidDeviceException("MOCK");
  }

  @Override
  public void pollTvPowerState(IGetPowerStateCallback iGetPowerStateCallback) {
    iGetPowerStateCallback.onError(null);
  }

  @Override
  public void pollDeviceVolStatus(int logicalAddress, IVolumeStatusCallback iVolumeStatusCallback) {
    // Volume polls also fail at once with onError(null), whatever the logical address.
    iVolumeStatusCallback.onError(null);
  }

  @Override
  public void setCurrentActiveSourceReference(
      HdmiDeviceInfo.PhysicalAddress physicalAddress) {
  }

  @Override
  public void switchInput(
      HdmiDeviceInfo.PhysicalAddress physicalAddress) {
  }

  @Override
  public void volDownDevice(int logicalAddress, boolean isInputHdmi) {
  }

  @Override
  public void volUpDevice(int logicalAddress, boolean isInputHdmi) {
  }

  @Override
  public void unregister() {
  }

  @Override
  public void unregisterActiveSourceChangeListener(IActiveSourceListener activeSourceListener) {
  }

  @Override
  public void unregisterCecMessageListener(ICecMessageListener cecMessageListener) {
  }

  @Override
  public void unregisterPowerStateChangeListener(IPowerChangeListener powerChangeListener) {
  }

  @Override
  public void unregisterSelfCecMessageListener(ICecMessageListener cecMessageListener) {
  }

  @Override
  public void unregisterTopologyChangeListener(ITopologyChangeListener topologyChangeListener) {
  }

  @Override
  public EdidDeviceInfo getEdidDeviceInfo() throws InvalidEdidException {
    // Like the other EDID getters below, this throws on every call; there is no success path.
    throw new InvalidEdidException("MOCK");
  }

  @Override
  public String getProductNameFromEdid() throws InvalidEdidException {
    throw new InvalidEdidException("MOCK");    
  }

  @Override
  public String getPnpVendorId() throws InvalidEdidException {
    throw new InvalidEdidException("MOCK");
  }

  @Override
  public List<HdmiDeviceInfo> getDeviceList() throws ScanInProgressException {
    // Throws ScanInProgressException on every call, and since scans never complete here, no device
    // list is ever returned.
    throw new ScanInProgressException("MOCK");
  }
  
  @Override
  public void sendRoutingChange(HdmiDeviceInfo.PhysicalAddress physicalAddress) {
  }

  @Override
  public void becomeActiveSource() throws InvalidEdidException {
    // Throws on every call, as sendOneTouchPlay does, while sendOneTouchPlayAsync returns quietly.
    throw new InvalidEdidException("MOCK");
  }

  @Override
  public void sendOneTouchPlay(int logicalAddress) throws InvalidEdidException {
    throw new InvalidEdidException("MOCK");
  }

  @Override
  public HdmiDeviceInfo.PhysicalAddress getSelfPhysicalAddress()
      throws InvalidEdidException {
    return new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0);
  }

  @Override
  public String getRawEdidString() throws InvalidEdidException {
    throw new InvalidEdidException("MOCK");
  }

  @Override
  public String getCachedEdidString() throws InvalidEdidException {
    throw new InvalidEdidException("MOCK");
  }
}
