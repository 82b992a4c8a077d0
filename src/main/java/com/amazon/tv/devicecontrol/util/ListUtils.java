/*
 * Small helpers over Iterables, arrays, maps and database Cursors. Most list builders go through
 * toList with a Select or Condition, size the result with initList, and treat a null source as
 * empty. isEmpty, removeItems and transformMapKey need a non-null argument. The Cursor helpers
 * copy each row into a ContentValues before mapping it, then close the cursor if it is still open.
 * The nested single-method interfaces are the callbacks these methods accept.
 */
package com.amazon.tv.devicecontrol.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.amazon.tv.devicecontrol.util.function.Function;
import com.amazon.tv.devicecontrol.util.function.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListUtils {

    private ListUtils() {}

    public static <T> List<T> filter(Iterable<T> iterable, Condition<T> condition) {
        return toList(iterable, condition);
    }

    public static <S, R> List<R> select(Iterable<S> iterable, Select<S, R> selector) {
        return toList(iterable, selector);
    }

    public static <T> ArrayList<T> toList(Iterable<T> iterable) {
        // The identity selector makes the result a shallow copy in a new ArrayList.
        return toList(iterable, new Select<T, T>() {
            @Override
            public T select(T item) {
                return item;
            }
        });
    }

    /**
     * A null array yields an empty list rather than null, and each element is boxed.
     */
    public static List<Long> toList(long[] array) {
        if (array != null) {
            List<Long> result = new ArrayList<>(array.length);
            for (long i : array) {
                result.add(i);
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    public static List<Integer> toList(int[] array) {
        if (array != null) {
            List<Integer> result = new ArrayList<>(array.length);
            for (int i : array) {
                result.add(i);
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * A null iterable gives an empty list. The selector runs on every item, and any null it
     * returns is kept in the list, unlike in toListNotNull.
     */
    public static <S, R> ArrayList<R> toList(Iterable<S> iterable, Select<S, R> selector) {
        final ArrayList<R> list = initList(iterable);
        if (iterable != null) {
            for (S item : iterable) {
                list.add(selector.select(item));
            }
        }
        return list;
    }

    public static <T> ArrayList<T> toList(Iterable<T> iterable, Condition<T> condition) {
        final ArrayList<T> list = initList(iterable);
        if (iterable != null) {
            for (T item : iterable) {
                if (condition.test(item)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Maps an item into destination object and add it to the new list only if resulting item is not null.
     */
    public static <S, R> ArrayList<R> toListNotNull(Iterable<S> iterable, Select<S, R> mapper) {
        final ArrayList<R> list = initList(iterable);
        if (iterable != null) {
            for (S item : iterable) {
                final R mappedItem = mapper.select(item);
                if (mappedItem != null) {
                    list.add(mappedItem);
                }
            }
        }
        return list;
    }

    /**
     * A Collection reports its size directly. Any other Iterable is walked once here only to count
     * it, so it is iterated twice: once here and once by the caller's copy loop. Null counts as
     * zero.
     */
    private static <S, R> ArrayList<R> initList(Iterable<S> iterable) {
        int size;
        if (iterable instanceof Collection) {
            size = ((Collection) iterable).size();
        } else {
            size = size(iterable);
        }
        return new ArrayList<>(size);
    }

    /**
     * Throws on a null iterable, unlike the list builders.
     */
    public static boolean isEmpty(Iterable iterable) {
        return !iterable.iterator().hasNext();
    }

    private static int size(Iterable source) {
        int result = 0;
        if (source != null) {
            for (final Object o : source) {
                result++;
            }
        }
        return result;
    }

    /**
     * Built on firstOrDefault, so an element that matches but is itself null still makes this
     * return false.
     */
    public static <T> boolean exits(Iterable<T> iterable, Condition<T> condition) {
        return firstOrDefault(iterable, condition) != null;
    }

    /**
     * Returns the first match in iteration order, or null when nothing matches or the iterable is
     * null.
     */
    public static <T> T firstOrDefault(Iterable<T> iterable, Condition<T> condition) {
        if (iterable == null) {
            return null;
        }
        for (T item : iterable) {
            if (condition.test(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Removes through the iterator, so elements can be dropped mid-loop without a
     * ConcurrentModificationException. The collection must support removal.
     */
    public static <T> void removeItems(Collection<T> collection, Condition<T> condition) {
        for (Iterator<T> iterator = collection.iterator(); iterator.hasNext(); ) {
            T item = iterator.next();
            if (condition.test(item)) {
                iterator.remove();
            }
        }
    }

    /**
     * Reads from the cursor's current position onward with moveToNext, so a fresh cursor with 3
     * rows gives 3 items. One ContentValues is cleared and refilled for each row, so the mapper
     * must copy what it needs and not keep cv.
     */
    public static <T> ArrayList<T> cursorToList(Cursor cursor, CursorMapper<T> mapper) {
        ArrayList<T> list;
        if (cursor != null) {
            ContentValues cv = new ContentValues();
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                cv.clear();
                DatabaseUtils.cursorRowToContentValues(cursor, cv);
                final T object = mapper.map(cv);
                list.add(object);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Maps only the next row, which is the first row for a fresh cursor, then closes the cursor.
     * An empty cursor gives null, and so does a mapper that returns null.
     */
    public static <T> T cursorFirst(Cursor cursor, CursorMapper<T> mapper) {
        if (cursor == null) {
            return null;
        }
        T result = null;
        if (cursor.moveToNext()) {
            ContentValues cv = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, cv);
            result = mapper.map(cv);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return result;
    }

    /**
     * When CollectionUtils.isNullOrEmpty holds, it returns Collections.emptyList(), which cannot
     * be modified. Otherwise it returns a new ArrayList that the caller may modify.
     */
    public static <O, T> List<T> transform (Collection<O> collection, ElementMapper<? super O, ? extends T> elementMapper) {
        if (CollectionUtils.isNullOrEmpty(collection)) {
            return Collections.emptyList();
        }

        final List<T> result = new ArrayList<>();
        for (O key : collection) {
            result.add(elementMapper.apply(key));
        }
        return result;
    }

    /**
     * Keys that the mapper sends to the same value collide, and the entry met later in the map's
     * iteration order overwrites the earlier one. For example, mapping keys 1 and 11 to their last
     * digit leaves a single entry.
     */
    public static <K, V, M> Map<M, V> transformMapKey (Map<K, V> map, Function<K, M> mapper) {
        final Map<M, V> result = new HashMap<>();

        for (Map.Entry<K, V> kvEntry : map.entrySet()) {
            result.put(mapper.apply(kvEntry.getKey()), kvEntry.getValue());
        }

        return result;
    }

    /**
     * Stops at the first element the predicate accepts. A null iterable gives Optional.empty().
     */
    public static <T> Optional<T> first(Iterable<T> iterable, Predicate<T> predicate) {
        if (iterable != null) {
            for (T element : iterable) {
                if (predicate.test(element)) {
                    return Optional.ofNullable(element);
                }
            }
        }
        return Optional.empty();
    }

    /**
     * A single pass that keeps the earliest smallest element, because an element replaces the
     * current minimum only when it compares strictly less. With a length comparator over ["ab",
     * "c", "d"], the scan moves to "c", keeps it over "d", and returns "c".
     */
    public static <T> Optional<T> min(Collection<T> collection, Comparator<T> comparator) {
        if (CollectionUtils.isNullOrEmpty(collection)) {
            return Optional.empty();
        }
        Iterator<T> it = collection.iterator();
        T min = it.next();
        while (it.hasNext()) {
            T next = it.next();
            if (comparator.compare(next, min) < 0) {
                min = next;
            }
        }
        return Optional.ofNullable(min);
    }

    /**
     * Condition decides which elements filter, toList, firstOrDefault, exits and removeItems act
     * on.
     */
    public interface Condition<T> {
        boolean test(T item);
    }

    public interface Select<S, R> {
        R select(S item);
    }

    public interface CursorMapper<T> {
        T map(ContentValues cv);
    }

    public interface ElementMapper<F, T> {
        T apply(F from);
    }
}
