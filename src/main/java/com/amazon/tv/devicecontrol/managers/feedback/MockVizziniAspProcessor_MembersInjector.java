/*
 * Assigns the package-private receiver field of a MockVizziniAspProcessor directly. The factory
 * calls it right after construction.
 */
package com.amazon.tv.devicecontrol.managers.feedback;

import com.amazon.tv.devicecontrol.receivers.EarconDetectionReceiver;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockVizziniAspProcessor_MembersInjector {
  public static void injectReceiver(MockVizziniAspProcessor instance,
      EarconDetectionReceiver receiver) {
    instance.receiver = receiver;
  }
}
