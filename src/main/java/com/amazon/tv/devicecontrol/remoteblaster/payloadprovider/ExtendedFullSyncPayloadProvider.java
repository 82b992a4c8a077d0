/*
 * Extends the full sync payload so each button decides on its own whether it gets IR commands, a
 * Bluetooth keypress, a keypress marked as handled by Fos, or IR used in place of Bluetooth. The
 * RemoteButtonPressHandlerResolver drives these decisions, and the constructor first sets its
 * Graspa flag from the supported activities, which the later mapping and instant-blast checks
 * read. After the inherited table is built, getSyncTable filters commands and then adds the power
 * post-delay command.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.ProtocolDsc;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCode;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLActivityContainer;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLCommand;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonMappingInfo;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.util.BlasterTopologyUtils;
import com.amazon.tv.devicecontrol.util.DeviceConfigurationUtils;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full sync configuration provided for the lucky L. This version of FullSyncProvider can assign a separate operation
 * mode for each button function instead of whole remote. Beside of standard operation modes (ir, bt, ir+bt) it also
 * allows to add repeat code to the ir command.
 */
public class ExtendedFullSyncPayloadProvider extends FullSyncPayloadProvider {

    private static final String TAG = "ExtendedFullSyncPayloadProvider";

    /**
     * One shared instance; addOrUpdateBluetoothCommand swaps it for a copy before adding device
     * types, and recognises it there by identity.
     */
    static final LuckyLCommand BT_COMMAND_HANDLED_BY_FOS = getBluetoothCommandHandledByFos();
    private final RemoteButtonPressHandlerResolver remoteButtonPressHandlerResolver;
    private final RemoteCommandsSyncFilter remoteCommandsSyncFilter;
    private final RemotePowerCommandWithPostDelay remotePowerCommandWithPostDelay;
    private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;

