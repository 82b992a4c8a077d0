package com.amazon.tv.devicecontrol.metrics;

import com.amazon.tv.devicecontrol.metrics.tracker.StateSignal;
import com.amazon.tv.oz.metrics.Metric;

/**
 * A factory to create metric based on the event name.
 * This is very useful for creating full state transition related metrics. For example,
 * if the transition from state "foo" to state "bar" is completed and you want to create metric to reflect that,
 * you can use this factory to create.
 */
public class DirectiveTrackingMetricFactory {
  /**
   * Joins the base event name to suffixes or states. For example, base "Directive" with suffix
   * "Sent" gives "Directive_Sent".
   */
  private static final String DELIMITER = "_";

  /**
   * Parameterized Ctor.
   * @param isPowerOnCommand whether the directive is a power on command.
   * @param sourceName the source name for the metric.
   * @param eventName the base event name for the metric.
   */
  public DirectiveTrackingMetricFactory(final boolean isPowerOnCommand, final String sourceName, final String eventName) {
    isPowerOn = isPowerOnCommand;
    this.sourceName = sourceName;
    this.eventName = eventName;
  }

  /**
   * Returns if the metric is for power on directive or not.
   * @return if the metric is for power on directive or not.
   */
  public boolean isPowerOn() {
    return isPowerOn;
  }

  /**
   * Returns the metric built using this source and corresponding event name based of suffix provided.
   * @param endState the end state.
   * @return the metric built using this source and corresponding event name based of suffix provided.
   */
  public Metric getMetric(final StateSignal endState) {
    // The end state is appended through its toString. Its own duration becomes the metric
    // duration.
    return get(eventName + DELIMITER + endState, endState.getDuration());
  }

  /**
   * Returns the metric built using this source and corresponding event name based of suffix provided.
   * This will always set the duration to zero.
   * @param startState the start state.
   * @param endState the end state.
   * @return the metric built using this source and corresponding event name based of suffix provided.
   */
  public Metric getMetric(final StateSignal startState, final StateSignal endState) {
    // States are joined in start-then-end order, e.g. "Directive_" + start + "_" + end. Duration
    // is fixed at zero.
    return get(eventName + DELIMITER + startState + DELIMITER + endState, 0L);
  }

  /**
   * Returns the metric built using this source and corresponding event name based of suffix provided.
   * This will always set the duration to zero.
   * @param suffix the suffix to attach to baseline event name.
   * @return the metric built using this source and corresponding event name based of suffix provided.
   */
  public Metric getMetric(final String suffix) {
    return get(eventName + DELIMITER + suffix, 0L);
  }

  /**
   * Returns the metric built using this source and corresponding event name based of suffix provided.
   * @param suffix the suffix to attach to baseline event name.
   * @param duration duration for this metric.
   * @return the metric built using this source and corresponding event name based of suffix provided.
   */
  public Metric getMetric(final String suffix, final Long duration) {
    // The boxed duration is unboxed in get, so a null duration throws NullPointerException.
    return get(eventName + DELIMITER + suffix, duration);
  }

  /**
   * Returns the metric built with the event name.
   * @param eventName the name of the event.
   * @param duration duration for this metric.
   * @return the metric built with the event name.
   */
  public Metric get(final String eventName, final Long duration) {
    // The count is always 1, so each metric built here records a single occurrence.
    return new Metric(sourceName, eventName, 1L, duration.longValue());
  }

  @Override
  public String toString() {
    // Gives only the source and base event name; the power-on flag is not included.
    return sourceName + ", " + eventName;
  }

  private final String sourceName;
  private final String eventName;
  /**
   * Read only through isPowerOn(); no event name built here depends on it.
   */
  private final boolean isPowerOn;
}
