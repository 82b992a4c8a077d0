/*
 * Assigns the package-private remoteBlasterExecutor field of a RemoteBlasterExecutorProxy
 * directly, as field injection after construction.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteBlasterExecutorProxy_MembersInjector {
  public static void injectRemoteBlasterExecutor(RemoteBlasterExecutorProxy instance,
      RemoteBlasterExecutor remoteBlasterExecutor) {
    instance.remoteBlasterExecutor = remoteBlasterExecutor;
  }
}
