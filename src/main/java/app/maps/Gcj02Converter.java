/*
 * Converts coordinates between WGS84 and GCJ-02 using closed-form polynomial and sine terms.
 * offsetToGcj02 and convertToGcj02 first test the point against a rectangular box with
 * isOutsideChina and return it unchanged when outside. Otherwise they shift it by transformLat and
 * transformLon values that are scaled into degrees. gcj02ToWgs84 runs offsetToGcj02 on the GCJ-02
 * point and reflects the result. Every call returns a new ConvertedCoordinate, and the only shared
 * state is three public static fields read on each call.
 */
package app.maps;

public class Gcj02Converter {
    /**
     * Ellipsoid semi-major axis in metres and its squared eccentricity, used to turn transform
     * outputs into degree offsets.
     */
    public static double SEMI_MAJOR_AXIS = 6378245.0;
    public static double ECCENTRICITY_SQUARED = 0.006693421622965943;
    public static double PI = 3.141592653589793;

    /**
     * Plain result holder; inChina records whether the box test passed, which tells callers
     * whether lat and lng were shifted at all.
     */
    public static class ConvertedCoordinate {
        public boolean inChina;
        public double lat;
        public double lng;

        public ConvertedCoordinate() {
        }
    }

    /**
     * 火星坐标系 (GCJ-02) 转 WGS84 坐标系
     * @param gcjLat 火星坐标系的纬度
     * @param gcjLng 火星坐标系的经度
     * @return 包含 WGS84 坐标系经纬度的 ConvertedCoordinate 对象
     */
    public static ConvertedCoordinate gcj02ToWgs84(double gcjLat, double gcjLng) {
        ConvertedCoordinate result = new ConvertedCoordinate();
        // Treats the GCJ-02 input as if it were WGS84 to estimate the local offset; this works
        // because the offset changes little over such a small distance.
        ConvertedCoordinate offsetResult = offsetToGcj02(gcjLat, gcjLng);

        // Reflection: wgs = gcj - (offset(gcj) - gcj), a one-step inverse whose error is the
        // change in offset between the two points.
        double wgsLng = gcjLng * 2 - offsetResult.lng;
        double wgsLat = gcjLat * 2 - offsetResult.lat;

        result.inChina = offsetResult.inChina;
        result.lat = wgsLat;
        result.lng = wgsLng;

        return result;
    }

