/*
 * Carries a failed response's HTTP status code and raw error body text, with the body defaulting
 * to VOID.
 */
package com.amazon.tv.devicecontrol.networking.util;

import lombok.Data;

@Data
public class ApiError {

  private String errorBody = "VOID";
  private int errorCode;

}
