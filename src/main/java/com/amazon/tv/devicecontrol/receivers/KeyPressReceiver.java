/*
 * Listens for key events from the platform input manager and keeps only those whose source equals
 * the remote source id. Each remote event first goes to the key-press event manager. It is then
 * sorted by key code into one of four groups: tracked buttons, forward-only keys, search or mic
 * keys, and ignored keys. Tracked buttons get press and release tracking, counter metrics and a
 * press duration measured by the inner timestamper. That duration is sent as a Ceviche event on
 * release. registerForKeyPresses must be called before any event arrives; processKeyEvent runs
 * only through the callback it registers.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.Context;
import android.view.KeyEvent;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.hardware.input.KeyEventCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.ceviche.CevicheRemoteButtonEvent;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEvent;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Subscribes and receives remote key press events Converts key codes to corresponding {@link
 * Definitions.RemoteButton} and passes it to handlers
 */
public class KeyPressReceiver {

  private static final String TAG = "KeyPressReceiver";

  private final RemoteKeyPressHandler remoteKeyPressHandler;

  private final MicButtonTracker micButtonTracker;

  private final RemoteButtonPressTracker remoteButtonPressTracker;

  private final IMetricsReporter metricsReporter;

  private final CevicheEventTracker cevicheEventTracker;

  private final KeyPressEventManager keyPressEventManager;

  /**
   * Holds the most recent DOWN time per key code; it is only touched from processKeyEvent, so its
   * state lives as long as this receiver.
   */
  private final KeyEventTimeStamper keyEventTimestamper = new KeyEventTimeStamper();

  /**
   * Single callback instance, so the same object is registered with the input manager and returned
   * by getKeyEventCallback; null events are logged and dropped before processKeyEvent.
   */
  private final KeyEventCallback keyEventCallback =
      new KeyEventCallback() {
        @Override
        public void onKeyEvent(KeyEvent keyEvent) {
          if (keyEvent != null) {
            KeyPressReceiver.this.processKeyEvent(keyEvent);
          } else {
            Logger.w(TAG, "KeyEvent == null");
          }
        }
      };

  public KeyPressReceiver(
      RemoteKeyPressHandler remoteKeyPressHandler,
      MicButtonTracker micButtonTracker,
      RemoteButtonPressTracker remoteButtonPressTracker,
      IMetricsReporter metricsReporter,
      CevicheEventTracker cevicheEventTracker,
      KeyPressEventManager keyPressEventManager) {
    this.remoteKeyPressHandler = remoteKeyPressHandler;
    this.micButtonTracker = micButtonTracker;
    this.remoteButtonPressTracker = remoteButtonPressTracker;
    this.metricsReporter = metricsReporter;
    this.cevicheEventTracker = cevicheEventTracker;
    this.keyPressEventManager = keyPressEventManager;
  }

