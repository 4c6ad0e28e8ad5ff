/*
 * Something that is shown and later dismissed through two paired calls.
 */
package app.quaterex;

import org.nordaren.quaterex.LoadingMask;

public interface Dismissible extends LoadingMask {
    void show();
    void dismiss();
}
