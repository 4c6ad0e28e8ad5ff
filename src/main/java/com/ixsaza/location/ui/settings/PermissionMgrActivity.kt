/*
 * Sets up a permission management screen. After super.onCreate it sets the title, makes the back
 * arrow close the activity, and places a PermissionFragment in the container. The fragment is
 * given two permissions, phone state and fine location, each with a Chinese label and a reason for
 * the user.
 */
package com.ixsaza.location.ui.settings

import android.Manifest
import android.os.Bundle
import android.view.View
import com.ixsaza.location.R
import com.ixsaza.location.databinding.PermissionMgrActivityBinding
import galbedex.lib.entity.PermissionItem
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.permission.PermissionFragment

class PermissionMgrActivity : BaseSimpleBindingActivity<PermissionMgrActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.permission_mgr_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.tvTitle.text = "权限管理"
        binding.titleView.ivBack.setOnClickListener(this::onBackClicked)

        // replace, not add, so running onCreate again leaves one fragment in the container;
        // setData is called on the fragment before the transaction commits.
        supportFragmentManager.beginTransaction().replace(R.id.container, PermissionFragment().also { f ->
            f.setData(
                listOf(
                    PermissionItem(
                        Manifest.permission.READ_PHONE_STATE,
                        "手机信息",
                        "获取设备识别码，用于用户统计"
                    ),
                    PermissionItem(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        "定位权限",
                        "用于地图显示实时位置，路线规划等"
                    ),
                )
            )
        }).commit()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

}
