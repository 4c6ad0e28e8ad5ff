/*
 * Receives a non-null download URL, or a cancellation in place of one.
 */
package galbedex.lib.ui.update;

import org.jetbrains.annotations.NotNull;

public interface ManualDownPgyerAppCallback {

    void onDownloadUrl(@NotNull String url);

    void onCancel();

}
