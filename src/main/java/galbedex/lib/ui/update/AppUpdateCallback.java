/*
 * Callback with two outcomes: navigate onward or exit the app.
 */
package galbedex.lib.ui.update;

public interface AppUpdateCallback {

    void callNavigate();

    void callExitApp();
}
