/*
 * Reads string and string-array resources through an Android Context, either in the context's
 * current configuration or in a requested locale through a derived configuration context. The IDC
 * endpoint lookup builds a resource name at run time and resolves it to an id before reading the
 * string.
 */
package com.amazon.tv.devicecontrol.resources;

import android.content.Context;
import android.content.res.Configuration;

import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;

import java.util.Locale;

class ResourcesManager {
    private static final String BASE_IDC_SERVICE_NAME = "idc_service";
    private final Context context;

    /**
     * Creates an instance for getting resource strings.
     */
    ResourcesManager(Context context) {
        this.context = context;
    }

    /**
     * Gets the IDC service endpoint for the given environment and marketplace region,
     * looked up by the resource name "idc_service_&lt;environment&gt;_&lt;region id&gt;".
     */
    public String getIdcServiceEndpoint(String environment, AmazonMarketplace.Region region) {
        // For example, environment "prod" with a region whose id is "na" becomes
        // "idc_service_prod_na". If no such name exists, getIdentifier yields 0, and getString(0)
        // throws Resources.NotFoundException.
        return getString(getStringResId(BASE_IDC_SERVICE_NAME + "_" + environment + "_" + region.getId()));
    }

    private int getStringResId(String stringName) {
        return context.getResources().getIdentifier(stringName, "string", context.getApplicationInfo().packageName);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public String getString(int resId, Locale locale) {
        return createContextForLocale(locale).getString(resId);
    }

    /**
     * Gets a string array resource.
     */
    public String[] getStringArray(int resId) {
        return context.getResources().getStringArray(resId);
    }

    public String[] getStringArray(int resId, Locale locale) {
        return createContextForLocale(locale).getResources().getStringArray(resId);
    }

    private Context createContextForLocale(Locale locale) {
        // Copies the current configuration so only the locale changes and the shared context's own
        // configuration stays untouched.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
