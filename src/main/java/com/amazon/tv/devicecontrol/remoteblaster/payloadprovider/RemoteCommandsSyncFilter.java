/*
 * Removes, in place, any button whose command list is exactly one Bluetooth command from every
 * activity container in a sync table. Buttons in the skip list are left alone. filter walks the
 * containers and filterTable uses the map's iterator so entries can be deleted safely while
 * looping.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLActivityContainer;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLCommand;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RemoteCommandsSyncFilter {
  private static final String TAG = "RemoteCommandsSyncFilter";

  /**
   * Buttons that keep their Bluetooth-only entry. The list given to the first constructor is
   * stored as is, and the no-argument constructor uses an empty list, so every Bluetooth-only
   * button is removed.
   */
  private final List<Definitions.RemoteButton> commandsToSkip;

  public RemoteCommandsSyncFilter(List<Definitions.RemoteButton> commandsToSkip) {
    this.commandsToSkip = commandsToSkip;
  }

  public RemoteCommandsSyncFilter() {
    this.commandsToSkip = new ArrayList<>();
  }

  public void filter(HashMap<String, LuckyLActivityContainer> syncTable) {
    Logger.i(TAG, "User default BLE");

    for (LuckyLActivityContainer container : syncTable.values()) {
      this.filterTable(container);
    }
  }

  void filterTable(LuckyLActivityContainer container) {
    Iterator<Map.Entry<String, List<LuckyLCommand>>> it = container.getButtonMap().entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, List<LuckyLCommand>> row = it.next();
      List<LuckyLCommand> commands = row.getValue();
      // For example, a row whose list holds one Bluetooth command is removed. A row with that
      // command plus an IR command has two entries, so it stays.
      if (shouldRemoveCommand(row.getKey(),commands)) {
        it.remove();
      }
    }
  }

  boolean isBluetoothOnly(List<LuckyLCommand> commands) {
    return commands.size() == 1 && commands.get(0).isBlueToothCommand();
  }

  private boolean shouldRemoveCommand(String buttonName, List<LuckyLCommand> commands) {
    Definitions.RemoteButton commandName = Definitions.RemoteButton.getByName(buttonName);
    // The key is resolved to a RemoteButton before the lookup, so only rows whose name maps to a
    // listed button are exempt.
    return !commandsToSkip.contains(commandName) &&
        isBluetoothOnly(commands);
  }
}
