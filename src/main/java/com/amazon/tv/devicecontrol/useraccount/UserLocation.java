/*
 * Holds a user's country of residence and preferred marketplace id in final fields, with a
 * toString that the location manager's log messages print.
 */
package com.amazon.tv.devicecontrol.useraccount;

public class UserLocation {

    private final String countryOfResidence;
    private final String preferredMarketplace;

    public UserLocation(String countryOfResidence, String preferredMarketplace) {
        this.countryOfResidence = countryOfResidence;
        this.preferredMarketplace = preferredMarketplace;
    }

    @Override
    public String toString() {
        return "UserLocation(" +
                "countryOfResidence=" + getCountryOfResidence() +
                ", preferredMarketplace=" + getPreferredMarketplace() +
                ")";
    }

    public String getCountryOfResidence() {
        return countryOfResidence;
    }

    public String getPreferredMarketplace() {
        return preferredMarketplace;
    }
}
