/*
 * Dagger factory whose get() builds a new Serializer on each call, while create() returns the one
 * shared factory.
 */
package com.amazon.tv.devicecontrol.util;

import dagger.internal.Factory;

public final class Serializer_Factory implements Factory<Serializer> {
    private static final Serializer_Factory INSTANCE = new Serializer_Factory();

    @Override
    public Serializer get() {
        return new Serializer();
    }

    public static Factory<Serializer> create() {
        return INSTANCE;
    }
}
