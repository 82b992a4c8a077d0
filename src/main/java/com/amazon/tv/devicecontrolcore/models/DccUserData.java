/*
 * Groups devices and activities, each in a map keyed by string, with preference and metadata
 * wrappers. With no setters or field-taking constructor, these fields are read-only in code.
 */
package com.amazon.tv.devicecontrolcore.models;

import com.amazon.tv.devicecontrolcore.models.wraps.DccMetadata;
import com.amazon.tv.devicecontrolcore.models.wraps.DccPreferences;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class DccUserData {
    private Map<String, DccDevice> devices;
    private Map<String, DccActivity> activities;
    private DccPreferences preferences;
    private DccMetadata metadata;
}
