package com.amazon.tv.devicecontrol.managers.feedback.listener;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.util.Logger;

import org.greenrobot.eventbus.Subscribe;

/**
 * Listener responsible for determining whether onboarding is in progress.
 */
public class OnboardingListener {
  private static final String TAG = "OnboardingListener";
  /**
   * matches() tests the whole lower-cased key. "OOBE_TV_BEGINNING" and "oobe_beginning" count as
   * start, and "OOBE_AVR_SB_END" counts as end. "OOBE_STATE_ON" counts as neither.
   */
  private static final String OOBE_START_REGEX = "oobe.*beginning";
  private static final String OOBE_END_REGEX = "oobe.*end";

  /**
   * The flag is volatile so that callers of isOnboardingActive() on other threads see the latest
   * value written by event delivery.
   */
  private volatile boolean isOnboardingActive = false;

  public OnboardingListener(final IBus bus) {
    bus.register(this);
  }

  public boolean isOnboardingActive() {
    return isOnboardingActive;
  }

  /**
   * Receives event bus messages. If the event is an OOBE "start",
   * then note that onboarding is active. If it is an OOBE "end", note that onboarding has ended.
   */
  @Subscribe
  public final void onMessageEvent(final GeneralBusEvent event) {
    // Events with a null key are ignored and leave the flag unchanged.
    if (event.getKey() != null) {
      if (event.getKey().toLowerCase().matches(OOBE_START_REGEX)) {
        Logger.i(TAG, "Onboarding STARTED");
        isOnboardingActive = true;
      } else if (event.getKey().toLowerCase().matches(OOBE_END_REGEX)) {
        isOnboardingActive = false;
        Logger.i(TAG, "Onboarding FINISHED");
      }
    }
  }
}
