/*
 * Holds shared integer constants for IR handling and cannot be instantiated.
 */
package com.amazon.tv.devicecontrol.ir;

public final class IrDefaultValues {

  public static final int LIMIT = 50;
  public static final int DEFAULT_DUTY_CYCLE = 33;
  public static final int SUBMIT_SEPARATION = 20;

  private IrDefaultValues() {}
}
