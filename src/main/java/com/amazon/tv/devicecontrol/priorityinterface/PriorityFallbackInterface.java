/*
 * Lets implementers expose and replace an integer fallback priority.
 */
package com.amazon.tv.devicecontrol.priorityinterface;

public interface PriorityFallbackInterface {
    int getFallbackPriority();

    void setFallbackPriority(int priorityFallback);
}
