/*
 * Sends the library's log calls to a caller-supplied Logger, or to System.out with a nanosecond
 * time and tag until one is set; setLogger rejects null, so a logger cannot be unset.
 */
package com.amazon.tv.austintls;

/**
 * An internal logging class used by the library.
 */
class Log {

  static void setLogger(Logger logger) {

    if (logger == null) {

      throw new IllegalArgumentException("Logger is null!");
    }

    Log.logger = logger;
  }

  static int w(String tag, String msg) {

    return (logger == null) ? println(tag, msg) : logger.w(tag, msg);
  }

  static int i(String tag, String msg) {

      return (logger == null) ? println(tag, msg) : logger.i(tag, msg);
  }

  static int e(String tag, String msg) {

      return (logger == null) ? println(tag, msg) : logger.e(tag, msg);
  }

  private static int println(String tag, String msg) {

    System.out.println(System.nanoTime() + " [" + tag + "] " + msg);

    return 0;
  }

  /**
   * Volatile so a logger set on one thread is seen by log calls on other threads.
   */
  private static volatile Logger logger;
}
