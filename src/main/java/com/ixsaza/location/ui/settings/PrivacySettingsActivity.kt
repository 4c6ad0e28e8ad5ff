/*
 * Builds the privacy settings screen: a permission list shown through PermissionFragment and a
 * toggle for personalised ads. The description on the location entry depends on
 * MapLocationHelper.hasPaidAccess. The ads toggle flips a view-model value and writes it to MMKV.
 */
package com.ixsaza.location.ui.settings

import android.Manifest
import android.os.Bundle
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.databinding.PrivacySettingsActivityBinding
import app.maps.MapLocationHelper
import galbedex.lib.entity.PermissionItem
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.permission.PermissionFragment

class PrivacySettingsActivity : BaseBindingActivity<PrivacySettingsViewModel, PrivacySettingsActivityBinding>() {
  override fun getLayoutId() = R.layout.privacy_settings_activity

  override fun getViewModelClass() = PrivacySettingsViewModel::class.java

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.viewModel = viewModel
    binding.titleView.tvTitle.text = "隐私设置"
    binding.titleView.ivBack.setOnClickListener { finish() }
    // Camera is listed first, then a single location entry; the two branches differ only in the
    // description text.
    val permissionList = arrayListOf<PermissionItem>()
    permissionList.add(PermissionItem(Manifest.permission.CAMERA, "相机权限", "使用相机权限开启摄像头扫描二维码"))
    if (MapLocationHelper.hasPaidAccess()) {
      permissionList.add(PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限", "用于地图显示实时位置，路线规划，模拟定位等"))
    } else {
      permissionList.add(PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限", "用于地图显示实时位置，路线规划等"))
    }
    val permissionFragment = PermissionFragment()
    permissionFragment.setData(permissionList)
    supportFragmentManager.beginTransaction().replace(R.id.container, permissionFragment).commit()

    binding.personalAdsIcon.setOnClickListener {
      // The current value is read with a non-null assertion, so the view model must initialise
      // personalAds before any tap. The flipped value is saved under personal_ads_enabled right
      // away.
      viewModel.personalAds.value = !viewModel.personalAds.value!!
      MyApplication.mmkv().encode("personal_ads_enabled", viewModel.personalAds.value!!)
    }
  }
}
