/*
 * Mirrors java.util.Optional so this code can use it with its own Consumer, Function, Predicate
 * and Supplier types. One shared empty instance stands for every absent value. Every presence
 * check tests the held value against null, so an instance that reports present never holds null.
 * Chaining methods return either this same instance or a new one, never a changed copy.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.util.function.Consumer;
import com.amazon.tv.devicecontrol.util.function.Function;
import com.amazon.tv.devicecontrol.util.function.FunctionWithException;
import com.amazon.tv.devicecontrol.util.function.Predicate;
import com.amazon.tv.devicecontrol.util.function.Supplier;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A value that may be absent, as java.util.Optional, on this package's function types, plus peek and
 * mapWithException.
 */
public final class Optional<T> {
    /**
     * The one instance is shared across every type parameter, which is why empty() casts it. The
     * cast is harmless because the instance holds no value.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /**
     * Unlike java.util.Optional.of, a null value gives an empty optional: callers such as
     * Activity's volume and channel calls take their "not set" branch through it.
     */
    public static <T> Optional<T> of(T value) {
        return ofNullable(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    public T get() {
        if (value == null) {
            // Reading an empty optional throws, so call sites check isPresent or use orElse first.
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public void ifPresent(Consumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    public void ifPresentOrElse(Consumer<? super T> action, Runnable emptyAction) {
        if (value != null) {
            action.accept(value);
        } else {
            emptyAction.run();
        }
    }

    /**
     * Hands the value, if any, to the action and returns this optional.
     */
    public Optional<T> peek(Consumer<? super T> action) {
        ifPresent(action);
        return this;
    }

    public Optional<T> filter(Predicate<? super T> predicate) {
        if (value == null) {
            return this;
        }
        return predicate.test(value) ? this : Optional.<T>empty();
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        if (value == null) {
            return empty();
        }
        // A mapper that returns null yields an empty optional, so map(x -> null) on a present
        // value gives empty.
        return Optional.ofNullable(mapper.apply(value));
    }

    /**
     * Like map, but the mapper may throw its checked exception, which reaches the caller.
     */
    public <R, E extends Exception> Optional<R> mapWithException(FunctionWithException<? super T, ? extends R, E> mapper)
            throws E {
        if (value == null) {
            return empty();
        }
        // The checked exception of type E is not caught here. If the mapper throws, no optional is
        // returned.
        return Optional.ofNullable(mapper.apply(value));
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> flatMap(Function<? super T, ? extends Optional<? extends U>> mapper) {
        if (value == null) {
            return empty();
        }
        // The mapper must return an optional, which may be empty. A null result throws
        // NullPointerException.
        return (Optional<U>) Objects.requireNonNull(mapper.apply(value));
    }

    @SuppressWarnings("unchecked")
    public Optional<T> or(Supplier<? extends Optional<? extends T>> supplier) {
        if (value != null) {
            return this;
        }
        // The supplier runs only when this optional is empty, and it must not return null.
        return (Optional<T>) Objects.requireNonNull(supplier.get());
    }

    public T orElse(T other) {
        // The caller evaluates the fallback even when a value is present. orElseGet instead defers
        // that work to the supplier.
        return value != null ? value : other;
    }

    public T orElseGet(Supplier<? extends T> supplier) {
        return value != null ? value : supplier.get();
    }

    @Override
    public boolean equals(Object obj) {
        // Only the held values are compared, so any two empty optionals are equal, whatever their
        // type parameter.
        return this == obj || obj instanceof Optional && Objects.equals(value, ((Optional<?>) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value != null ? "Optional[" + value + "]" : "Optional.empty";
    }
}
