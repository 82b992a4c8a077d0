/*
 * Contract for producing a copy of type T; copying may throw JSONException.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

import org.json.JSONException;

public interface Copy<T> {

    T copy() throws JSONException;
}
