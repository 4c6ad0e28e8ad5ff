/*
 * Stand-in for the JCE (TAF) library's JceRegister (com.qq.taf.jce is not served): keeps the struct classes
 * registered, by name.
 */
package com.qq.taf.jce;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JceRegister {
    private static final Map<String, Class<? extends JceStruct>> structs = new ConcurrentHashMap<>();

    private JceRegister() {
    }

    public static void register(Class<? extends JceStruct> struct) {
        structs.put(struct.getName(), struct);
    }
}
