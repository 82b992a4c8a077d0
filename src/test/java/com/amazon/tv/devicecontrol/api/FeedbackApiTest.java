/*
 * Sends the OOBE_END feedback event through the API, blocking and non-blocking, and reads the
 * resulting screen state that the INTERNAL_SCREEN provider reports.
 */
package com.amazon.tv.devicecontrol.api;

import static org.junit.Assert.assertEquals;

import com.amazon.tv.devicecontrol.commons.Dtos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Feedback events sent through the binder API reach the app's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackApiTest {

    private static final String[] INTERNAL = {"INTERNAL_SCREEN"};

    @Rule
    public final ApiFixture fixture = new ApiFixture();

    @Test
    public void oobeEndTurnsTheInternalScreenStateOn() throws Exception {
        fixture.api.sendFeedback("OOBE_END", "{}");
        // The state changes on the app's threads, so it is polled before the assertion.
        fixture.until(() -> screen() == Dtos.ScreenState.ON);

        assertEquals(Dtos.ScreenState.ON, screen());
    }

    @Test
    public void blockingFeedbackTakesOnlyUserActivity() throws Exception {
        // The blocking call with the same event leaves the state UNKNOWN even after all queued
        // work has run.
        fixture.api.sendFeedbackBlocking("OOBE_END", "{}");
        fixture.host.idle();

        assertEquals(Dtos.ScreenState.UNKNOWN, screen());
    }

    private Object screen() {
        try {
            return fixture.api.getScreenState(INTERNAL).getSerializableField();
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
    }
}
