/*
 * Reads the build.prop file under the Android system root directory into a Properties object once,
 * at construction. Every accessor then delegates straight to that object. load() only calls the
 * constructor, so a missing or unreadable file surfaces as an IOException from either.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {
    /**
     * Public and mutable, so changes made through it are seen by every accessor.
     */
    public Properties properties;
    public static BuildProperties load() throws IOException {return new BuildProperties();}

    public boolean hasKey(Object key) {return properties.containsKey(key);}

    public boolean hasValue(Object value) {return properties.containsValue(value);}

    /**
     * Live views of the Properties, not snapshots, as are keys() and values().
     */
    public Set<Map.Entry<Object,Object>> entries() {return properties.entrySet();}

    /**
     * Returns null when the name is absent.
     */
    public String get(String name) {return properties.getProperty(name);}

    /**
     * For example, asking for an absent key with preset "x" returns "x".
     */
    public String getWithDefault(String name, String preset) {return properties.getProperty(name,preset);}

    public boolean isEmpty() {return properties.isEmpty();}

    public Set<Object> keys() {return properties.keySet();}

    public Enumeration<Object> keyEnumeration() {return properties.keys();}

    public int size() {return properties.size();}

    public Collection<Object> values() {return properties.values();}

    public BuildProperties() throws IOException{
        properties = new Properties();
        // Try-with-resources closes the stream even when load throws.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }
}
