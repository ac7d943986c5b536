// Stand-in for the Matomo Android SDK (not served by any registry): the query parameters of one
// tracking hit (Matomo HTTP tracking API names).
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {

    private final Map<String, String> values = new LinkedHashMap<>();

    public synchronized TrackMe set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized boolean has(String key) {
        return values.containsKey(key);
    }

    public synchronized Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }
}
