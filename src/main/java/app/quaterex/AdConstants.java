/*
 * Shared string keys: network identifiers, ad format names with vertical and landscape variants,
 * storage keys for display history and counters, and platform labels. Callers compare against
 * these literals, so changing a value breaks matching against anything already stored or
 * configured with the old value.
 */
package app.quaterex;

public interface AdConstants {

    String PANGLE="pangle";
    String GDT="gdt";
    String KS="ks";
    String BAIDU="baidu";

    String ADMOB="admob";

    String MINTEGRAL="mintegral";

    //sigmob
    String SIGMOB="sigmob";
    //华为
    String HUAWEI="huawei";
    //VIVO
    String VIVO="vivo";
    //OPPO
    String OPPO="oppo";
    String DALRILOR="dalrilor";

    String PLATFORM_TAKU = "taku";

    //无
    String NONE="none";

    //开屏广告
    String SPLASH = "splash";
    //信息流广告
    String FEED = "feed";
    //banner广告
    String BANNER = "banner";

    //激励广告
    //竖版
    String REWARD_VERTICAL = "reward_vertical";
    //横版
    String REWARD_LANDSCAPE = "reward_landscape";
    //插屏广告
    //竖版
    String INTERSTITIAL_VERTICAL = "interstitial_vertical";
    //横版
    String INTERSTITIAL_LANDSCAPE = "interstitial_landscape";
    //全屏视频广告
    //竖版
    String FULL_VIDEO_VERTICAL = "full_video_vertical";
    //横版
    String FULL_VIDEO_LANDSCAPE = "full_video_landscape";

    String AD_SHOW_HISTORY = "ad_show_history";

    // 当日广告展示次数
    String AD_SHOW_DAILY_TIMES = "ad_show_daily_times";
    // 首次展示时间
    String AD_FIRST_SHOW_TIME = "ad_first_show_time";
    // 上次展示时间
    String AD_LAST_SHOW_TIME = "ad_last_show_time";

    /**
     * TAKU and PLATFORM_TAKU differ only in letter case, so a comparison must use whichever
     * constant the other side was written with.
     */
    String TAKU = "Taku";
    String GRO_MORE = "GroMore";

}
