/*
 * Keeps the backend replacement's data (stubs/server, Backend: accounts, tokens, team maps, ...) in a file, so that it
 * outlives a run: the file that the setting backend.state names (the start command sets it), read when the server
 * starts and written after each request. Without the setting the data stays in memory only. Its configuration
 * (ServerConfig) is not kept: it is read anew at each start.
 */
package server;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Random;

final class BackendStore {
    private BackendStore() {
    }

    private static File file() {
        String path = System.getProperty("backend.state");
        return path == null ? null : new File(path);
    }

    private static Gson gson(JsonObject config) {
        return new GsonBuilder().registerTypeAdapter(Backend.class, (InstanceCreator<Backend>) t -> new Backend(config))
                .setExclusionStrategies(new ExclusionStrategy() {
                    // the configuration and the random source are no data
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getDeclaringClass() == Backend.class && (f.getDeclaredClass() == JsonObject.class || Random.class.isAssignableFrom(f.getDeclaredClass()));
                    }

                    public boolean shouldSkipClass(Class<?> c) {
                        return false;
                    }
                }).create();
    }

    static Backend load(JsonObject config) throws IOException {
        File file = file();
        if (file == null || !file.isFile()) return new Backend(config);
        return gson(config).fromJson(Files.readString(file.toPath()), Backend.class);
    }

    static synchronized void save(Backend backend) throws IOException {
        File file = file();
        if (file == null) return;
        String json;
        synchronized (backend) {
            json = gson(null).toJson(backend);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        Files.writeString(tmp.toPath(), json, StandardCharsets.UTF_8);
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
