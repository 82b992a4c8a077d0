// Stand-in for the device metrics service adapter: creates metric events and keeps those recorded.
package amazon.speech.simclient.metrics.dcmadapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DcmAdapterManager {

    /** A recorded metric event: its program, source, values and priority. */
    public static final class MetricEvent implements MetricEventInterface {
        public final String program;
        public final String source;
        public final Map<String, Double> counters = new LinkedHashMap<>();
        public final Map<String, Double> timers = new LinkedHashMap<>();
        public final Map<String, String> strings = new LinkedHashMap<>();
        public boolean highPriority;

        MetricEvent(String program, String source) {
            this.program = program;
            this.source = source;
        }

        @Override
        public void addCounter(String name, double value) {
            counters.merge(name, value, Double::sum);
        }

        @Override
        public void addTimer(String name, double value) {
            timers.put(name, value);
        }

        @Override
        public void addString(String name, String value) {
            strings.put(name, value);
        }

        @Override
        public String toString() {
            return program + "/" + source + " counters=" + counters + " timers=" + timers + " strings=" + strings
                    + (highPriority ? " high-priority" : "");
        }
    }

    public static final class DcmAdapter {
        private final List<MetricEvent> mRecorded = Collections.synchronizedList(new ArrayList<>());

        public MetricEventInterface createMetricEvent(Context context, String programName, String sourceName) {
            if (programName == null || sourceName == null) {
                return null;
            }
            return new MetricEvent(programName, sourceName);
        }

        public void recordMetricsEvent(Context context, MetricEventInterface event, boolean isHighPriority) {
            MetricEvent metricEvent = (MetricEvent) event;
            metricEvent.highPriority = isHighPriority;
            mRecorded.add(metricEvent);
        }

        public List<MetricEvent> getRecordedEvents() {
            synchronized (mRecorded) {
                return new ArrayList<>(mRecorded);
            }
        }
    }

    private static final DcmAdapter sAdapter = new DcmAdapter();

    public static DcmAdapter getDcmAdapter() {
        return sAdapter;
    }
}
