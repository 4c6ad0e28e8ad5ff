/*
 * Static checks that tell whether an ad item's resources are on disk or cached far enough to show,
 * plus the process-wide per-URL load status used by PreloadTask and PreloadManager. File presence
 * is tested by turning a URL into a file key and checking the FileStore path for a state. Video
 * readiness compares MediaCache's cached percent with preloadCount. isReadyToShow picks the item's
 * settings and hands off to isReadyFor, whose per-layer rules combine video, image and
 * fallback-template checks.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.bidding.MediaCache;
import com.belrenor.cache.ConfigManager;
import com.belrenor.config.FeatureFlags;
import com.belrenor.remote.RemoteConfig;
import com.belrenor.offer.OfferHandler;
import com.belrenor.prefs.KeyUtils;
import com.belrenor.session.AdSession;
import com.belrenor.storage.FileStore;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PreloadUtils {
    /**
     * Maps a URL to the highest status recorded: 0 once a download starts, a percent or 100 when
     * loaded, and -1 on error. raisePriority only lets values rise.
     */
    public static final HashMap priorityByKey = new HashMap();
    public static final ConcurrentHashMap activeKeys = new ConcurrentHashMap(3);
    public static final ConcurrentHashMap failedKeys = new ConcurrentHashMap(3);

    /**
     * Joins placement id, ad id and state with underscores, for example p1_a9_3. Without a
     * session, the item's sessionToken takes the placement id's place.
     */
    public static String buildKey(int state, AdSession data, AdItem item) {
        return data != null ? data.unitId + "_" + item.adId + "_" + state : item.sessionToken + "_" + item.adId + "_" + state;
    }

    /**
     * Keeps the larger value. With 50 stored, 30 changes nothing and 100 replaces it. A -1 error
     * mark therefore sticks only for URLs with no earlier entry.
     */
    public static void raisePriority(int priority, String key) {
        Integer existing = (Integer) priorityByKey.get(key);
        if (existing != null && existing >= priority) return;
        priorityByKey.put(key, priority);
    }

    /**
     * Tries the stored template for the item's own templateUrl first, then the remote config's
     * default template unless templates are disabled. Otherwise, or for a null item, it returns an
     * empty string.
     */
    public static String resolveLocalPath(AdItem item) {
        if (item == null) return "";

        FileStore store = FileStore.getInstance();
        AdSettings settings = item.settings;
        String image = store.getTemplatePath(settings != null ? settings.templateUrl : "");
        if (!TextUtils.isEmpty(image)) return image;

        ConfigManager manager = ConfigManager.getInstance();
        RemoteConfig config = manager.getConfig();
        if (config != null && !config.templateDisabled) {
            String urlBundle = config.defaultTemplateUrl;

            if (!TextUtils.isEmpty(urlBundle)) {
                String path = FileStore.getInstance().getTemplatePath(urlBundle);
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            }
        }

        return "";
    }

    /**
     * Only creative type 3 can be fallback-ready. A state-3 key present in failedKeys counts as
     * ready at once. Otherwise settings must exist, logicMode must not be 1, and a local template
     * path must resolve.
     */
    public static boolean isFallbackReady(AdItem item) {
        if (item == null) {
            return false;
        }
        if (item.getCreativeType() != 3) {
            return false;
        }

        String taskKey = buildKey(3, null, item);

        if (failedKeys.containsKey(taskKey)) {
            return true;
        }

        AdSettings settings = item.settings;

        if (settings == null) return false;

        if (settings.logicMode != 1) {
            return !TextUtils.isEmpty(resolveLocalPath(item));
        }
        return false;
    }

    public static boolean isCached(int state, String rawUrl) {
        String clean = KeyUtils.toFileKey(rawUrl);

        FileStore store = FileStore.getInstance();
        if (TextUtils.isEmpty(clean)) return false;

        String path = store.getFilePath(state, clean);
        return new File(path).exists();
    }

    /**
     * Layer is compared as text, which matches plain integer equality. In layer 1, a bid-token
     * item needs its video within limit. Without a bid token it needs its display image cached,
     * except that with limitCount 1 or a positive mode and no display label, only type 2 with mode
     * 1 passes. Layers 3 and 4 accept type 2 at once and otherwise need the video or the image. In
     * the bid-token and layer 3 and 4 paths, type 3 also needs isFallbackReady unless zMode is 1.
     * Any other layer is ready.
     */
    public static boolean isReadyFor(AdSettings state, int layer, AdItem item) {
        if (TextUtils.equals("1", String.valueOf(layer))) {
            if (!TextUtils.isEmpty(item.bidToken)) {
                boolean tracker = isWithinLimit(item, state);

                if (item.getCreativeType() == 3) {
                    if (state.zMode != 1) {
                        return tracker && isFallbackReady(item);
                    }
                    return tracker;
                }

                return tracker;
            } else {
                if (state.limitCount != 1 && state.mode <= 0) {
                    return isAssetCached(item);
                }

                if (!TextUtils.isEmpty(item.displayLabel)) {
                    boolean path = isAssetCached(item);

                    return path;
                } else {
                    if (item.getCreativeType() == 2) {
                        int state2 = state.mode;
                        return state2 == 1;
                    }
                    return false;
                }
            }

        } else if (TextUtils.equals("3", String.valueOf(layer))) {
            boolean url;

            if (item.pageStyle == 1 && !TextUtils.isEmpty(item.bidToken)) {
                url = isWithinLimit(item, state);
            } else if (item.getCreativeType() == 2) {
                return true;
            } else {
                url = isAssetCached(item);

            }

            if (item.getCreativeType() == 3) {
                if (state.zMode != 1) {
                    return url && isFallbackReady(item);
                }
                return url;
            } else {
                return url;
            }

        } else if (TextUtils.equals("4", String.valueOf(layer))) {
            if (item.getCreativeType() == 2) {
                return true;
            }
            boolean entry = isWithinLimit(item, state) || isAssetCached(item);
            if (item.getCreativeType() == 3) {
                if (state.zMode != 1) {
                    return entry && isFallbackReady(item);
                }
                return entry;
            }
            return entry;
        }

        return true;
    }

    /**
     * Checks the display image's file in the state-1 area. An empty label or file key gives false.
     */
    public static boolean isAssetCached(AdItem item) {
        String raw = item.displayLabel;
        if (TextUtils.isEmpty(raw)) {
            return false;
        }

        String clean = KeyUtils.toFileKey(raw);
        FileStore store = FileStore.getInstance();
        if (TextUtils.isEmpty(clean)) return false;

        String path = store.getFilePath(1, clean);
        return new File(path).exists();
    }

    /**
     * A lastError of -1 is settled first, by the offer handler when it is enabled or else by
     * resetting it to 0. data must be non-null, since its adType picks the layer.
     */
    public static boolean isReadyToShow(AdItem item, AdSession data) {
        if (item == null) {
            return false;
        }
        if (item.lastError == -1) {
            OfferHandler handler = FeatureFlags.getInstance().getOfferHandler();

            if (handler != null && handler.isEnabled()) {
                handler.fillDataFetchStatus(FeatureFlags.getInstance().context, item, data);
            } else {
                item.lastError = 0;
            }
        }

        AdSettings s = item.settings;
        if (s == null) {
            s = data.settings;
        }

        return isReadyFor(s, data.adType, item);
    }

    /**
     * An empty bid token gives false. A preloadCount of 0 gives true without consulting
     * MediaCache. Otherwise the cached percent must reach preloadCount: 45 against 30 passes, 20
     * does not. Each pass with a nonzero threshold also calls VideoPreloadUtils.preloadIfNeeded,
     * so readiness checks can start that follow-up work.
     */
    public static boolean isWithinLimit(AdItem item, AdSettings sdkData) {
        int threshold = sdkData.preloadCount;
        String target = item.bidToken;
        boolean reached = false;

        if (TextUtils.isEmpty(target)) {
            return false;
        }

        if (threshold == 0) {
            return true;
        }

        MediaCache cache = MediaCache.getInstance();
        synchronized (cache) {
            if (cache.getCachedCount(target) >= threshold) {
                reached = true;
            }
        }

        if (reached) {
            VideoPreloadUtils.preloadIfNeeded(item, sdkData);
        }

        return reached;
    }
}
