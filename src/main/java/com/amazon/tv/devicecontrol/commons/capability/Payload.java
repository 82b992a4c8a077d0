package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * The payload object contains the capability interface members.
 */
public interface Payload extends Serializable, Parcelable {
}
