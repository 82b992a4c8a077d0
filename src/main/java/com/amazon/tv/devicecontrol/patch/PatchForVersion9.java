/*
 * Moves instant blast button data, stored as a JSON string under "buttons" in the
 * "instant_blast_buttons" preferences, into the relayed blast registry. The base patch drives the
 * run through performPatchingWork, which parses the string with Gson into a mapping from activity
 * type to button names. Every button name is then registered once per activity, with no sources
 * and a single device function taken from the button definition. The work reports false when no
 * stored string exists and true once every entry has been registered.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.InstantBlastButtonsData;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Patch for version 9.
 * <ul>
 *     <li>Converts stored instant blast buttons data to
 *     {@link com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry}</li>
 * </ul>
 */
public class PatchForVersion9 extends BaseVersionPatch {

    private static final int VERSION = 9;

    private final SharedPreferences buttonsPrefsStore;

    private final IMetricsReporter metricsReporter;

    private final RemoteKeyRelayedBlastRegistry relayedBlastRegistry;

    protected PatchForVersion9(SharedPreferences sharedPreferences,
                               Context context,
                               IMetricsReporter metricsReporter,
                               RemoteKeyRelayedBlastRegistry relayedBlastRegistry) {
        super(sharedPreferences, metricsReporter);
        // The button store is opened here from the Context and is separate from the preferences
        // passed to the base patch.
        this.buttonsPrefsStore = context.getSharedPreferences("instant_blast_buttons", Context.MODE_PRIVATE);
        this.metricsReporter = metricsReporter;
        this.relayedBlastRegistry = relayedBlastRegistry;
    }

    @Override
    protected boolean performPatchingWork() {
        return convertLegacyData();
    }

    private boolean convertLegacyData() {
        // A missing key yields null, which means there is nothing to convert, so the patch reports
        // false instead of parsing.
        final String serialisedButtons = buttonsPrefsStore.getString("buttons", null);
        if (serialisedButtons == null) {
            return false;
        }
        final InstantBlastButtonsData parsedButtonsData = new GsonBuilder().create()
                .fromJson(serialisedButtons, InstantBlastButtonsData.class);

        final Map<Definitions.ActivityType, Set<String>> mapping = parsedButtonsData.getMapping();
        // roughly:
        // for each activityType
        //      for each buttonName by reference
        //          register key with empty list of sources and list of functions containing function of that button
        for (final Definitions.ActivityType activityType : mapping.keySet()) {
            for (final String buttonName : mapping.get(activityType)) {
                // The function is looked up from the current button definition by name, not read
                // from the stored data.
                final Definitions.RemoteButton button = Definitions.RemoteButton.getByName(buttonName);
                final Definitions.DeviceFunction buttonFunction = button.getDeviceFunction();

                // Example: a mapping with one activity holding two button names leads to two
                // registrations, each with an empty source set and a one-element function list.
                relayedBlastRegistry.registerKeyForRelayedBlast(activityType, Collections.emptySet(), buttonName, Collections.singletonList(buttonFunction));
            }
        }
        return true;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }

}
