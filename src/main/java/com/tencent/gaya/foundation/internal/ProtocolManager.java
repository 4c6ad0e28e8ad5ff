/*
 * Keeps a registry of protocol services by name and hands out lazily created dynamic proxies for
 * them. The constructor reads an optional ProtocolRegister from the options, registers its JCE
 * data classes with JceRegister and records its service classes as ServiceHolder entries without
 * creating any service. When a service is first requested by name or by class, a
 * ProtocolServiceImpl is configured with the requester type, the @Service annotation and the
 * current config provider. It is then wrapped in a Proxy and cached in the holder. Extras put on
 * the manager are copied into every holder and pushed to services that already exist.
 */
package com.tencent.gaya.foundation.internal;

import com.qq.taf.jce.JceRegister;
import com.qq.taf.jce.JceStruct;
import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.foundation.api.comps.service.protocol.ProtocolConf;
import com.tencent.gaya.foundation.api.comps.service.protocol.ProtocolRegister;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.annotation.Service;
import com.tencent.gaya.framework.service.BaseServiceRefer;
import com.tencent.gaya.framework.service.ProtocolService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 调用协议服务的管理器。不同的业务方可以继承此类实现自己的调用协议。
 */
public abstract class ProtocolManager implements Protocol {

    /**
     * 协议相关文件根目录
     */
    public static String protocolDirName = "sdk_protocol";

    /**
     * 合作方资源后缀
     */
    public static String partnerSuffix = "_private_partner";

    /**
     * 服务数据目录
     */
    public static String servicesDirName = "services";

    /**
     * 业务配置
     */
    public static String businessConfDirName = "business_conf";

    /**
     * 当前上下文
     */
    public final SDKContext context;

    /**
     * 协议服务包装类
     *
     * @param <S> 泛型
     */
    public static class ServiceHolder<S extends ProtocolService<?>> {

        /**
         * The holder starts without a service; createProxy fills it on first lookup.
         */
        public ServiceHolder(String name, Class<S> serviceClz) {
            this.name = name;
            this.serviceClass = serviceClz;
        }

        public String name;

        /**
         * Stays null until the first lookup; after that the same proxy is always returned.
         */
        public S service;

        public Class<S> serviceClass;

        /**
         * Stays null until putExtra first runs. Holders registered after a putExtra call never
         * receive the earlier extras.
         */
        public Map<String, String> extras;
    }

    /**
     * 协议服务
     */
    public final Map<String, ServiceHolder<?>> serviceEntries;

    /**
     * The provider is read when each proxy is created, so setting a new one does not reach proxies
     * that already exist. getConfValue, however, always reads the current one.
     */
    public ProtocolConf confProvider = null;

    public ProtocolManager(SDKContext context) {
        this.context = context;
        this.serviceEntries = new HashMap<>();

        ProtocolRegister registerController = context.getOptions().getValue(Options.Attribute.REGISTER_CLASS, ProtocolRegister.class);
        // With no register class, null is passed to BaseServiceRefer. Either result may come back
        // null, and the register methods skip null.
        registerJceData(BaseServiceRefer.getJceDatas(registerController != null ? registerController.getJceDataClz() : null));
        registerServices(BaseServiceRefer.getServiceInfos(registerController != null ? registerController.getServiceClz() : null));
    }

    public void setConfProvider(ProtocolConf confProvider) {
        this.confProvider = confProvider;
    }

    public final <T extends JceStruct> void registerJce(Class<T> data) {
        JceRegister.register(data);
    }

    public final void registerService(String key, BaseServiceRefer.ServiceInfo info) {
        ServiceHolder<?> pre = serviceEntries.get(key);
        // The first registration of a key wins; a later one under the same key is ignored. Only
        // the service class from info is kept.
        if (pre == null) {
            ServiceHolder<?> s = new ServiceHolder<>(key, info.serviceClass);
            serviceEntries.put(key, s);
        }
        //已注册不再注册
    }

    public final void registerServices(Map<String, BaseServiceRefer.ServiceInfo> serviceMap) {
        if (serviceMap == null) {
            return;
        }
        for (Map.Entry<String, BaseServiceRefer.ServiceInfo> entry : serviceMap.entrySet()) {
            registerService(entry.getKey(), entry.getValue());
        }
    }

    public final void registerJceData(Map<String, Class<? extends JceStruct>> jceDataClz) {
        if (jceDataClz == null) {
            return;
        }
        for (Class<? extends JceStruct> clz : jceDataClz.values()) {
            registerJce(clz);
        }
    }

