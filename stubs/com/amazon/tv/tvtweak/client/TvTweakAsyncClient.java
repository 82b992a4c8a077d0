// Stand-in for the TV settings service's client: settings the device (host) defines are kept, read and written, and changes go to every connected client's event bus.
package com.amazon.tv.tvtweak.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.tvtweak.EnumSettingValue;
import com.amazon.tv.tvtweak.api.SettingsChangeEvent;
import com.amazon.tv.tvtweak.api.SettingsRegistry;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class TvTweakAsyncClient {
    /** The service's settings: Boolean or EnumSettingValue. A setting the device lacks is absent. */
    private static final Map<SettingsRegistry, Object> SETTINGS = new EnumMap<>(SettingsRegistry.class);
    private static final Set<TvTweakAsyncClient> CONNECTED = new LinkedHashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EventBus eventBus = EventBus.builder().logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false).build();

    public TvTweakAsyncClient(Context context) {
    }

    /** Binds to the service; onConnected runs on the main thread once bound. */
    public void connect(Runnable onConnected) {
        synchronized (CONNECTED) {
            CONNECTED.add(this);
        }
        handler.post(onConnected);
    }

    public void disconnect() {
        synchronized (CONNECTED) {
            CONNECTED.remove(this);
        }
    }

    public void getEnum(SettingsRegistry setting, ResponseHandler responseHandler) {
        Object value = read(setting);
        boolean ok = isConnected() && value instanceof EnumSettingValue;
        reply(responseHandler, new EnumResponse(new Response.Metadata(setting, value instanceof EnumSettingValue, ok),
                ok ? (EnumSettingValue) value : null));
    }

    public void getBoolean(SettingsRegistry setting, ResponseHandler responseHandler) {
        Object value = read(setting);
        boolean ok = isConnected() && value instanceof Boolean;
        reply(responseHandler, new BoolResponse(new Response.Metadata(setting, value instanceof Boolean, ok),
                ok && (Boolean) value));
    }

    public void setBoolean(SettingsRegistry setting, boolean value, ResponseHandler responseHandler) {
        boolean supported = read(setting) instanceof Boolean;
        boolean ok = isConnected() && supported;
        if (ok) {
            changeSetting(setting, value);
        }
        reply(responseHandler, new BoolResponse(new Response.Metadata(setting, supported, ok), value));
    }

    public void RegisterWithEventBus(Object subscriber) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public void UnregisterWithEventBus(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    /**
     * The device side: defines or changes a setting (a Boolean or an enum constant; null removes
     * it). A change is announced to every connected client.
     */
    public static void changeSetting(SettingsRegistry setting, Object value) {
        Object stored = value instanceof Enum ? new EnumSettingValue((Enum<?>) value) : value;
        TvTweakAsyncClient[] clients;
        synchronized (SETTINGS) {
            Object old = stored == null ? SETTINGS.remove(setting) : SETTINGS.put(setting, stored);
            if (stored == null || Objects.equals(old, stored)) {
                return;
            }
        }
        synchronized (CONNECTED) {
            clients = CONNECTED.toArray(new TvTweakAsyncClient[0]);
        }
        SettingsChangeEvent event = new SettingsChangeEvent(Collections.singletonMap(setting, stored));
        for (TvTweakAsyncClient client : clients) {
            client.handler.post(() -> client.eventBus.post(event));
        }
    }

    /** The device side: the current value of a setting, or null where the device lacks it. */
    public static Object getSetting(SettingsRegistry setting) {
        return read(setting);
    }

    private static Object read(SettingsRegistry setting) {
        synchronized (SETTINGS) {
            return SETTINGS.get(setting);
        }
    }

    private boolean isConnected() {
        synchronized (CONNECTED) {
            return CONNECTED.contains(this);
        }
    }

    private void reply(ResponseHandler responseHandler, Response response) {
        handler.post(() -> responseHandler.handleResponse(response));
    }
}
