/*
 * Maps the project's operating-system abstractions to their Android implementations. The methods
 * for time, logging and atomic files need no input, while the notification presenter and factory
 * each take a Context.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.osabstractions.AtomicFileFactory;
import com.amazon.tv.devicecontrol.osabstractions.Log;
import com.amazon.tv.devicecontrol.osabstractions.Time;
import com.amazon.tv.devicecontrol.osabstractions.android.AndroidAtomicFileFactory;
import com.amazon.tv.devicecontrol.osabstractions.android.AndroidLog;
import com.amazon.tv.devicecontrol.osabstractions.android.AndroidNotificationFactory;
import com.amazon.tv.devicecontrol.osabstractions.android.AndroidNotificationPresenter;
import com.amazon.tv.devicecontrol.osabstractions.android.AndroidTime;

public abstract class AndroidOsAbstractionsModule
{
    /**
     * Each provider method returns a new instance on every call, and nothing here shares one
     * object between callers.
     */
    public static Time provideTime()
    {
        return new AndroidTime();
    }

    public static Log provideLog()
    {
        return new AndroidLog();
    }

    public static AtomicFileFactory provideAtomicFileFactory()
    {
        return new AndroidAtomicFileFactory();
    }

    /**
     * The same Context is handed to the presenter without being checked, so a null context reaches
     * the AndroidNotificationPresenter constructor unchanged.
     */
    public static NotificationPresenter provideNotificationPresenter(Context context)
    {
        return new AndroidNotificationPresenter(context);
    }

    public static NotificationFactory provideNotificationFactory(Context context)
    {
        return new AndroidNotificationFactory(context);
    }
}
