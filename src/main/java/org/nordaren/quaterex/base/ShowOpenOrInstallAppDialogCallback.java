/*
 * Receives the choice made in the open-or-install dialog, with true meaning open the app.
 */
package org.nordaren.quaterex.base;

public interface ShowOpenOrInstallAppDialogCallback {
    void onClick(boolean isOpenApp);
}
