/*
 * Builds a single-entry sync table for a custom IR code set, keyed by the UNKNOWN activity name,
 * where each button whose function has an IR code gets that IR command followed by a Bluetooth
 * keypress. Without a code set, every button in the mapping gets only the inherited Bluetooth
 * command. IR commands are made by the inherited mapCommandToButton, with blast count and duty
 * cycle from the code set.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCode;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCodeSet;
import com.amazon.tv.devicecontrol.commons.Dtos.RemoteButtonFunction;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLActivityContainer;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLCommand;
import com.amazon.tv.devicecontrol.util.IrCodeUtils;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class CustomSyncPayloadProvider extends RemoteSyncPayloadProvider {

    private static final Long POST_DELAY_MS = 0L;
    private final byte toggleBitMask;

    private final String customTableId;
    private final IrCodeSet codeSet;
    protected final List<RemoteButtonFunction> buttonMapping;


    CustomSyncPayloadProvider(String customTableId, IrCodeSet codeSet, List<RemoteButtonFunction> buttonMapping) {
        this.customTableId = customTableId;
        this.codeSet = codeSet;
        this.buttonMapping = buttonMapping;
        // The mask is 1 when IrCodeUtils reports a toggle-bit code set and 0 otherwise, and is
        // passed unchanged to every mapped command.
        this.toggleBitMask = (byte) (IrCodeUtils.isToggleBitCodeSet(codeSet) ? 1 : 0);
    }

    @Override
    protected HashMap<String, LuckyLActivityContainer> getSyncTable() {
        final LuckyLActivityContainer activityContainer = new LuckyLActivityContainer();
        // The container id is derived by RemoteBlasterUtils.xorUuid from the custom table id and 1
        // rather than used as given.
        activityContainer.setId(RemoteBlasterUtils.xorUuid(customTableId, 1));
        activityContainer.setButtonMap(getButtonMap());

        final HashMap<String, LuckyLActivityContainer> activityContainerMap = new HashMap<>(1);
        activityContainerMap.put(ActivityType.UNKNOWN.name(), activityContainer);

        return activityContainerMap;
    }

    protected HashMap<String, List<LuckyLCommand>> getButtonMap() {
        if (codeSet == null) {
            return getButtonMapWithBluetoothOnly();
        }

        HashMap<String, List<LuckyLCommand>> buttonMap = new HashMap<>();

        DeviceConfiguration.IrDsc irDsc = new DeviceConfiguration.IrDsc();
        irDsc.setBlastCount(codeSet.getBlastCount());
        irDsc.setDutyCycle(codeSet.getDutyCycle());
        irDsc.setSubmitSeparation(POST_DELAY_MS.intValue());

        for (IrCode irCode : codeSet.getIrCodes()) {
            // Every pair of IR code and button function with the same device function is mapped,
            // so one button can get several IR commands and one IR code can reach several buttons.
            for (RemoteButtonFunction buttonFunction : buttonMapping) {
                if (irCode.getDeviceFunction().equals(buttonFunction.getFunction())) {
                    mapCommandToButton(buttonMap, buttonFunction.getButton(), irCode, irDsc, toggleBitMask);
                }
            }
        }

        // Only buttons that have an entry after the loop get a Bluetooth keypress, added last so
        // it follows their IR commands.
        for (List<LuckyLCommand> buttonCommands: buttonMap.values()) {
            buttonCommands.add(new LuckyLCommand("BT_KEYPRESS"));
        }

        return buttonMap;
    }

    private HashMap<String, List<LuckyLCommand>> getButtonMapWithBluetoothOnly() {
        HashMap<String, List<LuckyLCommand>> buttonMap = new HashMap<>();
        for (RemoteButtonFunction buttonFunction : buttonMapping) {
            // Each list comes from Collections.singletonList and cannot be changed, and a button
            // listed twice keeps a single entry.
            buttonMap.put(buttonFunction.getButton().getName(), Collections.singletonList(BT_COMMAND));
        }
        return buttonMap;
    }
}
