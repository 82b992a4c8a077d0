/*
 * Lazily obtains an AmazonConsumerIrManager from ConsumerIrManagerProvider on first use and
 * forwards IR learning and duty-cycle calls to it. Each public operation goes through the
 * synchronized getter, which caches the manager once a lookup returns non-null. While the provider
 * keeps returning null, every call repeats the lookup and returns a fixed fallback result instead
 * of calling the hardware.
 */
package com.amazon.tv.devicecontrol.ir;

import amazon.hardware.AmazonConsumerIrManager;
import amazon.hardware.IrLearningCallback;

/**
 * Wrapper for the {@link AmazonConsumerIrManager}.
 */
public class AmazonConsumerIrManagerWrapper {

    private final ConsumerIrManagerProvider manager;
    private AmazonConsumerIrManager irManager;

    public ConsumerIrManagerProvider getManager() {
        return manager;
    }

    /**
     * Returns the cached field directly, which stays null until one of the operations below has
     * triggered a successful lookup.
     */
    public AmazonConsumerIrManager getIrManager() {
        return irManager;
    }

    public AmazonConsumerIrManagerWrapper(ConsumerIrManagerProvider manager) {
        this.manager = manager;
    }

    public boolean startIrLearning(IrLearningCallback irLearningCallback, int timeoutInSec) {
        AmazonConsumerIrManager amazonIrManager = getAmazonConsumerIrManager();
        if (amazonIrManager != null) {
            return amazonIrManager.startIrLearning(irLearningCallback, timeoutInSec);
        }
        return false;
    }

    public boolean stopIrLearning() {
        AmazonConsumerIrManager amazonIrManager = getAmazonConsumerIrManager();
        if (amazonIrManager != null) {
            return amazonIrManager.stopIrLearning();
        }
        // With no manager, stop reports true, while startIrLearning and setIrDutyCycle report
        // false.
        return true;
    }

    public boolean setIrDutyCycle(int dutyCycle) {
        AmazonConsumerIrManager amazonIrManager = getAmazonConsumerIrManager();
        if (amazonIrManager != null) {
            return amazonIrManager.setIrDutyCycle(dutyCycle);
        }
        return false;
    }

    /**
     * Synchronized so concurrent first calls do the lookup one at a time; a null result is not
     * cached, so the next call asks the provider again.
     */
    private synchronized AmazonConsumerIrManager getAmazonConsumerIrManager() {
        if (irManager == null) {
            irManager = manager.getAmazonConsumerIrManager();
        }
        return irManager;
    }
}
