// Stand-in for QQ connect's IUiListener (not served): the callback through which the QQ SDK answers a request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
