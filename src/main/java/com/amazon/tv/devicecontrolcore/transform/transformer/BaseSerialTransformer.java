/*
 * Runs a fixed sequence of transformations over a list of work objects and converts the result
 * into the subclass's output type. The constructor builds the start list from the input through
 * getStartData, then appends the objects created by any starting functions. chain registers
 * transformations, and process feeds the start list through them in the order chained before
 * handing the final list to transformDataToOutput. The context is passed to every starting
 * function and every chained transformation.
 */
package com.amazon.tv.devicecontrolcore.transform.transformer;

import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.transform.initfunction.Function;
import com.amazon.tv.devicecontrolcore.transform.transformation.Transformation;
import com.amazon.tv.devicecontrolcore.util.Logger;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseSerialTransformer<Input, Output, WorksOn>
    implements TransformerInterface<Input, Output, WorksOn>
{
    protected Input   input;
    protected List<WorksOn>  startData;
    protected DccContext     context;
    private List<Transformation> transformations= new LinkedList<>();

    public BaseSerialTransformer(DccContext context, Input input, Function ... function)
    {
        this.input = input;
        // getStartData runs before context is assigned and before subclass field initializers, so
        // overrides may rely only on input.
        this.startData = getStartData();
        this.context = context;

        appendStartingFunctions(function);
    }

    protected abstract String getTag();

    private void appendStartingFunctions(Function[] function)
    {
        if(function == null || function.length <= 0) return;

        for(Function f : function)
        {
            if(f != null)
            {
                f.setContext(context);
                // Function objects go after the start data, so getStartData must return a list
                // that supports add.
                startData.add((WorksOn) f.createTransformObject());
            }
        }
    }

    /**
     * Sets input object.
     *
     * @param input input data object
     */
    public void setInput(Input input)
    {
        this.input = input;
    }

    protected abstract List<WorksOn>  getStartData();

    protected abstract Output transformDataToOutput(List<WorksOn> data);

    @Override
    public TransformerInterface chain(Transformation transformation)
    {
        if(transformation != null)
        {
            transformation.setContext(context);
            this.transformations.add(transformation);
        }

        return this;
    }

    public Output process()
    {
        List<WorksOn> data = this.startData;

        Logger.i(getTag(), "Transformation start data: " + data.toString());

        for(Transformation transformation : transformations)
        {
            Logger.v(getTag(), "  transformation for : " + transformation.toString());

            // Each transformation receives the previous one's result; with none chained, the start
            // list is converted unchanged.
            data = transformation.transform(data);
        }

        Logger.i(getTag(), "Transformation end data: " + data.toString());

        return this.transformDataToOutput(data);
    }
}
