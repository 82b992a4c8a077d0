/*
 * LOWERCASE and FIRST_CAP name two casings; no conversion happens here.
 */
package com.amazon.tv.devicecontrol.resources;

public enum TextCase {
    LOWERCASE,
    FIRST_CAP
}
