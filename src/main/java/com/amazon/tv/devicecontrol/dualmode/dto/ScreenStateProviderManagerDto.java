package com.amazon.tv.devicecontrol.dualmode.dto;

/**
 * Empty class with no fields or methods, holding no data.
 */
public class ScreenStateProviderManagerDto {
}
