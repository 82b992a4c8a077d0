/*
 * Builds a Bundle through chained calls.
 */
package com.amazon.tv.devicecontrol.commons.android;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

public interface BundleBuilder {
    BundleBuilder putBinder(String key, IBinder binder);
    BundleBuilder putParcelable(String key, Parcelable value);

    Bundle build();
}
