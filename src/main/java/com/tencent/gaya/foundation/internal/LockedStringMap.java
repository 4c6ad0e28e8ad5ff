/*
 * Wraps a string-to-string HashMap in a read-write lock, so many threads can read at once while
 * clear and putAll each run alone.
 */
package com.tencent.gaya.foundation.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LockedStringMap {

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public Map<String, String> map = new HashMap<>();

    public String get(String key) {
        lock.readLock().lock();
        try {
            return map.get(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    public void clear() {
        lock.writeLock().lock();
        try {
            map.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void putAll(Map<String, String> m) {
        lock.writeLock().lock();
        try {
            // Clearing and filling happen under one write lock, so readers see either the old
            // contents or the complete new ones, never a mix.
            map.clear();
            map.putAll(m);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
