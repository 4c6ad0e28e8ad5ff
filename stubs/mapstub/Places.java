/*
 * Stand-in data and arithmetic shared by the AMap and Tencent search and location stand-ins: a small set of places
 * (GCJ-02), keyword search over it, nearest-place reverse geocoding and the WGS-84 -> GCJ-02 offset that the real
 * SDKs apply to a device fix.
 */
package mapstub;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    public static final class Place {
        public final String name, province, city, district, street;
        public final double lat, lng;

        Place(String name, String province, String city, String district, String street, double lat, double lng) {
            this.name = name; this.province = province; this.city = city; this.district = district;
            this.street = street; this.lat = lat; this.lng = lng;
        }

        public String address() {
            return (province.equals(city) ? "" : province) + city + district + street;
        }
    }

    public static final List<Place> ALL = new ArrayList<>();

    private static void add(String name, String province, String city, String district, String street, double lat, double lng) {
        ALL.add(new Place(name, province, city, district, street, lat, lng));
    }

    static {
        add("天安门", "北京市", "北京市", "东城区", "东长安街", 39.908823, 116.397470);
        add("北京西站", "北京市", "北京市", "丰台区", "莲花池东路118号", 39.894796, 116.321592);
        add("颐和园", "北京市", "北京市", "海淀区", "新建宫门路19号", 39.999982, 116.275461);
        add("上海外滩", "上海市", "上海市", "黄浦区", "中山东一路", 31.240018, 121.490417);
        add("上海虹桥火车站", "上海市", "上海市", "闵行区", "申贵路1500号", 31.194069, 121.320121);
        add("广州塔", "广东省", "广州市", "海珠区", "阅江西路222号", 23.106490, 113.324520);
        add("深圳北站", "广东省", "深圳市", "龙华区", "致远中路28号", 22.609725, 114.029113);
        add("杭州西湖", "浙江省", "杭州市", "西湖区", "龙井路1号", 30.242865, 120.150253);
        add("成都天府广场", "四川省", "成都市", "青羊区", "人民南路一段86号", 30.657420, 104.065837);
        add("鼓浪屿", "福建省", "厦门市", "思明区", "鼓浪屿龙头路", 24.447662, 118.066812);
        add("厦门大学", "福建省", "厦门市", "思明区", "思明南路422号", 24.437000, 118.097690);
        add("厦门北站", "福建省", "厦门市", "集美区", "后溪镇岩内路", 24.636410, 118.073620);
        add("中山路步行街", "福建省", "厦门市", "思明区", "中山路", 24.456860, 118.082210);
        add("尤溪县人民政府", "福建省", "三明市", "尤溪县", "城关镇水东路", 26.170530, 118.190560);
        add("西城镇", "福建省", "三明市", "尤溪县", "001乡道", 26.256800, 118.035000);
    }

    private Places() {
    }

    /** Places whose name or address holds the keyword, within the city (region) when any lie there. */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        List<Place> inCity = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return found;
        String key = keyword.trim();
        for (Place p : ALL) {
            if (p.name.contains(key) || p.address().contains(key) || key.contains(p.name)) {
                found.add(p);
                if (city != null && !city.isEmpty() && (p.city.startsWith(city) || city.startsWith(p.city))) inCity.add(p);
            }
        }
        return inCity.isEmpty() ? found : inCity;
    }

    /** The place nearest to the point. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : ALL) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Reverse geocoding: the nearest place's address, "附近" when farther than 100 m. */
    public static String addressAt(double lat, double lng) {
        Place p = nearest(lat, lng);
        return p.address() + p.name + (distance(lat, lng, p.lat, p.lng) > 100 ? "附近" : "");
    }

    /** Metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** WGS-84 -> GCJ-02 (unchanged outside China): {lat, lng}. */
    public static double[] wgsToGcj(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return new double[]{lat, lng};
        double a = 6378245.0, ee = 0.00669342162296594323;
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }
}
