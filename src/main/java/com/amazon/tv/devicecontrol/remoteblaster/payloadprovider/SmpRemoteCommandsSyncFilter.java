/*
 * A sync filter that always keeps the POWER button, even when its only command is Bluetooth.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.Arrays;

public class SmpRemoteCommandsSyncFilter extends RemoteCommandsSyncFilter {

  public SmpRemoteCommandsSyncFilter() {
    super(Arrays.asList(Definitions.RemoteButton.POWER));
  }
}
