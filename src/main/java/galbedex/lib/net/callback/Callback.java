/*
 * Callback with no arguments that signals completion, plus the inherited raw-response hook.
 */
package galbedex.lib.net.callback;

public interface Callback extends BaseRespCallback {
    void onCallback();
}
