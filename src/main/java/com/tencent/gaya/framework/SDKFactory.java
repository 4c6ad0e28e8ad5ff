/*
 * Per-business factory whose static helpers create builder and options objects for a component. A
 * registered implementation class is instantiated reflectively; otherwise a proxy of the interface
 * is returned. The obtain variants go through the BaseSDKFactory cache so repeated calls can
 * return the same object, while the new variants cache only when asked. Subclasses supply their
 * component refers via loadComponentRefers.
 */
package com.tencent.gaya.framework;

import android.content.Context;

import com.tencent.gaya.foundation.internal.FactoryBuilderBase;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.internal.BaseSDKFactory;
import com.tencent.gaya.framework.tools.ReflectTool;

import java.util.List;

public abstract class SDKFactory extends BaseSDKFactory {

    public static class Builder extends FactoryBuilderBase {

        public Builder(int bizId) {
            super(bizId);
        }

        @Override
        public SDKFactory build(Context context) {
            return innerBuild(context);
        }

    }

    public static Builder create(int bizId) {
        return new Builder(bizId);
    }

    public static <B extends IBuilder<?>> B newBuilder(int bizId, Class<? extends Component> component,
                                                       Class<B> builder, boolean saveCache) {
        // Null means no implementation is registered for this ID and component, so the proxy
        // fallback below is used.
        Class<? extends B> p = BaseSDKFactory.getCompRefBuildImplementClass(bizId, component, builder);
        if (p != null) {
            B b = ReflectTool.newInstance(p);
            if (saveCache) {
                saveCacheObj(bizId, component, builder, b);
            }
            return b;
        }
        return ReflectTool.newProxyInstance(builder);
    }

    public static <O extends IKVOptions> O newKVOptions(int bizId, Class<? extends Component> component,
                                                        Class<O> options, boolean saveCache) {
        Class<? extends O> p = BaseSDKFactory.getCompRefOptionImplementClass(bizId, component, options);
        if (p != null) {
            O o = ReflectTool.newInstance(p);
            if (saveCache) {
                saveCacheObj(bizId, component, options, o);
            }
            return o;
        }
        return ReflectTool.newProxyInstance(options);
    }

    /**
     * Checks the cache first; on a miss it creates the object with saveCache true, so a registered
     * implementation is stored for the next call.
     */
    public static <T extends IBuilder<?>> T obtainBuilder(int bizId, Class<? extends Component> component, Class<T> builder) {
        T b = BaseSDKFactory.getCacheObj(bizId, component, builder);
        if (b == null) {
            b = newBuilder(bizId, component, builder, true);
        }
        return b;
    }

    public static <T extends IKVOptions> T obtainKVOptions(int bizId, Class<? extends Component> component, Class<T> options) {
        T o = BaseSDKFactory.getCacheObj(bizId, component, options);
        if (o == null) {
            o = newKVOptions(bizId, component, options, true);
        }
        return o;
    }

    public SDKFactory(int bizId) {
        super(bizId);
    }

    /**
     * Final so every subclass hands out the delegate proxy from BaseSDKFactory.
     */
    @Override
    public final SDKDelegate getDelegate() {
        return getDelegateProxy();
    }

    @Override
    public abstract List<ComponentRefer> loadComponentRefers();

    /**
     * Creates a refer that binds an interface to its implementation class for bizId.
     */
    public ComponentRefer buildComponentRefer(
            int bizId,
            Class<? extends Component> faceleClass,
            Class<? extends Component> implementClass) {
        return innerBuildComponentRefer(bizId, faceleClass, implementClass);
    }

}
