// Stand-in for the A/B-test client's OS names.
package com.amazon.weblab.mobile.settings;

public enum MobileWeblabOS {
    ANDROID
}
