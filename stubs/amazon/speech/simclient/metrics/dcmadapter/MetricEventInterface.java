// Stand-in for the device metrics service's event: named counters, timers and strings under a program and source.
package amazon.speech.simclient.metrics.dcmadapter;

public interface MetricEventInterface {
    void addCounter(String name, double value);

    void addTimer(String name, double value);

    void addString(String name, String value);
}
