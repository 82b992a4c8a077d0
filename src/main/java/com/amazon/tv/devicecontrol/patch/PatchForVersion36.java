/*
 * Moves relayed-blast button data, stored as one JSON string under "relayed_buttons" in the
 * "instant_blast_buttons" preferences, into RemoteKeyRelayedBlastRegistry. performPatchingWork
 * reads that string, parses it with Gson into RelayedBlastButtonsData, and walks its
 * activity-to-button-to-device-types mapping. For each button it registers the activity, the
 * device types, the button name and the one device function found from the button name. It returns
 * false when nothing was stored and true once every entry has been registered. getPatchVersion
 * reports 36.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RelayedBlastButtonsData;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Transfer stored RemoteKeyRelayedBlast buttons data to updated model
 */
public class PatchForVersion36 extends BaseVersionPatch {
    private static final int VERSION = 36;
    private final SharedPreferences buttonsPrefsStore;
    private final IMetricsReporter metricsReporter;
    private final RemoteKeyRelayedBlastRegistry relayedBlastRegistry;

    protected PatchForVersion36(SharedPreferences versionsPrefStore,
            Context context,
            IMetricsReporter metricsReporter,
            RemoteKeyRelayedBlastRegistry relayedBlastRegistry
    ) {
        super(versionsPrefStore, metricsReporter);
        // The button data lives in its own preferences file, opened here by name in private mode.
        // It is separate from the versions store handed to the superclass.
        this.buttonsPrefsStore =
                context.getSharedPreferences("instant_blast_buttons", Context.MODE_PRIVATE);
        this.metricsReporter = metricsReporter;
        this.relayedBlastRegistry = relayedBlastRegistry;
    }

    @Override
    protected boolean performPatchingWork() {
        return convertRelayedButtonsData();
    }

    private boolean convertRelayedButtonsData() {
        // A missing key means no button data was ever saved, so the patch returns false without
        // touching the registry.
        String oldDataJson = buttonsPrefsStore.getString("relayed_buttons", null);
        if (oldDataJson == null) {
            return false;
        }
        Gson gson = new GsonBuilder().create();
        // Gson throws JsonSyntaxException if the stored string is not valid JSON for this type,
        // and that exception leaves this method.
        RelayedBlastButtonsData relayedButtonsData = gson.fromJson(oldDataJson, RelayedBlastButtonsData.class);
        Map<Definitions.ActivityType, Map<String, Set<Definitions.DeviceType>>> buttonsMapping = relayedButtonsData.getMapping();
        for (Definitions.ActivityType activityType : buttonsMapping.keySet()) {
            final Map<String, Set<Definitions.DeviceType>> buttonToDeviceTypeMap = buttonsMapping.get(activityType);
            for (String buttonName : buttonToDeviceTypeMap.keySet()) {
                final Set<Definitions.DeviceType> deviceTypes = buttonToDeviceTypeMap.get(buttonName);
                // The function comes from the RemoteButton enum entry matched by the stored name,
                // so each button maps to exactly one function.
                Definitions.DeviceFunction buttonFunction = Definitions.RemoteButton.getByName(buttonName).getDeviceFunction();
                // Each button is registered once per activity. For example, a mapping {A: {"X":
                // {TV}}} becomes registerKeyForRelayedBlast(A, {TV}, "X", [function of X]).
                relayedBlastRegistry.registerKeyForRelayedBlast(activityType, deviceTypes, buttonName,
                        Collections.singletonList(buttonFunction));
            }
        }
        return true;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }

}
