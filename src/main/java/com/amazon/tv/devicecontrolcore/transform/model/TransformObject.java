/*
 * Holds one input item, its converted items and a counter deciding whether it survives. Callers
 * adjust the counter, add converted items, then call collectResult: null if dropped, else the
 * converted items, or the original alone.
 */
package com.amazon.tv.devicecontrolcore.transform.model;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import lombok.ToString;

@ToString
public class TransformObject<Data> {
    private Data originalData;
    private List<Data> resultData = new LinkedList<>();
    /**
     * Starts at 1, so one removeLoosely brings it to 0 and drops the item; MAX_VALUE and MIN_VALUE
     * mark forced keep and remove.
     */
    private int counter = 1;

    TransformObject(Data originalData) {
        this.originalData = originalData;
    }

    public Data getData() {
        return originalData;
    }

    public void keepByForce() {
        // A forced counter is frozen, so the first forcing call wins and later calls change
        // nothing.
        if (!isForced()) {
            counter = Integer.MAX_VALUE;
        }
    }

    public void removeByForce() {
        if (!isForced()) {
            counter = Integer.MIN_VALUE;
        }
    }

    public void removeLoosely() {
        if (!isForced()) {
            counter--;
        }
    }

    private boolean isForced() {
        return isRemovedByForce() || isKeptByForce();
    }

    public boolean isKeptByForce() {
        return counter == Integer.MAX_VALUE;
    }

    public boolean isRemovedByForce() {
        return counter == Integer.MIN_VALUE;
    }

    public void addToResult(Data converted) {
        this.resultData.add(converted);
    }

    public void addToResult(List<Data> converted) {
        this.resultData.addAll(converted);
    }

    public List<Data> collectResult() {
        if (counter <= 0) {
            return null;
        }
        if (resultData.isEmpty()) {
            return Collections.singletonList(this.originalData);
        }

        return resultData;
    }
}
