/*
 * Formats dates as strings with SimpleDateFormat in Locale.ROOT. It uses the default time zone,
 * except getUtcDateInFormat, which forces UTC. Elapsed-since-boot values are first turned into
 * wall-clock timestamps through the current time provider from DependencyInitializer, then printed
 * as HH:mm:ss.SSS. A new formatter is built on each call, so no formatter instance is shared
 * between calls.
 */
package com.amazon.tv.devicecontrol.csmintegration.util;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 *  Util class to help with Date and Time.
 */
public class DateTimeUtil {
    private static final String DEFAULT_HUMAN_TIME_FORMAT = "HH:mm:ss.SSS";

    /**
     * The 'Z' is quoted text, so it is printed as is, whatever time zone the formatter uses.
     */
    private static final String ISO_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SS'Z'";

    private DateTimeUtil() {
    }

    public static String getDateInFormat(final String dateTimeFormat) {
        return getDateInFormat(new Date(), dateTimeFormat);
    }

    public static String getDateInFormat(final Date date, final String dateTimeFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormat, Locale.ROOT);
        return formatter.format(date);
    }

    public static String getUtcDateInFormat(final String dateTimeFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormat, Locale.ROOT);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date());
    }

    public static String timestampToHumanTime(long timestamp) {
        return getDateInFormat(new Date(timestamp), DEFAULT_HUMAN_TIME_FORMAT);
    }

    public static String elapsedTimeToHumanTime(long elapsedTime) {
        return getDateInFormat(new Date(timestampFromElapsedTime(elapsedTime)), DEFAULT_HUMAN_TIME_FORMAT);
    }

    /**
     * The current millis minus the time since boot gives the boot instant, and adding elapsedTime
     * gives that value's wall-clock instant. Example: now 10,000,000, since boot 4,000, elapsed
     * 3,000 gives 9,999,000.
     */
    private static long timestampFromElapsedTime(long elapsedTime) {
        final ICurrentTimeProvider currentTimeProvider = DependencyInitializer.current().getCurrentTimeProvider();
        return currentTimeProvider.getCurrentTimestampMillis() - currentTimeProvider.getElapsedTimeSinceBoot() + elapsedTime;
    }

    public static String getIsoDateTimeFormat() {
        return ISO_DATE_TIME_FORMAT;
    }
}
