/*
 * Looks up the IR device profile for a device configuration: it finds the device's IR protocol
 * descriptor, then loads both the profile and its codes from IR storage by code set id.
 */
package com.amazon.tv.devicecontrol.downchannel.userdata.provider;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;

import java.util.List;

public class IrDeviceProfileProvider implements IrDeviceProfileProviderContract {

    public IrDeviceProfileProvider(IrStorageContract irStorage) {
        this.irStorage = irStorage;
    }

    /**
     * Package-private and not final; in this class it is set only by the constructor.
     */
    IrStorageContract irStorage;

    @Override
    public Dtos.IrDeviceProfile getIrDeviceProfile(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        // Only the first IrDsc among the protocols is used and any later ones are ignored; a
        // device with no IrDsc gets null.
        for (ConfigurationContract.DeviceConfiguration.ProtocolDsc protocol : deviceConfiguration.getProtocols()) {
            if (protocol instanceof ConfigurationContract.DeviceConfiguration.IrDsc) {
                ConfigurationContract.DeviceConfiguration.IrDsc irdsc = (ConfigurationContract.DeviceConfiguration.IrDsc) protocol;
                // A missing profile is returned as null without loading any codes.
                Dtos.IrDeviceProfile irDeviceProfile = irStorage.get(irdsc.getCodeSetId());
                if(irDeviceProfile != null) {
                    // Codes are stored apart from the profile and attached to its code set here,
                    // so the returned profile carries them.
                    List<Dtos.IrCode> irCodes = irStorage.getCodes(irdsc.getCodeSetId());
                    Dtos.IrCodeSet irCodeSet = irDeviceProfile.getCodeSet();
                    irDeviceProfile.setCodeSet(irCodeSet);
                    irCodeSet.setIrCodes(irCodes);
                }
                return irDeviceProfile;
            }
        }
        return null;
    }
}
