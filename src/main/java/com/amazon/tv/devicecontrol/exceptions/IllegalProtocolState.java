package com.amazon.tv.devicecontrol.exceptions;

/**
 * DCS runtime exception used when a certain action can't be performed by a protocol because it is not in the correct state
 */
public class IllegalProtocolState extends RuntimeException {
}
