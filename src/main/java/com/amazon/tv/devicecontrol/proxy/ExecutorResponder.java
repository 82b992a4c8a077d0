package com.amazon.tv.devicecontrol.proxy;

/**
 * Callback through which an executor reports the result status of a submitted command.
 */
public interface ExecutorResponder {

  /**
   * Receives the result status from an executor.
   *
   * @param status result status
   */
  void respondFromExecutor(Boolean status);

}
