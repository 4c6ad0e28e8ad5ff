/*
 * Holds the process-wide map SDK container. start builds that container from the app Context and
 * global options, and each call to start replaces the one before. Most other static methods read
 * it through sBizContainer and return a fallback ("undefined", null or false) while it is still
 * null. start also caches the SDK components in ComponentHolder, sets up crash monitoring and
 * cloud control with the API key and version, reports startup statistics, and wipes cached map
 * data when a marker file exists. Native library preloading runs apart from this and records one
 * outcome per library.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.InfoSDK;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.SDKBizObject;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.mapsdk.internal.AppR;
import com.tencent.mapsdk.internal.ComponentHolder;
import com.tencent.mapsdk.internal.FileUtils;
import com.tencent.mapsdk.internal.SdkVersion;
import com.tencent.mapsdk.internal.SessionHelper;
import com.tencent.mapsdk.internal.StatsReporter;
import com.tencent.tencentmap.mapsdk.maps.model.GSVersion;
import com.tencent.tencentmap.mapsdk.maps.model.MapGlobalConfig;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 地图 sdk 的初始化配置，用于隐私政策的控制以及预加载 so
 */
public final class TencentMapInitializer {
    /**
     * Key under which start stores the MapGlobalConfig in the global options' data before the
     * container is created.
     */
    public static final String kS_MAP_GLOBAL_CONFIG = "s_map_global_config";
    /**
     * Result of each preLoadLibrary attempt, per library; a concurrent map because preLoadLibrary
     * is not synchronized. A library with no entry counts as not loaded.
     */
    private static final Map<LibraryName, Boolean> sPreLoadLibraryResult = new ConcurrentHashMap<>();
    /**
     * Assigned by start and read by clearCache(boolean), which does not hold the class lock, hence
     * volatile; null means start has not run yet.
     */
    private static volatile SDKBizObject sBizContainer;

    /**
     * 异步清除地图缓存数据，仅在已同意隐私政策时生效
     */
    public static void clearCache() {
        clearCache(false);
    }

