/*
 * Turns a directive into a stable string key by joining its fields and hashing the result.
 */
package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrolcore.models.DccDirective;

import java.util.Map;
import java.util.TreeMap;

/**
 * Hash keys that tell directives apart by their content.
 */
public final class Md5 {

    private Md5() {
    }

    /**
     * MD5 hex of the directive's customer, device, name and payload: directives with the same
     * content get the same key, whatever the payload map's order.
     */
    public static String createDistinguishHashKey(DccDirective dccDirective) {
        Map<String, String> payload = dccDirective.getPayload() == null
                ? null : new TreeMap<>(dccDirective.getPayload());
        String content = dccDirective.getCid() + "|" + dccDirective.getDsn() + "|" + dccDirective.getDeviceId()
                + "|" + dccDirective.getNameSpace() + "|" + dccDirective.getName() + "|" + payload;
        return com.amazon.tv.devicecontrol.util.Md5.md5(content);
    }
}
