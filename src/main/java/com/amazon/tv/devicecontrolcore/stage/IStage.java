/*
 * Stage contract whose proceed returns Output; stages receive Input through their own setters.
 */
package com.amazon.tv.devicecontrolcore.stage;

public interface IStage<Input, Output> {

    Output proceed();
}
