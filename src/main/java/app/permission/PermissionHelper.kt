/*
 * Shows the explanation dialog while a permission request is pending, but only if it has text. It
 * dismisses the dialog before the result reaches the caller's callback.
 */
package app.permission

import androidx.activity.ComponentActivity
import app.download.ActivityPermissionRequester
import app.download.PermissionCallback

class PermissionHelper(
    activity: ComponentActivity
) : ActivityPermissionRequester(activity) {
    val permissionDialog: PermissionExplainDialog = PermissionExplainDialog(activity)

    private fun dismissAndNotify(callback: PermissionCallback?, result: List<String>) {
        permissionDialog.dismiss()
        callback?.onResult(result)
    }
    override fun request(permissions: List<String>) {
        if (permissionDialog.text.isNotBlank()) {
            permissionDialog.show()
        }
        super.request(permissions)
    }
    override fun setCallback(callback: PermissionCallback?) {
        // Replaces the result listener, so the dialog is dismissed on every result even when the
        // callback is null.
        resultListener = { result -> dismissAndNotify(callback, result) }
    }
}
