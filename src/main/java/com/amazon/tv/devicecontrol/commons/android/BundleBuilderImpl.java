/*
 * Fills one Bundle through chained puts and returns it from build(); instances are created only
 * through instance(), each with its own new Bundle.
 */
package com.amazon.tv.devicecontrol.commons.android;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

public class BundleBuilderImpl implements BundleBuilder {
    private Bundle bundle = new Bundle();

    private BundleBuilderImpl() {
    }

    @Override
    public BundleBuilder putBinder(String key, IBinder binder) {
        this.bundle.putBinder(key, binder);
        return this;
    }

    @Override
    public BundleBuilder putParcelable(String key, Parcelable value) {
        this.bundle.putParcelable(key, value);
        return this;
    }

    @Override
    public Bundle build() {
        // Returns the same Bundle each time, so puts made after build() still change the returned
        // Bundle.
        return this.bundle;
    }

    static BundleBuilder instance() {
        return new BundleBuilderImpl();
    }
}
