/*
 * Plays the OS for the app under Robolectric. Broadcasts, key presses, service starts, binds and
 * due jobs each end in idle, which repeatedly drains every looper that a thread loops and starts
 * the services queued meanwhile until a pass finds nothing. Services live in one controller per
 * class, kept across calls, so a service is created once. Started services whose class isn't on
 * the classpath are recorded and printed instead of run. pass advances Robolectric's clock and
 * real time together, in small steps with an idle after each.
 */
package com.amazon.tv.devicecontrol.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Host: what the OS does for the app here. It runs the services that the app and its callers start (those of other
 * apps are kept and printed, not run), binds services, delivers the remote's keys, runs the JobScheduler jobs that
 * are due, and lets the loopers run and time pass.
 */
public final class Host {
    /** The remote's input device. */
    private static final InputDevice REMOTE = new InputDevice.Builder().setId(1).setName("Remote").setProductId(1)
            .setSources(InputDevice.SOURCE_DPAD | InputDevice.SOURCE_KEYBOARD).build();
    /**
     * One controller per service class name; the first call creates the service and later calls
     * reuse it.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Intent> foreignServices = new ArrayList<>();
    /**
     * Compared by identity, so only the very Intent objects the host sent are left out of
     * appBroadcasts.
     */
    private final Set<Intent> hostBroadcasts = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Start ids go up from 1 across all services, one per start command.
     */
    private int startId;

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sends a broadcast to the receivers of the manifest and those registered at run time, then idles. */
    public void broadcast(Intent intent) {
        // Recorded before sending, so appBroadcasts can leave it out.
        hostBroadcasts.add(intent);
        app().sendBroadcast(intent);
        idle();
    }

