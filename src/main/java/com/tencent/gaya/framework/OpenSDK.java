/*
 * Entry point that wires business sub-SDKs together. Initialization attaches the Application,
 * shares global options into SDKOptions and lazily builds one SDKFactory per business ID in
 * sFactories; later options for an ID are merged into that factory's delegate instead. Business ID
 * 0 is the base: any non-base init first makes sure the base is set up, and delegate lookups fall
 * back to it. The builder and options helpers forward to SDKFactory.
 */
package com.tencent.gaya.framework;

import android.app.Application;
import android.content.Context;

import com.tencent.gaya.framework.exception.IllegalDependentException;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK开放入口
 */
public final class OpenSDK {

    /**
     * Keyed by business ID; an entry is created on the first initBizWithMergedOptions for that ID
     * and reused afterwards.
     */
    public static final Map<Integer, SDKFactory> sFactories = new ConcurrentHashMap<>();

    /**
     * 当前引入的SDK业务子SDK类型定义
     */
    public enum BizSDK {
        COMMON(BIZ_ID_BASE),
        MAP_VECTOR(BIZ_ID_MAP_VECTOR),
        NAVI(BIZ_ID_NAVI),
        SEARCH(BIZ_ID_SEARCH);

        /**
         * The numeric business ID used as the key in sFactories and SDKOptions, e.g. SEARCH maps
         * to 6.
         */
        public final int bizID;

        BizSDK(int bizID) {
            this.bizID = bizID;
        }

        public int id() {
            return bizID;
        }
    }

    @Deprecated
    public static final int BIZ_ID_BASE = 0;
    @Deprecated
    public static final int BIZ_ID_MAP_VECTOR = 1;
    @Deprecated
    public static final int BIZ_ID_NAVI = 2;
    @Deprecated
    public static final int BIZ_ID_SEARCH = 6;

    /**
     * 初始化基础业务
     *
     * @param context
     *         应用上下文
     * @param options
     *         配置，可传null
     * @throws IllegalDependentException
     *         依赖缺失抛出异常
     */
    @Deprecated
    public static void initBiz(Context context, SDKOptions options) throws IllegalDependentException {
        if (options == null) {
            options = SDKOptions.create();
        }

        SDKOptions gaya = SDKOptions.getInstance();
        // Copies this object's global values into the shared global key-values before any business
        // is built, so every merged BizOptions below sees them.
        gaya.shareOptions(options.getCurrentGlobalOptions());
        init(context, options.getCurrentGlobalOptions());
        Set<Integer> bizIds = options.getBizIds();
        for (Integer bizId : bizIds) {
            initBizWithMergedOptions(options.getBizOptions(bizId));
        }
    }

    /**
     * 初始化基础业务
     *
     * @param context
     *         应用上下文
     * @param builder
     *         配置
     * @throws IllegalDependentException
     *         依赖缺失抛出异常
     * @see SDKOptions.BizOptionsBuilder
     */
    public static void initBiz(Context context, SDKOptions.BizOptionsBuilder builder) throws IllegalDependentException {
        // A null builder does nothing.
        if (builder == null) {
            return;
        }

        SDKOptions gaya = SDKOptions.getInstance();
        // Merges the builder's values into the stored options for its ID. The returned object
        // holds only the builder's own values, so the merged set is read back below via
        // getBizOptions.
        BizOptions bizOptions = gaya.addBizOptionsReturn(builder);
        int bizId = bizOptions.getBizId();
        // The base factory must exist first, because init attaches the Application that factory
        // creation needs for getAppContext, and the base is also the fallback for getBizDelegate.
        // Skipping this for ID 0 keeps init, which calls back here with ID 0, from recursing.
        if (bizId != BIZ_ID_BASE) {
            // 初始化基础业务
            OpenSDK.init(context, null);
        }
        // 初始化子业务
        initBizWithMergedOptions(gaya.getBizOptions(bizId));
    }

    /**
     * 子业务
     *
     * @param bizId
     *         子业务ID
     * @return 子业务容器
     */
    public static SDKContainer withBiz(int bizId) {
        // Throws only when neither this ID nor the base ID 0 has a factory, because getBizDelegate
        // falls back to the base. Each call returns a new container.
        SDKDelegate delegate = getBizDelegate(bizId);
        if (delegate == null) {
            throw new IllegalStateException("业务（" + bizId + "）未初始化");
        }

        SDKContainer container = new SDKContainer();
        delegate.registerBiz(container);
        return container;
    }

    /**
     * An unknown ID resolves to the base business delegate; the result is null only when the base
     * has not been initialized either.
     */
    public static SDKDelegate getBizDelegate(int bizId) {
        SDKFactory factory = sFactories.get(bizId);
        if (factory == null) {
            // 常用子业务，找不到时，从默认子业务中获取
            SDKFactory common = sFactories.get(BIZ_ID_BASE);
            if (common != null) {
                return common.getDelegate();
            }
            return null;
        }
        return factory.getDelegate();
    }

    /**
     * Container handed to a delegate; it stores the BizContext passed back through
     * onContextRegistered and resolves components through it.
     */
    public static final class SDKContainer implements BizContainer {

        private BizContext thisBizContext;

        @Override
        public void onContextRegistered(BizContext context) {
            this.thisBizContext = context;
        }

