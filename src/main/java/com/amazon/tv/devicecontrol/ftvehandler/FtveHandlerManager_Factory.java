/*
 * Supplies FtveHandlerManager objects to Dagger by holding ten Providers, one for each argument of
 * the manager's constructor. Building the factory, directly or through create(), only stores the
 * providers, so no dependency is resolved until get() runs. Each get() then pulls one value from
 * every provider and builds a new manager from them, and the factory never keeps the result.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;

import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateReceiver;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.receivers.ChannelScanCompleteReceiver;
import com.amazon.tv.devicecontrol.receivers.ScreenOnReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, so the graph asks it for a manager through get() and it
 * holds no manager itself.
 */
public final class FtveHandlerManager_Factory implements Factory<FtveHandlerManager> {
  /**
   * Each provider field is final and set once in the constructor, is read only in get(), and
   * matches exactly one parameter of FtveHandlerManager's constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ScreenOnReceiver> screenOnReceiverProvider;

  private final Provider<PhysicalInputObserver> physicalInputObserverProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private final Provider<FtvePowerChangeHandler> ftvePowerChangeHandlerProvider;

  private final Provider<FtveInputChangeHandler> ftveInputChangeHandlerProvider;

  private final Provider<FtveInputNamesObserver> ftveInputNamesObserverProvider;

  private final Provider<ChannelScanCompleteReceiver> channelScanCompleteReceiverProvider;

  private final Provider<ScreenChangingStateReceiver> screenChangingStateReceiverProvider;

  /**
   * Stores the providers without calling them, so creating the factory cannot create any receiver,
   * observer or handler; a null provider would only show up later as a NullPointerException inside
   * get().
   */
  public FtveHandlerManager_Factory(Provider<Context> contextProvider,
      Provider<ScreenOnReceiver> screenOnReceiverProvider,
      Provider<PhysicalInputObserver> physicalInputObserverProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<FtvePowerChangeHandler> ftvePowerChangeHandlerProvider,
      Provider<FtveInputChangeHandler> ftveInputChangeHandlerProvider,
      Provider<FtveInputNamesObserver> ftveInputNamesObserverProvider,
      Provider<ChannelScanCompleteReceiver> channelScanCompleteReceiverProvider,
      Provider<ScreenChangingStateReceiver> screenChangingStateReceiverProvider) {
    this.contextProvider = contextProvider;
    this.screenOnReceiverProvider = screenOnReceiverProvider;
    this.physicalInputObserverProvider = physicalInputObserverProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.activateExecutionRequestSyncProvider = activateExecutionRequestSyncProvider;
    this.ftvePowerChangeHandlerProvider = ftvePowerChangeHandlerProvider;
    this.ftveInputChangeHandlerProvider = ftveInputChangeHandlerProvider;
    this.ftveInputNamesObserverProvider = ftveInputNamesObserverProvider;
    this.channelScanCompleteReceiverProvider = channelScanCompleteReceiverProvider;
    this.screenChangingStateReceiverProvider = screenChangingStateReceiverProvider;
  }

  @Override
  public FtveHandlerManager get() {
    // Every call creates a new FtveHandlerManager and calls get() on all ten providers in the
    // order written, so this argument order must follow the manager's constructor parameter order.
    return new FtveHandlerManager(
        contextProvider.get(), 
        screenOnReceiverProvider.get(), 
        physicalInputObserverProvider.get(), 
        deviceControlHandlerProvider.get(), 
        activateExecutionRequestSyncProvider.get(), 
        ftvePowerChangeHandlerProvider.get(), 
        ftveInputChangeHandlerProvider.get(), 
        ftveInputNamesObserverProvider.get(), 
        channelScanCompleteReceiverProvider.get(), 
        screenChangingStateReceiverProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor but returns the Factory
   * interface, so callers depend only on get().
   */
  public static Factory<FtveHandlerManager> create(Provider<Context> contextProvider,
      Provider<ScreenOnReceiver> screenOnReceiverProvider,
      Provider<PhysicalInputObserver> physicalInputObserverProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<FtvePowerChangeHandler> ftvePowerChangeHandlerProvider,
      Provider<FtveInputChangeHandler> ftveInputChangeHandlerProvider,
      Provider<FtveInputNamesObserver> ftveInputNamesObserverProvider,
      Provider<ChannelScanCompleteReceiver> channelScanCompleteReceiverProvider,
      Provider<ScreenChangingStateReceiver> screenChangingStateReceiverProvider) {  
    return new FtveHandlerManager_Factory(contextProvider, screenOnReceiverProvider, physicalInputObserverProvider, deviceControlHandlerProvider, activateExecutionRequestSyncProvider, ftvePowerChangeHandlerProvider, ftveInputChangeHandlerProvider, ftveInputNamesObserverProvider, channelScanCompleteReceiverProvider, screenChangingStateReceiverProvider);
  }
}
