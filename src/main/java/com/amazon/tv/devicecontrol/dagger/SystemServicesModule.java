/*
 * Looks up Android system managers from a Context, one method per manager. Each method casts
 * getSystemService's result to the type matching its service-name constant, so pairing a constant
 * with the wrong type would fail with ClassCastException. A null lookup result is returned
 * unchanged as null.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

public abstract class SystemServicesModule {
    public static AudioManager provideAudioManager(final Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static PowerManager providePowerManager(final Context context) {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    public static AlarmManager provideAlarmManager(final Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static JobScheduler provideJobScheduler(final Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
