package com.amazon.tv.devicecontrol;

/**
 * Define centralized place for Permission and other required information
 */
public final class Manifest {
  /**
   * Values are full permission names, so they must match the declared permissions exactly.
   */
  public static final class permission {

    public static final String changed =
            "com.amazon.dcp.sso.permission.AmazonAccountPropertyService.property.changed";

    public static final String READ = "com.amazon.tv.devicecontrol.READ";

    public static final String WRITE = "com.amazon.tv.devicecontrol.WRITE";
  }
}
