package com.amazon.tv.devicecontrol.networking.services;

import com.amazon.tv.devicecontrol.commons.Dtos;

/**
 * Interface to handle the web service calls to the Onboarding (Zeppelin) service.
 */
public interface OnboardingServiceContract {
    /**
     * Validation returns nothing to the caller.
     */
    void validate(Dtos.ZeppelinUserData b2bUserData);
}
