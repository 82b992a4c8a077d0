package com.amazon.tv.devicecontrol.networking.services;

import com.amazon.p11.spy.ir.proxy.ValidateUserDataRequest;
import com.amazon.p11.spy.ir.proxy.ValidateUserDataResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Represents the web service calls to the onboarding service
 */
public interface OnboardingService {

    /**
     * With no leading slash, this path resolves against the base url's path.
     */
    @POST("dcos/userdata/validate")
    Call<ValidateUserDataResponse> validate(@Body ValidateUserDataRequest body);
}
