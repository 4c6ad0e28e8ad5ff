/*
 * Offers to open a route in an installed external map app, chosen from a bottom sheet. Each app's
 * row is hidden when its package is missing. A tap closes the sheet, then hands the coordinates to
 * MapAppChecker in that app's format. With singlePoint true, the route is described mainly by its
 * end point; otherwise start and end are both passed, with fixed labels when a name is null.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.maps.MapAppChecker
import base.BaseDialog
import com.ixsaza.location.R
import galbedex.lib.utils.AppUtils
import util.NetworkUtils
import util.ScreenUtils

class MapSelectDialog(
    activity: Activity,
    singlePoint: Boolean,
    startName: String?,
    startLat: Double,
    startLng: Double,
    endName: String?,
    endLat: Double,
    endLng: Double
) : BaseDialog<MapSelectDialog>(activity, R.layout.select_map_dialog, 0) {

    init {
        setLayout(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.DialogAnimFromBottom)
        val amapView = dialog.findViewById<TextView>(R.id.tvAMap)
        val baiduView = dialog.findViewById<TextView>(R.id.tvBaiDu)
        val tencentView = dialog.findViewById<TextView>(R.id.tvTencent)
        // Installation is checked once, at construction, so an app installed while the sheet is
        // open stays hidden.
        if (!NetworkUtils.isAppInstalled(activity, MapAppChecker.AMAP_PACKAGE)) {
            amapView.visibility = View.GONE
        }

        if (!NetworkUtils.isAppInstalled(activity, MapAppChecker.BAIDU_PACKAGE)) {
            baiduView.visibility = View.GONE
        }

        if (!NetworkUtils.isAppInstalled(activity, MapAppChecker.TENCENT_PACKAGE)) {
            tencentView.visibility = View.GONE
        }

        // Coordinates go over as decimal strings from Double.toString, and the app's own name is
        // passed as the source label.
        amapView.setOnClickListener {
            dismiss()
            if (singlePoint) {
                // Single-point mode leaves every start argument null and passes only the end point
                // and its label.
                MapAppChecker.openAmapRoute(
                    activity,
                    AppUtils.getAppName().toString(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    endLat.toString(),
                    endLng.toString(),
                    endName ?: "终点",
                    0,
                    0
                )
            } else {
                MapAppChecker.openAmapRoute(
                    activity,
                    AppUtils.getAppName().toString(),
                    null,
                    startLat.toString(),
                    startLng.toString(),
                    startName ?: "起点",
                    null,
                    endLat.toString(),
                    endLng.toString(),
                    endName ?: "终点",
                    0,
                    0
                )
            }
        }

        baiduView.setOnClickListener {
            dismiss()
            if (singlePoint) {
                // Baidu takes each point as one "name:...|latlng:lat,lng" string, with the
                // coordinates declared as gcj02. Here the origin argument is null.
                MapAppChecker.openBaiduRoute(
                    activity,
                    activity.packageName,
                    null,
                    "name:终点|latlng:${endLat},${endLng}",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "gcj02"
                )
            } else {
                // Both points are built in that same combined format, with fixed labels standing
                // in for null names.
                MapAppChecker.openBaiduRoute(
                    activity,
                    activity.packageName,
                    "name:${startName ?: "起点"}|latlng:${startLat},${startLng}",
                    "name:${endName ?: "终点"}|latlng:${endLat},${endLng}",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "gcj02"
                )
            }
        }

        tencentView.setOnClickListener {
            dismiss()
            if (singlePoint) {
                // In single-point mode, the Tencent call still passes the start coordinates and
                // leaves only the start name null.
                MapAppChecker.openTencentRoute(
                    activity,
                    null,
                    null,
                    "${startLat},${startLng}",
                    "${endName ?: "终点"}",
                    "${endLat},${endLng}"
                )
            } else {
                MapAppChecker.openTencentRoute(
                    activity,
                    null,
                    startName ?: "起点",
                    "${startLat},${startLng}",
                    "${endName ?: "终点"}",
                    "${endLat},${endLng}"
                )
            }
        }


    }

}
