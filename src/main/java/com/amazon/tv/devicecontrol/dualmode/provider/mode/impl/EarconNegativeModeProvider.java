/*
 * Publishes a mode update each time a negative earcon detection event arrives. Its metadata asks
 * to set the mode to "echo" when the current mode is "tv" or "echo". The provider is available in
 * the Known and Unknown buckets, and unlike the positive and neutral earcon providers it is
 * annotated not to cache its metadata.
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

@Name(name = "EARCON_NEGATIVE_MODE_PROVIDER")
@Feed({"EARCON_DETECTION_NEGATIVE"})
@CacheMetaData(false)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown})
public class EarconNegativeModeProvider extends ModeStateProvider {

  @Override
  protected void onMessageImpl(FeedEvent event) {
    // The event carries no data used here; its arrival alone triggers the update.
    Logger.v("EarconNegativeModeProvider", "received event: " + event);
    publishModeUpdate();
  }

  @Override
  protected ModeProviderState getMetaDataImpl() {
    // A new helper is built on every call: action "set", target "echo", valid in "tv" or "echo";
    // convert turns it into the returned ModeProviderState.
    StateUtil.ModeWrapperHelper modeWrapperHelper = StateUtil.ModeWrapperHelper.builder()
        .action("set")
        .toMode("echo")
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
