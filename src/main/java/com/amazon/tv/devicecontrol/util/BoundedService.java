/*
 * Holds a bound Android service so callers can run work against it only while a connection exists.
 * bind() requests a binding with auto-create. The ServiceConnection then stores the service the
 * binder hands back and clears it on disconnect, and unbind() releases the binding and clears it
 * too. serviceProcess runs a dispatcher against the stored service under the object's lock, the
 * same lock the connection callbacks and unbind use, so the field cannot change during a dispatch.
 * Calls made before the connection arrives or after unbind return false without running the
 * dispatcher.
 */
package com.amazon.tv.devicecontrol.util;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds to a {@link BindableService} and dispatches work to it once it is connected.
 */

public class BoundedService<S extends BindableService<S>> {

    private static final String TAG = "BoundedService";

    private Context context;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder iservice) {
            // The cast assumes the bound service returns its ServiceBinder inner class; any other
            // IBinder type makes this throw ClassCastException.
            BindableService<S>.ServiceBinder binder = (BindableService<S>.ServiceBinder) iservice;

            synchronized (BoundedService.this) {
                service = binder.getService();
            }
            Logger.d(TAG, "Service connected: " + className.toString());
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            synchronized (BoundedService.this) {
                service = null;
            }
            Logger.d(TAG, "Service disconnected: " + className.toString());
        }
    };

    private S service;
    final Class<S> serviceTypeClass;

    public BoundedService(Class<S> serviceTypeClass, Context context) {
        this.serviceTypeClass = serviceTypeClass;
        this.context = context;
    }

    public boolean bind() {
        Intent serviceIntent = new Intent(context, serviceTypeClass);
        // True only means the binding was requested; the service field stays null until
        // onServiceConnected arrives later.
        return context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    public void unbind() {
        // The field is cleared here as well because Android does not call onServiceDisconnected
        // for an unbind made by the client.
        context.unbindService(connection);

        synchronized (this) {
            service = null;
        }
    }

    /**
     * The lock is held for the whole dispatch, so a long dispatch delays the connection callbacks
     * and unbind; the dispatcher's result is returned as is.
     */
    public synchronized boolean serviceProcess(ServiceDispatcher<S> executable) {
        if (service == null) {
            Logger.d(TAG, "Service not yet bounded. Aborting dispatch.");
            return false;
        }

        return executable.dispatch(service);
    }

    public interface ServiceDispatcher<S extends Service> {
        boolean dispatch(S passedService);
    }
}
