package com.amazon.tv.devicecontrol.device.powercontroltable.table;

/**
 * Interface for a table
 * @param <R> Row type
 * @param <C> Column type
 * @param <V> Value type
 */
@SuppressWarnings("PMD")
public interface Table<R,C,V> {
    /**
     * Returns the value associated with the given row and column key or null
     * if not available
     * @param rowKey The row
     * @param columnKey The column
     * @return The value associated. null if none
     */
    V get(R rowKey, C columnKey);

    /**
     * Associates the specified value with the specified keys. If an element is
     * already associated, it is replaced and the original value is returned.
     * Otherwise, null is returned.
     * @param rowKey The row
     * @param columnKey The column
     * @param value The value to associate
     * @return  The previously associated value or null if none.
     */
    V put(R rowKey, C columnKey, V value);

    /**
     * Remove a row/column pair and returns the previous value
     * @param rowKey Row value
     * @param columnKey Column Value
     * @return The value previously associated or null if none
     */
    V remove(R rowKey, C columnKey);

    /**
     * The number of items in the table
     */
    int size();
}
