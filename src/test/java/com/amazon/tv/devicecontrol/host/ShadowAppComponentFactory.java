/*
 * Shadows AppComponentFactory so that making any broadcast receiver first calls
 * Process.installProviders. The receiver is then created by the real factory method through a
 * Direct reflector, which calls the original code instead of this shadow and so avoids recursing
 * into it. Because installProviders returns early for an Application it has already started, only
 * the first receiver of each test starts the providers.
 */
package com.amazon.tv.devicecontrol.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AppComponentFactory;
import android.content.BroadcastReceiver;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host: a process starts its content providers before anything else of the app (and before
 * Application.onCreate). Robolectric creates the manifest's receivers first and providers only on first use, so
 * the app's providers are installed when the first receiver is made.
 */
@Implements(AppComponentFactory.class)
public class ShadowAppComponentFactory {
    /**
     * The factory instance being shadowed; the reflector calls its original method.
     */
    @RealObject
    private AppComponentFactory realFactory;

    @Implementation
    protected BroadcastReceiver instantiateReceiver(ClassLoader classLoader, String className, Intent intent)
            throws ReflectiveOperationException {
        // Must come before the receiver is created, so the providers exist before any receiver
        // code runs.
        Process.installProviders();
        return reflector(FactoryReflector.class, realFactory).instantiateReceiver(classLoader, className, intent);
    }

    /**
     * Direct makes the call go to the framework's own instantiateReceiver rather than back into
     * this shadow.
     */
    @ForType(AppComponentFactory.class)
    interface FactoryReflector {
        @Direct
        BroadcastReceiver instantiateReceiver(ClassLoader classLoader, String className, Intent intent);
    }
}
