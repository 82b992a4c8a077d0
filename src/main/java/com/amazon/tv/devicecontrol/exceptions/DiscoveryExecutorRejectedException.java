/*
 * Unchecked exception with no message or fields; callers identify it by type.
 */
package com.amazon.tv.devicecontrol.exceptions;

public class DiscoveryExecutorRejectedException extends RuntimeException {}
