/*
 * Builds per-activity remote button tables for sync, then trims them and registers relayed blasts
 * for them. getSyncTable returns an empty table unless DCS is enabled. Otherwise it builds one
 * container per activity that is not UNKNOWN and that RemoteButtonMappingInfo accepts. Each
 * container's button map starts with every supported button, gets IR commands from each device in
 * device order, and then Bluetooth commands. Non-FireTV tables also take any FireTV buttons they
 * lack. Building fills buttonToDeviceFunctionsMapping, so tables must be built before the registry
 * is cleared and refilled from the finished table.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLActivityContainer;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLCommand;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonMappingInfo;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.ButtonDeviceFunctionMapperKey;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.util.ActivityComparator;
import com.amazon.tv.devicecontrol.util.DeviceConfigurationUtils;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FullSyncPayloadProvider extends RemoteSyncPayloadProvider {

    private static final String TAG = "FullSyncPayloadProvider";
    /**
     * Each delimiter-separated number of an IR code counts as this many bytes toward the size
     * limit.
     */
    private static final int REMOTE_INTEGER_BYTE_SIZE = 2;
    private static final String PRONTO_CODE_DELIMITER = "s";
    /**
     * Byte limit for the sum of all IR commands on one button; over it, all of that button's IR
     * commands are dropped.
     */
    private static final int REMOTE_IR_CODE_BYTE_SIZE_LIMIT = 1000;
    private final IrStorageContract irStorage;
    private final boolean isDcsEnabled;
    private final Collection<Activity> activityList;
    private final RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry;
    private final RemoteButtonMappingInfo remoteButtonMappingInfo;
    private final ToggleBitRegister toggleBitRegister;
    private final IMetricsReporter metricsReporter;
    /**
     * Keyed by activity type name plus button name, and filled during table building. An empty
     * list means the button was mapped while the remote is the IR source and is not handled on the
     * FireTV activity. A list can also hold a fallback function or alternate functions.
     * registerCommandsForRelayedBlast registers every key found here, even when the button's
     * commands would not qualify by themselves.
     */
    private final HashMap<ButtonDeviceFunctionMapperKey, List<Definitions.DeviceFunction>> buttonToDeviceFunctionsMapping = new HashMap<>();

    /**
     * When true, IR commands are put into the button maps; when false, buttons are left for
     * relayed blasting instead.
     */
    protected final boolean isRemoteIrSource;

    protected RemoteButtonMappingInfo getRemoteButtonMappingInfo() {
        return remoteButtonMappingInfo;
    }

    /**
     * Only stores its collaborators; no table is built until getSyncTable runs.
     */
    FullSyncPayloadProvider(RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry,
                            Collection<Activity> activityList,
                            RemoteButtonMappingInfo remoteButtonMappingInfo,
                            boolean isRemoteIrSource,
                            boolean isDcsEnabled,
                            ToggleBitRegister toggleBitRegister,
                            IrStorageContract irStorage,
                            IMetricsReporter metricsReporter) {
        this.activityList = activityList;
        this.remoteButtonMappingInfo = remoteButtonMappingInfo;
        this.remoteKeyRelayedBlastRegistry = remoteKeyRelayedBlastRegistry;
        this.isRemoteIrSource = isRemoteIrSource;
        this.isDcsEnabled = isDcsEnabled;
        this.toggleBitRegister = toggleBitRegister;
        this.irStorage = irStorage;
        this.metricsReporter = metricsReporter;
    }

    /**
     * The order matters: byte-limit trimming runs before registration, so a button left with only
     * its Bluetooth command can qualify for relayed blast.
     */
    @Override
    protected HashMap<String, LuckyLActivityContainer> getSyncTable() {
        HashMap<String, LuckyLActivityContainer> table = createSyncTable();
        removeIrCommandsThatExceededByteLimit(table);
        registerCommandsForRelayedBlast(table);
        return table;
    }

    /**
     * Keys are ActivityType names, so each activity type gets at most one table; a later activity
     * of the same type replaces an earlier one.
     */
    private HashMap<String, LuckyLActivityContainer> createSyncTable() {
        HashMap<String, LuckyLActivityContainer> syncTable = new HashMap<>(activityList.size());

        if (!isDcsEnabled) {
            return syncTable;
        }

        // The FireTV table is built first; each non-FireTV table fetches its own fresh FireTV
        // container for merging.
        createFireTvTable(syncTable);
        createNonFireTvTables(syncTable);
        return syncTable;
    }

    private void createFireTvTable(HashMap<String, LuckyLActivityContainer> syncTable) {
        LuckyLActivityContainer fireTvActivityContainer = getFireTvActivityContainer();
        if (fireTvActivityContainer != null) {
            syncTable.put(Definitions.ActivityType.STARK.name(), fireTvActivityContainer);
        }
    }

    private void createNonFireTvTables(HashMap<String, LuckyLActivityContainer> syncTable) {
        // Activities of type STARK are skipped here because createFireTvTable already handled
        // them.
        for (Activity activity : ListUtils.filter(activityList, candidate -> !Definitions.ActivityType.STARK.equals(candidate.getActivityType()))) {
            LuckyLActivityContainer container = getActivityIrMapping(activity);
            if (container != null) {
                mergeWithFireTvActivity(container, getFireTvActivityContainer());
                syncTable.put(activity.getActivityType().name(), container);
            }
        }
    }

    /**
     * Builds a new container on every call, including its side effects on toggleBitRegister and
     * buttonToDeviceFunctionsMapping. A null activity is handled by getActivityIrMapping returning
     * null.
     */
    private LuckyLActivityContainer getFireTvActivityContainer() {
        Activity activity = ListUtils.firstOrDefault(activityList, candidate -> Definitions.ActivityType.STARK.equals(candidate.getActivityType()));
        return getActivityIrMapping(activity);
    }

    /**
     * Adds only FireTV buttons absent from the container, so the activity's own entries win. For
     * example, if the container has buttons A and B and FireTV has B and C, only C is copied. The
     * copied lists are the FireTV container's own list objects.
     */
    private void mergeWithFireTvActivity(LuckyLActivityContainer container, LuckyLActivityContainer fireTvContainer) {
        // Sanity check
        if (container == null || container.getButtonMap() == null || fireTvContainer == null || fireTvContainer.getButtonMap() == null) {
            Logger.i(TAG, "Skip merge with FireTV activity table");
            return;
        }
        for (Map.Entry<String, List<LuckyLCommand>> entry : fireTvContainer.getButtonMap().entrySet()) {
            if (container.getButtonMap().containsKey(entry.getKey())) {
                Logger.i(TAG, "Button mapped by main activity, skip merge with FireTV activity: " + entry.getKey());
                continue;
            }
            container.getButtonMap().put(entry.getKey(), entry.getValue());
        }
    }

    private LuckyLActivityContainer getActivityIrMapping(Activity activity) {
        // No table for a missing activity or one of UNKNOWN type
        if (activity == null || activity.getActivityType() == Definitions.ActivityType.UNKNOWN) {
            Logger.d(TAG, "NOT creating a remote table for activity type UNKNOWN");
            return null;
        }
        // RemoteButtonMappingInfo decides which known activity types get a table at all.
        if (remoteButtonMappingInfo.shouldGenerateTableForActivity(activity)) {
            Logger.i(TAG, "Creating remote table for activity: " + activity.getActivityType().name() +
                    " with id: " + activity.getId());
            return createActivityContainer(activity);
        }
        Logger.d(TAG, "NOT creating a remote table for activity type " + activity.getActivityType().name());
        return null;

    }

    private LuckyLActivityContainer createActivityContainer(Activity activity) {
        HashMap<String, List<LuckyLCommand>> buttonMap = createAndPopulateButtonMap(activity);
        // The table id is derived from the activity id through xorUuid with 1 rather than using
        // the activity id directly.
        final String activityId = RemoteBlasterUtils.xorUuid(activity.getId(), 1);
        Logger.d(TAG, "Converting activity id: " + activity.getId() + " to table id: " + activityId);
        LuckyLActivityContainer container = new LuckyLActivityContainer();
        container.setId(activityId);
        container.setButtonMap(buttonMap);
        return container;
    }

    /**
     * Bluetooth commands are appended last, after all devices have added their IR commands.
     */
    private HashMap<String, List<LuckyLCommand>> createAndPopulateButtonMap(Activity activity) {
        List<Definitions.RemoteButton> remoteButtons = remoteButtonMappingInfo.getActivitySupportedButtons(activity.getActivityType());
        HashMap<String, List<LuckyLCommand>> buttonMap = initializeRemoteButtonMap(remoteButtons);
        Collection<Device> devices = getDevicesFromActivityInOrder(activity);
        populateRemoteButtonMap(buttonMap, remoteButtons, activity, devices);
        appendBluetoothCommands(buttonMap, devices, activity.getActivityType());
        return buttonMap;
    }

    /**
     * Every supported button gets an empty list up front, so buttons without any IR code still get
     * an entry and, later, a Bluetooth command.
     */
    private HashMap<String, List<LuckyLCommand>> initializeRemoteButtonMap(List<Definitions.RemoteButton> remoteButtons) {
        HashMap<String, List<LuckyLCommand>> buttonMap = new HashMap<>();
        for (Definitions.RemoteButton remoteButton : remoteButtons) {
            buttonMap.put(remoteButton.getName(), new ArrayList<>());
        }
        return buttonMap;
    }

    /**
     * Several devices can add commands to the same button, in the order given by
     * getDevicesFromActivityInOrder. Devices without a LuckyL protocol contribute nothing.
     */
    private void populateRemoteButtonMap(HashMap<String, List<LuckyLCommand>> buttonMap,
                                         List<Definitions.RemoteButton> remoteButtons,
                                         Activity activity,
                                         Collection<Device> devices) {
        for (Device device : devices) {
            ConfigurationContract.DeviceConfiguration.ProtocolDsc protocol = DeviceConfigurationUtils.findLuckyLProtocol(device.getConfiguration());
            if (protocol != null) {
                Logger.d(TAG, "Found IR protocol for device: " + device.getDeviceType());
                BlastingParameters blastingParameters = reflectBlastingParameters(protocol);
                // Codes come from storage by the protocol's code set id, with the device's learned
                // codes taking priority per device function.
                List<Dtos.IrCode> irCodeList = mergeCodesetWithLearnedCodes(irStorage.getCodes(blastingParameters.getCodeSetId()), device.getConfiguration().getLearnedIrFunctions());
                mapRemoteButtonsToLuckyLCommands(buttonMap, remoteButtons, activity, device, protocol, blastingParameters, irCodeList);
            } else {
                Logger.w(TAG, "No IR protocol defined for device: " + device.getDeviceType().getDeviceLabel());
            }
        }
    }

    private void mapRemoteButtonsToLuckyLCommands(HashMap<String, List<LuckyLCommand>> buttonMap,
                                                  List<Definitions.RemoteButton> remoteButtons,
                                                  Activity activity,
                                                  Device device,
                                                  ConfigurationContract.DeviceConfiguration.ProtocolDsc protocol,
                                                  BlastingParameters blastingParameters,
                                                  List<Dtos.IrCode> irCodeList) {
        // For each mappable button, a code found for it is mapped and its toggle mask recorded.
        // Without a code, alternates are recorded and a missing-code metric is counted.
        for (Definitions.RemoteButton remoteButton : remoteButtons) {
            if (!remoteButtonMappingInfo.isMappableButton(remoteButton, activity, device)) {
                Logger.i(TAG, remoteButton + " is not mappable for " + activity.getActivityType() + "->" + device.getDeviceType());
                continue;
            }
            Dtos.IrCode irCode = getAvailableDeviceFunctionIrCode(remoteButton, irCodeList);
            if (irCode != null) {
                byte toggleBitMask = getToggleBitMask(device, irCode);
                mapIrCodeToButton(buttonMap, irCode, remoteButton, device, protocol, toggleBitMask, activity.getActivityType());
                // The toggle mask is recorded against the activity id even when
                // shouldMapCommandToButton keeps the command out of the table.
                toggleBitRegister.mapToActivity(activity.getId(), remoteButton, toggleBitMask);
            } else {
                checkForAlternateButtonCombination(activity.getActivityType(), remoteButton);
                onIrCodeNotFoundForRemoteButton(remoteButton, device.getDeviceType(), blastingParameters.getCodeSetId());
            }
        }
    }

    /**
     * Stores alternate device functions for the button only when the mapping defines some, and
     * counts a metric for each such button.
     */
    private void checkForAlternateButtonCombination(Definitions.ActivityType activityType, Definitions.RemoteButton remoteButton) {
        Logger.i(TAG, "Checking for alternate blast behaviour for " + remoteButton.getName() + " button");
        List<Definitions.DeviceFunction> alternateDeviceFunctions = remoteButtonMappingInfo.getButtonMapping(activityType, remoteButton).getAlternateDeviceFunctions();
        if (alternateDeviceFunctions != null) {
            String remoteButtonName = remoteButton.getName();
            Logger.i(TAG, "Adding button " + remoteButtonName + " to alternate blast behaviour map");
            ButtonDeviceFunctionMapperKey buttonDeviceFunctionMapperKey = new ButtonDeviceFunctionMapperKey(activityType.name(), remoteButton.getName());
            buttonToDeviceFunctionsMapping.put(buttonDeviceFunctionMapperKey, alternateDeviceFunctions);
            metricsReporter.recordCounterMetric(Metrics.RemoteSync.getUsingAlternateButtonsMetric(remoteButtonName));
        }
    }

    /**
     * Tries candidate functions in the order mapToAlternateFunctions returns them. The first
     * candidate with any matching code wins, and within a candidate the first matching code in the
     * list is used. Returns null when no candidate matches.
     */
    Dtos.IrCode getAvailableDeviceFunctionIrCode(Definitions.RemoteButton remoteButton, List<Dtos.IrCode> irCodeList) {
        List<Definitions.DeviceFunction> candidateFunctions = DeviceFunctionMapperUtil.mapToAlternateFunctions(remoteButton.getDeviceFunction());
        for (Definitions.DeviceFunction candidate : candidateFunctions) {
            Dtos.IrCode result = ListUtils.firstOrDefault(irCodeList, irCode -> candidate.equals(irCode.getDeviceFunction()));
            if (result != null) {
                if (result.getDeviceFunction() != remoteButton.getDeviceFunction()) {
                    Logger.i(TAG, "Using fallback device function: " + result.getDeviceFunction() + ", for the button: " + remoteButton);
                }
                return result;
            }
        }
        return null;
    }

    private byte getToggleBitMask(Device device, Dtos.IrCode irCode) {
        // The mask is looked up per device by its unique id, independent of the chosen code.
        return toggleBitRegister.getToggleBitMask(device.getUniqueId());
    }

    /**
     * Two paths: if the command is mapped into the table, power-twice doubling and FTV handling
     * apply. If it is not mapped and a fallback function was used, that function is stored for
     * relayed blasting. If it is not mapped and the button's own function was used, nothing is
     * stored, and registration later derives the function from the commands.
     */
    private void mapIrCodeToButton(HashMap<String, List<LuckyLCommand>> buttonMap,
                                   Dtos.IrCode irCode,
                                   Definitions.RemoteButton remoteButton,
                                   Device device,
                                   ConfigurationContract.DeviceConfiguration.ProtocolDsc protocol,
                                   byte toggleBitMask,
                                   Definitions.ActivityType activityType) {
        Logger.i(TAG, "Adding " + remoteButton.getName() + " button mapping to remote table");
        ButtonDeviceFunctionMapperKey buttonDeviceFunctionMapperKey = new ButtonDeviceFunctionMapperKey(activityType.name(), remoteButton.getName());

        if (shouldMapCommandToButton(device.getConfiguration(), remoteButton)) {
            mapCommandToButton(buttonMap, remoteButton, irCode, protocol, toggleBitMask, device.getConfiguration());

            if (remoteButtonMappingInfo.isPowerButtonAndDeviceHasTwicePowerRecipe(remoteButton, device)) {
                Logger.d(TAG, "Device " + device.getDeviceType() + " has PowerTwice recipe");
                // Adds a second copy of the power command with a 700 ms post delay.
                doubleLastCommandInButtonMap(buttonMap, remoteButton, 700L);
            }
            if (!RemoteKeyPressHandler.isButtonHandledOnFtvActivity(remoteButton)) {
                // An empty list here still forces registration for relayed blast in
                // registerCommandsForRelayedBlast.
                buttonToDeviceFunctionsMapping.put(buttonDeviceFunctionMapperKey, Collections.emptyList());
            }
        }
        else if (remoteButton.getDeviceFunction() != irCode.getDeviceFunction()){
            Logger.i(TAG, "Map for blasting on key press : " +  "button " + remoteButton + ", device function " + irCode.getDeviceFunction());
            buttonToDeviceFunctionsMapping.put(buttonDeviceFunctionMapperKey, Collections.singletonList(irCode.getDeviceFunction()));
        }
    }

    private void onIrCodeNotFoundForRemoteButton(Definitions.RemoteButton remoteButton, Definitions.DeviceType deviceType, Long codeSetId) {
        Logger.w(TAG, "Missing IR code for device function " + remoteButton.getDeviceFunction());
        // The code set id is reported as -1 when it is null.
        metricsReporter.recordCounterMetric(Metrics.RemoteSync.getMissingIrCodeMetric(remoteButton.getDeviceFunction(),
                deviceType, codeSetId != null ? String.valueOf(codeSetId) : String.valueOf(-1)));
    }

    /**
     * Overridable per configuration and button; this implementation decides purely by
     * isRemoteIrSource.
     */
    protected boolean shouldMapCommandToButton(ConfigurationContract.DeviceConfiguration configuration, Definitions.RemoteButton remoteButton) {
        return isRemoteIrSource;
    }

    /**
     * Appends the Bluetooth command to each button map entry on the remote table.
     * Non-empty entries get it only when the button mapping info asks for a
     * Bluetooth event for the activity type.
     *
     * @param buttonMap          to append Bluetooth command
     */
    void appendBluetoothCommands(HashMap<String, List<LuckyLCommand>> buttonMap, Collection<Device> devices, Definitions.ActivityType activityType) {
        for (Map.Entry<String, List<LuckyLCommand>> entry : buttonMap.entrySet()) {
            Definitions.RemoteButton remoteButton = Definitions.RemoteButton.getByName(entry.getKey());
            List<LuckyLCommand> commandList = entry.getValue();
            if (!commandList.isEmpty() && !remoteButtonMappingInfo.sendBluetoothEvent(activityType, remoteButton)) {
                Logger.i(TAG, "skip BLE for command: " + remoteButton);
                continue;
            }
            commandList.add(BT_COMMAND);
            Logger.i(TAG, "Adding BLE for button: " + remoteButton);
        }
    }

    /**
     * Sorts a copy, so the activity's own device collection keeps its order. Devices are ordered
     * ascending by ActivityComparator.getDeviceOrder of their type.
     */
    private static Collection<Device> getDevicesFromActivityInOrder(Activity activity) {
        ArrayList<Device> devices = new ArrayList<>(activity.getDevices());
        Collections.sort(devices, new Comparator<Device>() {
            @Override
            public int compare(Device first, Device second) {
                return ActivityComparator.getDeviceOrder(first.getDeviceType()) - ActivityComparator.getDeviceOrder(second.getDeviceType());
            }
        });
        return devices;
    }

    /**
     * Learned codes come first, followed by codeset codes whose device function no learned code
     * covers. For example, learned {F1} and codeset {F1, F2} give [learned F1, codeset F2].
     * Learned entries with a null device function never shadow a codeset code. With no learned
     * codes, the codeset list itself is returned.
     */
    static List<Dtos.IrCode> mergeCodesetWithLearnedCodes(List<Dtos.IrCode> codeSetIrCodes, final List<Dtos.LearnedIrFunction> learnedIrCodes) {
        if (learnedIrCodes == null || learnedIrCodes.isEmpty()) {
            Logger.d(TAG, "Got IR codes from codeset, count = " + codeSetIrCodes.size());
            return codeSetIrCodes;
        }

        Logger.d(TAG, "Merging codeset with learned ir codes.");
        // The cast through a raw List lets learned entries sit in the IrCode result list.
        List<Dtos.IrCode> result = new ArrayList<>((List) learnedIrCodes);
        // Add codeset IrCodes whose DeviceFunction is not covered by the learnedIrCodes
        for (final Dtos.IrCode code : codeSetIrCodes) {
            Dtos.LearnedIrFunction learnedIrFunctionWithMatchingDeviceFunction = ListUtils.firstOrDefault(learnedIrCodes, new ListUtils.Condition<Dtos.LearnedIrFunction>() {
                @Override
                public boolean test(Dtos.LearnedIrFunction item) {
                    return item.getDeviceFunction() != null && item.getDeviceFunction().equals(code.getDeviceFunction());
                }
            });
            if (learnedIrFunctionWithMatchingDeviceFunction == null) {
                result.add(code);
            }
        }
        Logger.d(TAG, "Got IR codes from codeset and learned ir codes, count = " + result.size());
        return result;
    }

    /**
     * Inserts the copy just before the last command. For example, [X] becomes [X copy with post
     * delay, X], so the delayed copy is sent first.
     */
    private void doubleLastCommandInButtonMap(HashMap<String, List<LuckyLCommand>> buttonMap,
                                              Definitions.RemoteButton remoteButton,
                                              long postDelay) {
        LuckyLCommand luckyLCommand = getLastCommandForButton(buttonMap, remoteButton.getName());
        LuckyLCommand doubledCommand = new LuckyLCommand(luckyLCommand, postDelay);
        List<LuckyLCommand> luckyLCommandList = buttonMap.get(remoteButton.getName());
        Logger.d(TAG, "Adding double command for " + remoteButton.getName() + ", with postDelay " + postDelay);
        luckyLCommandList.add(luckyLCommandList.size() - 1, doubledCommand);
    }

    /**
     * Assumes the button has a non-empty list.
     */
    private LuckyLCommand getLastCommandForButton(HashMap<String, List<LuckyLCommand>> buttonMap, String buttonName) {
        List<LuckyLCommand> luckyLCommandList = buttonMap.get(buttonName);
        return luckyLCommandList.get(luckyLCommandList.size() - 1);
    }

    /**
     * Only list contents change, not the keys, so iterating the key set while trimming is fine.
     */
    private void removeIrCommandsThatExceededByteLimit(Map<String, LuckyLActivityContainer> table) {
        for (LuckyLActivityContainer container : table.values()) {
            for (String buttonName : container.getButtonMap().keySet()) {
                List<LuckyLCommand> luckyLCommandList = container.getButtonMap().get(buttonName);
                if (removeIrCommandsIfTheyExceededIrLimit(luckyLCommandList)) {
                    Logger.i(TAG, "Removed ir commands for " + buttonName + " as they exceeded " +
                            REMOTE_IR_CODE_BYTE_SIZE_LIMIT + " bytes limit");
                }
            }
        }
    }

    /**
     * Sums the byte size of every IR string in every "IR" command, and removes all of them only if
     * the total exceeds the limit. Other command types stay either way. For example, two codes of
     * 300 numbers each give 1200 bytes, which is over 1000, so both IR commands are removed.
     * Returns whether anything was removed.
     */
    static boolean removeIrCommandsIfTheyExceededIrLimit(List<LuckyLCommand> commands) {
        List<LuckyLCommand> irCommands = ListUtils.toList(commands, new ListUtils.Condition<LuckyLCommand>() {
            @Override
            public boolean test(LuckyLCommand luckyLCommand) {
                return luckyLCommand.getCommandType().equals("IR");
            }
        });

        int irCommandsSize = 0;
        for (LuckyLCommand luckyLCommand : irCommands) {
            for (String irCode : luckyLCommand.getIrCode()) {
                irCommandsSize += getSizeOfIrCodeInBytes(irCode);
            }
        }

        if (irCommandsSize > REMOTE_IR_CODE_BYTE_SIZE_LIMIT) {
            commands.removeAll(irCommands);
            return true;
        }
        return false;
    }

    private static int getSizeOfIrCodeInBytes(String irCode) {
        // A code splitting into 3 parts counts 6 bytes; String.split drops trailing empty pieces.
        return irCode.split(PRONTO_CODE_DELIMITER).length * REMOTE_INTEGER_BYTE_SIZE;
    }

    private void registerCommandsForRelayedBlast(Map<String, LuckyLActivityContainer> table) {
        // Clearing first means the registry reflects only the table being returned.
        remoteKeyRelayedBlastRegistry.clearAll();

        for (Map.Entry<String, LuckyLActivityContainer> container : table.entrySet()) {
            String activityType = container.getKey();
            for (Map.Entry<String, List<LuckyLCommand>> buttonMap : container.getValue().getButtonMap().entrySet()) {
                String remoteButton = buttonMap.getKey();
                List<LuckyLCommand> luckyLCommandList = buttonMap.getValue();
                ButtonDeviceFunctionMapperKey buttonDeviceFunctionMapperKey = new ButtonDeviceFunctionMapperKey(activityType, remoteButton);

                // A button registers if it has only the Bluetooth command while the remote is not
                // the IR source, or if building stored device functions for it. Stored functions
                // take precedence over ones derived from the commands.
                if (shouldRegisterForInstantBlast(remoteButton, luckyLCommandList) || buttonToDeviceFunctionsMapping.containsKey(buttonDeviceFunctionMapperKey)) {
                    List<Definitions.DeviceFunction> deviceFunctionList;
                    if (buttonToDeviceFunctionsMapping.containsKey(buttonDeviceFunctionMapperKey)) {
                        deviceFunctionList = buttonToDeviceFunctionsMapping.get(buttonDeviceFunctionMapperKey);
                    } else {
                        deviceFunctionList = getButtonDeviceFunctions(remoteButton, luckyLCommandList);
                    }
                    Logger.d(TAG, "registerKeyForInstantBlast, button: " + remoteButton + " device functions: " + deviceFunctionList);
                    // valueOf succeeds because table keys are ActivityType names.
                    remoteKeyRelayedBlastRegistry.registerKeyForRelayedBlast(Definitions.ActivityType.valueOf(activityType), extractDevices(luckyLCommandList), remoteButton, deviceFunctionList);
                }

            }
        }
    }

    /**
     * Uses the device function of the first IR or IROptional command when it has one; otherwise
     * uses the button's default device function.
     */
    private List<Definitions.DeviceFunction> getButtonDeviceFunctions(String remoteButton, List<LuckyLCommand> luckyLCommands) {
        LuckyLCommand relatedLCommand = ListUtils.firstOrDefault(luckyLCommands, candidate ->
                "IR".equals(candidate.getCommandType()) || "IROptional".equals(candidate.getCommandType()));

        Definitions.DeviceFunction mappableDeviceFunction = relatedLCommand != null && relatedLCommand.getDeviceFunction() != null ?
                relatedLCommand.getDeviceFunction() :
                Definitions.RemoteButton.getByName(remoteButton).getDeviceFunction();
        return Collections.singletonList(mappableDeviceFunction);
    }

    /**
     * Return true if the given button should be registered for relayed blast:
     * only when the remote is not the IR source and the button's command list
     * holds nothing but the Bluetooth command.
     *
     * @return true if the button should be registered, false otherwise
     */
    protected boolean shouldRegisterForInstantBlast(String remoteButton, List<LuckyLCommand> remoteButtonLuckyLCommandList) {
        return !isRemoteIrSource && isBluetoothOnly(remoteButtonLuckyLCommandList);
    }

    /**
     * True only for a list holding exactly one element, equal to BT_COMMAND.
     */
    static boolean isBluetoothOnly(List<LuckyLCommand> remoteButtonLuckyLCommandList) {
        return remoteButtonLuckyLCommandList.size() == 1 && BT_COMMAND.equals(remoteButtonLuckyLCommandList.get(0));
    }

    /**
     * Returns the devices of the first Bluetooth command, or an empty set when there is none.
     */
    private static Set<Definitions.DeviceType> extractDevices(List<LuckyLCommand> remoteButtonLuckyLCommandList) {
        for (LuckyLCommand command : remoteButtonLuckyLCommandList) {
            if (command.isBlueToothCommand()) {
                return command.getOperatesOnDevices();
            }
        }
        return Collections.emptySet();
    }

}
