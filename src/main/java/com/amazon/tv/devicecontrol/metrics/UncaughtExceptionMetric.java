/*
 * Counter metrics for uncaught exceptions under the "UncaughtException" source. The two shared
 * constants count any exception by thread kind, while each instance also names the exception and
 * its direct cause in the event name.
 */
package com.amazon.tv.devicecontrol.metrics;

import com.amazon.tv.oz.metrics.Metric;

/**
 * Metric describing an uncaught exception, named by its thread and exception types
 */
public class UncaughtExceptionMetric extends Metric {

  private static final String SOURCE_NAME = "UncaughtException";
  public static final String MAIN_THREAD_NAME = "mainThread";
  public static final String BACKGROUND_THREAD_NAME = "backgroundThread";
  public static final Metric MAIN_THREAD_EXC =
          new Metric(SOURCE_NAME, MAIN_THREAD_NAME, 1L, 0L);
  public static final Metric BACKGROUND_THREAD_EXC =
          new Metric(SOURCE_NAME, BACKGROUND_THREAD_NAME, 1L, 0L);

  public UncaughtExceptionMetric(boolean isMainThreadException, Throwable uncaughtException) {
    super(SOURCE_NAME, getEventName(isMainThreadException, uncaughtException), 1L, 0L);
  }

  /**
   * Appends the thread name, the outer class and the cause class. A main-thread
   * IllegalStateException caused by a NullPointerException gives
   * "mainThread.IllegalStateException.NullPointerException", and with no cause the name ends after
   * the outer class. The exception must be non-null, since getCause is called on it.
   */
  private static String getEventName(boolean isMainThreadException, Throwable uncaughtException) {
    StringBuilder sb = new StringBuilder();
    sb.append(isMainThreadException ? MAIN_THREAD_NAME : BACKGROUND_THREAD_NAME);
    sb.append(getExceptionInfo(uncaughtException));
    sb.append(getExceptionInfo(uncaughtException.getCause()));
    return sb.toString();
  }

  /**
   * A null exception yields an empty segment, so a missing cause adds nothing.
   */
  private static String getExceptionInfo(Throwable exception) {
    return exception == null ? "" : "." + exception.getClass().getSimpleName();
  }
}
