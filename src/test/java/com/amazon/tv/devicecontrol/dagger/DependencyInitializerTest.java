/*
 * Starts the app once for each device kind and checks three things: the dependency component class
 * chosen for that kind, that WorkManager got DcWorkerFactory, and that the three onboarding flags
 * were reset to 0. The Enclosed runner runs each nested class as its own Robolectric test class.
 * Each @BeforeClass sets the kind and raises the flags before its start. Each @AfterClass clears
 * the kind so that the JVM-wide system property does not carry into later classes.
 */
package com.amazon.tv.devicecontrol.dagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.work.impl.WorkManagerImpl;

import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts as each kind of device: the component of that kind is built and the start-up work is done.
 */
@RunWith(Enclosed.class)
public class DependencyInitializerTest {

    /** A previous run left the onboarding flags raised; the start must lower them again. */
    private static void raiseOnboardingFlags() {
        // The flags are written as 1 so that reading 0 afterwards can only come from the start-up
        // work.
        Settings.Secure.putInt(null, "dc_cec_standby_block", 1);
        Settings.Secure.putInt(null, "dc_notification_active", 1);
        Settings.Secure.putInt(null, "dc_flow_active", 1);
    }

    private static void assertStartedAs(Class<?> componentType) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Compares exact classes, so a subclass of the expected component would fail.
        assertEquals(componentType, DependencyInitializer.current().getClass());
        // Checks the configuration WorkManager was initialized with, not just that an instance
        // exists.
        assertTrue(WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getConfiguration()
                .getWorkerFactory() instanceof DcWorkerFactory);
        // -1 as the default tells an absent setting apart from one lowered to 0.
        assertEquals(0, Settings.Secure.getInt(resolver, "dc_cec_standby_block", -1));
        assertEquals(0, Settings.Secure.getInt(resolver, "dc_notification_active", -1));
        assertEquals(0, Settings.Secure.getInt(resolver, "dc_flow_active", -1));
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Stick {
        @BeforeClass
        public static void device() {
            NewProcess.as("stick");
            raiseOnboardingFlags();
        }

        @AfterClass
        public static void clear() {
            NewProcess.as(null);
        }

        @Test
        public void startsWithTheStickComponent() {
            assertStartedAs(DaggerDeviceControlComponentImpl.class);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Tv {
        @BeforeClass
        public static void device() {
            NewProcess.as("tv");
            raiseOnboardingFlags();
        }

        @AfterClass
        public static void clear() {
            NewProcess.as(null);
        }

        @Test
        public void startsWithTheSmartTvComponent() {
            assertStartedAs(DaggerFtveDeviceControlComponent.class);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Soundbar {
        @BeforeClass
        public static void device() {
            NewProcess.as("soundbar");
            raiseOnboardingFlags();
        }

        @AfterClass
        public static void clear() {
            NewProcess.as(null);
        }

        @Test
        public void startsWithTheSoundbarComponent() {
            assertStartedAs(DaggerFtvAudioDeviceControlComponent.class);
        }
    }
}
