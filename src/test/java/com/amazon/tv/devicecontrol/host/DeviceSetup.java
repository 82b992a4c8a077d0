/*
 * Sets up the Robolectric device before the Application is created: it marks the device
 * provisioned and sets the model and locale from system properties. It also reads and writes
 * platform settings for the console's settings command. start has to run before the app sees the
 * device, because a locale set later would not reach the configuration Robolectric gives again.
 */
package com.amazon.tv.devicecontrol.host;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import org.robolectric.android.Bootstrap;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;
import java.util.Locale;

/**
 * Host: the device as it is after its set-up, from process start on: provisioned, with the model named by
 * {@value #MODEL} (or one that a test set, or else one of its kind) and the locale named by {@value #LOCALE}; and the
 * platform settings, as `adb shell settings` reads and writes them.
 */
public final class DeviceSetup {
    /** The device's model (Build.MODEL); unset, a model of the device's kind. */
    public static final String MODEL = "devicecontrol.model";
    /** The device's locale, a BCP 47 tag (e.g. ja-JP); unset, Robolectric's. */
    public static final String LOCALE = "devicecontrol.locale";
    /**
     * Build.MODEL's value when no test has set a model.
     */
    private static final String ROBOLECTRIC_MODEL = "robolectric";

    private DeviceSetup() {
    }

    /** Before the Application is created: the set-up device's settings, model and locale. */
    static void start(Application app) {
        // Set on every start, so the app always sees a provisioned device.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        // The system property wins over a model a test set. Without either, Robolectric's model is
        // replaced by one of the device's kind.
        if (System.getProperty(MODEL) != null) {
            ShadowBuild.setModel(System.getProperty(MODEL));
        } else if (ROBOLECTRIC_MODEL.equals(Build.MODEL)) {
            // A model that a test set before the app starts stays.
            ShadowBuild.setModel(defaultModel());
        }
        String tag = System.getProperty(LOCALE);
        if (tag != null) {
            Locale locale = Locale.forLanguageTag(tag);
            Locale.setDefault(locale);
            // Both the system resources and the app's resources get a copy of their configuration
            // with the new locale.
            for (Resources resources : new Resources[] {Resources.getSystem(), app.getResources()}) {
                Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            // Robolectric gives the Application's resources its start configuration again once the receivers are
            // made: that one has the locale too.
            Bootstrap.getConfiguration().setLocale(locale);
        }
    }

    /** A model of the device's kind from the app's list of models: a stick, a smart TV, a soundbar. */
    private static String defaultModel() {
        // The kind comes from the property ShadowDevicePackageManager.DEVICE. Unset, or any value
        // but tv and soundbar, gives the stick's model.
        switch (System.getProperty(ShadowDevicePackageManager.DEVICE, "stick")) {
            case "tv":
                return "AFTSO001";
            case "soundbar":
                return "AFTR";
            default:
                return "AFTT";
        }
    }

    /** The device as the console shows it. */
    static String describe() {
        // The result reads like "model X, locale ja-JP".
        return "model " + Build.MODEL + ", locale " + Locale.getDefault().toLanguageTag();
    }

    /** settings put|get global|secure|system NAME [VALUE]: writes a setting, or returns its value. */
    static String settings(ContentResolver resolver, List<String> words) {
        // Rejected: fewer than three words, a verb other than put or get, a table other than
        // global, secure or system, put without exactly four words, or get with exactly four
        // words.
        if (words.size() < 3 || !words.get(0).matches("put|get") || "put".equals(words.get(0)) != (words.size() == 4)
                || !words.get(1).matches("global|secure|system")) {
            throw new IllegalArgumentException("settings put|get global|secure|system NAME [VALUE]");
        }
        String table = words.get(1);
        String name = words.get(2);
        if ("put".equals(words.get(0))) {
            String value = words.get(3);
            if ("global".equals(table)) {
                Settings.Global.putString(resolver, name, value);
            } else if ("secure".equals(table)) {
                Settings.Secure.putString(resolver, name, value);
            } else {
                Settings.System.putString(resolver, name, value);
            }
        }
        // The value is read back after a put too, so a put returns what the table now holds. An
        // unset name returns null.
        return "global".equals(table) ? Settings.Global.getString(resolver, name)
                : "secure".equals(table) ? Settings.Secure.getString(resolver, name)
                : Settings.System.getString(resolver, name);
    }
}
