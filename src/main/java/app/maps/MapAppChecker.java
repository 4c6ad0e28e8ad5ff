/*
 * Detects which of three map apps are installed and starts route planning in Amap, Baidu Map or
 * Tencent Map by building a scheme URI and sending it as an ACTION_VIEW intent. The install checks
 * all delegate to NetworkUtils.isAppInstalled with the package constants. The open methods do no
 * install check themselves, so a caller that skips it gets ActivityNotFoundException from
 * startActivity when no app handles the URI.
 */
package app.maps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import util.NetworkUtils;

/**
 * 地图 App 安装检测工具类
 */
public class MapAppChecker {
    /**
     * Package names passed to NetworkUtils.isAppInstalled by the check methods.
     */
    public static String AMAP_PACKAGE = "com.autonavi.minimap";
    public static String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static String TENCENT_PACKAGE = "com.tencent.map";

    /**
     * 是否安装高德地图
     */
    public static boolean isAmapInstalled(@NonNull Context context) {
        return NetworkUtils.isAppInstalled(context, AMAP_PACKAGE);
    }

    /**
     * 是否安装百度地图
     */
    public static boolean isBaiduMapInstalled(@NonNull Context context) {
        return NetworkUtils.isAppInstalled(context, BAIDU_PACKAGE);
    }

    /**
     * 是否安装腾讯地图
     */
    public static boolean isTencentMapInstalled(@NonNull Context context) {
        return NetworkUtils.isAppInstalled(context, TENCENT_PACKAGE);
    }

    /**
     * 是否至少安装了一个地图 App
     */
    public static boolean hasAnyMapInstalled(@NonNull Context context) {
        // Short-circuits: it stops at the first installed app, so later checks run only when
        // earlier ones report false.
        return isAmapInstalled(context) || isBaiduMapInstalled(context)  || isTencentMapInstalled(context);
    }

    /**
     * 是否同时安装了多个地图 App
     */
    public static boolean hasMultipleMapApps(@NonNull Context context) {
        // Unlike hasAnyMapInstalled this checks all three; e.g. Amap and Tencent installed gives
        // count 2 and true, while one app alone gives false.
        int count = 0;
        if (isAmapInstalled(context)) count++;
        if (isBaiduMapInstalled(context)) count++;
        if (isTencentMapInstalled(context)) count++;
        return count > 1;
    }

    /**
     * 高德地图路线规划
     * 使用 Intent.ACTION_VIEW 启动，传入 URI Scheme。
     * sourceApplication 用于让高德识别调用者。
     */
    public static void openAmapRoute(Context context,
                                     String sourceApplication,
                                     String sid,
                                     String sla,
                                     String slon,
                                     String sname,
                                     String did,
                                     String dlat,
                                     String dlon,
                                     String dName,
                                     int dev,
                                     int t) {
        // 构造高德地图URI
        StringBuilder uri = new StringBuilder();
        // sourceApplication is always written and not encoded; an empty value leaves the parameter
        // with no text, and a null one becomes the text null.
        uri.append("amapuri://route/plan?sourceApplication=").append(sourceApplication);
        // Optional start fields are added only when non-empty; only the names go through
        // Uri.encode, so ids and coordinates must already be URI-safe.
        if (!TextUtils.isEmpty(sid)) {
            uri.append("&sid=").append(sid);
        }
        if (!TextUtils.isEmpty(sla)) {
            uri.append("&sla=").append(sla);
        }
        if (!TextUtils.isEmpty(slon)) {
            uri.append("&slon=").append(slon);
        }
        if (!TextUtils.isEmpty(sname)) {
            uri.append("&sname=").append(Uri.encode(sname));
        }
        if (!TextUtils.isEmpty(did)) {
            uri.append("&did=").append(did);
        }
        // Destination coordinates, name, dev and t are always written; a null dlat or dlon is
        // appended as the text null, and a name such as A B becomes A%20B.
        uri.append("&dlat=").append(dlat);
        uri.append("&dlon=").append(dlon);
        uri.append("&dname=").append(Uri.encode(dName));
        uri.append("&dev=").append(dev);
        uri.append("&t=").append(t);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Binding the intent to the Amap package means no other app can take it; if Amap is
        // absent, startActivity throws ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uri.toString()));

        context.startActivity(intent);
    }