  /**
   * Routes one key event: remote-only filtering, then the key-code switch picks tracking,
   * forwarding, mic handling or ignore, and only the first group falls through to the DOWN/UP
   * tracking below.
   */
  private void processKeyEvent(final KeyEvent keyEvent) {
    Logger.i(TAG, "Received keyCode: " + KeyEvent.keyCodeToString(keyEvent.getKeyCode()));

    // Exact equality, not a bit test, so an event whose source has any other value, including
    // extra flags, is treated as not from the remote.
    boolean isRemote = keyEvent.getSource() == getRemoteSourceId();
    if (isRemote) {
      // Runs before the key-code switch, so callbacks see every remote event, including keys that
      // are ignored or returned early below.
      keyPressEventManager.notifyCallbacks(keyEvent);
      // Volume, mute and power are recorded regardless of what the handler's shouldTrackMetric
      // says; other keys need its approval both for counters and Ceviche events.
      boolean alwaysTrack;
      switch (keyEvent.getKeyCode()) {
        case KeyEvent.KEYCODE_VOLUME_MUTE:
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
        case KeyEvent.KEYCODE_POWER:
          alwaysTrack = true;
          break;
        default:
          alwaysTrack = false;
      }

      // Only the first group breaks out of the switch to reach the press tracking below; every
      // other case returns inside the switch.
      switch (keyEvent.getKeyCode()) {
        case KeyEvent.KEYCODE_BACK:
        case KeyEvent.KEYCODE_MENU:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_MUTE:
        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
        case KeyEvent.KEYCODE_MEDIA_REWIND:
        case KeyEvent.KEYCODE_DPAD_UP:
        case KeyEvent.KEYCODE_DPAD_DOWN:
        case KeyEvent.KEYCODE_DPAD_LEFT:
        case KeyEvent.KEYCODE_DPAD_RIGHT:
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_CHANNEL_DOWN:
        case KeyEvent.KEYCODE_CHANNEL_UP:
        case KeyEvent.KEYCODE_POWER:
        case 272:
        case 297:
        case 300:
          break;
        // Keys that are only forwarded to the handler, without press tracking
        case 264:
        case 265:
        case 266:
        case 271:
        case 288:
        case 289:
        case 290:
        case 291:
        case 292:
        case 293:
        case 294:
        case 295:
        case 296:
        case 299:
          // Forward-only keys skip the timestamper, so their Ceviche event always carries a
          // duration of 0 and is sent on every UP without consulting shouldTrackMetric.
          remoteKeyPressHandler.onKeyPressed(keyEvent);
          if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            cevicheEventTracker.track(makeCevicheEvent(keyEvent, 0));
          }
          Logger.i(
              TAG,
              "Remote button pressed. keyCode: "
                  + keyEvent.getKeyCode()
                  + ", keyEvent: "
                  + keyEvent);
          return;

        case KeyEvent.KEYCODE_SEARCH:
        case 319:
        case 322:
          if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // Like makeCevicheEvent, this falls back to product id 0 when the event carries no
            // input device.
            micButtonTracker.trigger(
                keyEvent.getDevice() != null ? keyEvent.getDevice().getProductId() : 0);
          }
          // Search and mic keys never reach remoteKeyPressHandler or remoteButtonPressTracker;
          // only the UP event does anything, and DOWN events are dropped.
          return;
        default:
          Logger.i(
              TAG,
              "We do not process key event: "
                  + keyEvent.toString()
                  + ", keyCode: "
                  + keyEvent.getKeyCode());
          // Unlisted remote keys are only logged; the key-press event manager has already seen
          // them.
          return;
      }
      // Repeated DOWN events while a key is held also land here, so the pressed state and the
      // counter metric are recorded again for each repeat.
      if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
        remoteButtonPressTracker.track(keyCodeToRemoteButton(keyEvent), true);
        trackMetrics(keyEvent, alwaysTrack);
        // Only the first DOWN sets the start time; for example DOWN at 1000, repeats at 1100 and
        // 1200, UP at 1300 gives 300, while restarting on the repeat at 1200 would give only 100.
        if (keyEvent.getRepeatCount() == 0) {
          keyEventTimestamper.tic(keyEvent.getKeyCode(), keyEvent.getEventTime());
        }
      }
      if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
        // Returns 0 when this key has never had a first DOWN; the stored start is kept after this
        // call and is replaced at the next first DOWN.
        long diff = keyEventTimestamper.toc(keyEvent.getKeyCode(), keyEvent.getEventTime());
        remoteButtonPressTracker.track(keyCodeToRemoteButton(keyEvent), false);
        // The duration is sent only on release, so a key held down produces a single Ceviche event
        // no matter how many repeats occurred.
        if (alwaysTrack || remoteKeyPressHandler.shouldTrackMetric(keyEvent)) {
          cevicheEventTracker.track(makeCevicheEvent(keyEvent, diff));
        }
      }
      // The handler sees both DOWN and UP for tracked buttons, and only after the trackers and
      // metrics have been updated.
      remoteKeyPressHandler.onKeyPressed(keyEvent);
      Logger.i(
          TAG,
          "Remote button pressed. keyCode: " + keyEvent.getKeyCode() + ", keyEvent: " + keyEvent);
    } else {
      Logger.d(TAG, "Ignoring key event since it did not come from remote");
    }
  }

  /**
   * Must be called with a context that offers the input service; on builds without
   * AmazonInputManager the class lookup fails with NoClassDefFoundError, which is logged, and no
   * callback is registered.
   */
  public void registerForKeyPresses(Context context) {
    AmazonInputManager amazonInputManager = null;
    try {
      amazonInputManager = (AmazonInputManager) context.getSystemService("amazon_input");
    } catch (NoClassDefFoundError e) {
      Logger.w(TAG, "Not supported build - missing InputManager");
    }
    // A null service, whether from the caught error or from getSystemService itself, leaves the
    // receiver silent, with no further warning.
    if (amazonInputManager != null) {
      amazonInputManager.registerKeyEventListener(keyEventCallback);
    }
  }

  /**
   * Returns null for any code not listed; every code in the first group of processKeyEvent is
   * listed here, so the trackers there always get a non-null button.
   */
  public static Definitions.RemoteButton keyCodeToRemoteButton(KeyEvent keyEvent) {
    switch (keyEvent.getKeyCode()) {
      case KeyEvent.KEYCODE_BACK:
        return Definitions.RemoteButton.BACK;
      case KeyEvent.KEYCODE_MENU:
        return Definitions.RemoteButton.MENU;
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        return Definitions.RemoteButton.VOLUME_DOWN;
      case KeyEvent.KEYCODE_VOLUME_UP:
        return Definitions.RemoteButton.VOLUME_UP;
      case KeyEvent.KEYCODE_VOLUME_MUTE:
        return Definitions.RemoteButton.MUTE;
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        return Definitions.RemoteButton.PLAY_PAUSE;
      case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
        return Definitions.RemoteButton.FAST_FORWARD;
      case KeyEvent.KEYCODE_MEDIA_REWIND:
        return Definitions.RemoteButton.REWIND;
      case KeyEvent.KEYCODE_DPAD_UP:
        return Definitions.RemoteButton.UP;
      case KeyEvent.KEYCODE_DPAD_DOWN:
        return Definitions.RemoteButton.DOWN;
      case KeyEvent.KEYCODE_DPAD_LEFT:
        return Definitions.RemoteButton.LEFT;
      case KeyEvent.KEYCODE_DPAD_RIGHT:
        return Definitions.RemoteButton.RIGHT;
      case KeyEvent.KEYCODE_DPAD_CENTER:
        return Definitions.RemoteButton.SELECT;
      case KeyEvent.KEYCODE_CHANNEL_DOWN:
        return Definitions.RemoteButton.CHANNEL_DOWN;
      case KeyEvent.KEYCODE_CHANNEL_UP:
        return Definitions.RemoteButton.CHANNEL_UP;
      case KeyEvent.KEYCODE_POWER:
        return Definitions.RemoteButton.POWER;
      case 272:
      case 295:
      case 297:
      case 300:
        return Definitions.RemoteButton.GUIDE_LIVE;
      default:
        return null;
    }
  }

  /**
   * Compared by equality against KeyEvent.getSource in processKeyEvent.
   */
  static int getRemoteSourceId() {
    return 769;
  }

  /**
   * Names used in Ceviche events; key codes from different groups share a name, for example 264,
   * 288, 290 and 293 all report APP_KEY_1.
   */
  static String keyCodeToKeyName(int keyCode) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        return "BACK";
      case KeyEvent.KEYCODE_MENU:
        return "MENU";
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        return "VOLUME_DOWN";
      case KeyEvent.KEYCODE_VOLUME_UP:
        return "VOLUME_UP";
      case KeyEvent.KEYCODE_VOLUME_MUTE:
        return "VOLUME_MUTE";
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        return "PLAY_PAUSE";
      case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
        return "FAST_FORWARD";
      case KeyEvent.KEYCODE_MEDIA_REWIND:
        return "REWIND";
      case KeyEvent.KEYCODE_DPAD_UP:
        return "DPAD_UP";
      case KeyEvent.KEYCODE_DPAD_DOWN:
        return "DPAD_DOWN";
      case KeyEvent.KEYCODE_DPAD_LEFT:
        return "DPAD_LEFT";
      case KeyEvent.KEYCODE_DPAD_RIGHT:
        return "DPAD_RIGHT";
      case KeyEvent.KEYCODE_DPAD_CENTER:
        return "DPAD_CENTER";
      case KeyEvent.KEYCODE_CHANNEL_DOWN:
        return "CHANNEL_DOWN";
      case KeyEvent.KEYCODE_CHANNEL_UP:
        return "CHANNEL_UP";
      case KeyEvent.KEYCODE_POWER:
        return "POWER";
      case 272:
      case 297:
      case 300:
        return "LIVE_TV";
      case 264:
      case 288:
      case 290:
      case 293:
        return "APP_KEY_1";
      case 265:
      case 289:
      case 291:
      case 294:
        return "APP_KEY_2";
      case 266:
      case 292:
      case 295:
        return "APP_KEY_3";
      case 271:
      case 296:
      case 299:
        return "APP_KEY_4";
      // Every code that processKeyEvent passes to makeCevicheEvent has a name above, so this empty
      // result only occurs for other callers.
      default:
        return "";
    }
  }

  /**
   * Records one counter per qualifying DOWN event, keyed by the platform name of the key code, for
   * example KEYCODE_VOLUME_UP, passed through Metrics.Remote.getRemoteMetric.
   */
  private void trackMetrics(KeyEvent keyEvent, boolean alwaysTrack) {
    if (alwaysTrack || remoteKeyPressHandler.shouldTrackMetric(keyEvent)) {
      Logger.d(TAG, " trackMetrics: Entry: keyEvent: " + keyEvent);
      String keyCode = KeyEvent.keyCodeToString(keyEvent.getKeyCode());
      metricsReporter.recordCounterMetric(Metrics.Remote.getRemoteMetric(keyCode));
      Logger.d(TAG, " trackMetrics: Exit");
    }
  }

  /**
   * Builds the Ceviche event from the key name, the press duration in event-time milliseconds and
   * the device product id, or 0 when the event has no input device.
   */
  private static CevicheEvent makeCevicheEvent(KeyEvent keyEvent, long diff) {
    return new CevicheRemoteButtonEvent(
        KeyPressReceiver.keyCodeToKeyName(keyEvent.getKeyCode()),
        diff,
        keyEvent.getDevice() != null ? keyEvent.getDevice().getProductId() : 0);
  }

  /**
   * Used to measure Remote Key Press event duration. Duration time is computed based on the
   * difference between {@link KeyEvent#getEventTime()}
   */
  private static class KeyEventTimeStamper {

    /**
     * Keyed by key code, so overlapping presses of different keys are timed independently, while a
     * second press of the same key overwrites the first start time.
     */
    private Map<Integer, Long> map = new HashMap<>();

    public void tic(int keyCode, long evenTime) {
      map.put(keyCode, evenTime);
    }

    /**
     * The result can be negative if the UP time is earlier than the stored DOWN time; no clamping
     * is done.
     */
    public long toc(int keyCode, long evenTime) {
      if (!map.containsKey(keyCode)) {
        return 0;
      }
      return evenTime - map.get(keyCode);
    }
  }

  /**
   * Returns the same instance that registerForKeyPresses registers, so code in this package can
   * feed events straight into processKeyEvent.
   */
  KeyEventCallback getKeyEventCallback() {
    return keyEventCallback;
  }
}
