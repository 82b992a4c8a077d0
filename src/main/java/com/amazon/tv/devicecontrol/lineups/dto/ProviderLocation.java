/*
 * Describes where to look for providers: either every provider, or those for a single zip code. It
 * can only be built through its two static factories, which fill in exactly one of the two
 * settings.
 */
package com.amazon.tv.devicecontrol.lineups.dto;

public class ProviderLocation {

    private boolean allProviders;
    private String zipCode;

    public boolean isAllProviders() {
        return allProviders;
    }

    public String getZipCode() {
        return zipCode;
    }

    private ProviderLocation() {

    }

    public static ProviderLocation withAllProvidersIncluded() {
        ProviderLocation providerLocation = new ProviderLocation();
        // zipCode stays null here, so callers should test isAllProviders() before reading it.
        providerLocation.allProviders = true;
        return providerLocation;
    }

    public static ProviderLocation withZipCode(String zipCode) {
        ProviderLocation providerLocation = new ProviderLocation();
        // allProviders stays false. The zip code is stored as given, with no format or null check.
        providerLocation.zipCode = zipCode;
        return providerLocation;
    }

}
