package com.amazon.tv.oz.metrics.infra.metricsclient;

import com.amazon.tv.oz.metrics.infra.recorder.MetricsRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base class for all Metrics
 *
 * @param <T> Type of the underlying class (the singular Metrics class or its descendant) to be able to return
 *            the type in a method-chaining context
 */
public class MetricsRecord<T extends MetricsRecord<?>> {
    /**
     * Name of the program
     */
    private String programName;

    /**
     * Name of the source
     */
    private String sourceName;

    /**
     * Name of the metric
     */
    private String name;

    /**
     * Metadata(key-value pairs) of the metric
     */
    private final Metadata metadata = new Metadata();

    /**
     * MetricsRecorder instance that will be used to record this metric
     */
    private MetricsRecorder metricsRecorder;

    /**
     * Contains metadata of {@link MetricsRecord}
     */
    public static class Metadata {
        /**
         * The map that holds key-value pairs of metadata
         */
        private final Map<String, String> data = new HashMap<>();

        /**
         * Adds a single key-value metadata(dimension) into data
         *
         * @param key Key of metadata
         * @param value Value of metadata
         */
        public void add(String key, String value) {
            // A pair with a null key or null value is ignored. An existing key is overwritten by
            // the new value.
            if (key != null && value != null) {
                data.put(key, value);
            }
        }

        /**
         * Adds Metadata instance into current dimension holder
         *
         * @param metadata Metadata instance that will be added
         */
        public void add(final Metadata metadata) {
            if (metadata == null) return;
            // Copies the other holder's pairs; on duplicate keys the incoming value wins.
            add(metadata.data);
        }

        /**
         * Adds dimensions into current dimension holder
         *
         * @param dimensions Key-value dimensions
         */
        public void add(final Map<String, String> dimensions) {
            if (dimensions == null) return;
            // Unlike the single-pair add, entries are copied without filtering, so null keys or
            // values in the map are kept.
            data.putAll(dimensions);
        }

        /**
         * Removes key-value dimensions by key param
         *
         * @param key Key of dimension
         */
        public String remove(final String key) {
            return data.remove(key);
        }

        /**
         * Clears all dimensions
         */
        public void clear() {
            data.clear();
        }

        /**
         * Returns the key-value dimensions as {@link Set} of generic type {@link Map.Entry} so that they can be iterated.
         *
         * @return the {@link Set} of metadata
         */
        public Set<Map.Entry<String, String>> entrySet() {
            // This returns the live backing set rather than a copy.
            return data.entrySet();
        }
    }

    /**
     * Constructor of this class
     */
    MetricsRecord() {
    }

    /**
     * Adds new(or extends existed) dimensions by metadata instance
     *
     * @param metadata Key-Value dimensions
     * @return This instance
     */
    public T addMetadata(final Metadata metadata) {
        // Merges into the existing metadata instead of replacing it. A null argument is ignored.
        this.metadata.add(metadata);
        // Unchecked cast that lets chained setters return the subclass type; T must be the class
        // itself.
        return (T) this;
    }

    /**
     * Returns metadata(dimensions) of this instance
     *
     * @return Metadata of this instance
     */
    public Metadata getMetadata() {
        // Never null, because the holder is created with the record and only cleared on recycle.
        return metadata;
    }

    /**
     * Sets the name for this record.
     * Names for records can be though of as measurements of a particular thing.
     *
     * @param name, for this metric.
     * @return This instance
     */
    public T setName(final String name) {
        this.name = name;
        return (T) this;
    }

    /**
     * Sets the name of the program that produces the record.
     *
     * @param programName, sometimes equivalent to the classname.
     * @return This instance
     */
    public T setProgramName(final String programName) {
        this.programName = programName;
        return (T) this;
    }

    /**
     * Sets the Name of the source from where the metric originates.
     * The source can be thought of as a particular class where this metric is created.
     *
     * @param sourceName, name of the source from where the metric originates.
     * @return This instance
     */
    public T setSourceName(final String sourceName) {
        this.sourceName = sourceName;
        return (T) this;
    }

    /**
     * Returns the name of this metric
     *
     * @return The name of this metric.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the name of the program associated w/ this metric record.
     *
     * @return programName, sometimes equivalent to the classname.
     */
    public String getProgramName() {
        return programName;
    }

    /**
     * Returns the name of the source associated with this metric
     *
     * @return The name of the source
     */
    public String getSourceName() {
        return sourceName;
    }

    /**
     * Delegates the recording of this {@link MetricsRecord} to a {@link MetricsRecorder}
     *
     */
    public void record() {
        // With no recorder attached, for example after recycle(), this throws NullPointerException
        // rather than dropping the metric.
        metricsRecorder.record(this);
    }

    /**
     * The program name, source name, name and metricsRecorder are required,
     * so this method checks for any of these being null or empty.
     *
     * @return True if any of the required properties are null or empty in this metrics object and false otherwise
     */
    public boolean checkIfAnyRequiredPropertyIsNull() {
        // All four must be set before a recorder accepts the record. The metric name is checked
        // but metadata is optional.
        return (metricsRecorder == null) || checkIfStringIsEmptyOrNull(sourceName)
                || checkIfStringIsEmptyOrNull(programName)
                || checkIfStringIsEmptyOrNull(name);
    }

    /**
     * Checks passed {@link String} is whether null or empty
     *
     * @param toInspect The {@link String} that will be checked
     * @return True, if the string is null or length of string zero, otherwise false.
     */
    private boolean checkIfStringIsEmptyOrNull(final String toInspect) {
        return toInspect == null || toInspect.isEmpty();
    }

    /**
     * Once this metric is recorded and the event has been published it can be reused.
     * Depending on the metric it may make sense to recycle this instance thereby
     * reducing the number of allocations required for repeated usage of the same metric
     */
    public void recycle() {
        // Everything except the subclass value is reset here; each subclass zeroes its own value
        // before calling this.
        metadata.clear();
        programName = null;
        sourceName = null;
        name = null;

        // Detach the recorder as well, so a recycled record counts as incomplete
        metricsRecorder = null;
    }

    /**
     * Set delegated {@link MetricsRecorder}
     *
     * @param metricsRecorder The {@link MetricsRecorder} instance
     * @return This instance
     */
    /* package protected */ T setMetricsRecorder(MetricsRecorder metricsRecorder) {
        // Package-private so only classes in this package can bind a record to its recorder.
        this.metricsRecorder = metricsRecorder;
        return (T) this;
    }

    /**
     * @return String representation of this Metric
     */
    @Override
    public String toString() {
        return "ProgramName: " + programName
                + " SourceName: " + sourceName
                + " Name: " + name
                + " Metadata: " + metadata
                + " MetricsRecorderIsNull: " + (metricsRecorder == null);
    }
}
