/*
 * Binds ModeChangeApprover to DisapproveTimeoutToEchoWhenMediaIsPlaying, built from the feed bus,
 * the HDMI service manager API and a current-time provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.checkers.ModeChangeApprover;
import com.amazon.tv.devicecontrol.dualmode.checkers.impl.DisapproveTimeoutToEchoWhenMediaIsPlaying;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DualModeModule {

  private DualModeModule() {
  }

  /**
   * This method is static and unscoped, so every injection of ModeChangeApprover gets a new
   * approver.
   */
  @Provides
  public static ModeChangeApprover provideModeChangeApprover(IBus providerFeedBus, HdmiServiceManagerApi providerHdmiServiceManagerApi, ICurrentTimeProvider currentTimeProvider) {
    return new DisapproveTimeoutToEchoWhenMediaIsPlaying(providerFeedBus, providerHdmiServiceManagerApi, currentTimeProvider);
  }
}
