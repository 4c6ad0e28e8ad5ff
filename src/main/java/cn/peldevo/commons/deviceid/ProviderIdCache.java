/*
 * Returns an id from a content provider and reuses it until a provider-supplied expiry time
 * passes. getId queries with the cache key as the only selection argument and stores the value and
 * expiry in a CacheEntry. When the row's call-count column holds anything but 1000, a broadcast
 * receiver is registered once. A matching broadcast sets the expiry to 0, so the next getId
 * queries again. getId is synchronized, so two of its calls never interleave their cache updates.
 */
package cn.peldevo.commons.deviceid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import cn.peldevo.commons.NetworkMonitor;
import cn.peldevo.tools.FlyLog;
import cn.peldevo.tools.utils.DH;

import java.util.ArrayList;

public class ProviderIdCache extends IdProvider {

    private CacheEntry cache;
    private BroadcastReceiver receiver;


    public ProviderIdCache(Context context) {
        super(context);
        cache = new CacheEntry(NetworkMonitor.decode(""));
    }

    /**
     * Only broadcasts from senders holding the decoded permission are delivered; from version 33
     * the receiver is also registered as not exported. Registration errors are swallowed.
     */
    private void registerReceiver() {
        try {
            if (receiver == null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(NetworkMonitor.decode(""));
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (context != null && intent != null) {
                            try {
                                // All three checks must pass: an int extra equal to 2, a string
                                // list extra containing this app's package name, and a string
                                // extra equal to a decoded value. For example, 2 with a list
                                // lacking the package leaves the cache untouched.
                                boolean s = intent.getIntExtra(NetworkMonitor.decode(""), 0) == 2;
                                if (s) {
                                    ArrayList<String> list = intent.getStringArrayListExtra(NetworkMonitor.decode(""));
                                    s = list != null && list.contains(context.getPackageName());
                                }
                                if (s) {
                                    String url = intent.getStringExtra(NetworkMonitor.decode(""));
                                    if (url != null && url.equals(NetworkMonitor.decode(""))) {
                                        // Zero is never later than the current time, so the next
                                        // getId skips the cached value and queries the provider.
                                        cache.setExpireTime(0);
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                };
                if (DH.SyncMtd.getOSVersionIntForFly() < 33)
                    context.registerReceiver(receiver, filter, NetworkMonitor.decode(""), null);
                else {
                    context.registerReceiver(receiver, filter, NetworkMonitor.decode(""), null, Context.RECEIVER_NOT_EXPORTED);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public synchronized String getId() {
        if (context == null) {
            return null;
        }
        // Passes the application context, so the query does not depend on the lifetime of the
        // context this provider was built with.
        String queryId = queryId(context.getApplicationContext(), cache, false);
        return queryId;
    }

    private String queryId(Context context, CacheEntry cache, boolean deleteCache) {
        if (cache == null) {
            return null;
        }

        // isExpired is true while the stored expiry lies in the future; an expiry of now plus
        // 60000 ms serves the cached value for a minute. A fresh entry has expiry 0, so the first
        // call queries.
        if (!deleteCache && cache.isExpired()) {
            return cache.value;
        }

        Uri uri = Uri.parse(NetworkMonitor.decode(""));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, new String[]{cache.key}, null);
            if (cursor != null) {
                // The result of moveToFirst is not checked: on an empty cursor getString throws,
                // the catch logs it, and null is returned while the cache keeps its old value.
                cursor.moveToFirst();
                String value = null;
                int valueColumnIndex = cursor.getColumnIndex(NetworkMonitor.decode(""));
                if (valueColumnIndex >= 0) {
                    value = cursor.getString(valueColumnIndex);
                    // Written even when the column holds null, so a null result replaces an
                    // earlier value.
                    cache.value = value;
                }
                if (!deleteCache) {
                    // 获取过期时间
                    int expireTimeColumnIndex = cursor.getColumnIndex(NetworkMonitor.decode(""));
                    if (expireTimeColumnIndex >= 0) {
                        long expireTime = cursor.getLong(expireTimeColumnIndex);
                        cache.expireTime = expireTime;
                    }
                    // 注册广播
                    int callCountColumnIndex = cursor.getColumnIndex(NetworkMonitor.decode(""));
                    if (callCountColumnIndex >= 0) {
                        int callCount = cursor.getInt(callCountColumnIndex);
                        // Because of the null check in registerReceiver, this registers at most
                        // once, however many queries see a count other than 1000.
                        if (callCount != 1000) {
                            registerReceiver();
                        }
                    }
                }
                return value;
            }
        } catch (Throwable ignored) {
            FlyLog.getInstance().d(ignored);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Holds the key sent to the provider, the last value read, and the expiry as a millisecond
     * timestamp compared with System.currentTimeMillis.
     */
    public static class CacheEntry {
        private String key;
        private String value;
        private long expireTime;

        public CacheEntry(String key) {
            this.key = key;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isExpired() {
            return expireTime > System.currentTimeMillis();
        }
    }
}
