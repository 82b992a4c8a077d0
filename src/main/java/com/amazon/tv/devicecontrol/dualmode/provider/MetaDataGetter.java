/*
 * Declares a single getter that returns metadata of the caller-chosen type S.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

public interface MetaDataGetter<S> {
    S getMetaData();
}
