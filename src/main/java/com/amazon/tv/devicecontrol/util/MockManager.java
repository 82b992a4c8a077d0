/*
 * Holds one static flag, false until setUsingMock is called, and read back through isUsingMock.
 */
package com.amazon.tv.devicecontrol.util;

public final class MockManager {
    private static boolean usingMock;

    private MockManager() {
    }

    public static void setUsingMock(boolean useMock) {
        MockManager.usingMock = useMock;
    }

    public static boolean isUsingMock() {
        return usingMock;
    }
}
