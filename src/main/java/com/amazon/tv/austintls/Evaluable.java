package com.amazon.tv.austintls;

/**
 * Evaluable is an interface that implements a method which returns a boolean
 * telling whether to succeed or not, and a clone method to copy the state.
 * @param <E> Meant to be of the same type as the class implementing the
 *            interface.
 */
interface Evaluable<E extends Evaluable<E>> {
    /**
     * Method that defines when success happens.
     * @return true if the criteria were successfully validated.
     */
    boolean evaluate();

    /**
     * Method to return a copy of itself.
     * @return copy of the same Evaluable object
     */
    E copy();

    /**
     * Set the state of this to the one given by the input parameter
     */
    void set(E other);
}
