/*
 * Publishes a proxy ITvInputManager under tv_input in Robolectric's ServiceManager, so a
 * TvInputManager the app gets talks to it. The proxy builds the input list afresh on each call:
 * the app's StbTvInputService entry, absent while that component is disabled, then one HDMI entry
 * per hardware input id given to install. It reports every input connected, and pushes the
 * hardware inputs' state to each callback as it registers. tune separately drives a session of the
 * running StbTvInputService the way the framework would. It initializes the session with the given
 * framework callback and idles the host before and after onTune.
 */
package com.amazon.tv.devicecontrol.host;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.hardware.hdmi.HdmiDeviceInfo;
import android.media.tv.ITvInputManager;
import android.media.tv.ITvInputManagerCallback;
import android.media.tv.ITvInputSessionCallback;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.media.tv.TvInputService;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService;

import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The TV's tv_input system service, which Robolectric doesn't publish: it lists the app's set-top-box
 * TV input (from the manifest, while enabled) and the given hardware HDMI inputs (of the TV's HDMI input service),
 * and reports them as connected; other calls do nothing. {@link #tune} plays the TV input framework's part in
 * live TV: it opens a session on the app's TV input service and tunes it.
 */
public final class TvInputStandIn {
    /** The TV's own input service of its HDMI ports (not the app's). */
    private static final ComponentName HDMI_INPUT_SERVICE =
            new ComponentName("com.android.tv.hdmiinput", "com.android.tv.hdmiinput.HdmiInputService");

    private TvInputStandIn() {
    }

    /** The id that the TV input manager gives the hardware input of an HDMI port: service, "/HW", device id. */
    static String hardwareHdmiInputId(int port) {
        // flattenToShortString shortens the class within its package, so port 2 gives
        // "com.android.tv.hdmiinput/.HdmiInputService/HW2".
        return HDMI_INPUT_SERVICE.flattenToShortString() + "/HW" + port;
    }

    /**
     * The hardware input ids are captured by the proxy at install; the list does not change
     * afterwards.
     */
    public static void install(Context context, String... connectedHardwareInputs) {
        Object service = Proxy.newProxyInstance(ITvInputManager.class.getClassLoader(),
                new Class<?>[] {ITvInputManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getTvInputList":
                            // A mutable list, so the hardware inputs can be appended after the
                            // app's own.
                            List<TvInputInfo> inputs = inputs(context);
                            for (String input : connectedHardwareInputs) {
                                inputs.add(hardwareHdmiInput(input));
                            }
                            return inputs;
                        case "getTvInputState":
                            // Any input id, known or not, reads as connected.
                            return TvInputManager.INPUT_STATE_CONNECTED;
                        case "registerCallback":
                            // Only the hardware inputs are announced to a new callback, not the
                            // app's own input.
                            for (String input : connectedHardwareInputs) {
                                ((ITvInputManagerCallback) args[0]).onInputStateChanged(input,
                                        TvInputManager.INPUT_STATE_CONNECTED);
                            }
                            return null;
                        default:
                            Class<?> type = method.getReturnType();
                            // Other calls get a harmless default by return type: false, 0, or null
                            // for objects and void.
                            return type == boolean.class ? false : type == int.class || type == long.class ? 0 : null;
                    }
                });
        // Once published, ShadowAmazonServices finds it in ServiceManager and installs no default.
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class,
                (ITvInputManager) service);
    }

    /**
     * Opens a session of the app's TV input service for the input and tunes it to the channel, as the TV input
     * framework does when live TV plays the channel; the framework's end of the session gets what it reports back.
     */
    static void tune(Host host, String inputId, Uri channel, ITvInputSessionCallback framework) {
        // The session comes from the service instance already running in the host; null means the
        // service rejects this input id.
        TvInputService.Session session = host.running(StbTvInputService.class).onCreateSession(inputId);
        if (session == null) {
            System.out.println("  no session for " + inputId);
            return;
        }
        // initialize is not public API, so it is called by reflection; it connects the session to
        // the framework callback that receives its reports.
        ReflectionHelpers.callInstanceMethod(TvInputService.Session.class, session, "initialize",
                ReflectionHelpers.ClassParameter.from(ITvInputSessionCallback.class, framework));
        // Runs whatever initialization posted before tuning starts.
        host.idle();
        System.out.println("  onTune " + session.onTune(channel));
        // Lets the session's reports after onTune reach the framework callback before tune
        // returns.
        host.idle();
    }

    /** A hardware input of the TV's HDMI input service, as the TV input manager service lists it. */
    private static TvInputInfo hardwareHdmiInput(String inputId) {
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = HDMI_INPUT_SERVICE.getPackageName();
        resolved.serviceInfo.name = HDMI_INPUT_SERVICE.getClassName();
        resolved.serviceInfo.applicationInfo = new ApplicationInfo();
        resolved.serviceInfo.applicationInfo.packageName = HDMI_INPUT_SERVICE.getPackageName();
        // The constructor is not public API, so it is called by reflection; the parameter types
        // and order must match it exactly or the call fails. The input is typed HDMI, with no
        // label, icons or HDMI device info.
        return ReflectionHelpers.callConstructor(TvInputInfo.class,
                ReflectionHelpers.ClassParameter.from(ResolveInfo.class, resolved),
                ReflectionHelpers.ClassParameter.from(String.class, inputId),
                ReflectionHelpers.ClassParameter.from(int.class, TvInputInfo.TYPE_HDMI),
                ReflectionHelpers.ClassParameter.from(boolean.class, true),
                ReflectionHelpers.ClassParameter.from(CharSequence.class, null),
                ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(Icon.class, null),
                ReflectionHelpers.ClassParameter.from(Icon.class, null),
                ReflectionHelpers.ClassParameter.from(Icon.class, null),
                ReflectionHelpers.ClassParameter.from(String.class, null),
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(HdmiDeviceInfo.class, null),
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(String.class, null),
                ReflectionHelpers.ClassParameter.from(Bundle.class, null));
    }

    /** The app's TV input while its component is enabled, as the TV input manager service lists it. */
    private static List<TvInputInfo> inputs(Context context) throws Exception {
        ResolveInfo resolved = new ResolveInfo();
        try {
            // GET_META_DATA lets the Builder read the service's TV input meta-data; a disabled
            // component throws NameNotFoundException and lists no app input.
            resolved.serviceInfo = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, StbTvInputService.class), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException disabled) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList because singletonList cannot be added to, and getTvInputList
        // appends the hardware inputs.
        return new ArrayList<>(Collections.singletonList(new TvInputInfo.Builder(context, resolved).build()));
    }
}
