/*
 * Pairs a PreloadRequest with its ad item; PreloadRequest stores one as its FileLoader's
 * taskCallback.
 */
package com.belrenor.preload;

import com.belrenor.admodel.AdItem;

public final class TaskCallback {
    public final PreloadRequest task;
    public final AdItem material;

    public TaskCallback(PreloadRequest convertTask, AdItem adItemInfo) {
        this.task = convertTask;
        this.material = adItemInfo;
    }
}
