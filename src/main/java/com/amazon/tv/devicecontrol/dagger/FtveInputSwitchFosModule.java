/*
 * Chooses the input-switch implementations used by the rest of the app. Both provider methods are
 * static singletons. One wraps the Kamino and Home input switch managers behind the
 * InputSwitchManagerApi. The other decides at build time, from device features, whether
 * current-input changes are actually delivered or only logged.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.fos.AmazonInputSwitchManagerWrapper;
import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;
import com.amazon.tv.devicecontrol.fos.HomeInputSwitchManager;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerWrapper;
import com.amazon.tv.devicecontrol.fos.KaminoInputSwitchManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/** Extends {@link FosModule} */
@Module
public abstract class FtveInputSwitchFosModule extends FosModule {
  /**
   * Log tag used only by the logging fallback notifier below.
   */
  private static final String TAG = "FtveInputSwitchFosModule";

  /** Provide InputSwitchManagerApi */
  @Provides
  @Singleton
  public static InputSwitchManagerApi provideInputSwitchManager(
          KaminoInputSwitchManager kaminoInputSwitchManager,
          HomeInputSwitchManager homeInputSwitchManager) {
    // The Kamino manager is passed first and the Home manager second; swapping them would change
    // which one the wrapper treats as which.
    return new InputSwitchManagerWrapper(kaminoInputSwitchManager, homeInputSwitchManager);
  }

  /** RSE devices notify the input switch manager; other devices only log. */
  @Provides
  @Singleton
  public static CurrentInputNotifier provideCurrentInputNotifier(
          Context context, FireTvDeviceFeaturesInfo deviceInfo) {
    // The check runs once when the singleton is built, so a device's notifier type is fixed for
    // the life of the component.
    if (deviceInfo.isRse()) {
      return new AmazonInputSwitchManagerWrapper(context);
    }
    // A lambda implements the notifier interface and only logs the input it receives.
    return input -> Logger.i(TAG, "Skip notify about current input: " + input);
  }
}
