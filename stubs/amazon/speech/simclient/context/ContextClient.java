// Stand-in for the speech client's context client: keeps the latest device context per namespace, name and instance.
package amazon.speech.simclient.context;

import amazon.speech.simclient.common.ServiceConnectionManager;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class ContextClient {

    /** One context the app added, with the result it was given. */
    public static final class DeviceContext {
        public final String namespace;
        public final String name;
        public final String instance;
        public final String value;
        public final DeviceContextAddResult result;

        DeviceContext(String namespace, String name, String instance, String value, DeviceContextAddResult result) {
            this.namespace = namespace;
            this.name = name;
            this.instance = instance;
            this.value = value;
            this.result = result;
        }

        String key() {
            return namespace + "." + name + (instance != null ? "#" + instance : "");
        }

        @Override
        public String toString() {
            return key() + " -> " + result + " " + value;
        }
    }

    private static final List<DeviceContext> sAdded = Collections.synchronizedList(new ArrayList<>());
    /** The context in force, by namespace, name and instance. */
    private static final Map<String, DeviceContext> sCurrent = new LinkedHashMap<>();

    private final ServiceConnectionManager mServiceConnectionManager = new ServiceConnectionManager();

    public ContextClient(Context context) {
        // The simulated speech client lives in this process: the connection is made at once.
        mServiceConnectionManager.onServiceConnected();
    }

    public static boolean isContextServiceAvailable(Context context) {
        return context != null;
    }

    public static List<DeviceContext> getAddedContexts() {
        synchronized (sAdded) {
            return new ArrayList<>(sAdded);
        }
    }

    public static List<DeviceContext> getCurrentContexts() {
        synchronized (sCurrent) {
            return new ArrayList<>(sCurrent.values());
        }
    }

    public boolean isRealServiceConnected() {
        return mServiceConnectionManager.isConnected();
    }

    public ServiceConnectionManager getServiceConnectionManager() {
        return mServiceConnectionManager;
    }

    public void addDeviceContext(String namespace, String name, String instance, String value, boolean persist,
                                 Consumer<DeviceContextAddResult> callback) {
        DeviceContextAddResult result = check(namespace, name, value);
        DeviceContext context = new DeviceContext(namespace, name, instance, value, result);
        sAdded.add(context);
        if (result == DeviceContextAddResult.SUCCESS) {
            synchronized (sCurrent) {
                sCurrent.put(context.key(), context);
            }
        }
        if (callback != null) {
            callback.accept(result);
        }
    }

    private DeviceContextAddResult check(String namespace, String name, String value) {
        if (!isRealServiceConnected()) {
            return DeviceContextAddResult.SERVICE_NOT_CONNECTED;
        }
        if (namespace == null || name == null || value == null) {
            return DeviceContextAddResult.INVALID_CONTEXT;
        }
        try {
            new JSONTokener(value).nextValue();
        } catch (JSONException e) {
            return DeviceContextAddResult.INVALID_CONTEXT;
        }
        return DeviceContextAddResult.SUCCESS;
    }
}
