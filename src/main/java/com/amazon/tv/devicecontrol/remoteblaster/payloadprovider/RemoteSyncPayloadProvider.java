/*
 * getPayload asks the subclass for its sync table, keyed by activity-type name. It reorders each
 * container's buttons by RemoteButton ordinal, then wraps the activities, ordered by ActivityType
 * ordinal, in a table container and writes it to JSON with Gson. Subclasses fill their button maps
 * through mapCommandToButton. That method reads the blast count, duty cycle and submit separation
 * from the protocol descriptor, builds the command and appends it under the button's name.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLActivityContainer;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLCommand;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLTableContainer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the sync table of activities and their button commands and serializes it
 * as the payload for the remote and blaster.
 */

public abstract class RemoteSyncPayloadProvider {

  /**
   * A single static command shared by every provider instance and subclass.
   */
  protected static final LuckyLCommand BT_COMMAND = new LuckyLCommand("BT_KEYPRESS");

  /**
   * Gson with a custom adapter for LuckyLActivityContainer, so activity containers are written by
   * that serializer and not by field reflection.
   */
  private final Gson serializer;

  RemoteSyncPayloadProvider() {
    this.serializer = new GsonBuilder()
                          .registerTypeAdapter(LuckyLActivityContainer.class, new LuckyLActivityContainerSerializer())
                          .create();
  }

  /**
   * The button maps are replaced before the activities are wrapped, so the serialized table
   * carries the sorted maps.
   */
  public String getPayload() {
    HashMap<String, LuckyLActivityContainer> syncTable = getSyncTable();
    this.sortButtonMapping(syncTable);
    LuckyLTableContainer tableContainer = new LuckyLTableContainer();
    this.setTableContainerWithSortedActivityKeys(syncTable, tableContainer);    
    return serializer.toJson(tableContainer);
  }

  /**
   * Calls getSyncTable again on its own, so any work the subclass does to build the table is
   * repeated.
   */
  public int getSyncTableCount() {
    return this.getSyncTable().size();
  }

