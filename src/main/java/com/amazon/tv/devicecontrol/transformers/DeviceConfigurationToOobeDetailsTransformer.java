/*
 * Maps device configurations to v2 OobeDetails keyed by device id. The conversion of each
 * configuration's OOBE block is delegated to the injected OobeDetailsTransformer.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.v2.OobeDetails;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.util.MapUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DeviceConfigurationToOobeDetailsTransformer
{
    private OobeDetailsTransformer oobeDetailsTransformer;

    public DeviceConfigurationToOobeDetailsTransformer(OobeDetailsTransformer oobeDetailsTransformer)
    {
        this.oobeDetailsTransformer = oobeDetailsTransformer;
    }

    public Map<String, OobeDetails> transform(List<DeviceConfiguration> deviceConfigurations)
    {
        return MapUtils.toMap(deviceConfigurations, new MapUtils.SelectKeyValue<String, OobeDetails, DeviceConfiguration>()
        {
            @Override
            public String selectKey(DeviceConfiguration input)
            {
                return input.getId();
            }

            @Override
            public OobeDetails selectValue(DeviceConfiguration input)
            {
                ConfigurationContract.OobeDetails oobeDetails = input.getOobeDetails();
                // A configuration without OOBE details yields a null value without calling the
                // delegate. The delegate is only invoked for a non-null OOBE block.
                return oobeDetails == null ? null : oobeDetailsTransformer.transform(oobeDetails);
            }
        }, Collections.emptySet());
    }
}
