/*
 * For each activity, a POWER button whose only command is a Bluetooth command gets an extra POWER
 * command placed in front of it. That extra command is built with an empty IR code and a 1000 post
 * delay. The list in the container's button map is changed in place, so the change shows up in
 * later serialization.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLActivityContainer;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLCommand;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemotePowerCommandWithPostDelay {
  private static final String TAG = "RemotePowerCommandWithPostDelay";

  protected void addAdditionalCommand(HashMap<String, LuckyLActivityContainer> syncTable) {
    Logger.i(TAG, "Adding power command with post delay");

    for (LuckyLActivityContainer container : syncTable.values()) {
      addPowerCommandWithPostDelay(container);
    }
  }

  void addPowerCommandWithPostDelay(LuckyLActivityContainer container) {
    List<LuckyLCommand> powerCommands = getPowerButtonCommands(container);
    if (this.isBluetoothOnly(powerCommands)) {
      // Inserting at index 0 puts the delayed command ahead of the existing Bluetooth command in
      // the list.
      powerCommands.add(0, createDummyPowerCommandWithDelay());
    }
  }

  private List<LuckyLCommand> getPowerButtonCommands(LuckyLActivityContainer container) {
    for (Map.Entry<String, List<LuckyLCommand>> row : container.getButtonMap().entrySet()) {
      Definitions.RemoteButton commandName = Definitions.RemoteButton.getByName(row.getKey());
      if (Definitions.RemoteButton.POWER.equals(commandName)) {
        return row.getValue();
      }
    }

    // If there is no POWER row, this fresh empty list is not Bluetooth-only, so nothing is added
    // and the map is untouched.
    return new ArrayList<>();
  }

  private LuckyLCommand createDummyPowerCommandWithDelay() {
    // Because the button is POWER, createCommand gives irType "IROptional" and keeps the 1000
    // delay, since it is not below the floor. A toggle mask of 1 makes the blast type "Toggle".
    return LuckyLCommandBuilder.builder()
        .remoteButton(Definitions.RemoteButton.POWER)
        .irCode(new Dtos.IrCode())
        .blastCount(0)
        .dutyCycle(33)
        .postDelay(1000L)
        .toggleBitMask((byte) 1)
        .repeatCode("")
        .build()
        .createCommand();
  }

  boolean isBluetoothOnly(List<LuckyLCommand> commands) {
    return commands.size() == 1 && commands.get(0).isBlueToothCommand();
  }
}
