/*
 * Collects activity activate descriptors across repeated merge calls. The list is created on the
 * first merge, so the Lombok getter returns null until merge has run at least once.
 */
package com.amazon.tv.devicecontrolcore.stage.model;

import com.amazon.tv.devicecontrolcore.transform.model.DccActivityActivateDescriptor;

import java.util.LinkedList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class DccMergeStageOutput {
    private List<DccActivityActivateDescriptor> dccActivityActivateDescriptors;

    /**
     * Appends every given descriptor in order after any earlier ones. Passing a null list makes
     * addAll throw.
     */
    public void merge(List<DccActivityActivateDescriptor> descriptors) {
        if (dccActivityActivateDescriptors == null) {
            dccActivityActivateDescriptors = new LinkedList<>();
        }
        this.dccActivityActivateDescriptors.addAll(descriptors);
    }
}