  void sortButtonMapping(Map<String, LuckyLActivityContainer> syncTable) {
    for (Map.Entry<String, LuckyLActivityContainer> entry : syncTable.entrySet()) {
      Map<String, List<LuckyLCommand>> buttonMap = entry.getValue().getButtonMap();
      // Every key must resolve through getByName to a RemoteButton, since ordinal is called on the
      // result. TreeMap treats keys that compare as 0 as the same key, so it keeps only one of
      // them.
      Map<String, List<LuckyLCommand>> sortedMap = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
          return Definitions.RemoteButton.getByName(o1).ordinal() - Definitions.RemoteButton.getByName(o2).ordinal();
        }
      });
      sortedMap.putAll(buttonMap);
      entry.getValue().setButtonMap(sortedMap);
    }
  }

  void setTableContainerWithSortedActivityKeys(Map<String, LuckyLActivityContainer> syncTable, LuckyLTableContainer tableContainer) {
    // Keys must be exact ActivityType constant names; valueOf throws IllegalArgumentException for
    // any other string.
    Map<String, LuckyLActivityContainer> sortedTreeMap = new TreeMap<>(new Comparator<String>() {
      @Override
      public int compare(String o1, String o2) {
        return Definitions.ActivityType.valueOf(o1).ordinal() - Definitions.ActivityType.valueOf(o2).ordinal();
      }
    });
    sortedTreeMap.putAll(syncTable);
    tableContainer.setTableUpdate(sortedTreeMap);
  }

  protected abstract HashMap<String, LuckyLActivityContainer> getSyncTable();

  /**
   * IrDsc is passed as a ProtocolDsc with a null device configuration, so the default
   * getRepeatCode yields no repeat code.
   */
  protected LuckyLCommand mapCommandToButton(Map<String, List<LuckyLCommand>> buttonMap, Definitions.RemoteButton remoteButton, Dtos.IrCode irCode, ConfigurationContract.DeviceConfiguration.IrDsc protocolDsc, Byte toggleBitMask) {
    return this.mapCommandToButton(buttonMap, remoteButton, irCode, protocolDsc, toggleBitMask, null);
  }

  protected LuckyLCommand mapCommandToButton(Map<String, List<LuckyLCommand>> buttonMap, Definitions.RemoteButton remoteButton, Dtos.IrCode irCode, ConfigurationContract.DeviceConfiguration.ProtocolDsc protocolDsc, Byte toggleBitMask, ConfigurationContract.DeviceConfiguration deviceConfiguration) {
    // Only IrDsc and AustinIrDsc supply blast count and duty cycle, and submit separation must be
    // non-null. Null values throw when they are unboxed below.
    BlastingParameters blastingParameters = reflectBlastingParameters(protocolDsc);
    LuckyLCommand cmd = LuckyLCommandBuilder.builder()
        .remoteButton(remoteButton)
        .irCode(irCode)
        .blastCount(blastingParameters.getBlastCount() - 1)
        .dutyCycle(blastingParameters.getDutyCycle())
        .postDelay(blastingParameters.getSubmitSeparation().longValue())
        .toggleBitMask(toggleBitMask)
        .repeatCode(getRepeatCode(remoteButton, deviceConfiguration))
        .build()
        .createCommand();
    RemoteSyncPayloadProvider.addCommandToButtonMap(buttonMap, remoteButton, cmd);
    return cmd;
  }

  /**
   * Default hook with no repeat code; a subclass can return one so that a lone code becomes a
   * sequence.
   */
  protected String getRepeatCode(Definitions.RemoteButton remoteButton, ConfigurationContract.DeviceConfiguration deviceConfiguration) {
    return null;
  }

  /**
   * Creates the list for a button the first time it is used. Later commands for the same button
   * are appended in call order.
   */
  protected static void addCommandToButtonMap(Map<String, List<LuckyLCommand>> buttonMap, Definitions.RemoteButton remoteButton, LuckyLCommand cmd) {
    if (buttonMap.get(remoteButton.getName()) == null) {
      buttonMap.put(remoteButton.getName(), new ArrayList<LuckyLCommand>());
    }

    buttonMap.get(remoteButton.getName()).add(cmd);
  }

  /**
   * Submit separation is copied from any descriptor. Code set, blast count and duty cycle are
   * copied only for the two IR descriptor types.
   */
  static BlastingParameters reflectBlastingParameters(ConfigurationContract.DeviceConfiguration.ProtocolDsc protocolDsc) {
    BlastingParameters blastingParameters = new BlastingParameters();
    blastingParameters.setSubmitSeparation(protocolDsc.getSubmitSeparation());
    if (protocolDsc instanceof ConfigurationContract.DeviceConfiguration.IrDsc) {
      ConfigurationContract.DeviceConfiguration.IrDsc irDsc = (ConfigurationContract.DeviceConfiguration.IrDsc) protocolDsc;
      blastingParameters.setCodeSetId(irDsc.getCodeSetId());
      blastingParameters.setBlastCount(irDsc.getBlastCount());
      blastingParameters.setDutyCycle(irDsc.getDutyCycle());
    } else if (protocolDsc instanceof ConfigurationContract.DeviceConfiguration.AustinIrDsc) {
      ConfigurationContract.DeviceConfiguration.AustinIrDsc austinDsc = (ConfigurationContract.DeviceConfiguration.AustinIrDsc) protocolDsc;
      blastingParameters.setCodeSetId(austinDsc.getCodeSetId());
      blastingParameters.setBlastCount(austinDsc.getBlastCount());
      blastingParameters.setDutyCycle(austinDsc.getDutyCycle());
    }
    return blastingParameters;
  }

  static class BlastingParameters {
    private Integer blastCount;
    private Integer dutyCycle;
    private Integer submitSeparation;
    /**
     * Stays -1 when the descriptor is neither IR type.
     */
    private Long codeSetId = -1L;

    BlastingParameters() {
    }

    public void setBlastCount(Integer blastCount) {
      this.blastCount = blastCount;
    }

    public void setCodeSetId(Long codeSetId) {
      this.codeSetId = codeSetId;
    }

    public void setDutyCycle(Integer dutyCycle) {
      this.dutyCycle = dutyCycle;
    }

    public void setSubmitSeparation(Integer submitSeparation) {
      this.submitSeparation = submitSeparation;
    }

    public Long getCodeSetId() {
      return codeSetId;
    }

    public Integer getSubmitSeparation() {
      return submitSeparation;
    }

    public Integer getBlastCount() {
      return blastCount;
    }

    public Integer getDutyCycle() {
      return dutyCycle;
    }
  }
}
