package com.amazon.tv.devicecontrol.exceptions;

/**
 * This exception is thrown when a protocol sender object cannot perform a device function
 * over the provided protocol descriptor.
 */
public class ProtocolNotImplementedException extends RuntimeException {}
