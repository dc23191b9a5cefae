package com.jalnoren.aiolos;

import com.jalnoren.aiolos.interfaces.IAiolosLocalPersistent;

import java.util.HashMap;
import java.util.Map;

/**
 * Test fixture: the host-supplied persistence (AiolosConfigBuild.setILocalPersistent), in memory,
 * used because MMKV's native library cannot load on the JVM.
 */
public class P04MapPersistent implements IAiolosLocalPersistent {
    private final Map<String, Object> values = new HashMap<>();

    @Override public synchronized boolean contains(String key) { return values.containsKey(key); }
    @Override public synchronized boolean clearAll() { values.clear(); return true; }
    @Override public synchronized boolean remove(String key) { values.remove(key); return true; }
    @Override public synchronized boolean getBoolean(String key, boolean d) { Object v = values.get(key); return v == null ? d : (Boolean) v; }
    @Override public synchronized float getFloat(String key, float d) { Object v = values.get(key); return v == null ? d : (Float) v; }
    @Override public synchronized int getInt(String key, int d) { Object v = values.get(key); return v == null ? d : (Integer) v; }
    @Override public synchronized long getLong(String key, long d) { Object v = values.get(key); return v == null ? d : (Long) v; }
    @Override public synchronized String getString(String key, String d) { Object v = values.get(key); return v == null ? d : (String) v; }
    @Override public synchronized void putBoolean(String key, boolean value) { values.put(key, value); }
    @Override public synchronized void putFloat(String key, float value) { values.put(key, value); }
    @Override public synchronized void putInt(String key, int value) { values.put(key, value); }
    @Override public synchronized void putLong(String key, long value) { values.put(key, value); }
    @Override public synchronized void putString(String key, String value) { values.put(key, value); }
}
