/*
 * Configuration of the backend replacement (stubs/server): what an operator would set on the real server. App info
 * (the ad platforms it prefers, in order: the first that the client supports becomes adData.requestType, and the
 * system property server.adRequestTypes, comma-separated, sets another order; the maps it
 * supports; page addresses, served by this server under /pages/), app config (isCharge: the app asks for payment rather
 * than showing ads in its place; the system property server.isCharge sets it; showTrial: a non-member may try a paid
 * job once per reward ad, set by server.showTrial), goods and pay methods, refund config, the latest version (the
 * system property server.latestVersion sets its version code and name; its package is the small file UPDATE, served
 * by this server at its downloadUrl), exchange rates, third-party keys made for this replacement, the IP regions it knows,
 * notifications, the SMS and device-authorisation limits. "{base}" stands for the server's own address.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

final class ServerConfig {
    private ServerConfig() {
    }

    /** The latest version's package: any small file, as no package of a newer version is had here. */
    static final byte[] UPDATE = "stand-in for the latest version's package\n".getBytes(StandardCharsets.UTF_8);

    static JsonObject load(String base) throws NoSuchAlgorithmException {
        JsonObject config = JsonParser.parseString(JSON.replace("{base}", base)).getAsJsonObject();
        String charge = System.getProperty("server.isCharge");
        if (charge != null) config.getAsJsonObject("appConfig").addProperty("isCharge", Boolean.parseBoolean(charge));
        String trial = System.getProperty("server.showTrial");
        if (trial != null) config.getAsJsonObject("appConfig").addProperty("showTrial", Boolean.parseBoolean(trial));
        JsonObject latest = config.getAsJsonObject("latestVersion");
        String version = System.getProperty("server.latestVersion");
        if (version != null) {
            latest.addProperty("versionCode", Integer.parseInt(version));
            latest.addProperty("versionName", version);
        }
        latest.addProperty("md5", HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(UPDATE)));
        latest.addProperty("fileSize", UPDATE.length);
        return config;
    }

    private static final String JSON = """
        {
          "adRequestTypes": ["GroMore", "Taku"],
          "useVerifyCode": true,
          "smsCodeMinutes": 10,
          "smsResendSeconds": 60,
          "maxAuthedDevs": 3,
          "tokenDays": 30,
          "appInfo": {
            "adData": {
              "groMoreAppList": [{"adnName": "pangle", "adnId": "1", "adnAppId": "5000001", "adnAppKey": "", "enabled": true}],
              "groMoreCodeList": [
                {"type": "splash", "codeId": "880000001", "enabled": true, "renderType": 0},
                {"type": "reward_vertical", "codeId": "880000002", "enabled": true, "renderType": 0},
                {"type": "interstitial_vertical", "codeId": "880000003", "enabled": true, "renderType": 0},
                {"type": "full_video_vertical", "codeId": "880000006", "enabled": true, "renderType": 0},
                {"type": "feed", "codeId": "880000004", "enabled": true, "renderType": 0, "aspectRatio": "16:9"},
                {"type": "banner", "codeId": "880000005", "enabled": true, "renderType": 1}
              ],
              "takuAdnList": [{"adnName": "taku", "adnId": "1", "adnAppId": "a000001", "adnAppKey": "k000001", "enabled": true}],
              "takuAdCodeList": [
                {"type": "splash", "placementId": "b000001", "enabled": true},
                {"type": "reward_vertical", "placementId": "b000002", "enabled": true},
                {"type": "interstitial_vertical", "placementId": "b000003", "enabled": true},
                {"type": "full_video_vertical", "placementId": "b000006", "enabled": true},
                {"type": "feed", "placementId": "b000004", "enabled": true, "aspectRatio": "16:9"},
                {"type": "banner", "placementId": "b000005", "enabled": true}
              ],
              "showCtrlList": [{"type": "interstitial_vertical", "interval": 60, "dailyMax": 20}]
            },
            "supportMaps": "gaode,tencent",
            "amapApiKey": "replacement-amap-key",
            "openPlatformApps": [
              {"platform": "WeiXin", "appKey": "wx-replacement"},
              {"platform": "QQ", "appKey": "1000001"},
              {"platform": "DouYin", "appKey": "dy-replacement"}
            ],
            "phoneRegex": "^1[3-9]\\\\d{9}$",
            "agreementUrl": "{base}/pages/agreement",
            "policyUrl": "{base}/pages/policy",
            "helpUrl": "{base}/pages/help",
            "sdkListUrl": "{base}/pages/sdklist",
            "personalInfoCollectionListUrl": "{base}/pages/infolist",
            "officialUrl": "{base}/pages/official",
            "contact": {"email": "service@localhost", "onlineUrl": "{base}/pages/service"},
            "versionOnMarketQueryRequired": false
          },
          "pages": {
            "agreement": "用户协议",
            "policy": "隐私政策",
            "help": "使用帮助",
            "sdklist": "第三方SDK清单",
            "infolist": "个人信息收集清单",
            "official": "官方网站",
            "service": "在线客服"
          },
          "appConfig": {
            "showOrderConfirm": true, "showAd": true, "showTrial": false, "supportAlipay": true, "supportWechatPay": true,
            "inReview": false, "isCharge": true, "userAgreementCheckedRequiredWhenPaying": true, "wxAppId": "wx-replacement",
            "recommendedPayMethod": 1, "autoUpdate": false, "versionType": 0, "deprecated": false, "id": 1,
            "adCtrl": {"splashShutDuration": 0, "bannerShutDuration": 0, "instlShutDuration": 0, "nativeShutDuration": 0,
                       "rewardShutDuration": 0, "shakeShutDuration": 0, "disableSplashFirstTime": true}
          },
          "refundConfig": {"enabled": true, "commissionPercent": 0, "minVersion": 0, "maxVersion": 100000,
                           "ignoreAutoRefundConfigCheck": false, "refundInstructions": "支付后可申请退款，审核通过后原路退回。"},
          "latestVersion": {"versionCode": 1, "versionName": "1.0.0", "newFeature": "修复已知问题", "force": false, "source": "server",
                            "downloadUrl": "{base}/download/update.apk", "publishTime": 1766016000000},
          "verOnMarketParams": {"notifyServerRequired": false},
          "goods": [
            {"id": 1, "goodsId": 1, "name": "月度会员", "type": 0, "originPrice": "30.00", "nowPrice": "18.00", "recommend": false, "checked": false, "sortNo": 1, "effectiveDays": 30},
            {"id": 2, "goodsId": 2, "name": "年度会员", "type": 0, "originPrice": "198.00", "nowPrice": "98.00", "recommend": true, "checked": true, "sortNo": 2, "effectiveDays": 365},
            {"id": 3, "goodsId": 3, "name": "永久会员", "type": 0, "originPrice": "298.00", "nowPrice": "168.00", "recommend": false, "checked": false, "sortNo": 3, "effectiveDays": 36500}
          ],
          "actualGoods": [{"id": 1, "name": "会员", "type": 0, "originPrice": "30.00", "nowPrice": "18.00"}],
          "payMethodCtrls": [{"payMethod": 1, "displayType": "NORMAL", "sortNo": 1}, {"payMethod": 0, "displayType": "NORMAL", "sortNo": 2}],
          "rates": {"base_code": "CNY", "conversion_rates": {"CNY": 1, "USD": 0.14, "EUR": 0.13, "HKD": 1.09, "JPY": 21.5},
                    "time_last_update_unix": 1766016000, "time_next_update_unix": 1766102400},
          "baiduCloudApps": {"ocr": {"bdApiKey": "replacement-bd-key", "bdAppId": "1000001", "bdSecretKey": "replacement-bd-secret", "type": "ocr"}},
          "tencentMapSecretKeys": {"replacement-tencent-key": "replacement-tencent-secret"},
          "ipRegions": [
            {"cidr": "127.0.0.0/8", "province": "北京市", "city": "北京市", "district": "海淀区", "isp": "本机"},
            {"cidr": "10.0.0.0/8", "province": "北京市", "city": "北京市", "district": "", "isp": "局域网"},
            {"cidr": "192.168.0.0/16", "province": "北京市", "city": "北京市", "district": "", "isp": "局域网"}
          ],
          "notifications": [
            {"id": 1, "type": 0, "title": "欢迎使用", "content": "感谢使用本应用，如有问题请在设置中提交反馈。", "createTime": 1766016000000}
          ]
        }
        """;
}