    /**
     * 判断坐标是否在中国境外
     * @param lat 纬度
     * @param lng 经度
     * @return 如果在中国境外，返回 true；否则返回 false
     */
    public static boolean isOutsideChina(double lat, double lng) {
        // Strict comparisons, so points on the box edges count as inside; for example, lat 40, lng
        // 116 lies within both ranges and gives false.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * 将坐标系从 WGS84 转换为 GCJ-02
     * @param wgsLat WGS84 坐标系的纬度
     * @param wgsLng WGS84 坐标系的经度
     * @return 包含 GCJ-02 坐标系经纬度的 ConvertedCoordinate 对象
     */
    public static ConvertedCoordinate offsetToGcj02(double wgsLat, double wgsLng) {
        ConvertedCoordinate result = new ConvertedCoordinate();
        if (isOutsideChina(wgsLat, wgsLng)) {
            result.inChina = false;
            result.lat = wgsLat;
            result.lng = wgsLng;
            return result;
        }

        // Centres the polynomials on lng 105 and lat 35, so lat 40, lng 116 becomes 5 and 11.
        double adjustedLng = wgsLng - 105.0;
        double adjustedLat = wgsLat - 35.0;

        double transformedLat = transformLat(adjustedLng, adjustedLat);
        double transformedLng = transformLon(adjustedLng, adjustedLat);

        double wgsLatRadians = wgsLat / 180.0 * PI;
        double magicValue = Math.sin(wgsLatRadians);
        // Computes 1 - e²·sin²φ; its 1.5 power and square root give the meridian and
        // prime-vertical radii of curvature used below.
        magicValue = 1 - ECCENTRICITY_SQUARED * magicValue * magicValue;

        double sqrtMagic = Math.sqrt(magicValue);

        // Divides by the length of one degree of latitude, a(1-e²)/(1-e²sin²φ)^1.5 · π/180,
        // converting the transform output from metres to degrees.
        transformedLat = transformedLat * 180.0 / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magicValue * sqrtMagic) * PI);
        // One degree of longitude shrinks with cos φ, so the same metre value yields a larger
        // degree shift at higher latitudes.
        transformedLng = transformedLng * 180.0 / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(wgsLatRadians) * PI);

        result.inChina = true;
        result.lat = wgsLat + transformedLat;
        result.lng = wgsLng + transformedLng;

        return result;
    }

    /**
     * 计算纬度的转换
     * @param lng 调整后的经度
     * @param lat 调整后的纬度
     * @return 转换后的纬度
     */
    public static double transformLat(double lng, double lat) {
        // Inputs are already shifted by 105 and 35; Math.abs keeps the square root defined for
        // points west of 105.
        double result = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(Math.abs(lng));
        result += (Math.sin(lng * 2.0 * PI) * 20.0 + Math.sin(lng * 6.0 * PI) * 20.0) * 2.0 / 3.0;
        result += (Math.sin(lat / 3.0 * PI) * 40.0 + Math.sin(lat * PI) * 20.0) * 2.0 / 3.0;
        result += (Math.sin(PI * lat / 30.0) * 320.0 + Math.sin(lat / 12.0 * PI) * 160.0) * 2.0 / 3.0;
        return result;
    }

    /**
     * 计算经度的转换
     * @param lng 调整后的经度
     * @param lat 调整后的纬度
     * @return 转换后的经度
     */
    public static double transformLon(double lng, double lat) {
        double result = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
        result += (Math.sin(lng * 2.0 * PI) * 20.0 + Math.sin(lng * 6.0 * PI) * 20.0) * 2.0 / 3.0;
        result += (Math.sin(lng / 3.0 * PI) * 40.0 + Math.sin(lng * PI) * 20.0) * 2.0 / 3.0;
        result += (Math.sin(lng / 30.0 * PI) * 300.0 + Math.sin(lng / 12.0 * PI) * 150.0) * 2.0 / 3.0;
        return result;
    }

    /**
     * 将坐标系从 WGS84 转换为 GCJ-02（与 offsetToGcj02 相同）
     * @param wgsLat WGS84 坐标系的纬度
     * @param wgsLng WGS84 坐标系的经度
     * @return 转换后的坐标系对象
     */
    public static ConvertedCoordinate convertToGcj02(double wgsLat, double wgsLng) {
        // Repeats the steps of offsetToGcj02 line for line, so any change to one must also be made
        // in the other to keep their results equal.
        ConvertedCoordinate result = new ConvertedCoordinate();
        if (isOutsideChina(wgsLat, wgsLng)) {
            result.inChina = false;
            result.lat = wgsLat;
            result.lng = wgsLng;
            return result;
        }

        double adjustedLng = wgsLng - 105.0;
        double adjustedLat = wgsLat - 35.0;

        double transformedLat = transformLat(adjustedLng, adjustedLat);
        double transformedLng = transformLon(adjustedLng, adjustedLat);

        double wgsLatRadians = wgsLat / 180.0 * PI;
        double magicValue = Math.sin(wgsLatRadians);
        magicValue = 1 - ECCENTRICITY_SQUARED * magicValue * magicValue;

        double sqrtMagic = Math.sqrt(magicValue);

        transformedLat = transformedLat * 180.0 / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magicValue * sqrtMagic) * PI);
        transformedLng = transformedLng * 180.0 / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(wgsLatRadians) * PI);

        result.inChina = true;
        result.lat = wgsLat + transformedLat;
        result.lng = wgsLng + transformedLng;

        return result;
    }
}
