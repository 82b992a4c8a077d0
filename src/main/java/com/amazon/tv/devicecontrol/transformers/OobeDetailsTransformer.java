/*
 * Builds a user-data OobeDetails from a device's configuration-side OOBE details, copying each
 * test flag and prompt field as it is.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.v2.OobeDetails;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;

/**
 * Copies a device's OOBE test flags into the user data OOBE details.
 */
public class OobeDetailsTransformer
{
    public OobeDetails transform(ConfigurationContract.OobeDetails input)
    {
        OobeDetails oobeDetails = new OobeDetails();
        oobeDetails.setTestInput(input.getTestInput());
        oobeDetails.setTestVolume(input.getTestVolume());
        oobeDetails.setTestPower(input.getTestPower());
        oobeDetails.setUserPrompt(input.getUserPrompt());
        oobeDetails.setBrandConfirmationRequired(input.getBrandConfirmationRequired());
        oobeDetails.setIsFlowFromSystemOobe(input.getIsFlowFromSystemOobe());
        oobeDetails.setIrInputTestPassed(input.getIrInputTestPassed());
        oobeDetails.setDiscreteIrInputsTestPassed(input.getDiscreteIrInputsTestPassed());
        // Only the selected input is converted, through DeviceFunctionNameTransformer; input must
        // not be null.
        oobeDetails.setSelectedInput(DeviceFunctionNameTransformer.transform(input.getSelectedInput()));
        return oobeDetails;
    }
}
