/*
 * Immutable link from a FileLoader back to the PreloadRequest, ad item and session it loads for;
 * PreloadRequest attaches one through setBinding.
 */
package com.belrenor.preload;

import com.belrenor.admodel.AdItem;
import com.belrenor.session.AdSession;

public final class TaskBinding {
    public TaskBinding(PreloadRequest convertTask, AdItem adItemInfo, AdSession dmmAppInfo) {
        this.task = convertTask;
        this.material = adItemInfo;
        this.slotConfig = dmmAppInfo;
    }

    public final PreloadRequest task;
    public final AdItem material;
    public final AdSession slotConfig;
}
