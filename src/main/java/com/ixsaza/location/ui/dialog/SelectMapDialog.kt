/*
 * Full-width dialog anchored to the bottom that offers up to three installed map apps and passes
 * them either a route or a single destination. An option is hidden when MapAppChecker reports its
 * app missing, and a tap dismisses the dialog and calls the matching MapAppChecker route method.
 * singlePoint chooses between passing only the end point and passing both start and end, and
 * default Chinese labels replace any null location name.
 */
package com.ixsaza.location.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import util.ScreenUtils
import base.BaseDialog

import com.ixsaza.location.R
import app.maps.MapAppChecker

import galbedex.lib.utils.AppUtils

class SelectMapDialog(
    activity: Activity,
    /** 是否查看单点位置 */
    singlePoint: Boolean,
    /** 起点位置名称 */
    startLocName: String?,
    /** 起点纬度 */
    startLatitude: Double,
    /** 起点经度 */
    startLongitude: Double,
    /** 终点位置名称 */
    endLocName: String?,
    /** 终点纬度 */
    endLatitude: Double,
    /** 终点经度 */
    endLongitude: Double
) : BaseDialog<SelectMapDialog>(activity, R.layout.select_map_dialog) {
    init {
        setSize(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setAnimation(R.style.DialogAnimFromBottom)
        val tvAMap = dialog.findViewById<TextView>(R.id.tvAMap)
        val tvBaiDu = dialog.findViewById<TextView>(R.id.tvBaiDu)
        val tvTencent = dialog.findViewById<TextView>(R.id.tvTencent)
        // GONE rather than INVISIBLE, so a hidden option takes no space in the layout.
        if (!MapAppChecker.isAmapInstalled(activity)) {
            tvAMap.visibility = View.GONE
        }
        if (!MapAppChecker.isBaiduMapInstalled(activity)) {
            tvBaiDu.visibility = View.GONE
        }
        if (!MapAppChecker.isTencentMapInstalled(activity)) {
            tvTencent.visibility = View.GONE
        }

        tvAMap.setOnClickListener {
            dismiss()
            // In single-point mode every start argument is null; coordinates are passed as the
            // text of Double.toString().
            if (singlePoint) { //终点，查看一个点
                MapAppChecker.openAmapRoute(activity, AppUtils.getAppName().toString(), null, null, null, null, null, endLatitude.toString(), endLongitude.toString(), endLocName ?: "终点", 0, 0)
            } else { //起点是指定点，终点也是指定点
                MapAppChecker.openAmapRoute(activity, AppUtils.getAppName().toString(), null, startLatitude.toString(), startLongitude.toString(), startLocName ?: "起点", null, endLatitude.toString(), endLongitude.toString(), endLocName ?: "终点", 0, 0)
            }
        }
        tvBaiDu.setOnClickListener {
            dismiss()
            if (singlePoint) { //终点，查看一个点
            // openBaiduRoute takes each point as one "name:...|latlng:lat,lng" string plus the
            // "gcj02" argument; the single-point form passes null for the start string, and its
            // end name is always the default label rather than endLocName.
            MapAppChecker.openBaiduRoute(activity, activity.packageName, null, "name:终点|latlng:$endLatitude,$endLongitude", null, null, null, null, null, null, null, "gcj02") } else { //起点是指定点，终点也是指定点
            MapAppChecker.openBaiduRoute(activity, activity.packageName, "name:${startLocName ?: "起点"}|latlng:$startLatitude,$startLongitude", "name:${endLocName ?: "终点"}|latlng:$endLatitude,$endLongitude", null, null, null, null, null, null, null, "gcj02") } }
        tvTencent.setOnClickListener {
            dismiss()
            if (singlePoint) { //终点，查看一个点
            MapAppChecker.openTencentRoute(activity, null, null, "$startLatitude,$startLongitude", endLocName ?: "终点", "$endLatitude,$endLongitude") } else { //起点是指定点，终点也是指定点
            MapAppChecker.openTencentRoute(activity, null, startLocName ?: "起点", "$startLatitude,$startLongitude", endLocName ?: "终点", "$endLatitude,$endLongitude") } }
    }
}
