package com.amazon.tv.devicecontrol.cecagent;

import java.util.List;

/**
 * This is the facade the rest of the app talks to. Bus commands such as power, volume and polling
 * address a device by its int CEC logical address. Routing and active-source calls take a
 * HdmiDeviceInfo.PhysicalAddress instead. Calls that take a listener return at once and report
 * through it, and errors arrive as a Constants.CecMessageExecError. Calls that read the EDID throw
 * InvalidEdidException when it is not available. Each register method pairs with an unregister
 * method that takes the same listener instance. The self message listeners receive only messages
 * addressed to this device, while the plain message listeners receive every supported message.
 * getDeviceList returns the cached table and throws ScanInProgressException instead of returning a
 * partial list.
 */
public interface IHdmiCecAgent {
    /**
     * Register to the Hdmi Service and get ready for communication with CEC
     * and non CEC devices The method should always be invoked first before
     * using the API methods
     */
    void register ();

    /**
     * Unregister from Hdmi Service. Should cleanly release all the assigned
     * resources
     */
    void unregister ();

    /**
     * Scan the devices connected over CEC bus This is a non blocking call. The
     * call returns immediately. The IScanCompleteCallback listener returns the
     * list of devices found after scanning is complete.
     *
     * @param listener [asynchronous callback]
     */
    void scan (IScanCompleteCallback listener);

    /**
     * Scan the devices connected over CEC bus of a particular device type. This
     * is a non blocking call. The call returns immediately. The
     * IScanCompleteCallback listener returns the list of devices found after
     * scanning is complete.
     *
     * @param deviceType
     * @param listener [asynchronous callback]
     */
    void scan (HdmiDeviceInfo.DeviceType deviceType, IScanCompleteCallback listener);

    /**
     * Scan the devices with the addresses provided This is a non blocking call.
     * The call returns immediately. The IScanCompleteCallback listener returns
     * the list of devices found after scanning is complete.
     *
     * @param logicalAddresses
     * @param listener [asynchronous callback]
     */
    void scan (List<Integer> logicalAddresses, IScanCompleteCallback listener);

    /**
     * Puts the device to standby.
     *
     * @param logicalAddress
     */
    void putDeviceToStandby (final int logicalAddress);

    /**
     * Powers on the device.
     *
     * @param logicalAddress
     */
    void powerOnDevice (int logicalAddress);

    /**
     * Powers on the TV.
     */
    void powerOnTv ();

    /**
     * Gets the current power status of the device.
     *
     * @param logicalAddress
     * @param listener [asynchronous callback]
     */
    void pollDevicePowerState (int logicalAddress, IGetPowerStateCallback listener);

    /**
     * Gets the current power status of the TV.
     *
     * @param listener [asynchronous callback]
     */
    void pollTvPowerState (IGetPowerStateCallback listener);

    /**
     * Increase the volume of the device
     *
     * @param logicalAddress
     * @param show_UI - show the volume control dialog
     */
    void volUpDevice (int logicalAddress, boolean show_UI);

    /**
     * Decrease the volume of the device
     *
     * @param logicalAddress
     * @param show_UI - show the volume control dialog
     */
    void volDownDevice (int logicalAddress, boolean show_UI);

    /**
     * Mute the device
     *
     * @param logicalAddress
     */
    void muteDevice (int logicalAddress);

    /**
     * Send channel up to the device
     *
     * @param logicalAddress
     */
    void channelUp (int logicalAddress);

    /**
     * Send channel down to the device
     *
     * @param logicalAddress
     */
    void channelDown (int logicalAddress);

    /**
     * Request the volume status from a device.
     *
     * @param logicalAddress
     * @param listener [asynchronous callback]
     */
    void pollDeviceVolStatus (int logicalAddress, IVolumeStatusCallback listener);

    /**
     * Requests the current active (currently displayed) source.
     * The {@link IVoidCommandExecCallback} provides an asynchronous call back
     */
    void pollActiveSource (IVoidCommandExecCallback res);

    /**
     * Requests the current active (currently displayed) source.
     * The {@link IVoidCommandExecCallback} provides an asynchronous call back
     */
    void pollActiveSource (IVoidCommandExecCallback res, int timeoutMs);

    /**
     * Send a <code>OneTouchPlay</code> to a targetAddress
     *
     * @param address
     * @throws InvalidEdidException
     */
    void sendOneTouchPlay (int address) throws InvalidEdidException;

    /**
     * Send a <code>OneTouchPlay</code> in async style.
     */
    void sendOneTouchPlayAsync ();

    /**
     * Request the current HDCP version
     *
     * @return the HDCP version supported by HDMI controller
     */
    int getCurrentHdcpVersion ();

    /**
     * Register a listener to be notified when the active
     * source change.
     *
     * @param listener the listener to notify
     */
    void registerActiveSourceChangeListener (IActiveSourceListener listener);

