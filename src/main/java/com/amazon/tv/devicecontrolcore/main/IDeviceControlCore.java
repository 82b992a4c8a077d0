/*
 * Interface with no members; createSequence is not declared here.
 */
package com.amazon.tv.devicecontrolcore.main;

public interface IDeviceControlCore {

}
