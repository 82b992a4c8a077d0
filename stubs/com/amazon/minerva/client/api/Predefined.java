// Stand-in for Minerva's predefined fields: device values the client fills in an event.
package com.amazon.minerva.client.api;

public enum Predefined {
    SOFTWARE_VERSION,
    BUILD_TYPE,
    DEVICE_TYPE,
    MARKETPLACE_ID,
    COUNTRY_OF_RESIDENCE
}
