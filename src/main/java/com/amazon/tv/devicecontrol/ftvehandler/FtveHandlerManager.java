/*
 * Wires up event handling for FTVE devices. register first gives the activation request sync a
 * function that forwards each fired request to the device control handler's tryActivate. It then
 * registers two broadcast receivers with the context, followed by the two observers, the power and
 * input change handlers and the channel scan receiver. unregister calls unregister on the two
 * receivers, both observers and the channel scan receiver only.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateReceiver;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.receivers.ChannelScanCompleteReceiver;
import com.amazon.tv.devicecontrol.receivers.ScreenOnReceiver;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * The class handles intents and events for FTVE devices
 */
public class FtveHandlerManager implements EventsHandlerManager {

    private static final String TAG = "FtveHandlerManager";

    private final Context context;

    private final ScreenOnReceiver screenOnReceiver;

    private final PhysicalInputObserver physicalInputObserver;

    private final DeviceControlHandler deviceControlHandler;

    private final ActivateExecutionRequestSync activateExecutionRequestSync;

    private final FtvePowerChangeHandler ftvePowerChangeHandler;

    private final FtveInputChangeHandler ftveInputChangeHandler;

    private final FtveInputNamesObserver ftveInputNamesObserver;

    private final ChannelScanCompleteReceiver channelScanCompleteReceiver;

    private final ScreenChangingStateReceiver screenChangingStateReceiver;

    public FtveHandlerManager(Context context, ScreenOnReceiver screenOnReceiver,
                              PhysicalInputObserver physicalInputObserver, DeviceControlHandler deviceControlHandler,
                              ActivateExecutionRequestSync activateExecutionRequestSync,
                              FtvePowerChangeHandler ftvePowerChangeHandler,
                              FtveInputChangeHandler ftveInputChangeHandler,
                              FtveInputNamesObserver ftveInputNamesObserver,
                              ChannelScanCompleteReceiver channelScanCompleteReceiver,
                              ScreenChangingStateReceiver screenChangingStateReceiver) {
        this.context = context;
        this.screenOnReceiver = screenOnReceiver;
        this.physicalInputObserver = physicalInputObserver;
        this.deviceControlHandler = deviceControlHandler;
        this.activateExecutionRequestSync = activateExecutionRequestSync;
        this.ftvePowerChangeHandler = ftvePowerChangeHandler;
        this.ftveInputChangeHandler = ftveInputChangeHandler;
        this.ftveInputNamesObserver = ftveInputNamesObserver;
        this.channelScanCompleteReceiver = channelScanCompleteReceiver;
        this.screenChangingStateReceiver = screenChangingStateReceiver;
    }

    @Override
    public void register() {
        Logger.i(TAG, "register");
        // Init must come first, because the sync drops any request put to it before init, through
        // its init check.
        activateExecutionRequestSync.init(new ActivateExecutionRequestSync.ActivateExecutionFunction() {
            @Override
            public void execute(ActivityOption activityOptions) {
                deviceControlHandler.tryActivate(activityOptions);
            }
        });
        context.registerReceiver(screenOnReceiver, ScreenOnReceiver.getFilter());
        context.registerReceiver(screenChangingStateReceiver, ScreenChangingStateReceiver.filter());
        physicalInputObserver.register();
        ftveInputNamesObserver.register();
        ftvePowerChangeHandler.register();
        ftveInputChangeHandler.register();
        channelScanCompleteReceiver.register(context);
    }

    @Override
    public void unregister() {
        Logger.i(TAG, "unregister");
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that isn't
        // registered. So this must follow a matching register and run once per register.
        context.unregisterReceiver(screenOnReceiver);
        context.unregisterReceiver(screenChangingStateReceiver);
        physicalInputObserver.unregister();
        ftveInputNamesObserver.unregister();
        channelScanCompleteReceiver.unregister(context);
    }
}
