package org.nordaren.quaterex.normal;

import androidx.annotation.NonNull;

/**
 * @Des: 普通广告的Sdk-Init回调
 */
public interface AdnInitCallback {

    /**
     * 初始化完成的回调
     * @param adProvider {@link AdnAdProvider}
     * @param complete true, 初始化成功
     *                 false，初始化失败
     */
    void onInitComplete(@NonNull AdnAdProvider adProvider, boolean complete);

}
