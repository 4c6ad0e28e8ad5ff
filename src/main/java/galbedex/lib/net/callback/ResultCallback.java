/*
 * Callback that reports only whether an operation succeeded, plus the raw-response hook.
 */
package galbedex.lib.net.callback;

public interface ResultCallback extends BaseRespCallback {
    void onResult(boolean isSuccessful);
}
