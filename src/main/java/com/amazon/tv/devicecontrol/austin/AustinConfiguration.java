/*
 * Configuration subclass for the TLS library, built through a static create method from a storage
 * folder.
 */
package com.amazon.tv.devicecontrol.austin;

import com.amazon.tv.austintls.Configuration;

import java.io.File;

class AustinConfiguration extends Configuration {

    static AustinConfiguration create(File storageFolder) {
        return new AustinConfiguration(storageFolder);
    }

    AustinConfiguration(File https) {
    }

}
