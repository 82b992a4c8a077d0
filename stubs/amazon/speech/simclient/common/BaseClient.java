// Stand-in for the speech client's bound-service base client: binds the intent and hands out the service.
package amazon.speech.simclient.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseClient<T extends IInterface> {

    public static class ServiceUnavailableException extends Exception {
        public ServiceUnavailableException(String message) {
            super(message);
        }
    }

    private final Class<T> mServiceClass;
    private final Context mContext;
    private final ServiceConnectionManager mServiceConnectionManager;
    private BaseClientServiceConnection mConnection;
    private T mService;

    protected BaseClient(Class<T> serviceClass, Context context, Intent bindIntent, String permission,
                         ServiceConnectionManager serviceConnectionManager) {
        mServiceClass = serviceClass;
        mContext = context;
        mServiceConnectionManager = serviceConnectionManager;
        mConnection = createServiceConnection();
        try {
            context.bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            // No service answers the bind intent: getService() reports it unavailable.
            mConnection = null;
        }
    }

    public synchronized void teardown() {
        if (mConnection != null) {
            try {
                mContext.unbindService(mConnection);
            } catch (RuntimeException e) {
                // Not bound.
            }
            mConnection = null;
        }
        mService = null;
        mServiceConnectionManager.onServiceDisconnected();
    }

    protected synchronized T getService() throws ServiceUnavailableException {
        if (mService == null) {
            throw new ServiceUnavailableException(mServiceClass.getSimpleName() + " is not connected");
        }
        return mService;
    }

    protected abstract BaseClientServiceConnection createServiceConnection();

    public abstract class BaseClientServiceConnection implements ServiceConnection {

        protected abstract T convertIBinderToService(IBinder service);

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (BaseClient.this) {
                mService = convertIBinderToService(service);
            }
            mServiceConnectionManager.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (BaseClient.this) {
                mService = null;
            }
            mServiceConnectionManager.onServiceDisconnected();
        }
    }
}
