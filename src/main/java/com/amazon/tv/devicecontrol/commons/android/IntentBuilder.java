/*
 * Builds an Android Intent through chained calls setting its action, extras and target component.
 */
package com.amazon.tv.devicecontrol.commons.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public interface IntentBuilder {
    IntentBuilder setAction(String action);

    IntentBuilder putExtra(String name, Serializable value);

    IntentBuilder putExtra(String name, Parcelable value);

    IntentBuilder putExtra(String name, boolean value);

    IntentBuilder putExtras(Bundle extras);

    IntentBuilder setComponent(String pkg, String cls);

    Intent build();
}
