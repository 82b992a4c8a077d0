/*
 * Dagger factory that builds a new SerializerWithFieldExclusionStrategy on each get call. It
 * passes along whatever ExcludedField array its provider returns at that moment, and create only
 * wraps the provider.
 */
package com.amazon.tv.devicecontrol.util.serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerializerWithFieldExclusionStrategy_Factory implements Factory<SerializerWithFieldExclusionStrategy> {
    private final Provider<ExcludedField[]> excludedFieldsProvider;

    public SerializerWithFieldExclusionStrategy_Factory(Provider<ExcludedField[]> excludedFieldsProvider) {
        this.excludedFieldsProvider = excludedFieldsProvider;
    }

    @Override
    public SerializerWithFieldExclusionStrategy get() {
        return new SerializerWithFieldExclusionStrategy(this.excludedFieldsProvider.get());
    }

    public static Factory<SerializerWithFieldExclusionStrategy> create(Provider<ExcludedField[]> excludedFieldsProvider) {
        return new SerializerWithFieldExclusionStrategy_Factory(excludedFieldsProvider);
    }
}
