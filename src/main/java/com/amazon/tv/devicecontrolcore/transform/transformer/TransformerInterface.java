/*
 * Declares chaining a transformation and returning the transformer, so calls can be strung
 * together.
 */
package com.amazon.tv.devicecontrolcore.transform.transformer;

import com.amazon.tv.devicecontrolcore.transform.transformation.Transformation;

public interface TransformerInterface<Input, Output, WorksOn>
{
    TransformerInterface chain(Transformation transformation);
}
