/*
 * Orders lists of merged commands by the device type of each list's first target, so a TV list
 * comes before a set-top box list. Lists that are null, empty or lack a first target type sort
 * after all others.
 */
package com.amazon.tv.devicecontrolcore.util.sort;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrolcore.transform.model.MergeTransformObject;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityComparator implements Comparator<List<MergeTransformObject>>, Serializable {

    // Lower values sort first.
    private static Map<DeviceType, Integer> orderMap = new HashMap<>();

    static {
        orderMap.put(DeviceType.TV, 0);
        orderMap.put(DeviceType.AVR, 1);
        // AVR and SOUNDBAR share rank 1, so lists led by either compare equal.
        orderMap.put(DeviceType.SOUNDBAR, 1);
        orderMap.put(DeviceType.STB, 2);
        orderMap.put(DeviceType.STARK, 3);
        orderMap.put(DeviceType.SWITCHER, 4);
        orderMap.put(DeviceType.UNKNOWN, 5);
    }

    @Override
    public int compare(List<MergeTransformObject> lhs, List<MergeTransformObject> rhs) {
        if (isInvalid(lhs)) {
            return 1;
        }

        if (isInvalid(rhs)) {
            return -1;
        }


        // The target type string is looked up as a DeviceType by name; TV (0) against STB (2)
        // gives -2, putting TV first.
        return orderMap.get(DeviceType.valueOf(lhs.get(0).getTarget().getType())) - orderMap.get(DeviceType.valueOf(rhs.get(0).getTarget().getType()));
    }

    private boolean isInvalid(List<MergeTransformObject> object) {
        return object == null || object.size() == 0 || object.get(0) == null || object.get(0).getTarget() == null || object.get(0).getTarget().getType() == null;
    }
}
