package com.amazon.p11.spy.ir.proxy;

/**
 * String Enum representing different control protocols.
 *
 * <p>This class provides constant values for different control protocols and a method to retrieve all possible values.
 *
 * <p>Usage Example:
 * <pre>
 * String protocol = ControlProtocol.IR;
 * </pre>
 *
 * <p>To get all possible values:
 * <pre>
 * String[] allProtocols = ControlProtocol.values();
 * </pre>
 */
public class ControlProtocol {

  /**
   * Constant representing the Infrared (IR) control protocol.
   */
  public static final String IR = "IR";

  /**
   * Constant representing the HDMI-CEC (Consumer Electronics Control) protocol.
   */
  public static final String HDMI_CEC = "HDMI_CEC";

  /**
   * Each constant's value equals its name; new protocols must be added here as well for values()
   * to include them.
   */
  private static final String[] values = {IR, HDMI_CEC};

  /**
   * Private constructor to prevent instantiation.
   */
  private ControlProtocol() {
    // Throws even via reflection, so the class stays a holder of constants only.
    throw new UnsupportedOperationException();
  }

  /**
   * Retrieves all possible values of control protocols.
   *
   * @return An array of control protocol constants.
   */
  public static String[] values() {
    return values;
  }
}
