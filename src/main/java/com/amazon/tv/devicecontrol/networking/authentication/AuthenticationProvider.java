/*
 * Source of the auth token, a way to refresh it, and account and device identifiers.
 */
package com.amazon.tv.devicecontrol.networking.authentication;

public interface AuthenticationProvider {
    String getToken();

    void authorize();

    String getDirectedId();

    String getDeviceSerialNumber();

    String getDeviceTypeId();

    boolean shouldFetchToken();
}
