/*
 * Holds the SDK's process-wide configuration in one singleton: a static global key-value map
 * seeded with release mode and privacy consent, a map of per-business BizOptions, and the list of
 * attached Applications. GlobalOptions and BizOptionsBuilder collect typed key-values.
 * addBizOptionsReturn merges a builder into the stored options for its ID, and getBizOptions
 * merges the global map in on every lookup. Setters on the singleton only touch
 * currentGlobalOptions, which reaches the shared global map once it is passed to shareOptions.
 */
package com.tencent.gaya.framework;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.foundation.api.comps.tools.cache.Cache;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.funcs.CryptFunc;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.internal.BizOptionsFactory;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK配置项
 */
public final class SDKOptions {

    /**
     * SDK运行模式
     */
    public enum SDKMode {
        MODE_RELEASE,
        MODE_DEBUG,
        MODE_TRACE,
        MODE_TEST
    }

    /**
     * 全局参数Options类
     */
    public static class GlobalOptions implements IKVOptions {

        /**
         * 配置属性定义
         */
        public enum Attribute implements KVMap.KVAttributes {

            SDK_MODE,

            PRIVACY_POLICY,

            API_KEY,

            CUSTOM_ROOT_DIR;

            /**
             * The key is the nested class's binary name plus "#" plus the constant, e.g.
             * "com.tencent.gaya.framework.SDKOptions$GlobalOptions$Attribute#API_KEY".
             */
            @Override
            public String keyName() {
                return Attribute.class.getName() + "#" + name();
            }

        }

        private final KVMap.KeyValues mKeyValues = new KVMap.KeyValues();

        /**
         * 创建GlobalOptions
         *
         * @return GlobalOptions
         */
        public static GlobalOptions create() {
            return new GlobalOptions();
        }

        /**
         * 设置SDK运行模式
         *
         * @param sdkMode
         *         运行模式
         * @return 当前builder
         */
        public GlobalOptions mode(SDKMode sdkMode) {
            mKeyValues.addValue(Attribute.SDK_MODE, SDKMode.class, sdkMode);
            return this;
        }

        /**
         * 隐私合规
         *
         * @param privacy
         *         是否合法
         * @return 当前builder
         */
        public GlobalOptions privacyPolicy(boolean privacy) {
            mKeyValues.addValue(Attribute.PRIVACY_POLICY, boolean.class, privacy);
            return this;
        }

        /**
         * 设置apikey
         *
         * @param apikey
         *         apikey
         * @return 当前builder
         */
        public GlobalOptions apiKey(String apikey) {
            // Keys that TextUtils.isEmpty reports as empty are ignored, so an earlier value
            // survives.
            if (TextUtils.isEmpty(apikey)) {
                return this;
            }
            mKeyValues.addValue(Attribute.API_KEY, String.class, apikey);
            return this;
        }

        /**
         * 自定义SDK根目录地址
         *
         * @param absoluteRootDir
         *         绝对路径地址
         * @return 当前builder
         */
        public GlobalOptions customRootDir(String absoluteRootDir) {
            // A path that FileUtil.exists rejects is ignored, leaving any earlier value in place.
            if (!FileUtil.exists(absoluteRootDir)) {
                return this;
            }
            mKeyValues.addValue(Attribute.CUSTOM_ROOT_DIR, String.class, absoluteRootDir);
            return this;
        }

