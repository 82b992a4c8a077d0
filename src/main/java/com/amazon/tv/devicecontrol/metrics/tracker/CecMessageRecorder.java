/*
 * Records which HDMI-CEC signals arrive from one device type during a window. startRecording
 * registers this object for message, topology and power-state callbacks and opens a
 * RecordingResult stamped with the current time. stopRecording unregisters the callbacks and hands
 * back that result. While recording, messages from the device's logical addresses log the first
 * arrival of each opcode, matching power changes set the observed power state, and topology
 * changes set a flag.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.cecagent.DeviceTypeAddress;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IPowerChangeListener;
import com.amazon.tv.devicecontrol.cecagent.ITopologyChangeListener;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

public class CecMessageRecorder
        implements ICecMessageListener, ITopologyChangeListener, IPowerChangeListener {
  private static final String TAG = "CecMessageRecorder";
  private final HdmiCecApi cecApi;
  private final ICurrentTimeProvider currentTimeProvider;
  /**
   * A second startRecording before stopRecording is ignored and keeps the first device type and
   * start time.
   */
  private boolean isStarted = false;
  private List<Integer> deviceLogicalAddresses;
  private HdmiDeviceInfo.DeviceType deviceType;

  /**
   * Starts with a start time of 0 and is replaced by one like it on stop, so stopRecording and
   * isPowerDetected always have a result to read when nothing is recording.
   */
  private RecordingResult recordingResult = new RecordingResult(0);

  public CecMessageRecorder(HdmiCecApi cecApi, ICurrentTimeProvider currentTimeProvider) {
    this.cecApi = cecApi;
    this.currentTimeProvider = currentTimeProvider;
  }

  public synchronized void startRecording(HdmiDeviceInfo.DeviceType deviceType) {
    if (!isStarted) {
      isStarted = true;
      deviceLogicalAddresses = DeviceTypeAddress.mapToAddressList(deviceType);
      this.deviceType = deviceType;

      Logger.d(TAG, "Start listening for messages from " + deviceType);
      recordingResult = new RecordingResult(currentTimeProvider.getCurrentTimestampMillis());
      cecApi.registerCecMessageListener(this);
      cecApi.registerTopologyChangeListener(this);
      cecApi.registerPowerStateChangeListener(this);
    }
  }

  public synchronized RecordingResult stopRecording() {
    // The result is captured before it is replaced, so the caller gets the recorded data. When
    // recording was not started, the empty result is returned.
    RecordingResult result = recordingResult;

    if (isStarted) {
      isStarted = false;
      Logger.d(TAG, "Stop listening messages from " + deviceType);
      cecApi.unregisterCecMessageListener(this);
      cecApi.unregisterTopologyChangeListener(this);
      cecApi.unregisterPowerStateChangeListener(this);
      recordingResult = new RecordingResult(0);
    }

    return result;
  }

  /**
   * Reads whichever result is current without synchronizing, so after stopRecording it reports
   * false until a new recording sees a matching power change.
   */
  public boolean isPowerDetected() {
    return !HdmiDeviceInfo.PowerState.POWER_STATE_UNKNOWN.equals(recordingResult.getDevicePowerChange());
  }

  @Override
  public synchronized void onCecMessageArrived(int source, int dest, int opcode,
                                               byte[] params) {
    // Only the source address decides what counts; the destination and the parameters are ignored.
    if (deviceLogicalAddresses.contains(source)) {
      recordingResult.track(opcode, currentTimeProvider.getCurrentTimestampMillis());
    }
  }

  @Override
  public void onChange(HdmiDeviceInfo hdmiDeviceInfo) {
    // Power changes from other device types are ignored, and a later matching change overwrites an
    // earlier one.
    if (hdmiDeviceInfo.getType().equals(deviceType)) {
      recordingResult.setDevicePowerChange(hdmiDeviceInfo.getPowerState());
    }
  }

  @Override
  public void onChanged() {
    recordingResult.setTopologyChanged(true);
  }

  @Data
  public static class RecordingResult {
    private Map<Integer, Long> cecMap = new HashMap<>();
    private boolean topologyChanged;
    private HdmiDeviceInfo.PowerState devicePowerChange =
            HdmiDeviceInfo.PowerState.POWER_STATE_UNKNOWN;
    private long startTimeMs;

    public RecordingResult(long startTime) {
      startTimeMs = startTime;
    }

    /**
     * Keeps only the first occurrence of each opcode, as milliseconds since startTimeMs. For
     * example, with a start at 1000, an opcode arriving at 1250 stores 250 and a repeat at 1600 is
     * dropped.
     */
    public void track(int opcode, long timestamp) {
      if (!cecMap.containsKey(opcode)) {
        cecMap.put(opcode, timestamp - startTimeMs);
      }
    }

    /**
     * Power on succeeds on a topology change, an on or turning-on state, or any recorded message.
     * Power off needs a topology change, an off or turning-off state, or the standby opcode in
     * particular.
     */
    public boolean isSuccess(boolean powerState) {
      return powerState ? isPowerOnSuccess() : isPowerOffSuccess();
    }

    public boolean isPowerOnSuccess() {
      return topologyChanged || isDetectedPowerOn() || !cecMap.isEmpty();
    }

    public boolean isDetectedPowerOn() {
      return HdmiDeviceInfo.PowerState.DEVICE_ON.equals(devicePowerChange) ||
              HdmiDeviceInfo.PowerState.TRANSITION_TO_ON.equals(devicePowerChange);
    }

    public boolean isPowerOffSuccess() {
      return topologyChanged || isDetectedPowerOff() || cecMap.containsKey(CecMessageUtil.MESSAGE_STANDBY);
    }

    public boolean isDetectedPowerOff() {
      return HdmiDeviceInfo.PowerState.DEVICE_OFF.equals(devicePowerChange) ||
              HdmiDeviceInfo.PowerState.TRANSITION_TO_OFF.equals(devicePowerChange);
    }

    public boolean isPowerDetected() {
      return !HdmiDeviceInfo.PowerState.POWER_STATE_UNKNOWN.equals(devicePowerChange);
    }
  }
}
