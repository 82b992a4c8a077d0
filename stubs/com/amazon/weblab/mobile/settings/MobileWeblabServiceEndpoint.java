// Stand-in for the A/B-test service endpoints.
package com.amazon.weblab.mobile.settings;

public enum MobileWeblabServiceEndpoint {
    PROD
}
