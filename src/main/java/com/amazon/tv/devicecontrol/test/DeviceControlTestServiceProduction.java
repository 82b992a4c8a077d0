/*
 * An Android service that takes started intents and maps four action strings to test operations.
 * Both user-test actions post a pair of FeedEvent keys on the provider feed bus, the mic action
 * triggers a button press for a remote id, and the sync action schedules an instant user-data
 * sync. Dependencies are injected in onCreate before any intent is handled, and binding is
 * refused.
 */
package com.amazon.tv.devicecontrol.test;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;

public class DeviceControlTestServiceProduction extends Service {

  private static final String TAG = "DeviceControlTestServiceProduction";

  private static final String USER_TEST_SET_ECHO =
      "com.amazon.tv.devicecontrol.user.USER_TEST_SET_ECHO";
  private static final String USER_TEST_SET_TV =
      "com.amazon.tv.devicecontrol.user.USER_TEST_SET_TV";
  private static final String SIMULATE_MIC_BUTTON_PRESS =
      "com.amazon.tv.devicecontrol.SIMULATE_MIC_BUTTON_PRESS";
  private static final String SCHEDULE_SMART_CLOUD_AND_USER_DATA_SYNC =
      "com.amazon.tv.devicecontrol.SCHEDULE_SMART_CLOUD_AND_USER_DATA_SYNC";

  IBus providerFeedBus;
  MicButtonTracker micButtonTracker;
  UserDataInstantSyncScheduler userDataInstantSyncScheduler;

  @Override
  public void onCreate() {
    // The three fields stay null until this runs, and onStartCommand relies on them being set.
    DependencyInitializer.current().inject(this);
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A started service can be restarted with a null intent; that case and any unknown action only
    // fall through to the default return.
    if (intent != null) {
      Logger.i(TAG, "Received intent " + intent.getAction());
      if (USER_TEST_SET_ECHO.equals(intent.getAction())) {
        // Each key becomes its own FeedEvent, and the events are posted in this order.
        sendFeedbackSetMode("UTTERANCE_SET_ECHO");
        sendFeedbackSetMode("UTTERANCE_SET_ECHO_IMPLICIT");
      } else if (USER_TEST_SET_TV.equals(intent.getAction())) {
        sendFeedbackSetMode("UTTERANCE_SET_TV");
        sendFeedbackSetMode("PDC_SET_TV");
      } else if (SIMULATE_MIC_BUTTON_PRESS.equals(intent.getAction())) {
        simulateMicButtonPress(intent);
      } else if (SCHEDULE_SMART_CLOUD_AND_USER_DATA_SYNC.equals(intent.getAction())) {
        scheduleSmartCloudAndUserDataSync();
      }
    }
    return super.onStartCommand(intent, flags, startId);
  }

  private void sendFeedbackSetMode(String key) {
    FeedEvent eventFeedEvent = new FeedEvent();
    eventFeedEvent.setKey(key);
    providerFeedBus.post(eventFeedEvent);
  }

  private void simulateMicButtonPress(Intent intent) {
    // When there are no extras, the else branch logs and nothing is triggered. A bundle that is
    // present but has no remoteId key still yields 0 from getInt, so remote 0 is triggered.
    Optional.ofNullable(intent.getExtras())
        .map(bundle -> bundle.getInt("remoteId"))
        .peek(remoteId -> Logger.i(TAG, "Simulate key press on remoteId: " + remoteId))
        .ifPresentOrElse(
            micButtonTracker::trigger,
            () -> Logger.i(TAG, "Intent is missing extras - remoteId"));
  }

  private void scheduleSmartCloudAndUserDataSync() {
    userDataInstantSyncScheduler.schedule();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind, so the service works only through started intents.
    return null;
  }
}
