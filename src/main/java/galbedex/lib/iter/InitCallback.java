/*
 * Single-method callback that is handed the non-null InitResult when initialization completes.
 */
package galbedex.lib.iter;

import androidx.annotation.NonNull;

import galbedex.lib.entity.InitResult;

public interface InitCallback {

    /**
     * 初始化结果回调
     */
    void onInitComplete(@NonNull InitResult result);

}
