package com.amazon.mls.config.internal.core.configuration;

import com.amazon.mls.config.ConfigurationApi;
import com.amazon.mls.config.internal.core.exceptions.ConfigurationException;
import com.amazon.mls.config.internal.core.metrics.InternalMetrics;
import com.amazon.mls.config.settings.RuntimeSettings;

import java.util.Locale;

/**
 * Region enum.
 */
public enum Region {

    /**
     * These constant names are also the strings getRegionFromString accepts, so renaming one
     * changes what that method parses.
     */
    NA, EU, FE, CN;

    private static final String TAG = "Region";
    /**
     * Fallback for unknown marketplace ids outside debug mode, and for null or unmatched region
     * strings.
     */
    private static final Region DEFAULT_REGION = NA;

    /**
     * Function to get the Region associated with a given marketplace string.
     * @param marketplace Indicates the marketplace of the device.
     * @return The Region the device is associated with.
     */
    public static Region getRegionFromMarketplace(final String marketplace) {
        /*
         * NA marketplaces.
         */
        if ("ATVPDKIKX0DER".equals(marketplace)
                || "A2EUQ1WTGCTBG2".equals(marketplace)
                || "A2Q3Y263D00KWC".equals(marketplace)
                || "AZXD3QD5B39HD".equals(marketplace)
                || "A1AM78C64UM0Y8".equals(marketplace)
                || "A3P3J5A7D2ZVXI".equals(marketplace)) {
            return NA;
        }
        /*
         * EU marketplaces.
         */
        else if ("A1F83G8C2ARO7P".equals(marketplace)
                || "A1PA6795UKMFR9".equals(marketplace)
                || "A13V1IB3VIYZZH".equals(marketplace)
                || "APJ6JRA9NG5V4".equals(marketplace)
                || "A3HOBANJMCMD83".equals(marketplace)
                || "A1RKKUPIHCS9HS".equals(marketplace)
                || "AJZF8LZ1EJVJN".equals(marketplace)
                || "A1805IZSGTT6HS".equals(marketplace)
                || "A1M3WC0SJ3A38T".equals(marketplace)
                || "A21TJRUUN4KGV".equals(marketplace)
                || "A2XZLSVIQ0F4JT".equals(marketplace)
                || "ARBP9OOSHTCHU".equals(marketplace)
                || "AUJPM9XGFJRC7".equals(marketplace)
                || "A2VIGQ35RCS4UG".equals(marketplace)
                || "A34GYYCZVDBSIK".equals(marketplace)
                || "A17E79C6D8DWNP".equals(marketplace)
                || "A1MQPSGJ6U9Q54".equals(marketplace)
                || "A33AVAJ2PDY3EV".equals(marketplace)
                || "A3CQBQD3RGPJR8".equals(marketplace)) {
            return EU;
        }
        /*
         * FE marketplaces.
         */
        else if ("A1VC38T7YXB528".equals(marketplace)
                || "A39IBJ37TRP1C6".equals(marketplace)
                || "A1RNPCQ4K8U27I".equals(marketplace)
                || "AD2EMQ3L3PG8S".equals(marketplace)
                || "A38NPJYVS5YHNH".equals(marketplace)
                || "A1DQ6JV7I20JSG".equals(marketplace)
                || "A19VAU5U5O7RUS".equals(marketplace)) {
            return FE;
        }
        /*
         * CN marketplaces.
         */
        else if ("AAHKV2X7AFYLW".equals(marketplace)) {
            return CN;
        }
        /*
         * Unknown marketplace.
         */
        else {
            // Any id not listed above lands here, including null, because equals is called on the
            // literal. Debug mode fails fast; otherwise, or while settings are not yet configured,
            // the id is counted and NA is used.
            final RuntimeSettings runtimeSettings = ConfigurationApi.getInstance().getRuntimeSettings();
            if (runtimeSettings != null && runtimeSettings.isDebug()) {
                throw new ConfigurationException(
                        String.format(
                                Locale.US,
                                "Mls was configured with an unrecognized "
                                        + "marketplace id: %s. In prod we'd use the "
                                        + "default region: %s.", marketplace, DEFAULT_REGION));
            } else {
                // The counter keeps unrecognized ids visible in production without failing the
                // caller.
                InternalMetrics.logCounter("core_unrecognized_marketplace_w", 1L);
                return DEFAULT_REGION;
            }
        }
    }

    /**
     * Function to get the Region associated with a given region string.
     * @param region Indicates the region of the device.
     * @return The Region the device is associated with.
     */
    public static Region getRegionFromString(final String region) {
        // Starting at the default means an unmatched or null region both return NA.
        Region res = DEFAULT_REGION;
        if (region != null) {
            // Matching is case-insensitive, so "eu" and "Eu" both give EU. Locale.US stops
            // locale-specific case rules from changing the result.
            switch (region.toUpperCase(Locale.US)) {
                case "NA":
                    res = NA;
                    break;
                case "EU":
                    res = EU;
                    break;
                case "FE":
                    res = FE;
                    break;
                case "CN":
                    res = CN;
                    break;
                default:
                    InternalMetrics.logCounter("core_deserialize_default_region_e", 1L);
                    break;
            }
        } else {
            // Null input is counted under the same metric as an unrecognized string.
            InternalMetrics.logCounter("core_deserialize_default_region_e", 1L);
        }
        return res;
    }

}
