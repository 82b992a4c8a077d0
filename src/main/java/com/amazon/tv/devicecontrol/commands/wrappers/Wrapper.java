/*
 * Generic getter and setter pair around one field, whose value stays null until setItem is called.
 */
package com.amazon.tv.devicecontrol.commands.wrappers;

/**
 * Mutable holder of one item, which may be null.
 *
 * @param <T> the item type
 */
public class Wrapper<T> {
    private T item;

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
