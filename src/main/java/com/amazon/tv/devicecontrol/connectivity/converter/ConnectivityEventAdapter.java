/*
 * Gives every ConnectivityEventCallback method an empty body. A listener can extend this class and
 * override only the events it reacts to, while all other events are ignored.
 */
package com.amazon.tv.devicecontrol.connectivity.converter;

import com.amazon.connectivitymanager.ConnectivityEventCallback;
import com.amazon.connectivitymanager.RemoteDevice;

import java.util.List;

/**
 * Empty implementation of {@link ConnectivityEventCallback}; subclasses override only the events they need.
 */
public abstract class ConnectivityEventAdapter implements ConnectivityEventCallback {
  @Override
  public void onDeviceAdded(RemoteDevice remoteDevice) {
  }

  @Override
  public void onDeviceDeleted(RemoteDevice remoteDevice) {
  }

  @Override
  public void onPairStateChanged(RemoteDevice remoteDevice, int paired) {
  }

  @Override
  public void onConnectStateChanged(RemoteDevice remoteDevice, int connected) {
  }

  /**
   * Both list events pass an int array alongside the device list, and the adapter ignores both. A
   * subclass that overrides only single-device events will see no scan or connected-device
   * results.
   */
  @Override
  public void onConnectedDevicesList(int[] i, List<RemoteDevice> remoteDeviceList) {
  }

  @Override
  public void onBatteryLevelChange(RemoteDevice remoteDevice, int i) {
  }

  @Override
  public void onRemoteUpdateStarted(RemoteDevice remoteDevice, boolean forced) {
  }

  @Override
  public void onScanComplete(int[] i, List<RemoteDevice> remoteDeviceList) {
  }

  @Override
  public void onHeadphonePlugged(RemoteDevice remoteDevice, boolean plugged) {
  }

  @Override
  public void onRemoteWipeComplete() {
  }

  @Override
  public void onVersionUpdated(RemoteDevice remoteDevice, int versionType) {
  }
}