        /**
         * 上报行为定制
         *
         * @param options
         *         上报配置项
         * @return 当前builder
         */
        public GlobalOptions reportOptions(@NonNull SDKReport.Options options) {
            // Merges all entries of the given options into this map; the other nested-option
            // setters follow the same pattern.
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 崩溃采集配置项
         *
         * @param options
         *         配置项
         * @return 当前builder
         */
        public GlobalOptions crashMonitorOptions(@NonNull SDKCrashMonitor.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 网络请求行为定制
         *
         * @param options
         *         Options
         */
        public GlobalOptions netOptions(@NonNull NetConfig.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        @Override
        public KVMap.KeyValues data() {
            return mKeyValues;
        }

    }

    /**
     * 子业务Options Builder，负责创建子业务参数
     */
    public static class BizOptionsBuilder {

        private final KVMap.KeyValues mKeyValues = new KVMap.KeyValues();

        /**
         * The business ID this builder targets; read directly by addBizOptionsReturn and
         * SDKBizObject.
         */
        public int bizId;

        private BizOptionsBuilder(int bizId) {
            this.bizId = bizId;
        }

        /**
         * 子业务ID
         *
         * @return BizOptionsBuilder
         */
        public static BizOptionsBuilder create(int bizId) {
            return new BizOptionsBuilder(bizId);
        }

        /**
         * 设置业务Factory类
         *
         * @param factory
         *         factory类
         * @return 当前builder
         */
        public BizOptionsBuilder factory(Class<? extends SDKFactory> factory) {
            mKeyValues.addValue(BizOptions.Attribute.BIZ_FACTORY, Class.class, factory);
            return this;
        }

        /**
         * 设置引入子SDK的最小版本名称
         *
         * @param name
         *         版本名
         * @return 当前builder
         */
        public BizOptionsBuilder minSdkVersion(String name) {
            mKeyValues.addValue(BizOptions.Attribute.MIN_SDK_VERSION, String.class, name);
            return this;
        }

        /**
         * SDK信息配置项
         *
         * @param options
         *         info
         * @return 当前builder
         */
        public BizOptionsBuilder infoOptions(@NonNull SDKInfo.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder protocolOptions(@NonNull Protocol.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder fileOptions(@NonNull FileFinder.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder loggerOptions(@NonNull Logger.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * Token加密配置项
         *
         * @param token
         *         加密token
         * @param storeName
         *         存储名称
         * @return 当前builder
         */
        public BizOptionsBuilder tokenStore(String token, String storeName) {
            mKeyValues.addValue(CryptFunc.Attribute.ENCRYPT_TOKEN, String.class, token);
            mKeyValues.addValue(CryptFunc.Attribute.ENCRYPT_STORE_NAME, String.class, storeName);
            return this;
        }

        public BizOptionsBuilder cacheOptions(@NonNull Cache.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 创建当前builder的BizOptions实现实例
         *
         * @return BizOptions
         */
        public BizOptions build() {
            // Each call builds a new BizOptions from the values collected so far, using the
            // factory for this builder's ID.
            return BizOptionsFactory.of(bizId).buildWith(mKeyValues);
        }

    }

    /**
     * 返回单例SDK配置类
     *
     * @return SDKOptions
     * @deprecated 请使用getInstance()
     */
    @Deprecated
    public static SDKOptions create() {
        // Returns the shared singleton, so settings made on the result affect all callers.
        return getInstance();
    }

    /**
     * Shared by every business: shareOptions writes into it, and getBizOptions merges it into each
     * business's options.
     */
    private static final KVMap.KeyValues sGlobalOptions = KVMap.get("sdk-global-kv-options");
    private static final SDKOptions sSDKOptions = new SDKOptions();
    /**
     * Attached Applications in attach order, guarded by synchronizing on the list itself;
     * currentAttachedAppIndex points into it.
     */
    private static final List<Application> sAppProcesses = new CopyOnWriteArrayList<>();

    static {
        // Defaults present before any shareOptions call; values shared later are copied in through
        // copyFrom.
        sGlobalOptions.addValue(GlobalOptions.Attribute.SDK_MODE, SDKMode.class, SDKMode.MODE_RELEASE);
        sGlobalOptions.addValue(GlobalOptions.Attribute.PRIVACY_POLICY, boolean.class, true);
    }

    public static SDKOptions getInstance() {
        return sSDKOptions;
    }

    /**
     * Merged options per business ID, filled only through addBizOptionsReturn.
     */
    private final Map<Integer, BizOptions> mOptionsMap = new HashMap<>();
    /**
     * Collects settings made through this singleton's own setters; they are not in sGlobalOptions
     * until shareOptions is called with this object.
     */
    private final GlobalOptions currentGlobalOptions = GlobalOptions.create();
    /**
     * Index into sAppProcesses of the Application that getAppContext returns; set by attach.
     */
    private int currentAttachedAppIndex;

    private SDKOptions() {
    }

    /**
     * 添加子业务的配置数据
     *
     * @param builder
     *         子业务配置
     * @return 当前SDKOptions
     */
    public SDKOptions addBizOptions(BizOptionsBuilder builder) {
        if (builder != null) {
            addBizOptionsReturn(builder);
        }
        return this;
    }

    /**
     * 添加子业务的配置数据
     *
     * @param builder
     *         子业务配置
     * @return 新建的子业务BizOptions
     */
    public BizOptions addBizOptionsReturn(@NonNull BizOptionsBuilder builder) {
        // Building first gives the builder's values their own BizOptions. getBizOptions then
        // yields the stored options, or a fresh one seeded with the globals, to merge into.
        BizOptions newBizOpts = builder.build();
        // 获取旧的BizOptions
        BizOptions curOptions = getBizOptions(builder.bizId);
        // 将新的Option合并到旧的内部
        curOptions.append(newBizOpts.data());

        // 添加到SDK中
        mOptionsMap.put(builder.bizId, curOptions);
        // Returns only the builder's own values, not the merged set stored in the map.
        return newBizOpts;
    }

    /**
     * 设置SDK apikey
     *
     * @return 当前SDKOptions
     */
    public SDKOptions apiKey(String apikey) {
        if (TextUtils.isEmpty(apikey)) {
            return this;
        }

        currentGlobalOptions.apiKey(apikey);
        return this;
    }

    /**
     * attach APP
     *
     * @param app
     *         app
     * @return 是否已经存在
     */
    public boolean attach(Application app) {
        // Returns true when the Application was already attached, and false when it is null or
        // newly added; both attached cases make it current. Example: attach A gives index 0 and
        // false, attach B gives index 1 and false, and attaching A again sets index 0 and returns
        // true.
        if (app == null) {
            return false;
        }

        int index;
        synchronized (sAppProcesses) {
            index = sAppProcesses.indexOf(app);
            if (index != -1) {
                currentAttachedAppIndex = index;
                return true;
            }
            sAppProcesses.add(app);
            currentAttachedAppIndex = sAppProcesses.size() - 1;
        }
        return false;
    }

    /**
     * 自定义SDK文件目录
     *
     * @param absoluteRootDir
     *         绝对路径
     * @return 当前SDKOptions
     */
    public SDKOptions customRootDir(String absoluteRootDir) {
        if (!FileUtil.exists(absoluteRootDir)) {
            return this;
        }

        currentGlobalOptions.customRootDir(absoluteRootDir);
        return this;
    }

    /**
     * 获取应用上下文
     *
     * @return 上下文
     */
    public Context getAppContext() {
        // Throws until some Application has been attached; otherwise returns the one last selected
        // by attach.
        synchronized (sAppProcesses) {
            if (sAppProcesses.size() == 0) {
                throw new IllegalStateException("SDK未初始化，请调用OpenSDK.init()方法进行初始化！！");
            }
            return sAppProcesses.get(currentAttachedAppIndex);
        }
    }

    /**
     * SDK参与的业务ID列表
     *
     * @return id列表
     */
    public Set<Integer> getBizIds() {
        HashSet<Integer> keys = new HashSet<>();
        // 0 is always present, so callers iterating this set also process the base business.
        keys.add(0);
        keys.addAll(mOptionsMap.keySet());
        return keys;
    }

    /**
     * 获取子业务的BizOptions
     *
     * @param bizId
     *         子业务ID
     * @return BizOptions
     */
    public BizOptions getBizOptions(int bizId) {
        // A missing ID yields a new BizOptions seeded with the globals, and it is not stored. A
        // stored one has the current globals appended on every call, so values shared after it was
        // added still reach it.
        BizOptions options = mOptionsMap.get(bizId);
        if (options == null) {
            options = BizOptionsFactory.of(bizId).applyOptions(sGlobalOptions).build();
        } else {
            // 将全局参数合并到业务参数中后返回
            options.append(sGlobalOptions);
        }
        return options;
    }

    /**
     * 当前全局配置项
     *
     * @return GlobalOptions
     */
    public GlobalOptions getCurrentGlobalOptions() {
        return currentGlobalOptions;
    }

    /**
     * 当前模式
     *
     * @param mode
     *         SDK运行模式
     * @return SDKOptions
     */
    public SDKOptions mode(SDKMode mode) {
        // Only changes currentGlobalOptions; business options see the change after
        // shareOptions(getCurrentGlobalOptions()).
        currentGlobalOptions.mode(mode);
        return this;
    }

    /**
     * 隐私合规
     *
     * @param privacy
     *         是否合法
     * @return SDKOptions
     */
    public SDKOptions privacyPolicy(boolean privacy) {
        currentGlobalOptions.privacyPolicy(privacy);
        return this;
    }

    /**
     * 将传入的全局配置合并到当前全局配置项
     *
     * @return SDKOptions
     */
    public SDKOptions setGlobalOptions(GlobalOptions options) {
        if (options != null) {
            // Copies the entries into the current global options; null is ignored.
            currentGlobalOptions.data().copyFrom(options.data());
        }
        return this;
    }

    /**
     * 分享全局配置参数给其他子SDK
     *
     * @param options
     *         全局配置参数
     */
    public void shareOptions(IKVOptions options) {
        if (options == null) {
            return;
        }
        // Copies the entries into the static map, so every business picks them up at its next
        // getBizOptions call.
        sGlobalOptions.copyFrom(options.data());
    }
}
