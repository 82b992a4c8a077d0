/*
 * Turns test bundles passed in by DeviceControlTestService into device actions. handleTvDirective
 * logs the directive fields, makes sure a current activity exists by simulating onboarding and
 * activation, then reads the JSON payload's state to power that activity on or off. customCommands
 * instead stores an auth token or dispatches on a key to activate, simulate onboarding, reload
 * both managers, or power the current activity. Both entry points do nothing for a null bundle.
 */
package com.amazon.tv.devicecontrol.test;

import android.os.Bundle;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.authentication.MapAuthenticationProvider;
import com.amazon.tv.devicecontrol.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ScreenStateHandler {

    private static final String TAG = "ScreenStateHandler";

    private final ActivityManager activityManager;

    private final DeviceManager deviceManager;

    private final DeviceControlTestService service;

    private final AuthenticationProvider authenticationProvider;

    public ScreenStateHandler(ActivityManager activityManager,
            DeviceManager deviceManager,
            DeviceControlTestService service,
                              AuthenticationProvider authenticationProvider) {
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
        this.service = service;
        this.authenticationProvider = authenticationProvider;
    }

    void handleTvDirective(Bundle bundle) {

        if(bundle != null) {
            logIntent(bundle);

            // Runs before processCommand because processCommand reads the current activity's api
            // without checking it for null.
            prepareActivity();

            processCommand(bundle);
        }
    }

    private void processCommand(Bundle bundle) {

        // The payload must be JSON text such as {"state":"ON"}; malformed text or a missing state
        // key raises JSONException, which is logged and drops the command.
        String payload = bundle.getString("payload");

        try {
            JSONObject json = new JSONObject(payload);

            String state = json.getString("state");

            Activity.ApiInterface api = activityManager.getCurrentActivity().api;

            // Matching is exact and case-sensitive, so "on" or "On" falls through to the
            // unrecognized branch.
            if ("ON".equals(state)) {

                Logger.w(TAG, "power on");
                api.powerOn(null);

            } else if ("OFF".equals(state)) {

                Logger.w(TAG, "power off");
                api.powerOff(null);

            } else {

                Logger.w(TAG, "state not recognized " + state);
            }


        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Acts only when no activity is current. It starts onboarding asynchronously and then calls
     * tryActivate at once, without waiting for onboarding to finish.
     */
    private void prepareActivity() {
        if (activityManager.getCurrentActivity() == null) {
            OnboardingSimulator onboardingSimulator = new OnboardingSimulator(service);
            onboardingSimulator.simulateOnboardingAsync();
            service.tryActivate(null, false);
        }
    }

    /**
     * Logs each expected key in turn; a key that is absent is logged as null.
     */
    private void logIntent(Bundle bundle) {
        logPayload(bundle, "namespace");
        logPayload(bundle, "name");
        logPayload(bundle, "payload");
        logPayload(bundle, "payloadVersion");
        logPayload(bundle, "keyMap");
    }

    private void logPayload(Bundle bundle, String key) {
        Logger.d(TAG, key + " " + bundle.getString(key));
    }

    /**
     * A token takes priority: when present it is stored and the method returns, so a bundle
     * carrying both a token and a key never runs the key. The provider must be a
     * MapAuthenticationProvider for the cast to succeed.
     */
    void customCommands(Bundle bundle) {

        if(bundle != null) {

            String key = bundle.getString("key");
            String token = bundle.getString("token");

            if (token != null) {
                ((MapAuthenticationProvider) authenticationProvider).setToken(token);
                Logger.d(TAG, "Set new auth token");
                return;
            }

            if(key == null) {
                return;
            }

            if (key.equals("activate")) {

                service.tryActivate(null, false);

            } else if (key.equals("oobe")) {

                OnboardingSimulator onboardingSimulator = new OnboardingSimulator(service);
                onboardingSimulator.simulateOnboardingAsync();

            } else if (key.equals("oobesync")) {

                OnboardingSimulator onboardingSimulator = new OnboardingSimulator(service);
                onboardingSimulator.simulateOnboardingThread();

            } else if (key.equals("reset")) {

                deviceManager.reload();
                activityManager.reload();

            } else {

                // Every other key needs a current activity. Only "on" and "off" act on it, and any
                // other unknown key is silently ignored.
                Activity activity = activityManager.getCurrentActivity();
                if (activity == null) {
                    Logger.w(TAG, "no current activity for key " + key);
                    return;
                }

                Activity.ApiInterface api = activity.api;

                if (key.equals("on")) {

                    api.powerOn(null);

                } else if (key.equals("off")) {

                    api.powerOff(null);
                }
            }
        }
    }
}
