/*
 * A static check for whether a RemoteDevice is ringable, made by scanning its category values. A
 * null remote or a null category array gives false.
 */
package com.amazon.tv.devicecontrol.connectivity;

import com.amazon.connectivitymanager.RemoteDevice;

public class ConnectivityHelper {

  private ConnectivityHelper() {
  }

  public static boolean isRingableRemote(RemoteDevice remote) {

    if (remote != null && remote.getCategory() != null) {
      for (int i : remote.getCategory()) {
        // category 14 marks a ringable remote
        if (i == 14) {
          return true;
        }
      }
    }
    return false;
  }
}