        @Override
        public BizContext getBizContext() {
            return thisBizContext;
        }

        /**
         * 获取组件
         *
         * @param <C>
         *         多态组件
         * @return 组件实现
         */
        public <C extends Component> C component(Class<C> component) {
            // Requires onContextRegistered to have run; until then the stored context is null.
            return thisBizContext.getComponent(component);
        }


    }

    /**
     * A null context does nothing. On the first attach of a given Application, the global options
     * are shared and the base business (ID 0) is initialized; later calls for an already attached
     * Application only make it current again.
     */
    public static void init(Context context, SDKOptions.GlobalOptions globalOptions) {
        if (context != null) {
            Application application = (Application) context.getApplicationContext();
            if (!SDKOptions.getInstance().attach(application)) {
                OpenSDK.shareOptions(globalOptions);
                initBiz(context, SDKOptions.BizOptionsBuilder.create(0));
            }
        }
    }

    /**
     * Expects options already merged with the global values. On first use for an ID, the factory
     * is built with getAppContext, which throws IllegalStateException if no Application is
     * attached yet; later calls only append the new data to the existing delegate's options and do
     * not rebuild.
     */
    private static void initBizWithMergedOptions(BizOptions options) {
        // 尝试获取业务工厂
        SDKFactory factory = sFactories.get(options.getBizId());
        if (factory == null) {
            factory = SDKFactory.create(options.getBizId())
                    .options(options)
                    .build(SDKOptions.getInstance().getAppContext());
            sFactories.put(options.getBizId(), factory);
            return;
        }

        factory.getDelegate().getBizOptions().append(options.data());
    }

    /**
     * 从子业务的Builder类中获取实现，如果获取不到实现类，则获取到的builder就是个空壳子！
     * builder如果简单的setXxx()、getXxx()，是可以可靠地获取到的，它构建的实现是一个代理类，将所
     * 有数据临时存储在内存里的，最终build()方法来判断它是用默认实现构造还是对接到子SDK的实现构造。<br>
     * 最常见的用法：用来传递config，如果是空壳builder，其中的空方法等同于空跑，其余config
     * 的get/set方法可以对接到SDK默认实现，即都能取到正确的值。
     *
     * @param bizId
     *         业务ID
     * @param component
     *         组件类
     * @param builder
     *         子业务的Builder接口类
     * @param <B>
     *         builder actual类型
     * @return builder
     */
    public static <B extends IBuilder<?>> B newBuilder(int bizId, Class<? extends Component> component, Class<B> builder) {
        // Passes saveCache false, so each call yields a fresh instance that is not stored;
        // obtainBuilder is the cached variant.
        return SDKFactory.newBuilder(bizId, component, builder, false);
    }

    /**
     * 从子业务的Options类中获取实现，如果获取不到实现类，则获取到的options就是个空壳子！
     * options如果简单的setXxx()、getXxx()，是可以可靠地获取到的，它构建的实现是一个代理类，将所
     * 有数据临时存储在内存里的，最终build()方法来判断它是用默认实现构造还是对接到子SDK的实现构造。<br>
     * 最常见的用法：用来传递config，如果是空壳builder，其中的空方法等同于空跑，其余config
     * 的get/set方法可以对接到SDK默认实现，即都能取到正确的值。
     *
     * @param bizId
     *         业务ID
     * @param component
     *         组件类
     * @param options
     *         子业务的Options接口类
     * @param <O>
     *         Options actual类型
     * @return Options
     */
    public static <O extends IKVOptions> O newKVOptions(int bizId, Class<? extends Component> component, Class<O> options) {
        return SDKFactory.newKVOptions(bizId, component, options, false);
    }

    /**
     * 从缓存中获取业务的Builder实例对象，使该对象可以保存外部传来的参数，
     * 但若找不到组件的实现，则可跑通代码，说明该子SDK的对应功能不存在！
     *
     * @return Builder Proxy实例对象
     * @see #newBuilder(int, Class, Class)
     */
    public static <B extends IBuilder<?>> B obtainBuilder(int bizId, Class<? extends Component> component, Class<B> builder) {
        return SDKFactory.obtainBuilder(bizId, component, builder);
    }

    /**
     * 从缓存中获取业务的Options实例对象，使该对象可以保存外部传来的参数，
     * 但若找不到组件的实现，则可跑通代码，说明该子SDK的对应功能不存在！
     *
     * @return Options Proxy实例对象
     * @see #newKVOptions(int, Class, Class)
     */
    public static <E extends IKVOptions> E obtainKVOptions(int bizId, Class<? extends Component> component, Class<E> options) {
        return SDKFactory.obtainKVOptions(bizId, component, options);
    }

    /**
     * 将全局参数分享给不同的子业务SDK
     */
    public static void shareOptions(IKVOptions options) {
        // Null is ignored; otherwise the values are copied into the process-wide global key-values
        // that are merged into every BizOptions lookup.
        if (options == null) return;
        SDKOptions sdkOptions = SDKOptions.getInstance();
        sdkOptions.shareOptions(options);
    }

    /**
     * 当前版本名称
     *
     * @return 版本名称
     */
    public static String versionName() {
        return "0.8.0";
    }

    /**
     * 当前git提交版本
     *
     * @return git提交版本
     */
    public static String gitVersion() {
        return "07a0862";
    }

}
