/*
 * Contract for one pipeline step: it receives a context, then maps a list to a list.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation;

import com.amazon.tv.devicecontrolcore.models.DccContext;

import java.util.List;

public interface Transformation<Data> {
    void setContext(DccContext context);

    List<Data> transform(List<Data> data);
}
