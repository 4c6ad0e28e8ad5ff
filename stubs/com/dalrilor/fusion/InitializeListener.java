/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) init listener: told whether init succeeded. */
package com.dalrilor.fusion;

public interface InitializeListener {
    void onInitSuccess();
    void onInitFailed(int code, String errMsg);
}
