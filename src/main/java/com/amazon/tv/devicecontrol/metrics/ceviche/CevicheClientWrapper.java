/*
 * Forwards events to the given tracker only while the remote configuration's Ceviche feature flag
 * is on; otherwise it drops them with a log line. Tracking starts off and is switched on each sync
 * update by replacing the instance that track delegates to.
 */
package com.amazon.tv.devicecontrol.metrics.ceviche;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationCallback;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.ceviche.CevicheEvent;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

/**
 * The goal of this class is acting as a wrapper that's responsible for switching between enabled/disabled trackers
 * based on configuration flags
 */
public class CevicheClientWrapper implements CevicheEventTracker {
  private static final String TAG = "CevicheClientWrapper";

  private final CevicheEventTracker enabled;
  private final CevicheEventTracker disabled;
  private CevicheEventTracker instance;

  public CevicheClientWrapper(CevicheEventTracker tracker, IRemoteConfigurationManager remoteConfigurationManager) {
    this.enabled = tracker;
    // The disabled tracker ignores the event and only logs.
    this.disabled = (event) -> Logger.i(TAG, "Tracking disabled");
    this.instance = disabled;

    remoteConfigurationManager.registerSyncCallback(new IRemoteConfigurationCallback() {
      @Override
      public void onUpdate(ArcusConfiguration arcusConfiguration) {
        boolean isEnabled = arcusConfiguration.getFeatureFlags().isCevicheEventTrackingEnabled();
        // Each update recomputes the flag, so a later update can turn tracking back off.
        instance = isEnabled ? enabled : disabled;
      }
    });
  }

  @Override
  public void track(CevicheEvent event) {
    instance.track(event);
  }
}
