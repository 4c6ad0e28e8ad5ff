/*
 * Supplies an update-dialog callback whose navigate and exit-app hooks both do nothing.
 */
package com.ixsaza.location.ui.settings

import galbedex.lib.ui.update.AppUpdateCallback

class EmptyUpdateCallback: AppUpdateCallback {
    override fun callNavigate() {
        // do nothing
    }

    override fun callExitApp() {
        // do nothing
    }
}
