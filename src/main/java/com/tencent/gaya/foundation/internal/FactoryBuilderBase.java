/*
 * Base for builders that create the SDKFactory of one business id. innerBuild uses the factory
 * class set in the options if there is one. Otherwise id 0 gets DefaultSdkFactory, and other ids
 * map to a class name under the biz package that is looked up reflectively, falling back to
 * DefaultSdkFactory. The chosen class is instantiated with the id and initialized with the Android
 * context and the options, so options must be set before building.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.util.Log;

import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKFactory;
import com.tencent.gaya.framework.tools.ReflectTool;

public abstract class FactoryBuilderBase {

    private static final String BIZ_FACTORY_PACKAGE_PREFIX = "com.tencent.gaya.biz.";

    public BizOptions bizOptions;

    public final int bizId;

    public FactoryBuilderBase(int bizId) {
        this.bizId = bizId;
    }

    public FactoryBuilderBase options(BizOptions options) {
        this.bizOptions = options;
        return this;
    }

    public abstract SDKFactory build(Context androidContext);

    public SDKFactory innerBuild(Context androidContext) {

        // bizOptions is dereferenced directly, so options() must have been called first.
        Class<?> factoryClass = bizOptions.getValue(BizOptions.Attribute.BIZ_FACTORY, Class.class);
        String bizClassName = "";
        if (factoryClass == null) {
            // 业务ID：1 地图，2 导航，6 检索
            switch (bizId) {
                case 1:
                    bizClassName = "MapFactory";
                    break;
                case 2:
                    bizClassName = "NaviFactory";
                    break;
                case 6:
                    bizClassName = "SearchFactory";
                    break;
            }

            if(bizId == 0){
                factoryClass = DefaultSdkFactory.class;
            }else{
                // For example, bizId 2 gives "com.tencent.gaya.biz.NaviFactory". For an id other
                // than 1, 2 or 6 the name stays empty, so the lookup uses the bare prefix; if that
                // is not found, DefaultSdkFactory is used.
                String bizClassFullName = StringConcat.concat(BIZ_FACTORY_PACKAGE_PREFIX, bizClassName);
                factoryClass = ReflectTool.findClass(bizClassFullName, SDKFactory.class, getClass().getClassLoader());
                if (factoryClass == null) {
                    Log.w("SDK.FWK", "Not found class: " + bizClassName);
                    factoryClass = DefaultSdkFactory.class;
                }
            }
        }
        SDKFactory factory = (SDKFactory) ReflectTool.newInstance(factoryClass, bizId);
        factory.doInitialize(androidContext, bizOptions);
        return factory;
    }
}