    /**
     * 百度地图路线规划方法。空参数不会写入 URI。
     * @param context 上下文。
     * @param src 调用来源。
     * @param origin 起点。
     * @param destination 终点。
     * @param mode 交通方式。
     * @param region 城市区域。
     * @param originRegion 起点所在区域。
     * @param destinationRegion 终点所在区域。
     * @param sy sy 参数。
     * @param index index 参数。
     * @param target target 参数。
     * @param coordType 坐标类型。
     */
    public static void openBaiduRoute(Context context,
                                      String src, String origin,
                                      String destination, String mode,
                                      String region, String originRegion,
                                      String destinationRegion, String sy,
                                      String index, String target,
                                      String coordType) {
        // 构造百度地图URI
        StringBuilder uri = new StringBuilder();
        // Only src is mandatory; coord_type follows it directly, and every other parameter is
        // skipped when null or empty.
        uri.append("baidumap://map/direction?src=").append(src);
        if (!TextUtils.isEmpty(coordType)) {
            uri.append("&coord_type=").append(coordType);
        }
        if (!TextUtils.isEmpty(origin)) {
            // origin and destination are encoded, so a value like 39.9,116.4 is written as
            // 39.9%2C116.4; the remaining fields are appended raw.
            uri.append("&origin=").append(Uri.encode(origin));
        }
        if (!TextUtils.isEmpty(destination)) {
            uri.append("&destination=").append(Uri.encode(destination));
        }
        if (!TextUtils.isEmpty(mode)) {
            uri.append("&mode=").append(mode);
        }
        if (!TextUtils.isEmpty(region)) {
            uri.append("&region=").append(region);
        }
        if (!TextUtils.isEmpty(originRegion)) {
            uri.append("&origin_region=").append(originRegion);
        }
        if (!TextUtils.isEmpty(destinationRegion)) {
            uri.append("&destination_region=").append(destinationRegion);
        }
        if (!TextUtils.isEmpty(sy)) {
            uri.append("&sy=").append(sy);
        }
        if (!TextUtils.isEmpty(index)) {
            uri.append("&index=").append(index);
        }
        if (!TextUtils.isEmpty(target)) {
            uri.append("&target=").append(target);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // No package is set, so any installed app registered for the baidumap scheme can handle
        // this; with none, startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(uri.toString()));

        context.startActivity(intent);
    }

    /**
     * 腾讯地图路线规划
     */
    public static void openTencentRoute(Context context,
                                      String type,
                                      String fromName,
                                      String fromCoord,
                                      String toName,
                                      String toCoord) {
        StringBuilder uri = new StringBuilder();
        // A null or empty type falls back to drive, so the URI always carries a type.
        uri.append("qqmap://map/routeplan?type=").append(TextUtils.isEmpty(type) ? "drive" : type);
        if (!TextUtils.isEmpty(fromName)) {
            // Names are encoded, while fromCoord and toCoord are appended raw; each parameter is
            // added only when non-empty.
            uri.append("&from=").append(Uri.encode(fromName));
        }

        if (!TextUtils.isEmpty(fromCoord)) {
            uri.append("&fromcoord=").append(fromCoord);
        }

        if (!TextUtils.isEmpty(toName)) {
            uri.append("&to=").append(Uri.encode(toName));
        }

        if (!TextUtils.isEmpty(toCoord)) {
            uri.append("&tocoord=").append(toCoord);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // As with Baidu, no package restricts which app handles the intent.
        intent.setData(Uri.parse(uri.toString()));

        context.startActivity(intent);
    }
}
