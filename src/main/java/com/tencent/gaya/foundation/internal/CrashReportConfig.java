/*
 * Holds process-wide crash-report switches, retry delays and per-module rule lists as mutable
 * static fields with built-in defaults. loadCloudConfig overwrites them from a cloud-control
 * config when that component is present. Each rule list is replaced only when its config string is
 * a non-empty JSON array that parses, and a malformed one leaves that list as it was while the
 * remaining lists are still tried. logConfig writes the resulting values to the debug log. Because
 * the fields are plain statics, readers see whatever the last load set, and the defaults stand
 * until a load runs.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.Config;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class CrashReportConfig {

    public static final String TAG = "CrashReportConfig";

    /**
     * Master switch read from crash_report_beacon_switch_all. It defaults to true both here and in
     * the config fallback, so a missing key keeps it on.
     */
    public static boolean enableReport = true;

    public static boolean enableBugly = true;

    public static boolean enableBuglyQq = true;

    /**
     * The two retry delays come from crash_report_buglyqq_delay_1 and _2. Their config fallbacks
     * equal these defaults, so a missing key resets a delay to 5000 or 30000 rather than keeping
     * an earlier load's value.
     */
    public static long retryDelay1 = 5000;

    public static long retryDelay2 = 30000;

    /**
     * Module names, none of which is read inside this class.
     */
    public static final String NAV_MODULE = "nav";

    public static final String MAP_MODULE = "map";

    public static final String LOC_MODULE = "loc";

    public static final String LS_MODULE = "ls";

    public static final String TRACK_MODULE = "track";

    public static final String BASE_MODULE = "base";

    public static final String TTS_MODULE = "tts";

    public static final String TENCENT_MODULE = "tencent";

    public static final String OTHER_MODULE = "other";

    /**
     * Default rule lists mixing dotted package names and names beginning with lib. loadCloudConfig
     * replaces each array as a whole and never merges it with the defaults.
     */
    public static String[] navRules={"com.tencent.navix","libnavicore","libtxnavengine","libmapbiz"}; // 数字导航
    public static String[] mapRules={"com.tencent.mapsdk","com.tencent.tencentmap","com.tencent.lbssearch","libtxmapengine","libtxmapvis","libtxmapsdk"}; // 电子地图
    public static String[] locRules={"c.t.m","com.tencent.map.fusionlocation","com.tencent.map.geolocation","libtxfusionloc"}; // 定位
    public static String[] lsRules={"com.tencent.map.lsdriver","com.tencent.map.lspassenger","com.tencent.map.lssupport"}; // 物流
    public static String[] trackRules={"com.tencent.trackx"}; // 足迹
    public static String[] baseRules={"com.tencent.gaya","libnerdapi","libmapbase","libOlRoute","libplog","libbase.cr","libgeos"}; // 基础库
    public static String[] ttsRules={"libsynthesizer"}; // tts
    public static String[] tencentRules={"tencent"}; // 腾讯系统库

    /**
     * 读取云控配置
     */
    public static void loadCloudConfig(SDKContext context){
        // The outer catch swallows any exception from the lookup or the config reads. Fields
        // assigned before the failure keep their new values and the rest keep their old ones; for
        // example, if getInt throws, the three flags are already updated while the delays and
        // rules stay as before.
        try {
            // When no cloud-control component is registered nothing changes and logConfig is not
            // called.
            SDKCloudControl scc = context.getComponent(SDKCloudControl.class);
            if (scc != null) {
                // The config is looked up by three nested names, and each key read below supplies
                // its own fallback equal to the field's default.
                Config config = scc.getConfig("base_config", "crash_report", "crash_report_config_android");
                enableReport = config.getBoolean("crash_report_beacon_switch_all", true);
                enableBugly = config.getBoolean("crash_report_bugly", true);
                enableBuglyQq = config.getBoolean("crash_report_buglyqq", true);
                // getInt returns an int that widens into the long field.
                retryDelay1 = config.getInt("crash_report_buglyqq_delay_1", 5000);
                retryDelay2 = config.getInt("crash_report_buglyqq_delay_2", 30000);
                // Each module has its own try block, so bad JSON for one module only skips that
                // module. For example, module_rule_nav = ["libfoo","com.example"] makes navRules
                // those two entries, "[]" makes it empty, an empty string skips it, and unparsable
                // text throws inside the JSONArray constructor and leaves navRules unchanged.
                try {
                    String ruleNav = config.getString("module_rule_nav","");
                    if (!TextUtils.isEmpty(ruleNav)) {
                        JSONArray array = new JSONArray(ruleNav);
                        navRules = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            navRules[i] = array.getString(i);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    String ruleMap = config.getString("module_rule_map","");
                    if (!TextUtils.isEmpty(ruleMap)) {
                        JSONArray array = new JSONArray(ruleMap);
                        mapRules = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            mapRules[i] = array.getString(i);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    String ruleLoc = config.getString("module_rule_loc","");
                    if (!TextUtils.isEmpty(ruleLoc)) {
                        JSONArray array = new JSONArray(ruleLoc);
                        locRules = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            locRules[i] = array.getString(i);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    String ruleLs = config.getString("module_rule_ls","");
                    if (!TextUtils.isEmpty(ruleLs)) {
                        JSONArray array = new JSONArray(ruleLs);
                        lsRules = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            lsRules[i] = array.getString(i);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    String ruleTrack = config.getString("module_rule_track","");
                    if (!TextUtils.isEmpty(ruleTrack)) {
                        JSONArray array = new JSONArray(ruleTrack);
                        trackRules = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            trackRules[i] = array.getString(i);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    String ruleBase = config.getString("module_rule_base","");
                    if (!TextUtils.isEmpty(ruleBase)) {
                        JSONArray array = new JSONArray(ruleBase);
                        baseRules = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            baseRules[i] = array.getString(i);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    String ruleTts = config.getString("module_rule_tts","");
                    if (!TextUtils.isEmpty(ruleTts)) {
                        JSONArray array = new JSONArray(ruleTts);
                        ttsRules = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            ttsRules[i] = array.getString(i);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    // The local reuses the name ruleLoc, but here it reads module_rule_tencent and
                    // fills tencentRules.
                    String ruleLoc = config.getString("module_rule_tencent","");
                    if (!TextUtils.isEmpty(ruleLoc)) {
                        JSONArray array = new JSONArray(ruleLoc);
                        tencentRules = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            tencentRules[i] = array.getString(i);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }


                // Runs only after the component lookup succeeded, so the log shows the merged
                // values.
                logConfig();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Logs each scalar, then every rule entry on its own line tagged by module. An empty array
     * logs nothing for its module, and each loop resets the shared counter i.
     */
    public static void logConfig() {
        Log.d(TAG,"enableReport " + enableReport);
        Log.d(TAG,"enableBugly " + enableBugly);
        Log.d(TAG,"enableBuglyqq " + enableBuglyQq);
        Log.d(TAG,"retryDelay1 " + retryDelay1);
        Log.d(TAG,"retryDelay2 " + retryDelay2);

        int i = 0;
        for (i = 0;i < navRules.length;i++){
            Log.d(TAG,"RULE_NAV " + navRules[i]);
        }
        for (i = 0;i < mapRules.length;i++){
            Log.d(TAG,"RULE_MAP " + mapRules[i]);
        }
        for (i = 0;i < locRules.length;i++){
            Log.d(TAG,"RULE_LOC " + locRules[i]);
        }
        for (i = 0;i < lsRules.length;i++){
            Log.d(TAG,"RULE_LS " + lsRules[i]);
        }
        for (i = 0;i < trackRules.length;i++){
            Log.d(TAG,"RULE_TRACK " + trackRules[i]);
        }
        for (i = 0;i < baseRules.length;i++){
            Log.d(TAG,"RULE_BASE " + baseRules[i]);
        }
        for (i = 0;i < ttsRules.length;i++){
            Log.d(TAG,"RULE_TTS " + ttsRules[i]);
        }
        for (i = 0;i < tencentRules.length;i++){
            Log.d(TAG,"RULE_TENCENT " + tencentRules[i]);
        }

    }


}
