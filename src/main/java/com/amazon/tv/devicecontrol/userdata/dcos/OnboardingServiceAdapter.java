/*
 * Serializes a user-data DTO to JSON with the shared serializer from ZeppelinUserDataService,
 * wraps it in a validate request and sends it through a lazily obtained OnboardingService. An I/O
 * failure is only logged. The nested exclusion strategy drops fields whose names begin with
 * activityMap.
 */
package com.amazon.tv.devicecontrol.userdata.dcos;

import com.amazon.p11.spy.ir.proxy.ValidateUserDataRequest;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.downchannel.userdata.ZeppelinUserDataService;
import com.amazon.tv.devicecontrol.networking.services.OnboardingService;
import com.amazon.tv.devicecontrol.networking.services.OnboardingServiceContract;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import dagger.Lazy;

import java.io.IOException;

/**
 * Implementation of the OnboardingServiceContract.
 * 
 * It sends validate user data requests through the OnboardingService.
 */

public class OnboardingServiceAdapter implements OnboardingServiceContract {
    private static final String TAG = "OnboardingServiceAdapter";

    /**
     * Held as a Lazy, so the service is only obtained on the first validate call, not at
     * construction.
     */
    private final Lazy<OnboardingService> onboardingService;

    public OnboardingServiceAdapter(Lazy<OnboardingService> onboardingService) {
        this.onboardingService = onboardingService;
    }

    @Override
    public void validate(Dtos.ZeppelinUserData userData) {
        final String userDataString =
                ZeppelinUserDataService.ZEPPELIN_USER_DATA_SERIALIZER.toJson(userData);

        try {
            // The built request is sent at once by execute(), and its response is ignored.
            onboardingService.get().validate(
                    ValidateUserDataRequest.builder().withData(userDataString).build()).execute();
        } catch (IOException e) {
            // Only IOException is caught here; it is logged and not rethrown, so callers cannot
            // tell whether the request went out.
            Logger.e(TAG, "Exception caught while sending validate user data request.", e);
        }
    }

    /**
     * Exclusion strategy that skips fields whose names start with activityMap
     */
    public static class ActivityMapExclusion implements ExclusionStrategy {
        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            // The prefix match is case sensitive, so activityMap and activityMapVersion are
            // skipped but ActivityMap is not.
            return field.getName().startsWith("activityMap");
        }
    }
}
