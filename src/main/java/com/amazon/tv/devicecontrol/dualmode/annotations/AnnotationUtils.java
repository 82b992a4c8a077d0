/*
 * Reads the provider configuration annotations from an IProvider class at runtime and turns each
 * one into a plain value. Every method takes the same path: getAnnotation returns null when the
 * class lacks the annotation, calling a member on that null throws NullPointerException, and the
 * catch block returns a fallback instead. So a provider with no annotations gets an empty name,
 * caches both state and metadata, has debouncing off, and has no feeds or buckets. It also uses
 * InvalidateTimeFunction.
 */
package com.amazon.tv.devicecontrol.dualmode.annotations;

import com.amazon.tv.devicecontrol.dualmode.algorithm.time.InvalidateTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.TimeDropFunction;
import com.amazon.tv.devicecontrol.dualmode.provider.IProvider;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.util.Pair;

import java.lang.annotation.Annotation;

public class AnnotationUtils {

    /**
     * The private constructor keeps this static helper from being instantiated.
     */
    private AnnotationUtils() {}

    public static String extractName(Class<? extends IProvider> cls) {
        try {
            Annotation nameAnnotation = cls.getAnnotation(Name.class);
            Name name = (Name)nameAnnotation;
            return name.name();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Defaults to true, so state caching stays on unless a CacheState annotation sets it to false.
     */
    public static boolean extractShouldCash(Class<? extends IProvider> cls) {
        try {
            Annotation cashType = cls.getAnnotation(CacheState.class);
            CacheState cacheType = (CacheState)cashType;
            return cacheType.value();
        } catch (Exception ex) {
            return true;
        }
    }

    public static boolean extractShouldCashMetaData(Class<? extends IProvider> cls) {
        try {
            Annotation cacheMeta = cls.getAnnotation(CacheMetaData.class);
            CacheMetaData cacheMeataType = (CacheMetaData)cacheMeta;
            return cacheMeataType.value();
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Without a Debounce annotation the result is (false, 0), which means debouncing is off and
     * has no rate.
     */
    public static Pair<Boolean, Long> extractDebouncing(Class<? extends IProvider> cls) {
        try {
            Annotation cacheMeta = cls.getAnnotation(Debounce.class);
            Debounce debounce = (Debounce)cacheMeta;
            return new Pair<Boolean, Long>(debounce.enable(), debounce.debounceRateMillis());
        } catch (Exception ex) {
            return new Pair<Boolean, Long>(false, 0l);
        }
    }

    public static final String[] extractFeeds(Class<? extends IProvider> cls) {
        try {
            Annotation keys = cls.getAnnotation(Feed.class);
            Feed availableKeys = (Feed)keys;
            return availableKeys.value();
        } catch (Exception ex) {
            return new String[0];
        }
    }

    public static final Constants.Bucket[] extractAvailableBukcets(Class<? extends IProvider> cls) {
        try {
            Annotation availableBucketsAnnot = cls.getAnnotation(AvailableInBucket.class);
            AvailableInBucket availableInBucket = (AvailableInBucket) availableBucketsAnnot;
            return availableInBucket.value();
        } catch (Exception ex) {
            return new Constants.Bucket[0];
        }
    }

    /**
     * Creates a new TimeDropFunction through reflection on each call, so the named class needs a
     * public no-argument constructor. A missing annotation and a failed instantiation both fall
     * back to InvalidateTimeFunction, which always returns 0.5.
     */
    public static TimeDropFunction extractTimeFunction(Class<? extends IProvider> cls) {
        try {
            Annotation timeFunctionAnnot = cls.getAnnotation(TimeFunction.class);
            TimeFunction timeFunction = (TimeFunction) timeFunctionAnnot;
            return timeFunction.function().newInstance();
        }catch(Exception ex){
            return new InvalidateTimeFunction();
        }
    }

}
