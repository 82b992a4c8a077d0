/*
 * Wraps the five timing values of a device configuration into a Delays object, each as its own
 * Delay holding milliseconds.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.Delay;
import com.amazon.p11.spy.userdata.Delays;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;

public class DelaysTransformer
{
    private DelaysTransformer()
    {
    }

    public static Delays transform(ConfigurationContract.DeviceConfiguration.Timings timings)
    {
        // A missing Timings block yields null rather than an empty Delays.
        if (timings == null) return null;

        Delays delays = new Delays();
        delays.setPowerOnDelay(toDelay(timings.getPowerOnDelay()));
        delays.setPowerOffDelay(toDelay(timings.getPowerOffDelay()));
        delays.setAdditionalDelay(toDelay(timings.getAdditionalDelay()));
        delays.setInputDelay(toDelay(timings.getInputDelay()));
        delays.setAfterInputChangeDelay(toDelay(timings.getAfterInputChangeDelay()));

        return delays;
    }

    /**
     * There is no null check here: a null Integer still produces a Delay object whose millis value
     * is null.
     */
    private static Delay toDelay(Integer delayMillis)
    {
        Delay delay = new Delay();
        delay.setDelayMillis(delayMillis);
        return delay;
    }
}
