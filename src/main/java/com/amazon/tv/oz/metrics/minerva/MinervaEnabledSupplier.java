package com.amazon.tv.oz.metrics.minerva;

/**
 * Interface to get the value of a supplier that provides a boolean if Minerva is enabled as a Java 8 Supplier
 */
@FunctionalInterface
public interface MinervaEnabledSupplier {

    /**
     * Determine if Minerva is enabled for this device.
     *
     * @return  boolean representing if Minerva is enabled for a this device
     */
    boolean get();
}
