// Stand-in for the speech client's entry point: registers in-process clients by handle and hands them out.
package amazon.speech.simclient.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class SimClient {

    public static class ServiceNotAvailableException extends Exception {
        public ServiceNotAvailableException(String message) {
            super(message);
        }
    }

    /** Names a client kind and builds it for a context. */
    public static final class Handle<T> {
        private final String mName;
        private final Function<Context, T> mFactory;

        public Handle(String name, Function<Context, T> factory) {
            mName = name;
            mFactory = factory;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    private static volatile boolean sAlexaConnected = true;

    private final Map<Handle<?>, Object> mClients = new HashMap<>();

    /** Whether the simulated speech client is connected to Alexa; events sent meanwhile fail. */
    public static boolean isAlexaConnected() {
        return sAlexaConnected;
    }

    public static void setAlexaConnected(boolean connected) {
        sAlexaConnected = connected;
    }

    public synchronized <T> void registerClient(Context context, Handle<T> handle) throws ServiceNotAvailableException {
        if (context == null) {
            throw new ServiceNotAvailableException("No context to bind " + handle + " with");
        }
        if (!mClients.containsKey(handle)) {
            mClients.put(handle, handle.mFactory.apply(context));
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Handle<T> handle) {
        return (T) mClients.get(handle);
    }
}
