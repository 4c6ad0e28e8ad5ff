/*
 * Wraps ActivityPermissionRequester so that an optional explanation dialog stays on screen while
 * the system permission prompt is pending. The dialog closes when the permission result arrives.
 */
package galbedex.lib.ui.permission

import androidx.activity.ComponentActivity

import app.download.ActivityPermissionRequester
import app.download.PermissionCallback

/**
 * 带使用说明提示框的权限请求者
 */
class WithExplanationPermissionRequester constructor(activity: ComponentActivity): ActivityPermissionRequester(activity) {
    val explanationDialog = PermissionUsageExplanationDialog(activity)

    override fun request(permissions: List<String>) {
        // If no explanation was set, or it is blank, the request goes ahead with no dialog.
        if (explanationDialog.explanationText.isNotBlank()) {
            explanationDialog.show()
        }
        super.request(permissions)
    }

    /**
     * 设置权限请求回调
     */
    override fun setCallback(callback: PermissionCallback?) {
        // The wrapper is installed even when callback is null, so the dialog is still dismissed.
        // The dismissal happens only if setCallback was called before the result arrives.
        super.setCallback { permissions ->
            explanationDialog.dismiss()
            callback?.onResult(permissions)
        }
    }
}
