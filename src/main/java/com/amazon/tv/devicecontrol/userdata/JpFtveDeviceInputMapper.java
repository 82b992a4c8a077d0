/*
 * Input mapper for the JP marketplace that differs from the FTVE mapper only in how activity type
 * descriptions are appended to a friendly-name list: it skips any description whose comparable
 * form matches a name already present.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInput;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JpFtveDeviceInputMapper extends FtveDeviceInputMapper {
    public JpFtveDeviceInputMapper(Collection<Activity> tvActivities, List<FtveInput> tvInputs, ActivityNamesMapper mapper) {
        super(tvActivities, tvInputs, mapper);
    }

    @Override
    protected void appendActivityGeneratedFriendNames(final Activity activity, final List<String> namesToAppend) {
        // The set is built once, before the loop, from the comparable forms of the names already
        // in the list.
        final Set<String> activityFriendlyNames = new HashSet<>(ListUtils.select(namesToAppend, this::toComparableString));
        for(final String name: getActivityTypeDescriptions(activity)) {
            // check if we have the exact same friendly name on the list
            if(!activityFriendlyNames.contains(toComparableString(name))) {
                namesToAppend.add(name);
            }
        }
    }
}
