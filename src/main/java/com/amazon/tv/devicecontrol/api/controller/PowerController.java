package com.amazon.tv.devicecontrol.api.controller;

import com.amazon.tv.devicecontrol.commands.ApiCallback;

/**
 * Power actions on the TV or on any connected device. Implicit activation leaves the choice of
 * action to the implementation. Explicit calls target the TV. turnOnDevice and turnOffDevice
 * target one device by its unique id.
 */
public interface PowerController {

    /**
     * Tries to activate a target device using an implicit action.
     *
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     */
    void tryActivateImplicit(ApiCallback callback);

    /**
     * Executes power on request for TV device.
     *
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     */
    void tryActivateExplicit(ApiCallback callback);

    /**
     * Executes power off request for TV device.
     *
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     */
    void tryDeactivateExplicit(ApiCallback callback);

    /**
     * Executes power on request for device with given id.
     *
     * @param uniqueId unique id of connected device.
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     */
    void turnOnDevice(String uniqueId, ApiCallback callback);

    /**
     * Executes power off request for device with given id.
     *
     * @param uniqueId unique id of connected device.
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     */
    void turnOffDevice(String uniqueId, ApiCallback callback);

}