    /**
     * un-Register a listener that was registered
     * to be notified when the active source change.
     *
     * @param listener the listener to remove
     */
    void unregisterActiveSourceChangeListener (IActiveSourceListener listener);

    /**
     * Register a listener to be notified when the power
     * state of a device change.
     *
     * @param listener the listener to notify
     */
    void registerPowerStateChangeListener (IPowerChangeListener listener);

    /**
     * un-Register a listener that was registered
     * to be notified when the power state of a device change.
     *
     * @param listener the listener to remove
     */
    void unregisterPowerStateChangeListener (IPowerChangeListener listener);

    /**
     * Register a listener to be notified when any supported cec
     * messages are received.
     *
     * @param listener the listener to notify
     */
    void registerCecMessageListener (ICecMessageListener listener);

    /**
     * un-Register a listener that was registered
     * to be notified when any supported cec messages are received.
     *
     * @param listener the listener to remove
     */
    void unregisterCecMessageListener (ICecMessageListener listener);

    /**
     * Register a listener to be notified when a supported
     * cec message intended for self is received.
     *
     * @param listener the listener to notify
     */
    void registerSelfCecMessageListener (ICecMessageListener listener);

    /**
     * un-Register a listener that was registered
     * to be notified when a supported cec messages that is intended for self
     *
     * @param listener the listener to remove
     */
    void unregisterSelfCecMessageListener (ICecMessageListener listener);

    /**
     * Register a listener to be notified when there's change in the HDMI CEC
     * topology
     *
     * @param listener
     */
    void registerTopologyChangeListener(ITopologyChangeListener listener);

    /**
     * Unregister the {@link ITopologyChangeListener} to stop receiving
     * notification about changes in HDMI CEC topology
     * @param listener
     */
    void unregisterTopologyChangeListener(ITopologyChangeListener listener);

    /**
     * Returns the cached list of devices
     */
    List<HdmiDeviceInfo> getDeviceList () throws ScanInProgressException;

    /**
     * Returns the physical address for the current active source.
     *
     * @return the physical address of the current active source.
     */
    HdmiDeviceInfo.PhysicalAddress getActiveSource ();

    /**
     * Moves the local source's physical to {@code physicalAddress}.
     *
     * @param physicalAddress new address
     * @throws InvalidDeviceException if the provided address is not valid.
     */
    void setActiveSource (HdmiDeviceInfo.PhysicalAddress physicalAddress) throws InvalidDeviceException;

    /**
     * Instruct the Hdmi Controller to switch to the
     * specified input
     *
     * @param physicalAddress of the device to which input is switched to
     */
    void switchInput (HdmiDeviceInfo.PhysicalAddress physicalAddress);

    /**
     * Instruct the Hdmi Controller to Send an {@code ActiveSource} message with
     * its physical address.
     */
    void becomeActiveSource() throws InvalidEdidException;

    /**
     * Send out a routing change with the specified address.
     * This method informs which port is selected or not
     *
     * @param address
     */
    void sendRoutingChange (HdmiDeviceInfo.PhysicalAddress address);

    /**
     * Sets the new value to be cached as the new active source.
     *
     * @param physicalAddress the new active source address.
     */
    void setCurrentActiveSourceReference (HdmiDeviceInfo.PhysicalAddress physicalAddress);

    /**
     * Returns true if the HDCP repeater mode is enabled for the local physical
     * device.
     *
     * @return true for HDCP Repeater On, false for off
     */
    boolean isHdcpRepeaterOn();

    /**
     * @return cached value for Edid.
     * @throws InvalidEdidException if the cached value is not available.
     */
    String getCachedEdidString() throws InvalidEdidException;

    /**
     * Returns the device info parsed from the Edid.
     *
     * @throws InvalidEdidException if the Edid is not available.
     */
    EdidDeviceInfo getEdidDeviceInfo() throws InvalidEdidException;

    /**
     * Gets the EDID information that the {@link IHdmiServiceManager}
     * returns.
     *
     * @return the EDID as a string.
     * @throws InvalidEdidException when there was no EDID result.
     */
    String getRawEdidString() throws InvalidEdidException;

    /**
     * Returns the PhysicalAddress of the self device.
     *
     * @throws InvalidEdidException
     */
    HdmiDeviceInfo.PhysicalAddress getSelfPhysicalAddress() throws InvalidEdidException;

    /**
     * get the FireTV Product Name from Edid
     *
     * @throws InvalidEdidException
     */
    String getProductNameFromEdid() throws InvalidEdidException;

    /**
     * Gets the vendor id for the system.
     *
     * @return the vendor id string representation
     * @throws InvalidEdidException when the vendor ID is not available
     */
    String getPnpVendorId() throws InvalidEdidException;
}
