/*
 * Holds a directive as namespace, name, keys, payload and payload-version strings. The shorter
 * constructors chain down to the seven-argument one, filling "" for missing keys or version and an
 * empty map for params. Identity in equals and hashCode rests only on namespace, name and keys, so
 * two directives that differ only in payload compare equal.
 */
package amazon.speech.model;

import amazon.speech.model.utils.EqualsHelper;

import java.util.HashMap;
import java.util.Map;

public class Directive {
    private String mKeys;
    private String mName;
    private String mNamespace;
    private String mPayload;
    private String mPayloadVersion;

    public Directive(String namespace, String name, String payload) {
        this(namespace, name, "", payload, "");
    }

    public Directive(String namespace, String name, String payload, String payloadVersion) {
        this(namespace, name, "", payload, payloadVersion);
    }

    public Directive(String namespace, String name, String keys, String payload, String payloadVersion) {
        this(namespace, name, new HashMap(), keys, payload, payloadVersion);
    }

    public Directive(String namespace, String name, Map<String, Object> params, String keys, String payload, String payloadVersion) {
        this(namespace, name, params, keys, payload, payloadVersion, null);
    }

    public Directive(String namespace, String name, Map<String, Object> params, String keys, String payload, String payloadVersion, String asrText) {
        // Every string argument and the map must be non-null, or IllegalArgumentException is
        // thrown; asrText alone may be null.
        if (namespace == null || name == null || params == null || keys == null || payload == null || payloadVersion == null) {
            throw new IllegalArgumentException();
        }
        this.mNamespace = namespace;
        this.mName = name;
        this.mKeys = keys;
        this.mPayload = payload;
        this.mPayloadVersion = payloadVersion;
    }

    public String getNamespace() {
        return this.mNamespace;
    }

    public String getName() {
        return this.mName;
    }

    public String getPayload() {
        return this.mPayload;
    }

    public String getKeys() {
        return this.mKeys;
    }

    /**
     * Changing keys changes hashCode and equals, so a directive should not be re-keyed while it is
     * held in a hash-based set or map.
     */
    public void setKeys(String keys) {
        this.mKeys = keys;
    }

    public String getPayloadVersion() {
        return this.mPayloadVersion;
    }

    public void setPayloadVersion(String payloadVersion) {
        this.mPayloadVersion = payloadVersion;
    }

    public int hashCode() {
        // Mixes namespace, name and keys with multiplier 33; for example, namespace hash 1, name
        // hash 2 and keys hash 0 give (1*33+2)*33+0 = 1155.
        int result = 0;
        if (getNamespace() != null) {
            result = 0 + getNamespace().hashCode();
        }
        if (getName() != null) {
            result = (result * 33) + getName().hashCode();
        }
        if (getKeys() != null) {
            result = (result * 33) + getKeys().hashCode();
        }
        return result;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Directive)) {
            return false;
        }
        Directive directive = (Directive) obj;
        // Compares the same three fields that hashCode uses, so equal directives always have equal
        // hashes.
        if (EqualsHelper.nullCheckEquals(directive.getNamespace(), getNamespace()) && EqualsHelper.nullCheckEquals(directive.getName(), getName()) && EqualsHelper.nullCheckEquals(directive.getKeys(), getKeys())) {
            return true;
        }
        return false;
    }
}
