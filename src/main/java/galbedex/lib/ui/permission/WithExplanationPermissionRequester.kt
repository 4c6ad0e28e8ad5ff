package galbedex.lib.ui.permission

import androidx.activity.ComponentActivity

import cn.wandersnail.commons.helper.g_2
import cn.wandersnail.commons.helper.p_2

/**
 * 带使用说明提示框的权限请求者
 */
class WithExplanationPermissionRequester constructor(activity: ComponentActivity): p_2(activity) {
    val explanationDialog = PermissionUsageExplanationDialog(activity)

    /**
     * With a blank explanation, permissions are requested without showing the dialog.
     */
    override fun checkAndRequest(permissions: MutableList<String>) {
        if (explanationDialog.explanationText.isNotBlank()) {
            explanationDialog.show()
        }
        super.checkAndRequest(permissions)
    }

    /**
     * 设置权限请求回调
     */
    override fun setCallback(callback: g_2.a_2?) {
        // The wrapper always dismisses the dialog, even when callback is null.
        super.setCallback { permissions ->
            explanationDialog.dismiss()
            callback?.a(permissions)
        }
    }
}
