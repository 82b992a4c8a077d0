/*
 * A plain HashMap of string keys to RemoteStatusDto, adding no behaviour.
 */
package com.amazon.tv.devicecontrol.remoteblaster.remotestatus;

import java.util.HashMap;

public class RemoteStatusMap extends HashMap<String, RemoteStatusDto> {
}