    public ExtendedFullSyncPayloadProvider(RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry,
                                           Collection<Activity> supportedActivities,
                                           RemoteButtonMappingInfo remoteButtonMappingInfo,
                                           boolean isFireTvSource,
                                           boolean isRemoteIrSource,
                                           ToggleBitRegister toggleBitRegister,
                                           IrStorageContract irStorageContract,
                                           RemoteButtonPressHandlerResolver remoteButtonPressHandlerResolver,
                                           IMetricsReporter metricsReporter,
                                           RemoteCommandsSyncFilter remoteCommandsSyncFilter,
                                           RemotePowerCommandWithPostDelay remotePowerCommandWithPostDelay,
                                           FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {

        super(remoteKeyRelayedBlastRegistry,
                supportedActivities,
                remoteButtonMappingInfo,
                isFireTvSource,
                isRemoteIrSource,
                toggleBitRegister,
                irStorageContract,
                metricsReporter);

        this.remoteButtonPressHandlerResolver = remoteButtonPressHandlerResolver;
        // The resolver is changed here, not only stored: its Graspa flag is set when the blaster
        // topology of the supported activities has a Graspa-controlled device, before any method
        // of this provider can run.
        this.remoteButtonPressHandlerResolver.setGraspaConfigured(
                BlasterTopologyUtils.determineBlasterConfiguration(supportedActivities).isGraspaControlledDevicePresent());
        this.remoteCommandsSyncFilter = remoteCommandsSyncFilter;
        this.remotePowerCommandWithPostDelay = remotePowerCommandWithPostDelay;
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
    }

    @Override
    protected HashMap<String, LuckyLActivityContainer> getSyncTable() {
        HashMap<String, LuckyLActivityContainer> syncTable = super.getSyncTable();
        // Filtering runs on the complete table before the power command is added, so that added
        // command is not passed through the filter.
        remoteCommandsSyncFilter.filter(syncTable);
        remotePowerCommandWithPostDelay.addAdditionalCommand(syncTable);
        return syncTable;
    }

    @Override
    protected LuckyLCommand mapCommandToButton(Map<String, List<LuckyLCommand>> buttonMap, RemoteButton button,
                                               IrCode irCode, ProtocolDsc protocolDsc, Byte toggleBitMask, DeviceConfiguration buttonDeviceConfiguration) {

        // A Fos-handled button gets only the shared Fos keypress and no IR command, unless the
        // resolver asks for IR in place of Bluetooth for it.
        if (!remoteButtonPressHandlerResolver.shouldUseIrInsteadBle(button, buttonDeviceConfiguration) &&
                remoteButtonPressHandlerResolver.buttonWillBeHandledByFos(button, buttonDeviceConfiguration)) {
            addCommandToButtonMap(buttonMap, button, BT_COMMAND_HANDLED_BY_FOS);
            return BT_COMMAND_HANDLED_BY_FOS;

        } else if (button == RemoteButton.POWER &&
                DeviceConfigurationUtils.findRemoteProtocol(buttonDeviceConfiguration) == null &&
                remoteButtonPressHandlerResolver.isGraspaConfigured()) {
            // with graspa, power for a device without a remote protocol goes through a bluetooth command,
            // reusing an existing one when present
            return addOrUpdateBluetoothCommand(buttonMap, button, buttonDeviceConfiguration);

        } else {
            // The parent's command is flagged with whether IR replaces Bluetooth for this button,
            // which hasBluetoothOrReplacement later reads.
            LuckyLCommand command = super.mapCommandToButton(buttonMap, button, irCode, protocolDsc, toggleBitMask, buttonDeviceConfiguration);
            command.setUseIrInsteadBle(remoteButtonPressHandlerResolver.shouldUseIrInsteadBle(button, buttonDeviceConfiguration));
            return command;
        }
    }



    @Override
    protected boolean shouldMapCommandToButton(DeviceConfiguration deviceConfiguration, RemoteButton remoteButton) {

        // With Graspa, buttons not handled by Fos follow the resolver's remote blaster decision
        // alone; otherwise a button is mapped when the remote is the IR source, IR replaces
        // Bluetooth, or Fos handles it.
        if (remoteButtonPressHandlerResolver.isGraspaConfigured() &&
                !remoteButtonPressHandlerResolver.buttonWillBeHandledByFos(remoteButton, deviceConfiguration)) {
            return remoteButtonPressHandlerResolver.buttonWillBeHandledByRemoteBlaster(remoteButton, deviceConfiguration);

        } else {
            return isRemoteIrSource
                    || remoteButtonPressHandlerResolver.shouldUseIrInsteadBle(remoteButton, deviceConfiguration)
                    || remoteButtonPressHandlerResolver.buttonWillBeHandledByFos(remoteButton, deviceConfiguration);
        }
    }

    @Override
    void appendBluetoothCommands(HashMap<String, List<LuckyLCommand>> buttonMap, Collection<Device> activityDevices,
                                 ActivityType selectedActivity) {

        LuckyLCommand btCommand = getBtCommand(activityDevices);

        for (Map.Entry<String, List<LuckyLCommand>> entry : buttonMap.entrySet()) {
            RemoteButton button = RemoteButton.getByName(entry.getKey());
            List<LuckyLCommand> buttonCommands = entry.getValue();

            // A list that already holds a Bluetooth command or an IR replacement gets no new one;
            // otherwise an empty list always gets the keypress, while a non-empty one gets it only
            // if the mapping info sends a Bluetooth event for this activity and button, e.g. [IR]
            // with no event stays [IR] and [] becomes [BT].
            if (!hasBluetoothOrReplacement(buttonCommands)) {
                if (!buttonCommands.isEmpty() && !getRemoteButtonMappingInfo().sendBluetoothEvent(selectedActivity, button)) {
                    continue;
                }

                buttonCommands.add(btCommand);

            } else {
                // When only an IR replacement is present, the list holds no Bluetooth command and
                // is left as it is.
                ExtendedFullSyncPayloadProvider.moveBluetoothCommandToTheEnd(buttonCommands);
            }
        }
    }

    private LuckyLCommand getBtCommand(Collection<Device> activityDevices) {

        // The Fos keypress is used only when the activity has exactly one device whose control Fos
        // handles; with zero or several devices the plain BT_COMMAND is kept.
        LuckyLCommand btCommand = BT_COMMAND;
        // if only 1 device exists in activity and control of that device is handled by Fos
        if (activityDevices.size() == 1 && remoteButtonPressHandlerResolver.isControlOfDeviceHandledByFos(activityDevices.iterator().next().getDeviceType())) {
            btCommand = BT_COMMAND_HANDLED_BY_FOS;
        }
        return btCommand;
    }

    /**
     * Returns true at the first command that is Bluetooth or flagged to use IR instead; an empty
     * list gives false.
     */
    static boolean hasBluetoothOrReplacement(List<LuckyLCommand> buttonCommands ) {
        for (LuckyLCommand command : buttonCommands) {
            if (command.isUseIrInsteadBle() || command.isBlueToothCommand()) {
                return true;
            }
        }
        return false;
    }

    static void moveBluetoothCommandToTheEnd(List<LuckyLCommand> buttonCommands) {
        // list contains at least the BT command and one IR command
        if (buttonCommands.size() > 1) {
            // Only the first Bluetooth command is moved, and the method returns right after
            // changing the list, so the for-each iterator is never advanced past the change.
            for (LuckyLCommand command : buttonCommands) {
                if (command.isBlueToothCommand()) {
                    buttonCommands.remove(command);
                    buttonCommands.add(command);
                    return;
                }
            }
        }
    }

    /**
     * Worked case: without Graspa, with the remote not the IR source and commands [BT_COMMAND] for
     * a non-power button, every negated clause is false, so the button is registered; [IR, BT]
     * fails the size check. The term "!Graspa && isRemoteIrSource" binds before the ORs.
     */
    @Override
    protected boolean shouldRegisterForInstantBlast(String remoteButton, List<LuckyLCommand> luckyLCommands) {
        // with graspa, commands operating on specific devices are always registered
        if (remoteButtonPressHandlerResolver.isGraspaConfigured()) {
            // Here one command naming target devices is enough, regardless of list size or Fos
            // handling.
            for (LuckyLCommand command : luckyLCommands) {
                if (!command.getOperatesOnDevices().isEmpty()) {
                    return true;
                }
            }
        }

        // otherwise only a single plain bluetooth command (or its IR replacement) is registered, unless the remote is
        // the IR source or power is pressed on an ambient capable device
        return !(!remoteButtonPressHandlerResolver.isGraspaConfigured() && isRemoteIrSource ||
                luckyLCommands.size() != 1 || luckyLCommands.get(0).isHandledByFos() ||
                (!BT_COMMAND.equals(luckyLCommands.get(0)) && !luckyLCommands.get(0).isUseIrInsteadBle()) ||
                (fireTvDeviceFeaturesInfo.isAmbientSupported() && RemoteButton.getByName(remoteButton).equals(RemoteButton.POWER)));
    }

    private static LuckyLCommand getBluetoothCommandHandledByFos() {
        // Each call makes a new instance, so copies taken for a button do not share
        // operatesOnDevices with the static one.
        LuckyLCommand command = new LuckyLCommand("BT_KEYPRESS");
        command.setHandledByFos(true);
        return command;
    }

    private static LuckyLCommand addOrUpdateBluetoothCommand(Map<String, List<LuckyLCommand>> buttonMap, RemoteButton button,
                                                             DeviceConfiguration deviceConfiguration) {

        // Extends the button's first existing Bluetooth command with this device type, so one
        // keypress covers every such device. The shared Fos command is first swapped for a copy.
        if (buttonMap.containsKey(button.getName())) {
            List<LuckyLCommand> commands = buttonMap.get(button.getName());
            for (LuckyLCommand command : commands) {
                if (command.isBlueToothCommand()) {
                    if (command == BT_COMMAND_HANDLED_BY_FOS) {
                        command = getBluetoothCommandHandledByFos();
                        // indexOf finds the shared instance's position so the copy takes its place
                        // in the button's list.
                        commands.set(commands.indexOf(BT_COMMAND_HANDLED_BY_FOS), command);
                    }
                    command.getOperatesOnDevices().add(deviceConfiguration.getType());
                    return command;
                }
            }
        }

        // there is no bt command in button map yet so anyway there has to be created one
        LuckyLCommand command = new LuckyLCommand("BT_KEYPRESS");
        // Reached when the button has no entry or none of its commands is Bluetooth; the new
        // command records this device type before it is added to the map.
        command.getOperatesOnDevices().add(deviceConfiguration.getType());
        addCommandToButtonMap(buttonMap, button, command);
        return command;
    }

    @Override
    protected String getRepeatCode(RemoteButton button, DeviceConfiguration buttonDeviceConfig) {
        // Repeat codes come from the resolver for each button and device configuration.
        return remoteButtonPressHandlerResolver.getRepeatCode(button, buttonDeviceConfig);
    }
}
