/*
 * Value holder for a list of device activate descriptors that starts out empty. Lombok generates
 * its getter, toString, equals and hashCode from that list.
 */
package com.amazon.tv.devicecontrolcore.stage.model;

import com.amazon.tv.devicecontrolcore.transform.model.DccDeviceActivateDescriptor;

import java.util.LinkedList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class DccDeviceStageOutput {
    /**
     * Package-private with no setter, so other code adds entries through the getter. The list is
     * never null unless something in this package reassigns it.
     */
    List<DccDeviceActivateDescriptor> deviceActivateDescriptors = new LinkedList<>();
}
