// Stand-in for PlayerBase (player framework): the key/value store shared by the receivers of a group and
// their owner. Update listeners are called on the main thread.
package com.kk.taurus.playerbase.receiver;

import com.kk.taurus.playerbase.event.EventDispatcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GroupValue {

    public interface OnGroupValueUpdateListener {
        /** The keys this listener is told about. */
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }

    private final Map<String, Object> values = Collections.synchronizedMap(new HashMap<>());
    private final List<OnGroupValueUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public void putBoolean(String key, boolean value) {
        putObject(key, value);
    }

    public void putInt(String key, int value) {
        putObject(key, value);
    }

    public void putString(String key, String value) {
        putObject(key, value);
    }

    public void putObject(String key, Object value) {
        values.put(key, value);
        for (OnGroupValueUpdateListener l : listeners) {
            if (Arrays.asList(l.filterKeys()).contains(key)) {
                EventDispatcher.runOnMain(() -> l.onValueUpdate(key, value));
            }
        }
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    /** The listener is told at once of the filtered keys that already hold a value. */
    public void registerOnGroupValueUpdateListener(OnGroupValueUpdateListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        for (String key : listener.filterKeys()) {
            if (values.containsKey(key)) listener.onValueUpdate(key, values.get(key));
        }
    }

    public void unregisterOnGroupValueUpdateListener(OnGroupValueUpdateListener listener) {
        listeners.remove(listener);
    }
}
