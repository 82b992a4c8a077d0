package com.amazon.tv.devicecontrolcore.transform.initfunction;

import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.transform.model.TransformObject;

/**
 * Interface for the specific function which is used to create the transformObject.
 */
public interface Function<T extends TransformObject> {

    /**
     * This method will create DccCommands and wrap them in a TransformObject.
     * @return the result of the generated commands.
     */
    T createTransformObject();

    /**
     * Setter for the dccContext.
     * @param context the context the function works with
     */
    void setContext(DccContext context);
}
