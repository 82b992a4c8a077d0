/*
 * Wraps one Intent that every chained call changes in place. from() starts with a given action and
 * empty() with none. Both are package-private, so instances come from within this package. build()
 * hands back that same Intent rather than a copy.
 */
package com.amazon.tv.devicecontrol.commons.android;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class IntentBuilderImpl implements IntentBuilder {
    /**
     * The single Intent that all chained calls modify.
     */
    private final Intent intent;

    private IntentBuilderImpl(Intent intent) {
        this.intent = intent;
    }

    @Override
    public IntentBuilder setAction(String action) {
        this.intent.setAction(action);
        return this;
    }

    @Override
    public IntentBuilder putExtra(String name, Serializable value) {
        this.intent.putExtra(name, value);
        return this;
    }

    @Override
    public IntentBuilder putExtra(String name, Parcelable value) {
        this.intent.putExtra(name, value);
        return this;
    }

    @Override
    public IntentBuilder putExtra(String name, boolean value) {
        this.intent.putExtra(name, value);
        return this;
    }

    @Override
    public IntentBuilder putExtras(Bundle extras) {
        // Copies the bundle's entries into the intent's extras, replacing extras with the same
        // keys.
        this.intent.putExtras(extras);
        return this;
    }

    @Override
    public IntentBuilder setComponent(String pkg, String cls) {
        // The component is built from a package name and a class name.
        this.intent.setComponent(new ComponentName(pkg, cls));
        return this;
    }

    @Override
    public Intent build() {
        // Returns the same Intent each time, so calls made after build() still change it.
        return this.intent;
    }

    static IntentBuilder from(String action) {
        // The action is set through the Intent constructor; setAction can replace it later.
        return new IntentBuilderImpl(new Intent(action));
    }

    static IntentBuilder empty() {
        return new IntentBuilderImpl(new Intent());
    }
}
