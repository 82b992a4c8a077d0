package com.amazon.tv.devicecontrol.dualmode.provider;

/**
 * Interface that filters list of incoming messages and produces single output
 */ 
public interface IFilter<T, S> {

    /**
     * @param msgs incoming messages
     * @return filtered message
     */
    T filter(S... msgs);

}
