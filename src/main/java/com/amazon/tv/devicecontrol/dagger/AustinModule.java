/*
 * Builds the two objects involved in the IR feature. The director is built from storage, a files
 * directory, the SIM client manager, a scheduler, a serializer, time and metrics, and the IR
 * executor is built from that director plus the notification manager. Both methods are static and
 * hold no state.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.osabstractions.Time;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ScheduledExecutorService;

public abstract class AustinModule
{
    /**
     * The director is passed in rather than built here, so whichever AustinDirector the graph
     * supplies is the one the executor uses.
     */
    public static AustinIrExecutor provideAustinIrExecutor(final AustinDirector austin,
                                                           final NotificationManager notificationManager)
    {
        return new AustinIrExecutor(austin, notificationManager);
    }

    public static AustinDirector provideAustinDirector(PreferencesStorage preferencesStorage,
                                                       Context applicationContext,
                                                       SimClientManager simClientManager,
                                                       ScheduledExecutorService scheduledExecutorService,
                                                       Serializer serializer,
                                                       Time time,
                                                       IMetricsReporter metricsReporter)
    {
        // Only applicationContext.getFilesDir() is passed on, not the Context itself, so the
        // director gets a directory rather than the context. A null context would throw a
        // NullPointerException here before the director is constructed.
        return new AustinDirector(preferencesStorage, applicationContext.getFilesDir(), simClientManager,
                scheduledExecutorService, serializer, time, metricsReporter);
    }
}
