/*
 * Supplies plain-Java implementations of the OS abstraction interfaces: time, logging, atomic file
 * creation, notification presenting and notification building. Each static method takes no
 * arguments and returns a freshly constructed object. These bindings therefore need neither a
 * module instance nor any dependency, and the matching factories call the static methods directly.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.osabstractions.AtomicFileFactory;
import com.amazon.tv.devicecontrol.osabstractions.Log;
import com.amazon.tv.devicecontrol.osabstractions.Time;
import com.amazon.tv.devicecontrol.osabstractions.java.JavaAtomicFileFactory;
import com.amazon.tv.devicecontrol.osabstractions.java.JavaLog;
import com.amazon.tv.devicecontrol.osabstractions.java.JavaNotificationFactory;
import com.amazon.tv.devicecontrol.osabstractions.java.JavaNotificationPresenter;
import com.amazon.tv.devicecontrol.osabstractions.java.JavaTime;

public abstract class JavaOsAbstractionsModule {
    public static Time provideTime() {
        return new JavaTime();
    }

    public static Log provideLog() {
        return new JavaLog();
    }

    public static AtomicFileFactory provideAtomicFileFactory() {
        return new JavaAtomicFileFactory();
    }

    public static NotificationPresenter provideNotificationPresenter() {
        return new JavaNotificationPresenter();
    }

    public static NotificationFactory provideNotificationFactory() {
        return new JavaNotificationFactory();
    }
}
