package com.amazon.tv.devicecontrol.cecagent;

/**
 * callback for when the topology has changed.
 */
public interface ITopologyChangeListener {
	/**
	 * triggered when topology is changed.
	 */
	void onChanged();
}
