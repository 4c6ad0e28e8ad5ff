/*
 * Adds a separate onFinish signal for completion to the result callback.
 */
package app.quaterex;

public interface AdCompleteListener extends AdResultListener {
  void onFinish();
}
