// Stand-in for the ad SDK's MraidCallback (not in the tree): keeps a fetched MRAID script in the cache folder and notes its url in the SDK's preferences, so it is not fetched again.
package com.belrenor.mraid;

import android.content.Context;

import com.belrenor.callback.ResultListener;
import com.belrenor.prefs.PreferenceUtils;
import com.belrenor.sdk.api.AdError;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class MraidCallback implements ResultListener {
    public final MraidLoader loader;
    public final Context context;
    public final String url;

    public MraidCallback(MraidLoader loader, Context context, String url) {
        this.loader = loader;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onStart(int requestId) {
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "mraid.js"))) {
            out.write(String.valueOf(response).getBytes(StandardCharsets.UTF_8));
            PreferenceUtils.putString(context, "sdm_adx_rp_sdk", "mraid_js", url);
        } catch (Exception ignored) {
        }
        synchronized (loader) {
            loader.loading = false;
        }
    }

    @Override
    public void onFailure(int requestId, String error, AdError exception) {
        synchronized (loader) {
            loader.loading = false;
        }
    }
}
