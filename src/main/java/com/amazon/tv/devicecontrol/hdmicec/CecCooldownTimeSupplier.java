/*
 * Supplies the per-address scan cooldown in milliseconds that AutomaticCecScanner uses unless it
 * is overridden.
 */
package com.amazon.tv.devicecontrol.hdmicec;

public interface CecCooldownTimeSupplier {
    long getCecScanCooldownTimeMs();
}
