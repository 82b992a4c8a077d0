/*
 * Supplies a URL string, of which HostSelectionInterceptor uses only the host.
 */
package com.amazon.tv.devicecontrol.networking;

public interface UrlProvider {
    String getUrl();
}
