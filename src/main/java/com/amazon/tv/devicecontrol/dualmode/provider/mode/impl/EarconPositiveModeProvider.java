/*
 * Publishes a mode update each time a positive earcon detection event arrives. Its metadata asks
 * to set the mode to "tv" when the current mode is "tv" or "echo", mirroring the negative
 * provider, which targets "echo". The provider is available in the Known and Unknown buckets and
 * caches its metadata.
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

@Name(name = "EARCON_POSITIVE_MODE_PROVIDER")
@Feed({"EARCON_DETECTION_POSITIVE"})
@CacheMetaData(true)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown})
public class EarconPositiveModeProvider extends ModeStateProvider {

  @Override
  protected void onMessageImpl(FeedEvent event) {
    // The event's contents are only logged; its arrival alone triggers the update.
    Logger.v("EarconPositiveModeProvider", "received event: " + event);
    publishModeUpdate();
  }

  @Override
  protected ModeProviderState getMetaDataImpl() {
    // Action "set", target "tv", valid in "tv" or "echo"; convert turns the built helper into the
    // returned ModeProviderState.
    StateUtil.ModeWrapperHelper modeWrapperHelper = StateUtil.ModeWrapperHelper.builder()
        .action("set")
        .toMode("tv")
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
