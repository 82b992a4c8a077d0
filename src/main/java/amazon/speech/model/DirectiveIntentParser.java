/*
 * Turns the extras of an Intent into Directive objects. getDirective(Intent) first tries a single
 * directive from the "namespace", "name", "payload", "payloadVersion" and "keyMap" extras. If any
 * of these is missing, it falls back to the array form, which builds one directive per index of
 * parallel string arrays through DirectiveParser. Results can be narrowed to a Directive subclass.
 */
package amazon.speech.model;

import amazon.speech.util.DirectiveParser;

import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DirectiveIntentParser {
    public Directive getDirective(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("Intent is null");
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        String namespace = bundle.getString("namespace");
        String name = bundle.getString("name");
        String payload = bundle.getString("payload");
        String payloadVersion = bundle.getString("payloadVersion");
        String keys = bundle.getString("keyMap");
        // When any single-directive extra is missing, the array extras are read with no class
        // filter, and the result is the first parsed directive or null.
        if (namespace == null || name == null || payload == null || payloadVersion == null || keys == null) {
            return getDirective(intent, null);
        }
        return DirectiveParser.getDirective(namespace, name, payload, keys, payloadVersion);
    }

    @Deprecated
    public <T extends Directive> T getDirective(Intent intent, Class<T> cls) {
        T[] messages = getDirectives(intent, cls);
        return messages.length > 0 ? messages[0] : null;
    }

    @Deprecated
    public <T extends Directive> T[] getDirectives(Intent intent, Class<T> cls) {
        Directive directive;
        if (intent == null) {
            throw new IllegalArgumentException("Intent is null");
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return getArray(cls, 0);
        }
        String[] namespaces = bundle.getStringArray("namespaces");
        String[] names = bundle.getStringArray("names");
        String[] payloads = bundle.getStringArray("payloads");
        if (namespaces == null || names == null || payloads == null) {
            return getArray(cls, 0);
        }
        // Keys and payload versions are optional. When they are absent, each index gets "" from a
        // filled array as long as namespaces.
        String[] TEMP_ARRAY = new String[namespaces.length];
        Arrays.fill(TEMP_ARRAY, "");
        String[] keys = getStringArray(bundle, "keys", TEMP_ARRAY);
        String[] payloadVersions = getStringArray(bundle, "payloadVersions", TEMP_ARRAY);
        // Every array must match namespaces in length. Any mismatch, such as three namespaces with
        // two names, yields an empty array rather than partial results.
        if (names.length != namespaces.length || payloads.length != namespaces.length || keys.length != namespaces.length || payloadVersions.length != namespaces.length) {
            return getArray(cls, 0);
        }
        List<T> directiveList = new ArrayList();
        for (int i = 0; i < namespaces.length; i++) {
            directive = DirectiveParser.getDirective(namespaces[i], names[i], payloads[i], keys[i], payloadVersions[i]);
            // Entries the parser returns as null are dropped, so the result can be shorter than
            // the input arrays.
            if (directive != null) {
                filter(cls, directiveList, directive);
            }
        }
        T[] result = getArray(cls, directiveList.size());
        if (!directiveList.isEmpty()) {
            directiveList.toArray(result);
        }
        return result;
    }

    /**
     * Keeps message when there is no filter, or when filteredClass is the message's class or a
     * supertype of it.
     */
    private <T extends Directive> void filter(Class<T> filteredClass, List<T> result, Directive message) {
        //noinspection unchecked
        if (filteredClass == null || filteredClass.equals(message.getClass()) || filteredClass.isAssignableFrom(message.getClass())) {
            result.add((T)message);
        }
    }

    private String[] getStringArray(Bundle bundle, String key, String[] defaultArray) {
        if (bundle.getStringArray(key) != null) {
            return bundle.getStringArray(key);
        }
        return defaultArray.clone();
    }

    /**
     * Creates the array with cls as its component type so the cast to T[] holds at run time; with
     * no class it uses a plain Directive array.
     */
    private <T extends Directive> T[] getArray(Class<T> cls, int length) {
        if (cls == null) {
            return (T[]) new Directive[length];
        }
        return (T[]) (Directive[]) Array.newInstance(cls, length);
    }
}
