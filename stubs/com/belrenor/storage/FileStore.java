// Stand-in for the ad SDK's FileStore (not in the tree): the key-value file store: typed entries kept in memory and written to a JSON file.
package com.belrenor.storage;

import com.belrenor.kv.BaseStore;
import com.belrenor.kv.DoubleEntry;
import com.belrenor.kv.StoreRuntime;
import com.belrenor.kv.ValueEntry;
import com.belrenor.prefs.KeyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class FileStore extends BaseStore {
    private static volatile FileStore instance;
    public final Executor executor;
    private final File file;

    public FileStore(String dir, String name, boolean encrypted) {
        this.file = new File(dir, name);
        this.executor = StoreRuntime.executor != null ? StoreRuntime.executor : Runnable::run;
        load();
    }

    /** The store of the SDK's resource files, under the temp folder. */
    public static FileStore getInstance() {
        if (instance == null) {
            synchronized (FileStore.class) {
                if (instance == null) {
                    instance = new FileStore(System.getProperty("java.io.tmpdir"), "sdm_adx_files", false);
                }
            }
        }
        return instance;
    }

    /** The file of the resource of the given kind and key. */
    public String getFilePath(int kind, String key) {
        return new File(file.getParentFile(), "sdm_res_" + kind + File.separator + key).getPath();
    }

    /** The stored file of the template at the url, or "" when none is stored. */
    public String getTemplatePath(String url) {
        File template = new File(getFilePath(3, KeyUtils.toFileKey(url)));
        return url != null && !url.isEmpty() && template.exists() ? template.getPath() : "";
    }

    private void put(String key, int type, Object value) {
        entries.put(key, type == 5 ? new DoubleEntry((Double) value) : new ValueEntry(type, value));
    }

    public void putString(String key, String value) {
        put(key, 1, value);
    }

    public void putInt(String key, int value) {
        put(key, 2, value);
    }

    public void putLong(String key, long value) {
        put(key, 3, value);
    }

    public void putFloat(String key, float value) {
        put(key, 4, value);
    }

    public void putDouble(String key, double value) {
        put(key, 5, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, 6, value);
    }

    public void remove(String key) {
        entries.remove(key);
    }

    public void clearMemory() {
        entries.clear();
    }

    public void clearFile() {
        file.delete();
    }

    public void resetState() {
        entries.clear();
    }

    public synchronized void commitSync() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, ValueEntry> e : entries.entrySet()) {
                json.put(e.getKey(), new JSONArray().put(e.getValue().getType()).put(e.getValue().value));
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            if (StoreRuntime.logger != null) {
                StoreRuntime.logger.error("commit " + file, e);
            }
        }
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONArray a = json.getJSONArray(key);
                int type = a.getInt(0);
                Object v = type == 2 ? (Object) a.getInt(1) : type == 3 ? (Object) a.getLong(1) : type == 4 ? (Object) (float) a.getDouble(1)
                        : type == 5 ? (Object) a.getDouble(1) : type == 6 ? (Object) a.getBoolean(1) : a.getString(1);
                put(key, type, v);
            }
        } catch (Exception e) {
            if (StoreRuntime.logger != null) {
                StoreRuntime.logger.error("load " + file, e);
            }
        }
    }
}
