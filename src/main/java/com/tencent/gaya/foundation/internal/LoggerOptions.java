/*
 * Collects logger settings in builder style. Setters write typed entries into the KeyValues store
 * that data() exposes and return this for chaining. The constructor seeds the defaults: logging
 * disabled, console off, file cache off and level Log.DEBUG. A later call overwrites an earlier
 * value for the same attribute.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.tools.KVMap;

public class LoggerOptions implements Logger.Options {

    public final KVMap.KeyValues options = new KVMap.KeyValues();

    public LoggerOptions() {
        options.addValue(Attribute.ENABLE, boolean.class, false);
        options.addValue(Attribute.LEVEL, int.class, Log.DEBUG);
        options.addValue(Attribute.CONSOLE_ENABLE, boolean.class, false);
        options.addValue(Attribute.CACHE_ENABLE, boolean.class, false);
    }

    @Override
    public Logger.Options blackTags(String... tags) {
        options.addValue(Attribute.BLACK_TAGS, String[].class, tags);
        return this;
    }

    @Override
    public Logger.Options cache2file(boolean enable, String cacheDir, String... cacheTags) {
        options.addValue(Attribute.CACHE_ENABLE, boolean.class, enable);
        options.addValue(Attribute.CACHE_DIRNAME, String.class, cacheDir);
        // Tags are stored only when some are given, so a call without tags keeps tags from an
        // earlier call while still updating the flag and the directory.
        if (cacheTags.length != 0) {
            options.addValue(Attribute.CACHE_TAGS, String[].class, cacheTags);
        }
        return this;
    }

    @Override
    public Logger.Options console(boolean enable) {
        options.addValue(Attribute.CONSOLE_ENABLE, boolean.class, enable);
        return this;
    }

    @Override
    public KVMap.KeyValues data() {
        return options;
    }

    @Override
    public Logger.Options debuggable(boolean debuggable) {
        options.addValue(Attribute.ENABLE, boolean.class, debuggable);
        return this;
    }

    @Override
    public Logger.Options headInfo(String info) {
        options.addValue(Attribute.HEAD_INFO, String.class, info);
        return this;
    }

    @Override
    public Logger.Options logCallback(LogCallback callback) {
        return this;
    }

    /**
     * Also overwrites LEVEL, so the level passed here replaces the default Log.DEBUG.
     */
    @Override
    public Logger.Options whiteTags(int level, String... whiteTags) {
        options.addValue(Attribute.LEVEL, int.class, level);
        options.addValue(Attribute.WHITE_TAGS, String[].class, whiteTags);
        return this;
    }
}