    public final Class<? extends ProtocolService.Requester> getRequesterClass(
            Class<? extends ProtocolService<?>> clz) {
        // Takes the first generic super-interface of the service interface. For example,
        // FooService extends ProtocolService<FooRequester> yields FooRequester.class. It returns
        // null if that interface is not parameterized or its first argument is not a plain class.
        // An interface with no super-interfaces makes index 0 throw.
        Type genericType = clz.getGenericInterfaces()[0];

        if (genericType instanceof ParameterizedType) {
            ParameterizedType parameterizedType =
                    (ParameterizedType) genericType;
            Type[] args = parameterizedType.getActualTypeArguments();
            if (args.length > 0 && args[0] instanceof Class<?>) {
                //noinspection unchecked
                return (Class<? extends ProtocolService.Requester>) args[0];
            }
        }
        return null;
    }

    public final <S extends ProtocolService<?>> S createProxy(final ServiceHolder<S> entry) {
        final Service annotation = entry.serviceClass.getAnnotation(Service.class);

        final ProtocolServiceImpl<?> impl = new ProtocolServiceImpl<>(context);

        impl.setRequesterClass(getRequesterClass(entry.serviceClass));

        // The annotation is passed as is, and it is null when the interface has no @Service.
        impl.setService(annotation);
        impl.setProtocolConf(confProvider);


        // Each call on the proxy invokes the interface Method on impl. Exceptions thrown by impl
        // are passed on to the caller.
        ProtocolService<?> proxy = (ProtocolService<?>) Proxy.newProxyInstance(ProtocolServiceImpl.class.getClassLoader(),
                new Class[]{entry.serviceClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxyObject, Method method, Object[] args) {
                        try {
                            return method.invoke(impl, args);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            if (cause instanceof Error) {
                                throw (Error) cause;
                            }
                            throw new UndeclaredThrowableException(cause);
                        } catch (IllegalAccessException e) {
                            throw new UndeclaredThrowableException(e);
                        }
                    }
                });
        // Extras are set before caching and may be null if putExtra has never run.
        proxy.setExtra(entry.extras);
        entry.service = (S) proxy;
        return entry.service;
    }

    @Override
    public <T> T getConfValue(String key, Class<T> valueType) {
        // Returns null when no provider is set.
        return confProvider == null ? null : confProvider.data().getValue(key, valueType);
    }


    public <S extends ProtocolService<?>> S getServiceByName(String name) {
        ServiceHolder<S> entry = findServiceByName(name);
        if (entry != null) {
            // The first call creates and caches the proxy; later calls return that cached
            // instance.
            if (entry.service != null) {
                //已经初始化，直接返回
                return entry.service;
            }
            return createProxy(entry);
        }
        return null;
    }

    @Override
    public <S extends ProtocolService<?>> S getService(String name) {
        return getServiceByName(name);
    }

    public final <S extends ProtocolService<?>> ServiceHolder<S> findServiceByName(String name) {
        ServiceHolder<?> wrapper = serviceEntries.get(name);
        // Holders are stored under their own name, so the name check passes whenever the key is
        // found.
        if (wrapper != null && wrapper.name.equals(name)) {
            //noinspection unchecked
            return (ServiceHolder<S>) wrapper;
        }
        return null;
    }

    public final <S extends ProtocolService<?>> ServiceHolder<S> findServiceByClass(final Class<S> clz) {
        // This is a linear scan. If several names share one class, whichever holder the HashMap
        // iteration yields first is returned.
        for (ServiceHolder<?> serviceEntry : serviceEntries.values()) {
            if (serviceEntry.serviceClass.equals(clz)) {
                //noinspection unchecked
                return (ServiceHolder<S>) serviceEntry;
            }
        }
        return null;
    }

    public <S extends ProtocolService<?>> S getServiceByClass(final Class<S> clz) {
        ServiceHolder<S> entry = findServiceByClass(clz);
        if (entry != null) {
            if (entry.service != null) {
                return entry.service;
            }
            return createProxy(entry);
        }
        return null;
    }

    public void putExtras(Map<String, String> extraMap) {
        // A null or empty map does nothing. Otherwise each pair is applied to every holder through
        // putExtra.
        if (extraMap == null || extraMap.isEmpty()) {
            return;
        }
        Set<Map.Entry<String, String>> entrySet = extraMap.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String key = next.getKey();
            String value = next.getValue();
            putExtra(key, value);
        }
    }

    /**
     * 给所有服务添加extra属性
     */
    public final void putExtra(String key, String value) {
        Set<Map.Entry<String, ServiceHolder<?>>> entrySet = serviceEntries.entrySet();
        Iterator<Map.Entry<String, ServiceHolder<?>>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ServiceHolder<?>> next = iterator.next();
            ServiceHolder<?> serviceHolder = next.getValue();
            // Each holder's extras map is created lazily. After each change it is passed to
            // setExtra again, so services that already exist receive the update.
            if (serviceHolder.extras == null) {
                serviceHolder.extras = new HashMap<>();
            }
            serviceHolder.extras.put(key, value);
            if (serviceHolder.service != null) {
                serviceHolder.service.setExtra(serviceHolder.extras);
            }
        }
    }
}
