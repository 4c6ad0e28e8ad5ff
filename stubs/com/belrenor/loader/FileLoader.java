// Stand-in for the ad SDK's FileLoader (not in the tree): the video loader kept per bid token; with no ad server, a load fails at once.
package com.belrenor.loader;

import com.belrenor.error.OfferError;
import com.belrenor.preload.PreloadManager;
import com.belrenor.preload.TaskBinding;
import com.belrenor.preload.TaskCallback;

public class FileLoader {
    public final String key;
    public int state;
    public LoadParams params;
    public TaskBinding binding;
    public TaskCallback taskCallback;

    public FileLoader(String key) {
        this.key = key;
    }

    public void setParams(LoadParams params) {
        this.params = params;
    }

    public void setBinding(TaskBinding binding) {
        this.binding = binding;
    }

    public boolean isIdle() {
        return state == 0;
    }

    public void reset() {
        state = 0;
    }

    public void start() {
        state = 0;
        PreloadManager.getInstance().notifyError(key, new OfferError("-10000", "no video server"));
    }
}
