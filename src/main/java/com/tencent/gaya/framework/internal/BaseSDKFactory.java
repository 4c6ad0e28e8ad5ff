/*
 * Bootstraps one business line's components and answers class lookups for component builders and
 * options. doInitialize installs the built-in refers and the subclass's refers into the shared
 * BaseCompRefer registry. It then has ComponentRegistry order and create every registered
 * component, and hands the lifecycle-aware ones to a new DelegateProxy. getDelegateProxy returns
 * that proxy, so it has nothing to return before doInitialize has run. The static lookups resolve
 * a component's implementation class, read its SDKCompRefer annotation and keep the results in
 * process-wide maps keyed by CacheKey.
 */
package com.tencent.gaya.framework.internal;

import android.content.Context;
import android.util.Log;

import com.tencent.gaya.framework.BaseCompRefer;
import com.tencent.gaya.framework.BizFactory;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.LifecycleComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseSDKFactory implements BizFactory {

    /**
     * Process-wide store of resolved builder and option classes, keyed by bizId, component and
     * requested type; only successful lookups are stored, so a miss is recomputed on every call.
     */
    private static final Map<CacheKey, Class> sDefineImplClassMap = new HashMap<>();
    /**
     * Process-wide object store, filled only through saveCacheObj and read only through
     * getCacheObj.
     */
    private static final Map<CacheKey, Object> sDefineImplObjMap = new HashMap<>();

    private final int bizId;
    /**
     * Set only after the proxy is built and eager components are created, so any later
     * doInitialize call returns at once.
     */
    private volatile boolean mInitialized;
    private DelegateProxy mDelegateProxy;
    private final ComponentRegistry mCompReferMap = new ComponentRegistry();

    public BaseSDKFactory(int bizId) {
        this.bizId = bizId;
    }

    /**
     * Refers supplied by the subclass; doInitialize installs them after the built-in ones.
     */
    public abstract List<ComponentRefer> loadComponentRefers();

    /**
     * Resolves the implementation class bound to inter under bizId; if the shared registry is
     * still empty it installs the built-in refers first. The result may be null when nothing is
     * bound.
     */
    public static Class<? extends Component> findComponent(int bizId, Class<? extends Component> inter) {
        if (BaseCompRefer.getComponents().isEmpty()) {
            // Nothing registered yet: install the built-in refers first
            new ComponentRegistry().installRefers(null);
        }
        return BaseCompRefer.getComponentImplClass(bizId, inter);
    }

    /**
     * Scans the builderClasses listed in the SDKCompRefer annotation on the component's
     * implementation and returns the first one assignable to implCls. For example, with
     * builderClasses {X, Y} where only Y implements implCls, Y is returned and cached. The result
     * is null when there is no implementation, no annotation or no match.
     */
    public static <B> Class<B> getCompRefBuildImplementClass(int bizId,
                                                             Class<? extends Component> component,
                                                             Class<B> implCls) {
        CacheKey key = new CacheKey(bizId, component, implCls);
        Class cached = sDefineImplClassMap.get(key);
        if (cached != null) {
            return cached;
        }

        Class<? extends Component> impl = findComponent(bizId, component);
        B res = null;

        if (impl != null) {
            SDKCompRefer rc = impl.getAnnotation(SDKCompRefer.class);
            if (rc != null) {
                Class<?>[] clazs = rc.builderClasses();
                for (Class<?> item : clazs) {
                    if (implCls.isAssignableFrom(item)) {
                        sDefineImplClassMap.put(key, item);
                        res = (B) item;
                        break;
                    }
                }
            }
        }
        return (Class<B>) res;
    }

    /**
     * Same lookup as the builder variant, but over the annotation's optionsClasses, and stored in
     * the same class map.
     */
    public static <B> Class<B> getCompRefOptionImplementClass(int bizId, Class<? extends Component> component, Class<B> implCls) {
        CacheKey key = new CacheKey(bizId, component, implCls);
        Class cached = sDefineImplClassMap.get(key);
        if (cached != null) {
            return cached;
        }

        Class<? extends Component> impl = findComponent(bizId, component);
        B res = null;
        if (impl != null) {
            SDKCompRefer rc = impl.getAnnotation(SDKCompRefer.class);
            if (rc != null) {
                Class<?>[] clazs = rc.optionsClasses();
                for (Class<?> item : clazs) {
                    if (implCls.isAssignableFrom(item)) {
                        sDefineImplClassMap.put(key, item);
                        res = (B) item;
                        break;
                    }
                }
            }
        }
        return (Class<B>) res;
    }


    public static <T> T getCacheObj(int bizId, Class<? extends Component> component, Class<T> implCls) {
        CacheKey k = new CacheKey(bizId, component, implCls);
        return (T) sDefineImplObjMap.get(k);
    }

    /**
     * A null impl is ignored, so getCacheObj keeps returning whatever was saved before, or null.
     */
    public static <T> void saveCacheObj(int bizId, Class<? extends Component> component, Class<T> implCls, T impl) {
        if (impl == null) return;
        CacheKey k = new CacheKey(bizId, component, implCls);
        sDefineImplObjMap.put(k, impl);
    }

    /**
     * Runs at most once per factory: it installs refers, builds and orders all known components,
     * then registers and creates the lifecycle ones.
     */
    public void doInitialize(final Context context, BizOptions options) {
        if (mInitialized) return;

        final List<ComponentRefer> referList = loadComponentRefers();
        // Refers are installed before the component set is read, so the set includes whatever they
        // register.
        mCompReferMap.installRefers(referList);

        final Set<Class<? extends Component>> comps = BaseCompRefer.getComponents();
        // Components come back already instantiated, deepest dependency first; the set is passed
        // read-only.
        final List<ComponentRegistry.ComponentInfo> createComps = mCompReferMap.buildInfos(getBizId(), Collections.unmodifiableSet(comps));

        mDelegateProxy = new DelegateProxy(context, getBizId(), options);
        // Only LifecycleComponent instances go to the proxy; registerComponent puts each into the
        // lazy or eager list according to its SDKComp flag.
        for (ComponentRegistry.ComponentInfo item : createComps) {
            if (item.component instanceof LifecycleComponent) {
                mDelegateProxy.registerComponent(item.componentClass, (LifecycleComponent) item.component);
            }
        }
        // Eager components receive onCreate now; lazy ones wait for their first getComponent.
        mDelegateProxy.createEagerComponents();

        mInitialized = true;
    }

    public int getBizId() {
        return bizId;
    }

    /**
     * Logs an error and returns null when doInitialize has not yet run.
     */
    public DelegateProxy getDelegateProxy() {
        if (mDelegateProxy == null) {
            Log.e("SDK.FWK", "未执行初始化，请调用GayaSDK.initBiz()");
        }
        return mDelegateProxy;
    }

    /**
     * Value key over bizId and two classes; equals and hashCode cover all three fields, and a null
     * field matches only another null.
     */
    public static class CacheKey {
        public int bizId;
        public Class<? extends Component> componentClass;
        public Class interfaceClass;

        public CacheKey(int bizId, Class<? extends Component> componentClass, Class interfaceClass) {
            this.bizId = bizId;
            this.componentClass = componentClass;
            this.interfaceClass = interfaceClass;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CacheKey cacheKey = (CacheKey) o;

            if (bizId != cacheKey.bizId) return false;
            if (componentClass != null ? !componentClass.equals(cacheKey.componentClass) : cacheKey.componentClass != null)
                return false;
            return interfaceClass != null ? interfaceClass.equals(cacheKey.interfaceClass) : cacheKey.interfaceClass == null;
        }

        @Override
        public int hashCode() {
            int result = bizId;
            result = 31 * result + (componentClass != null ? componentClass.hashCode() : 0);
            result = 31 * result + (interfaceClass != null ? interfaceClass.hashCode() : 0);
            return result;
        }
    }


    /**
     * Wraps a single binding in an anonymous BaseCompRefer. Nothing is registered until its
     * installRefers runs, which ComponentRegistry.installRefers does for every BaseCompRefer it is
     * given.
     */
    public ComponentRefer innerBuildComponentRefer(final int bizId, final Class<? extends Component> compClass,
                                                   final Class<? extends Component> interfaceClass) {
        return new BaseCompRefer() {
            @Override
            public void installRefers() {
                addRefers(compClass, bizId, interfaceClass);
            }
        };
    }

}
