/*
 * Writes the given RemoteBlasterSync straight into the field of an already constructed
 * RemoteBlasterExecutor.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

public final class RemoteBlasterExecutor_MembersInjector {
  public static void injectRemoteBlasterSync(RemoteBlasterExecutor instance,
      RemoteBlasterSync remoteBlasterSync) {
    instance.remoteBlasterSync = remoteBlasterSync;
  }
}
