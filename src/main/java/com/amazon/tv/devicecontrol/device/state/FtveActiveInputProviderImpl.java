package com.amazon.tv.devicecontrol.device.state;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

public class FtveActiveInputProviderImpl implements ActiveInputProvider {

    private final PreferencesStorage preferencesStorage;

    public FtveActiveInputProviderImpl(PreferencesStorage preferencesStorage) {
        this.preferencesStorage = preferencesStorage;
    }

    /**
     * Input resolving is based only on the stored FTVe active input.
     *
     * @return the currently selected TV Device Input. {@link Definitions.DeviceFunction#INPUT_UNKNOWN} otherwise
     */
    @Override
    public DeviceFunction getActiveTvInput() {
        String activeInput = preferencesStorage.getFtveActiveInput();
        DeviceFunction inputFor = null;
        // A missing stored input, or a name that getValueForName maps to null, both end as
        // INPUT_UNKNOWN, so this method never returns null.
        if (activeInput != null) {
            inputFor = DeviceFunction.getValueForName(activeInput);
        }
        if (inputFor == null) {
            inputFor = DeviceFunction.INPUT_UNKNOWN;
        }
        return inputFor;
    }
}
