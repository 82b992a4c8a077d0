package com.amazon.tv.devicecontrol.cecagent;

import java.util.List;

/**
 * called when scanning is complete.
 * 
 * Cached tables can be looked at using {@link IHdmiCecAgent#getDeviceList()}.
 */
public interface IScanCompleteCallback {
	public void onSuccess(List<HdmiDeviceInfo> infoList);

	/**
	 * This type does not extend ICommandExecCallback but declares the same onError.
	 */
	public void onError(Constants.CecMessageExecError error);

}
