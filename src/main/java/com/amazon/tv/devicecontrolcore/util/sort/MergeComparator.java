/*
 * Orders merged commands by ascending value, the difference cast to int; for waits that value is
 * the wait length.
 */
package com.amazon.tv.devicecontrolcore.util.sort;

import com.amazon.tv.devicecontrolcore.transform.model.MergeTransformObject;

import java.io.Serializable;
import java.util.Comparator;

public class MergeComparator implements Comparator<MergeTransformObject>, Serializable {

    @Override
    public int compare(MergeTransformObject lhs, MergeTransformObject rhs) {
        return (int) (lhs.getValue() - rhs.getValue());
    }
}
