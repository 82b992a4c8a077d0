/*
 * Immutable value holding a list of friendly-name labels, with getters, value equality and a
 * constructor that takes the list.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model.resources;

import com.amazon.tv.devicecontrol.alexa.capability.model.label.Label;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@EqualsAndHashCode
@RequiredArgsConstructor
public class CapabilityResources {
    private final List<Label> friendlyNames;
}
