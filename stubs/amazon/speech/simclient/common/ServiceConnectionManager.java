// Stand-in for the speech client's service connection manager: runs callbacks once the service is connected.
package amazon.speech.simclient.common;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectionManager {

    public interface Callback {
        void onServiceConnected();
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private boolean mConnected;

    /**
     * A callback added while connected runs at once; otherwise it waits for the connection.
     */
    public void addCallback(Callback callback) {
        synchronized (mCallbacks) {
            if (!mConnected) {
                mCallbacks.add(callback);
                return;
            }
        }
        dispatch(callback);
    }

    public boolean isConnected() {
        synchronized (mCallbacks) {
            return mConnected;
        }
    }

    public void onServiceConnected() {
        List<Callback> pending;
        synchronized (mCallbacks) {
            mConnected = true;
            pending = new ArrayList<>(mCallbacks);
            mCallbacks.clear();
        }
        for (Callback callback : pending) {
            dispatch(callback);
        }
    }

    public void onServiceDisconnected() {
        synchronized (mCallbacks) {
            mConnected = false;
        }
    }

    protected void dispatch(Callback callback) {
        callback.onServiceConnected();
    }
}
