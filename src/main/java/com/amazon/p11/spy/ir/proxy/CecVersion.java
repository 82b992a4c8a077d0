package com.amazon.p11.spy.ir.proxy;

/**
 * A String enumeration representing various CEC versions.
 * CEC (Consumer Electronics Control) is a feature of the HDMI specification
 * that allows HDMI-connected devices to control each other.
 *
 * <p>This class provides constant values for CEC versions and a method to retrieve all possible values.
 *
 * <p>Usage Example:
 * <pre>
 * String version = CecVersion.CEC_VERSION_1_4;
 * </pre>
 *
 * <p>To get all possible values:
 * <pre>
 * String[] allVersions = CecVersion.values();
 * </pre>
 */
public class CecVersion {

  /**
   * Constant representing an unknown CEC version.
   */
  public static final String CEC_VERSION_UNKNOWN = "0";

  /**
   * Constant representing CEC version 1.2.
   */
  public static final String CEC_VERSION_1_2 = "1";

  /**
   * Constant representing CEC version 1.2a.
   */
  public static final String CEC_VERSION_1_2A = "2";

  /**
   * Constant representing CEC version 1.3.
   */
  public static final String CEC_VERSION_1_3 = "3";

  /**
   * Constant representing CEC version 1.3a.
   */
  public static final String CEC_VERSION_1_3A = "4";

  /**
   * Constant representing CEC version 1.4.
   */
  public static final String CEC_VERSION_1_4 = "5";

  /**
   * Constant representing CEC version 2.0.
   */
  public static final String CEC_VERSION_2_0 = "6";


  /**
   * Ordered by code from "0" to "6"; a new constant must be added here or values() leaves it out.
   * Codes are Strings, so compare them with equals.
   */
  private static final String[] values = {CEC_VERSION_UNKNOWN, CEC_VERSION_1_2, CEC_VERSION_1_2A, CEC_VERSION_1_3, CEC_VERSION_1_3A, CEC_VERSION_1_4, CEC_VERSION_2_0};

  /**
   * Private constructor to prevent instantiation.
   */
  private CecVersion() {
    // Throws even if reached through reflection, so no instance can exist.
    throw new UnsupportedOperationException();
  }

  /**
   * Retrieves all possible values of CEC versions.
   *
   * @return An array of CEC version constants.
   */
  public static String[] values() {
    return values;
  }
}
