package com.amazon.tv.austintls;

/**
 * An interface which can be implemented to receive log messages from the SDK.
 *
 * This object can be used to specify a custom logging mechanism, instead of the default output
 * to System.out.
 */
public interface Logger {

  /**
   * Log at warning level.
   *
   * @param tag The tag of the message.
   * @param msg The message.
   * @return Implementation defined.
   */
  int w(String tag, String msg);

  /**
   * Log at info level.
   *
   * @param tag The tag of the message.
   * @param msg The message.
   * @return Implementation defined.
   */
  int i(String tag, String msg);

  /**
   * Log at error level.
   *
   * @param tag The tag of the message.
   * @param msg The message.
   * @return Implementation defined.
   */
  int e(String tag, String msg);
}
