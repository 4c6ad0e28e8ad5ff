package com.ixsaza.location.host;

import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the native part of MMKV (com.tencent:mmkv, whose libmmkv.so can't load on this JVM): a Robolectric
 * shadow of MMKV's native methods, registered for the tests and the start host in robolectric.properties (which
 * also instruments com.tencent.mmkv; Robolectric makes its System.loadLibrary a no-op). MMKV's own Java classes stay
 * in use. Each instance keeps its keys in memory and writes them to a file named by its id under MMKV's root dir,
 * so values outlive an instance (close) and a restart of the app. Keys expire (enableAutoKeyExpire, encode with a
 * duration) on Robolectric's clock. MMKV's root is in the app's files, which the start host keeps in its data dir, so
 * the app's storage outlives a run of the start command.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static String rootDir;
    private static long lastHandle;
    private static final Map<String, Long> handles = new HashMap<>();
    private static final Map<Long, Store> stores = new HashMap<>();

    @RealObject private MMKV real;

    /** One MMKV file: key -> {value, expiry in epoch seconds or 0}; autoExpire is -1 while expiry is off. */
    private static final class Store {
        final File file;
        final String id;
        LinkedHashMap<String, Object[]> values = new LinkedHashMap<>();
        int autoExpire = -1;

        @SuppressWarnings("unchecked")
        Store(File file, String id) {
            this.file = file;
            this.id = id;
            if (file.isFile()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    Object[] saved = (Object[]) in.readObject();
                    autoExpire = (Integer) saved[0];
                    values = (LinkedHashMap<String, Object[]>) saved[1];
                } catch (Exception e) {
                    throw new IllegalStateException("MMKV file unreadable: " + file, e);
                }
            }
        }

        void save() {
            File tmp = new File(file.getPath() + ".tmp");
            file.getParentFile().mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(new Object[] {autoExpire, values});
            } catch (Exception e) {
                throw new IllegalStateException("MMKV file unwritable: " + file, e);
            }
            tmp.renameTo(file);
        }

        Object get(String key) {
            Object[] entry = values.get(key);
            if (entry == null) return null;
            long expiry = (Long) entry[1];
            if (expiry != 0 && expiry <= now()) {
                values.remove(key);
                save();
                return null;
            }
            return entry[0];
        }

        boolean put(String key, Object value, int duration) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, new Object[] {value, duration > 0 ? now() + duration : 0L});
            }
            save();
            return true;
        }

        List<String> keys(boolean nonExpired) {
            List<String> keys = new ArrayList<>();
            for (String key : new ArrayList<>(values.keySet())) {
                if (!nonExpired || get(key) != null) keys.add(key);
            }
            return keys;
        }
    }

    private static long now() {
        return ShadowSystem.currentTimeMillis() / 1000;
    }

    private static synchronized Store store(long handle) {
        return stores.get(handle);
    }

    private Store store() {
        return store((Long) ReflectionHelpers.getField(real, "nativeHandle"));
    }

    private static synchronized long open(String id, String rootPath) {
        File file = new File(rootPath != null ? rootPath : rootDir, id);
        Long handle = handles.get(file.getPath());
        if (handle == null) {
            handle = ++lastHandle;
            handles.put(file.getPath(), handle);
            stores.put(handle, new Store(file, id));
        }
        return handle;
    }

    private static int autoDuration(Store store) {
        return Math.max(store.autoExpire, 0);
    }

    private static synchronized boolean put(long handle, String key, Object value, Integer duration) {
        Store store = store(handle);
        return store.put(key, value, duration != null ? duration : autoDuration(store));
    }

    private static synchronized Object get(long handle, String key) {
        return store(handle).get(key);
    }

    private static Number number(long handle, String key) {
        Object value = get(handle, key);
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        return value instanceof Number ? (Number) value : null;
    }

    @Implementation
    protected static void jniInitialize(String root, String cacheDir, int logLevel, boolean wantLogRedirect) {
        synchronized (ShadowMMKV.class) {
            rootDir = root;
        }
        new File(root).mkdirs();
    }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath, long capacity) {
        return open(id, rootPath);
    }

    @Implementation
    protected static long getMMKVWithIDAndSize(String id, int size, int mode, String cryptKey) {
        return open(id, null);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return open("mmkv.default", null);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected String mmapID() {
        return store().id;
    }

    @Implementation
    protected void close() {
        synchronized (ShadowMMKV.class) {
            Store store = store();
            handles.remove(store.file.getPath());
            stores.values().remove(store);
        }
    }

    @Implementation
    protected boolean enableAutoKeyExpire(int seconds) {
        synchronized (ShadowMMKV.class) {
            Store store = store();
            store.autoExpire = seconds;
            store.save();
        }
        return true;
    }

    @Implementation
    protected boolean disableAutoKeyExpire() {
        return enableAutoKeyExpire(-1);
    }

    @Implementation
    protected boolean isExpirationEnabled() {
        return store().autoExpire >= 0;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value, null);
    }

    @Implementation
    protected boolean encodeBool_2(long handle, String key, boolean value, int duration) {
        return put(handle, key, value, duration);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Number value = number(handle, key);
        return value != null ? value.intValue() != 0 : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value, null);
    }

    @Implementation
    protected boolean encodeInt_2(long handle, String key, int value, int duration) {
        return put(handle, key, value, duration);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Number value = number(handle, key);
        return value != null ? value.intValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value, null);
    }

    @Implementation
    protected boolean encodeLong_2(long handle, String key, long value, int duration) {
        return put(handle, key, value, duration);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        Number value = number(handle, key);
        return value != null ? value.longValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value, null);
    }

    @Implementation
    protected boolean encodeFloat_2(long handle, String key, float value, int duration) {
        return put(handle, key, value, duration);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        Number value = number(handle, key);
        return value != null ? value.floatValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value, null);
    }

    @Implementation
    protected boolean encodeDouble_2(long handle, String key, double value, int duration) {
        return put(handle, key, value, duration);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        Number value = number(handle, key);
        return value != null ? value.doubleValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value, null);
    }

    @Implementation
    protected boolean encodeString_2(long handle, String key, String value, int duration) {
        return put(handle, key, value, duration);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = get(handle, key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        return put(handle, key, value, null);
    }

    @Implementation
    protected boolean encodeSet_2(long handle, String key, String[] value, int duration) {
        return put(handle, key, value, duration);
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        Object value = get(handle, key);
        return value instanceof String[] ? (String[]) value : null;
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        return put(handle, key, value, null);
    }

    @Implementation
    protected boolean encodeBytes_2(long handle, String key, byte[] value, int duration) {
        return put(handle, key, value, duration);
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        Object value = get(handle, key);
        return value instanceof byte[] ? (byte[]) value : null;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return get(handle, key) != null;
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        put(handle, key, null, 0);
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String key : keys) put((Long) ReflectionHelpers.getField(real, "nativeHandle"), key, null, 0);
    }

    @Implementation
    protected String[] allKeys(long handle, boolean nonExpired) {
        synchronized (ShadowMMKV.class) {
            return store(handle).keys(nonExpired).toArray(new String[0]);
        }
    }

    @Implementation
    protected long count(long handle, boolean nonExpired) {
        return allKeys(handle, nonExpired).length;
    }

    @Implementation
    protected long totalSize(long handle) {
        return store(handle).file.length();
    }

    @Implementation
    protected long actualSize(long handle) {
        return store(handle).file.length();
    }

    @Implementation
    protected void clearAll() {
        synchronized (ShadowMMKV.class) {
            Store store = store();
            store.values.clear();
            store.save();
        }
    }

    @Implementation
    protected void clearAllWithKeepingSpace() {
        clearAll();
    }
}
