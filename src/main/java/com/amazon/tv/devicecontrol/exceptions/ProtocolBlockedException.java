package com.amazon.tv.devicecontrol.exceptions;

/**
 * DCS runtime exception used when a certain action can't be performed because the protocol is blocked
 */
public class ProtocolBlockedException extends RuntimeException {}
