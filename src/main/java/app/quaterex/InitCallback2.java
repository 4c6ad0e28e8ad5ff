/*
 * Single-method callback that reports whether an initialization step succeeded.
 */
package app.quaterex;

public interface InitCallback2 {
    void onChanged(boolean success);
}
