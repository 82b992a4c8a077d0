/*
 * Assigns the package-private globalSettings field of an HdmiCecProtocol directly, as field
 * injection after the protocol is constructed.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.settings.GlobalSettings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HdmiCecProtocol_MembersInjector {
  public static void injectGlobalSettings(HdmiCecProtocol instance,
      GlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }
}
