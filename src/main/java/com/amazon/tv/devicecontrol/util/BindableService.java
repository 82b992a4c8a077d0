package com.amazon.tv.devicecontrol.util;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * This is a generic Binder class, which can bind local services.
 * To use the class, extends from the class, define your own concrete service class. e.g., {@code XServiceBinder}
 * If you want to return XService in getService(), should implement BindableService<XService>
 */
public class BindableService<S extends Service> extends Service {
    /**
     * One binder per service instance, so every client that binds receives the same object.
     */
    private BindableService<S>.ServiceBinder binder = new ServiceBinder();

    final public IBinder onBind(Intent intent) {
        return binder;
    }

    class ServiceBinder extends Binder {
        // Unchecked cast.
        S getService() {
            // The cast is valid only when the subclass is S itself, e.g. class X extends
            // BindableService<X>.
            return (S) BindableService.this;
        }
    }
}
