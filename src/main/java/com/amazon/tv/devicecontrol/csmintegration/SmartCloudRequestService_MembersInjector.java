/*
 * Writes a SimClientManager straight into a SmartCloudRequestService's field, for dependency
 * injection.
 */
package com.amazon.tv.devicecontrol.csmintegration;

public final class SmartCloudRequestService_MembersInjector {
  public static void injectSimClientManager(SmartCloudRequestService instance,
      SimClientManager simClientManager) {
    instance.simClientManager = simClientManager;
  }
}
