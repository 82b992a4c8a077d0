/*
 * Wires the FireTvControlApi from power, speaker and channel controllers plus a DuckModeManager.
 * Each of the three controller methods takes a DccDirectiveExecutor, which in turn combines the
 * DeviceControlCoreInterface with a CommandExecutorInterface. The power controller also needs the
 * DeviceManager, the ActivityManager and the TryActivateEventDispatcher. The speaker and channel
 * controllers take only the executor and the ActivityManager, and the speaker controller also
 * builds its own tracker.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.FireTvControlApi;
import com.amazon.tv.devicecontrol.api.controller.ChannelController;
import com.amazon.tv.devicecontrol.api.controller.PowerController;
import com.amazon.tv.devicecontrol.api.controller.SpeakerController;
import com.amazon.tv.devicecontrol.api.controller.impl.DccChannelController;
import com.amazon.tv.devicecontrol.api.controller.impl.DccDirectiveExecutor;
import com.amazon.tv.devicecontrol.api.controller.impl.DccPowerController;
import com.amazon.tv.devicecontrol.api.controller.impl.DccSpeakerController;
import com.amazon.tv.devicecontrol.api.event.TryActivateEventDispatcher;
import com.amazon.tv.devicecontrol.dcc.CommandExecutorInterface;
import com.amazon.tv.devicecontrol.dcc.DeviceControlCoreInterface;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.synchronization.DuckStateTracker;

public abstract class FireTvControlApiModule {

  /**
   * Pairs the core interface with the command executor. Every controller method below asks for a
   * DccDirectiveExecutor, so this is where the two are joined for them.
   */
  public static DccDirectiveExecutor provideDccDirectiveExecutor(DeviceControlCoreInterface dcci, CommandExecutorInterface commandExecutor) {
    return new DccDirectiveExecutor(dcci, commandExecutor);
  }

  /**
   * The controllers arrive as interfaces, so FireTvControlApi receives whichever implementations
   * the provide methods below return.
   */
  public static FireTvControlApi provideFireTvController(PowerController powerController,
                                                         SpeakerController speakerController,
                                                         ChannelController channelController,
                                                         DuckModeManager duckModeManager) {
    return new FireTvControlApi(powerController, speakerController, channelController, duckModeManager);
  }

  public static PowerController providePowerController(DccDirectiveExecutor executor,
                                                       DeviceManager deviceManager,
                                                       ActivityManager activityManager,
                                                       TryActivateEventDispatcher tryActivateEventDispatcher) {
    // The result is returned as the PowerController interface, so provideFireTvController depends
    // only on the interface, not on DccPowerController.
    return new DccPowerController(executor, deviceManager, activityManager, tryActivateEventDispatcher);
  }

  public static SpeakerController provideSpeakerController(DccDirectiveExecutor executor,
                                                           ActivityManager activityManager) {
    // A new DuckStateTracker is created on every call, so each speaker controller built here gets
    // its own tracker. The tracker is not drawn from the object graph, so it cannot be swapped or
    // shared through injection.
    return new DccSpeakerController(executor, activityManager, new DuckStateTracker());
  }

  public static ChannelController provideChannelController(DccDirectiveExecutor executor,
                                                           ActivityManager activityManager) {
    // Unlike the power controller, this one needs only the executor and the ActivityManager,
    // without DeviceManager or the try-activate dispatcher.
    return new DccChannelController(executor, activityManager);
  }
}
