package com.amazon.tv.devicecontrol.api.v1;

/**
 * Callback type taken by the deprecated registerEarconModeListener; nothing is called on it.
 */
interface IEarconDualModeCallback {
}
