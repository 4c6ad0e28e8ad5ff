// Stand-in for the ad SDK's TemplateViewCache (not in the tree): the web views of preloaded h5 templates, by template url.
package com.belrenor.preload;

import java.util.concurrent.ConcurrentHashMap;

public class TemplateViewCache {
    public static final ConcurrentHashMap<String, Object> preloadedViews = new ConcurrentHashMap<>();
}