    /**
     * A press of a key on the remote as the OS delivers it: down and up, both stamped now, from the remote's input
     * device with its source (d-pad and keyboard), to the input listeners; for Home the Home broadcast as well; then
     * idles.
     */
    public void pressKey(int keyCode) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Down and up both use now as down time and event time.
            KeyEvent event = new KeyEvent(now, now, action, keyCode, 0, 0, REMOTE.getId(), 0, 0, REMOTE.getSources());
            shadowOf(event).setDevice(REMOTE);
            ShadowAmazonServices.getInputManager().injectKeyEvent(event);
        }
        // The Home broadcast idles by itself; the idle below then covers the other keys.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            broadcast(new Intent("amazon.intent.action.HOME_PRESSED"));
        }
        idle();
    }

    /** The broadcasts that the app sent (not those the host sent), oldest first. */
    public List<Intent> appBroadcasts() {
        // Robolectric's list holds every broadcast sent through the application, the host's too,
        // so those are removed here.
        List<Intent> sent = new ArrayList<>(shadowOf(app()).getBroadcastIntents());
        sent.removeIf(hostBroadcasts::contains);
        return sent;
    }

    /** The services of other apps that the app started, oldest first; they are not run here. */
    public List<Intent> foreignServices() {
        return Collections.unmodifiableList(foreignServices);
    }

    /** Starts a service as `am startservice` does, then idles. */
    public void startService(Intent intent) {
        app().startService(intent);
        idle();
    }

    /** Binds a service as a client app does; the service is created once, as the OS does. */
    public IBinder bind(Class<? extends Service> type) {
        Intent intent = new Intent(app(), type);
        // onBind is called on every bind, but the service is created only on the first.
        IBinder binder = service(type, intent).get().onBind(intent);
        idle();
        return binder;
    }

    /** The running instance of a service, created if it doesn't run yet. */
    public <T extends Service> T running(Class<T> type) {
        return type.cast(service(type, new Intent(app(), type)).get());
    }

    /** Runs the loopers until nothing is left to do, starting each service the app started on the way. */
    public void idle() {
        // Running a service can post messages and handling messages can start services, so the
        // loop repeats until one whole pass finds neither.
        boolean busy = true;
        while (busy) {
            busy = false;
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looping(looper) && !shadowOf(looper).isIdle()) {
                    shadowOf(looper).idle();
                    busy = true;
                }
            }
            Intent started;
            while ((started = shadowOf(app()).getNextStartedService()) != null) {
                runStarted(started);
                busy = true;
            }
        }
    }

    /** Whether the looper's thread runs it: a thread may prepare a looper that it never loops. */
    private static boolean looping(Looper looper) {
        if (looper == Looper.getMainLooper()) {
            return true;
        }
        // The thread's stack is read once, so a thread that is just about to call loop counts as
        // not looping.
        for (StackTraceElement frame : looper.getThread().getStackTrace()) {
            if ("android.os.Looper".equals(frame.getClassName()) && "loop".equals(frame.getMethodName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the given time pass on the clock and the loopers, and as much real time, for work on the app's own
     * threads that waits on a real clock.
     */
    public void pass(Duration duration) {
        long end = SystemClock.uptimeMillis() + duration.toMillis();
        while (SystemClock.uptimeMillis() < end) {
            // Time passes in steps of at most 100 ms. For 250 ms the steps are 100, 100 and 50,
            // each followed by a sleep and an idle.
            long step = Math.min(100, end - SystemClock.uptimeMillis());
            ShadowSystemClock.advanceBy(Duration.ofMillis(step));
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                // An interrupt keeps its flag and ends the wait early, without the last idle.
                Thread.currentThread().interrupt();
                return;
            }
            idle();
        }
        idle();
    }

    /** Runs each pending JobScheduler job as the scheduler does once its constraints hold; returns their ids. */
    public List<Integer> runDueJobs() {
        JobScheduler scheduler = app().getSystemService(JobScheduler.class);
        List<Integer> ran = new ArrayList<>();
        // Copied because cancel changes the pending list. A one-off job is cancelled before it
        // runs, so it runs once. A periodic job stays pending and runs on every call. Constraints
        // are not checked.
        for (JobInfo job : new ArrayList<>(scheduler.getAllPendingJobs())) {
            if (!job.isPeriodic()) {
                scheduler.cancel(job.getId());
            }
            JobService service = (JobService) service(classOf(job.getService()), new Intent()).get();
            // Transient extras that are missing are passed as an empty Bundle.
            JobParameters parameters = new JobParameters(null, null, job.getId(), job.getExtras(),
                    job.getTransientExtras() == null ? new Bundle() : job.getTransientExtras(), null, 0, false,
                    false, false, null, null, null);
            // onStartJob's result is not looked at; the idle after it runs what the job posted.
            service.onStartJob(parameters);
            ran.add(job.getId());
            idle();
        }
        return ran;
    }

    private void runStarted(Intent intent) {
        // An implicit intent is resolved through the package manager; if nothing resolves, the
        // component stays null.
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
            if (info != null) {
                component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
        }
        // A service is treated as another app's when its class can't be loaded here, whatever
        // package it names.
        if (component == null || !exists(component.getClassName())) {
            foreignServices.add(intent);
            // The one foreign service that does something here is
            // TvProvidersStandIn.SWITCHING_SERVICE, which goes to
            // TvProvidersStandIn.startSwitching. It is still listed in foreignServices.
            if (TvProvidersStandIn.SWITCHING_SERVICE.equals(component)) {
                TvProvidersStandIn.startSwitching(app(), intent);
                return;
            }
            System.out.println("host: a service of another app, not run here: " + intent);
            return;
        }
        // Each start is delivered with flags 0 and the next start id.
        service(classOf(component), intent).startCommand(0, ++startId);
    }

    private static boolean exists(String className) {
        try {
            // Loaded without initializing, so checking a class runs none of its static code.
            Class.forName(className, false, Host.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private ServiceController<? extends Service> service(Class<? extends Service> type, Intent intent) {
        ServiceController<? extends Service> controller = services.get(type.getName());
        if (controller == null) {
            controller = Robolectric.buildService(type, intent).create();
            awaitLooping(controller.get());
            services.put(type.getName(), controller);
        } else {
            // The intent of a service that already exists is only recorded in the controller, with
            // no new onCreate.
            controller.withIntent(intent);
        }
        return controller;
    }

    /**
     * Waits until the thread of an IntentService just created runs its looper, so that idle, which leaves a looper
     * that no thread runs yet, handles the service's intents before it returns.
     */
    private static void awaitLooping(Service service) {
        if (!(service instanceof IntentService)) {
            return;
        }
        // The looper is read from IntentService's private mServiceLooper field. The wait ends when
        // its thread loops, dies, or after 10 seconds.
        Looper looper = ReflectionHelpers.getField(service, "mServiceLooper");
        long end = System.currentTimeMillis() + 10_000;
        while (!looping(looper) && looper.getThread().isAlive() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
    }

    private static Class<? extends Service> classOf(ComponentName component) {
        try {
            // A class that isn't a Service makes asSubclass throw ClassCastException.
            return Class.forName(component.getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no service class " + component.getClassName(), e);
        }
    }
}
