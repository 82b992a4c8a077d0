/*
 * Publishes a mode update each time an unknown earcon detection event arrives. Its metadata is a
 * "no_operation" action with target "not_applicable", valid when the mode is "tv" or "echo", so an
 * inconclusive detection produces an update that requests no mode change. The provider is
 * available in the Known and Unknown buckets and caches its metadata.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.util.Logger;

@Name(name = "EARCON_NEUTRAL_MODE_PROVIDER")
@Feed("EARCON_DETECTION_UNKNOWN")
@CacheMetaData(true)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown})
public class EarconNeutralModeProvider extends ModeStateProvider {

  @Override
  protected void onMessageImpl(FeedEvent event) {
    // The event's contents are only logged; its arrival alone triggers the update.
    Logger.v("EarconNeutralModeProvider", "received event: " + event);
    publishModeUpdate();
  }

  @Override
  protected ModeProviderState getMetaDataImpl() {
    // The helper is built with the same in-modes as the set providers but with a non-changing
    // action and target, and convert turns it into the ModeProviderState.
    StateUtil.ModeWrapperHelper modeWrapperHelper = StateUtil.ModeWrapperHelper.builder()
        .action("no_operation")
        .toMode("not_applicable")
        .inMode(new String[]{"tv", "echo"})
        .build();
    return StateUtil.ModeWrapperHelper.convert(modeWrapperHelper);
  }

  @Override
  protected void initImpl(StateProviderDto dto) {
    // do nothing
  }

  @Override
  protected void reInitImpl() {
    // do nothing
  }
}
