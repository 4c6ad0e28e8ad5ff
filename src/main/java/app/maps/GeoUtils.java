/*
 * Estimates the great-circle distance in meters between two longitude/latitude points given in
 * degrees, using the haversine formula on a sphere of radius EARTH_RADIUS kilometers.
 */
package app.maps;

/**
 * 地理坐标工具类（基于 Haversine - 公式估算）
 */
public class GeoUtils {
    // 地球的半径（千米）
    public static final double EARTH_RADIUS = 6378.137;

    /**
     * 计算两点之间的距离，返回的单位为 米(m)
     * longitudeA,latitudeA：A 经度，纬度。
     * longitudeB,latitudeB：B 经度，纬度。
     * 结果先按千米保留 4 位小数，即精确到 0.1 米
     */
    public static double distance(double longitudeA, double latitudeA, double longitudeB,
                                  double latitudeB) {
        // The latitude parameters are overwritten with radians because Math.cos below needs
        // radians.
        latitudeA = toRadians(latitudeA);
        latitudeB = toRadians(latitudeB);

        // 经纬度相减
        double a = latitudeA - latitudeB;
        double b = toRadians(longitudeA) - toRadians(longitudeB);

        // 计算两点距离的公式
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(latitudeA) * Math.cos(latitudeB) * Math.pow(Math.sin(b / 2), 2)));
        // Scales the central angle to kilometers, then rounds to four decimals; e.g. points one
        // degree of latitude apart give s ≈ 0.0174533, which is 111.31949 km, rounded to 111.3195,
        // so about 111319.5 m.
        s = Math.round(s * EARTH_RADIUS * 10000) / 10000.0;

        return s * 1000;
    }

    public static double calculateDistance(double longitudeA, double latitudeA, double longitudeB, double latitudeB) {
        return distance(longitudeA, latitudeA, longitudeB, latitudeB);
    }

    /**
     * 计算角度对应的弧度
     */
    public static double toRadians(double a) {
        return a * Math.PI / 180.0;
    }

}