    /**
     * 清除地图缓存数据，仅在已同意隐私政策时生效
     * @param sync 是否同步等待清除完成后返回。true 表示同步返回，false 表示异步返回
     */
    public static void clearCache(boolean sync) {
        // Also stops here before start, because getAgreePrivacy returns false while there is no
        // container.
        if (!getAgreePrivacy()) {
            return;
        }
        // A container whose context is not an SDKContext is skipped, and nothing is cleared.
        if (sBizContainer == null || !(sBizContainer.getBizContext() instanceof SDKContext)) {
            return;
        }
        SDKContext bizContext = (SDKContext) sBizContainer.getBizContext();
        if (bizContext != null) {
            Context context = bizContext.getContext();
            if (context != null) {
                // With sync set, deletion runs on the caller's thread; otherwise each call starts
                // its own "tms-clear-cache" thread, and two async calls can overlap.
                if (sync) {
                    doClearCache( context);
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        doClearCache(context);
                    }
                }, "tms-clear-cache").start();
            }
        }
    }

    /**
     * All deletions share one try, so an exception in an early step skips the later ones; it is
     * only printed and never reaches the caller.
     */
    private static void doClearCache(Context context) {
        try {
            // /data/data/包名/files/map_vector/
            FileUtils.delete(new File(context.getFilesDir(), "map_vector"));
            FileUtils.delete(new File(context.getFilesDir(), "tencentMapSdk"));
            // /data/data/包名/shared_prefs/ 下的离线地图与子配置文件
            FileUtils.deleteFiltered(new File(context.getFilesDir().getParent(), "shared_prefs"), new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().startsWith("com.tencent.tencentmap.mapsdk.maps.offlinemap")
                            || file.getName().startsWith("Tencent_MapSDK_SUB_CONFIG");
                }
            });
            // /storage/emulated/0/Android/data/包名/files/map_vector/
            FileUtils.delete(new File(context.getExternalFilesDir(null), "map_vector"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户是否已经提供隐私政策授权
     *
     * @return 用户是否已经提供隐私政策授权
     */
    public static synchronized boolean getAgreePrivacy() {
        if (sBizContainer == null) {
            return false;
        }
        // The privacy flag is read from the SDKInfo component on every call rather than cached
        // here.
        SDKInfo info = sBizContainer.getBizContext().getComponent(SDKInfo.class);
        return info.isPrivacyProtection();
    }

    /**
     * 返回移动设备 ID (DUID), 未初始化时返回 "undefined"
     *
     * @param context 上下文
     * @return DUID
     */
    public static synchronized String getDuid(Context context) {
        if(sBizContainer!= null){
            SDKInfo info = sBizContainer.getBizContext().getComponent(SDKInfo.class);
            return info.getSdkDUID();
        }
        return "undefined";
    }

    /**
     * 返回 GS 版本信息, 未初始化时返回 null
     *
     * @return GS 版本信息
     */
    public static synchronized GSVersion getGSVersion() {
        // 即使隐私没同意也返回值
        if (sBizContainer != null) {
            // Reading GsVersionHolder runs its static initializer on first use, and that
            // initializer dereferences sBizContainer; the null check above makes sure it is set
            // first.
            return GsVersionHolder.version;
        }

        return null;
    }

    /**
     * 返回 SUID, 未初始化时返回 "undefined"
     *
     * @param context 上下文
     * @return SUID
     */
    public static synchronized String getSuid(Context context) {
        if (sBizContainer != null) {
            SDKInfo info = sBizContainer.getBizContext().getComponent(SDKInfo.class);
            return info.getSdkSUID();
        }
        return "undefined";
    }

    /**
     * 返回指定 Library 是否已经成功预加载
     *
     * @param libraryName - Library 名称
     * @return true - 预加载成功; false - 预加载失败
     */
    public static boolean isPreLoadLibrarySuccess(LibraryName libraryName) {
        // Boolean.TRUE.equals treats a library that was never attempted (no entry) the same as one
        // that failed.
        return Boolean.TRUE.equals(sPreLoadLibraryResult.get(libraryName));
    }

    /**
     * 预加载 so.
     *
     * @param libraryNameToAbsolutePath - so 名称到 so 绝对路径的映射, 如果 System.load 失败会抛出 IllegalArgumentException. 关于预加载的 so 名称, 参考{@link LibraryName}
     */
    public static void preLoadLibrary(Map<LibraryName, String> libraryNameToAbsolutePath) throws IllegalArgumentException {
        // Libraries are handled in the map's key order; a link failure throws at once, so later
        // libraries are not attempted and keep any earlier result.
        Set<LibraryName> libraryNames = libraryNameToAbsolutePath.keySet();
        for (LibraryName libraryName : libraryNames) {
            String soAbsolutePath = libraryNameToAbsolutePath.get(libraryName);
            // An empty or null path, a missing file and an unreadable file are each recorded as
            // false without throwing; only a System.load failure throws.
            if (TextUtils.isEmpty(soAbsolutePath)) {
                sPreLoadLibraryResult.put(libraryName, false);
                continue;
            }
            File soFile = new File(soAbsolutePath);
            if (!soFile.exists()) {
                sPreLoadLibraryResult.put(libraryName, false);
                continue;
            }
            if (!soFile.canRead()) {
                sPreLoadLibraryResult.put(libraryName, false);
                continue;
            }
            try {
                System.load(soAbsolutePath);
                sPreLoadLibraryResult.put(libraryName, true);
            } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                // The failure is recorded before throwing, so isPreLoadLibrarySuccess reports
                // false for this library afterwards.
                sPreLoadLibraryResult.put(libraryName, false);
                throw new IllegalArgumentException("pre load [" + libraryName + "] in " + soAbsolutePath + " error!", unsatisfiedLinkError);
            }
        }
    }

    /**
     * 提供用户同意或者不同意隐私政策的功能
     *
     * @param context       上下文
     * @param agreePrivacy  是否同意隐私
     */
    public static synchronized void setAgreePrivacy(Context context, boolean agreePrivacy) {
        // Uses MapGlobalConfig.def() as the configuration when the caller gives none.
        setAgreePrivacy(context, agreePrivacy, MapGlobalConfig.def());
    }

    /**
     * 提供用户同意或者不同意隐私政策的功能
     *
     * @param context       上下文
     * @param agreePrivacy  是否同意隐私
     * @param mapGlobalConfig 地图全局配置
     */
    public static synchronized void setAgreePrivacy(Context context, boolean agreePrivacy, MapGlobalConfig mapGlobalConfig) {
        SdkVersion.setAgreePrivacy(context, agreePrivacy, mapGlobalConfig);
    }

    public static synchronized void start(Context context) {
        if (context == null) {
            throw new RuntimeException("context must not null!");
        }

        // 初始化 biz-sdk
        SDKOptions.GlobalOptions globalOptions = SDKOptions.GlobalOptions.create()
                .privacyPolicy(SdkVersion.privacyPolicy)
                .mode(SdkVersion.debug ? SDKOptions.SDKMode.MODE_DEBUG : SDKOptions.SDKMode.MODE_RELEASE)
                // 初始化 Report 组件，配置是否输出日志
                .reportOptions(SDKReport.Companion.obtainOptions()
                        .productKey(SdkVersion.productKey)
                        .openLog(SdkVersion.debug)
                        .extraParams("map_cm_ver", SdkVersion.getVersion())
                        .extraParams("cm_sessionid", SessionHelper.getSessionId()));

        MapGlobalConfig mapGlobalConfig;
        // The config read from SdkVersion goes into the global options under kS_MAP_GLOBAL_CONFIG
        // before those options are used to create the container.
        mapGlobalConfig = SdkVersion.getMapGlobalConfig();
        globalOptions.data().addValue(kS_MAP_GLOBAL_CONFIG, MapGlobalConfig.class, mapGlobalConfig);

        SDKOptions.BizOptionsBuilder bizOptionsBuilder = SDKOptions.BizOptionsBuilder.create(0);
        // Replaces any earlier container and is visible to other methods straight away, before the
        // components below are fetched.
        sBizContainer = new MapBizContainer(context, globalOptions, bizOptionsBuilder);

        ComponentHolder componentHolder = ComponentHolder.getInstance();

        BizContext bizContext = sBizContainer.getBizContext();
        // Components are cached on the ComponentHolder singleton; any of them may be null, and the
        // blocks below check each one before use.
        componentHolder.infoSdk = bizContext.getComponent(SDKInfo.class);
        componentHolder.report = bizContext.getComponent(SDKReport.class);
        componentHolder.crashMonitor = bizContext.getComponent(SDKCrashMonitor.class);
        componentHolder.cloudControl = bizContext.getComponent(SDKCloudControl.class);
        componentHolder.fileFinder = bizContext.getComponent(SDKFileFinder.class);

        // Crash-monitor and cloud-control setup share one try block: an exception in the crash
        // part also skips cloud-control setup, and it is swallowed so that start goes on.
        try {
            String sdkKey = "";
            InfoSDK infoSdk = componentHolder.infoSdk;
            if (infoSdk != null) {
                sdkKey = infoSdk.getSdkApiKey();
            }

            SDKCrashMonitor crashMonitor = componentHolder.crashMonitor;
            if (crashMonitor != null) {
                // An empty API key leaves the crash monitor's product key unset; the version is
                // still set.
                if (!TextUtils.isEmpty(sdkKey)) {
                    crashMonitor.setProductKey("map", sdkKey);
                }
                String productVersion = SdkVersion.getVersion();

                // When linkType is "shared", a fixed suffix is added to the version sent to the
                // crash monitor; cloud control below still gets the plain version.
                if (SdkVersion.linkType.equals("shared")) {
                    productVersion = SdkVersion.getVersion() + ".4a5abb2f";
                }

                crashMonitor.setProductVersion("map", productVersion);
                crashMonitor.enterUserScene("init_map");
                crashMonitor.exitUserScene("init_map");
                crashMonitor.registerCrashHandler(componentHolder.crashHandler);
            }

            SDKCloudControl cc = componentHolder.cloudControl;
            if (cc != null) {
                if (!TextUtils.isEmpty(sdkKey)) {
                    cc.setInitParam("INIT_PARAM_MAP_SDK_KEY", sdkKey);
                }

                cc.setInitParam("INIT_PARAM_MAP_SDK_VERSION", SdkVersion.getVersion());
            }
        } catch (Exception ignored) {
        }

        try {
            String sdkKey = "";
            InfoSDK infoSDK = componentHolder.infoSdk;
            if (infoSDK != null) {
                sdkKey = infoSDK.getSdkApiKey();
            }
            // A null key is turned into an empty string, so the report params always hold a String
            // for "map_key".
            if (sdkKey == null) {
                sdkKey = "";
            }
            HashMap<String, String> params = new HashMap<>(2);
            params.put("map_key", sdkKey);
            params.put("map_ver", SdkVersion.getMapVersion());
            // StatsReporter is initialized right before the report is sent, on every start.
            StatsReporter.init();
            StatsReporter.report(params);
        } catch (Exception ignored) {
        }
        try {
            // If the marker txopenmap_cored_f exists, the cache is cleared synchronously and both
            // markers are deleted; if clearCache does nothing because privacy is not agreed, the
            // markers are still removed, so the clear is not retried on the next start.
            File f = new File(componentHolder.getDataDir(), "txopenmap_cored_f");
            if (f.exists()) {
                clearCache(true);
                f.delete();
                f = new File(componentHolder.getDataDir(), "txopenmap_cored_c");
                if (f.exists()) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GS 版本信息的延迟加载持有者, 云控缺失时使用默认值
     */
    public static final class GsVersionHolder {
        /**
         * Set once, on first access, by JVM class initialization; later cloud-config changes do
         * not affect it for the life of the process.
         */
        static final GSVersion version;

        static {
            // Each version string falls back to its fixed default when there is no cloud-control
            // component or the config has no value for the key.
            SDKCloudControl baseCloudControl = AppR.from(sBizContainer.getBizContext()).cloudControl;
            String baseMapVersion = baseCloudControl != null
                    ? baseCloudControl.getConfig("map_config", "gs_data_version", "gs_ver")
                            .getString("base_map_value", "GS(2024)4454\u53f7")
                    : "GS(2024)4454\u53f7";
            SDKCloudControl satelliteCloudControl = AppR.from(sBizContainer.getBizContext()).cloudControl;
            String satelliteMapVersion = satelliteCloudControl != null
                    ? satelliteCloudControl.getConfig("map_config", "gs_data_version", "gs_ver")
                            .getString("satellite_map_value", "GS(2025)5644\u53f7")
                    : "GS(2025)5644\u53f7";
            version = new GSVersion(baseMapVersion, satelliteMapVersion);
        }

        private GsVersionHolder() {
        }
    }

    /**
     * 可预加载的 so 名称
     */
    public enum LibraryName {
        TENCENT_MAP_ENGINE,
        TENCENT_MAP_VISUALIZATION,
    }

    /**
     * A concrete SDKBizObject subclass, so start has a container to create; it adds nothing to its
     * parent.
     */
    public static final class MapBizContainer extends SDKBizObject {
        public MapBizContainer(Context context, SDKOptions.GlobalOptions globalOptions,
                               SDKOptions.BizOptionsBuilder bizOptionsBuilder) {
            super(context, globalOptions, bizOptionsBuilder);
        }
    }
}
