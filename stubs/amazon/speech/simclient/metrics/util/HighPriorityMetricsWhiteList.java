// Stand-in for the speech client's list of metrics sent at high priority.
package amazon.speech.simclient.metrics.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HighPriorityMetricsWhiteList {
    private static final Set<String> sNames = Collections.synchronizedSet(new HashSet<>());

    public static void add(String name) {
        sNames.add(name);
    }

    public static boolean isHighPriorityMetric(String name) {
        return name != null && sNames.contains(name);
    }
}
