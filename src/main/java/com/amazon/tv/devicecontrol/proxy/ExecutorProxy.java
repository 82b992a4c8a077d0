package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

/**
 * Interface for submitting device function commands to a protocol executor.
 */
public interface ExecutorProxy {

  /**
   * Submits a command to the protocol executor.
   *
   * @param deviceFunction     device function details
   * @param arguments          function call arguments
   * @param executionContext context about the command execution
   * @return BaseCommandResponse indicating whether the command was accepted
   */
  BaseCommandResponse submitToExecutor(DeviceFunction deviceFunction,
                                       String[] arguments,
                                       FunctionExecutionContext executionContext);

  /**
   * Unloads the proxy.
   */
  void unLoad();

  /**
   * Gets the separation in ms between 2 consecutive submitToExecutor calls.
   *
   * @return the separation in ms
   */
  long getSubmitSeparation();

  /**
   * Sets the separation in ms between 2 consecutive submitToExecutor calls.
   *
   * @param interval the separation in ms
   */
  void setSubmitSeparation(long interval);

}
