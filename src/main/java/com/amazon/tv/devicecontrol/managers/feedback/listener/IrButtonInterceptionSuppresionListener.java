package com.amazon.tv.devicecontrol.managers.feedback.listener;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Listener that is responsible for activating/deactivating the remote button interception on
 * OOBE beginning and end events.
 *
 */
public class IrButtonInterceptionSuppresionListener {

  private static final String TAG = "IrButtonInterceptionSuppresionListener";

  private final RemoteKeyRelayedBlastRegistry remoteKeyInstantBlastRegistry;
  private final RemoteStatusTracker remoteStatusTracker;
  private final ActivityManager activityManager;
  private final RemoteBlasterSync remoteBlasterSync;

  public IrButtonInterceptionSuppresionListener(final IBus bus,
      final RemoteKeyRelayedBlastRegistry remoteKeyInstantBlastRegistry,
      final RemoteStatusTracker remoteStatusTracker, final ActivityManager activityManager,
      final RemoteBlasterSync remoteBlasterSync) {
    this.remoteKeyInstantBlastRegistry = remoteKeyInstantBlastRegistry;
    this.remoteStatusTracker = remoteStatusTracker;
    this.activityManager = activityManager;
    this.remoteBlasterSync = remoteBlasterSync;

    // Registration is the last step, after every collaborator field is assigned. Any event
    // delivered to this listener therefore finds them set.
    bus.register(this);
  }

  /**
   * Receives event bus messages and looks at messages related to OOBE, clearing or restoring
   * IR blaster interception capabilities based on these events.
   */
  @Subscribe
  public final void onMessageEvent(GeneralBusEvent event) {

    // Both checks run on every event. The begin and end key sets do not overlap, so at most one
    // branch runs per event.
    if (shouldClearIrBlastingCapabilities(event)) {
      Logger.i(TAG, "Clearing ALL buttons of IR button press blasting interception "
          + "capabilities");
      remoteKeyInstantBlastRegistry.clearAll();
    }
    if (shouldRestoreIrBlastingCapabilities(event)) {
      Logger.i(TAG, "Restoring IR button press blasting interception capabilities");
      // Tracked remote status is invalidated before the full sync over all activities is started.
      remoteStatusTracker.invalidateAll();
      remoteBlasterSync.performFullSync(activityManager.getAllActivities(),
          RemoteBlasterUtils.getDefaultFullSyncCallback(), false);
    }
  }

  /**
   * Determines if the interception capabilities should be cleared.
   */
  private static boolean shouldClearIrBlastingCapabilities(GeneralBusEvent event) {
    String eventKey = event.getKey();
    // Matching is exact and case-sensitive. "oobe_beginning" is lower case while the matching end
    // key is "OOBE_END", so each key must be spelled exactly as sent.
    return "OOBE_TV_BEGINNING".equals(eventKey) ||
        "OOBE_AVR_SB_BEGINNING".equals(eventKey) ||
        "oobe_beginning".equals(eventKey);
  }

  /**
   * Determines if the interception capabilities should be restored and allow blasting interception.
   */
  private static boolean shouldRestoreIrBlastingCapabilities(GeneralBusEvent event) {
    String eventKey = event.getKey();
    return "OOBE_TV_END".equals(eventKey) ||
        "OOBE_AVR_SB_END".equals(eventKey) ||
        "OOBE_END".equals(eventKey);
  }
}
