package com.amazon.tv.devicecontrol.host;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.tv.ITvInputManager;
import android.media.tv.ITvInputManagerCallback;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;

import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService;

import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The TV's tv_input system service, which Robolectric doesn't publish: it lists the app's set-top-box
 * TV input (from the manifest, while enabled) and reports it, and the given hardware (HDMI) inputs, as connected;
 * other calls do nothing.
 */
public final class TvInputStandIn {
    private TvInputStandIn() {
    }

    public static void install(Context context, String... connectedHardwareInputs) {
        Object service = Proxy.newProxyInstance(ITvInputManager.class.getClassLoader(),
                new Class<?>[] {ITvInputManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getTvInputList":
                            return inputs(context);
                        case "getTvInputState":
                            return TvInputManager.INPUT_STATE_CONNECTED;
                        case "registerCallback":
                            for (String input : connectedHardwareInputs) {
                                ((ITvInputManagerCallback) args[0]).onInputStateChanged(input,
                                        TvInputManager.INPUT_STATE_CONNECTED);
                            }
                            return null;
                        default:
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? false : type == int.class || type == long.class ? 0 : null;
                    }
                });
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class,
                (ITvInputManager) service);
    }

    /** The app's TV input while its component is enabled, as the TV input manager service lists it. */
    private static List<TvInputInfo> inputs(Context context) throws Exception {
        ResolveInfo resolved = new ResolveInfo();
        try {
            resolved.serviceInfo = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, StbTvInputService.class), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException disabled) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Collections.singletonList(new TvInputInfo.Builder(context, resolved).build()));
    }
}
