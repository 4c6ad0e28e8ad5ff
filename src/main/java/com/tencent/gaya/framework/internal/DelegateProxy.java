/*
 * Per-business component container behind SDKContext. It holds the instances for one bizId,
 * decides when each lifecycle component gets onCreate and hands components out through
 * getComponent. Eager components are created on the next createEagerComponents call and lazy ones
 * on their first getComponent, while every registered observer also joins the business-wide
 * dispatcher. getComponent creates missing components through ComponentRegistry, replaces
 * non-singletons on each call and moves a component to this business when it was last bound to
 * another.
 */
package com.tencent.gaya.framework.internal;

import android.content.Context;

import com.tencent.gaya.foundation.internal.BuilderUtil;
import com.tencent.gaya.foundation.internal.LifecycleDispatcher;
import com.tencent.gaya.framework.BizContainer;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.LifecycleComponent;
import com.tencent.gaya.framework.LifecycleOwner;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKDelegate;
import com.tencent.gaya.framework.StatefullComponent;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.ReflectTool;
import com.tencent.gaya.framework.tools.Streams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DelegateProxy extends SDKDelegate {

    /**
     * Instances keyed by the class they were registered under.
     */
    public Map<Class<? extends Component>, Component> components = new HashMap<Class<? extends Component>, Component>();
    /**
     * Registered but not yet created; an entry leaves the list after its first getComponent
     * dispatches onCreate.
     */
    public List<Component> lazyComponents = new CopyOnWriteArrayList<Component>();
    /**
     * Components waiting for onCreate; emptied by every createEagerComponents call.
     */
    public List<Component> eagerComponents = new CopyOnWriteArrayList<Component>();

    public final SDKContext context;
    public final LifecycleDispatcher lifecycle;
    public final BizOptions options;

    public DelegateProxy(Context platformContext, int bizId, BizOptions bizOptions) {
        context = new SDKContext(platformContext, bizId, this);
        lifecycle = new LifecycleDispatcher(context);
        options = bizOptions;
    }

    @Override
    public BizOptions getBizOptions() {
        return options;
    }

    @Override
    public LifecycleDispatcher getLifecycle() {
        return lifecycle;
    }

    /**
     * Each eager component gets its own dispatcher, so onCreate reaches only that component's
     * observer. Clearing the list afterwards means later calls create only newly registered
     * components.
     */
    public void createEagerComponents() {
        for (Component item : eagerComponents) {
            if (item instanceof LifecycleComponent) {
                LifecycleDispatcher dispatcher = new LifecycleDispatcher(context);
                dispatcher.registerObserver(((LifecycleComponent) item).getLifecycleObserver());
                dispatcher.dispatchOnCreate();
            }
        }
        eagerComponents.clear();
    }

    /**
     * Resolves the annotated interface, then reuses, replaces or creates the instance and runs any
     * pending onCreate. It rebinds the component to this business if needed and finally dispatches
     * start and resume.
     */
    @Override
    public <Comp extends Component> Comp getComponent(Class<Comp> componentClass) {
        if (componentClass == null) return null;
        Class<? extends Component> interfaceClass = resolveInterfaceClass(componentClass);
        SDKComp comp = interfaceClass.getAnnotation(SDKComp.class);
        assert comp != null;

        Component result = components.get(interfaceClass);

        // A non-singleton is discarded on every request: a stateful one is paused, stopped and
        // destroyed through its own owner, then removed so a new instance is made below.
        if (result != null && !comp.singleton()) {
            if (StatefullComponent.class.isAssignableFrom(result.getClass())) {
                LifecycleOwner owner = ((LifecycleComponent) result).newLifecycleOwner();
                owner.dispatchOnPause();
                owner.dispatchOnStop();
                owner.dispatchOnDestroy();
            }
            removeComponent(interfaceClass);
            result = null;
        }

        if (result == null) {
            if ((result = ComponentRegistry.createComponent(context.getBizId(), interfaceClass)) != null) {
                // Records the instance in the shared info kept by ComponentRegistry.
                ComponentRegistry.getInfo(interfaceClass).component = result;
                if (result instanceof LifecycleComponent) {
                    LifecycleComponent lifeCallbackComp = (LifecycleComponent) result;
                    registerComponent(interfaceClass, lifeCallbackComp);
                }
            }
        }

        assert result != null;

        // Flushes any eager components, including one just registered above.
        createEagerComponents();

        LifecycleOwner lifecycleOwner = new LifecycleDispatcher(context);
        // A lazy component receives onCreate only the first time it is fetched, because it is then
        // removed from lazyComponents.
        if (Streams.index(lazyComponents, result) != -1) {
            if (result instanceof LifecycleComponent) {
                LifecycleOwner.LifecycleObserver observer = ((LifecycleComponent) result).getLifecycleObserver();
                if (observer != null) {
                    lifecycleOwner.registerObserver(observer);
                    lifecycleOwner.dispatchOnCreate();
                }
            }
            lazyComponents.remove(result);
        }

        // If the shared info belongs to another bizId, it is reassigned here and the component is
        // given the new context.
        if (ComponentRegistry.isBoundToOtherBiz(context.getBizId(), interfaceClass)) {
            ComponentRegistry.getInfo(interfaceClass).bizId = context.getBizId();
            if (result instanceof LifecycleComponent) {
                LifecycleComponent lifeCallbackComp = (LifecycleComponent) result;
                lifeCallbackComp.onBizContextChange(context);
            }
        }

        if (result instanceof LifecycleComponent) {
            lifecycleOwner.registerObserver(((LifecycleComponent) result).getLifecycleObserver());
        }
        lifecycleOwner.dispatchOnStart();
        lifecycleOwner.dispatchOnResume();
        return (Comp) result;
    }

    @Override
    public void registerBiz(BizContainer bizContainer) {
        if (bizContainer != null) {
            bizContainer.onContextRegistered(context);
        }
    }

    @Override
    public void registerComponent(Class<? extends Component> componentClass, LifecycleComponent component) {
        // A component without SDKComp is treated as eager.
        SDKComp sdkcomp = componentClass.getAnnotation(SDKComp.class);
        boolean lazyInitialize = sdkcomp == null ? false : sdkcomp.lazyInitialize();

        if (lazyInitialize) {
            lazyComponents.add(component);
        } else {
            eagerComponents.add(component);
        }
        components.put(componentClass, component);

        LifecycleOwner.LifecycleObserver observer = component.getLifecycleObserver();
        // Observers also join the business-wide dispatcher, which removeComponent undoes.
        lifecycle.registerObserver(observer);
    }

    @Override
    public void unregisterComponent(LifecycleComponent component) {
        // The SDKCompRefer annotation names the interface class that removeComponent takes the
        // component out under.
        SDKCompRefer rc = resolveComponentClass(component).getAnnotation(SDKCompRefer.class);
        if (rc != null) {
            removeComponent(rc.interfaceCls());
        }
    }

    /**
     * Takes the instance out of the map, the business-wide dispatcher and both pending lists, so
     * this proxy sends it no further lifecycle events.
     */
    public void removeComponent(Class<? extends Component> componentClass) {
        Component obj = components.remove(componentClass);
        if (obj instanceof LifecycleComponent) {
            LifecycleComponent lifecycleComponent = (LifecycleComponent) obj;
            lifecycle.unregisterObserver(lifecycleComponent.getLifecycleObserver());
        }
        eagerComponents.remove(obj);
        lazyComponents.remove(obj);
    }

    /**
     * Returns the class itself if it carries SDKComp, else the first Component super-interface
     * that does, else the input unchanged; this lets callers pass an implementation class.
     */
    public final Class<? extends Component> resolveInterfaceClass(Class<? extends Component> inputClass) {
        SDKComp pin = inputClass.getAnnotation(SDKComp.class);
        if (pin == null) {
            for (Class<? extends Component> cls : ReflectTool.findSuperInterfaces(inputClass, Component.class)) {
                pin = cls.getAnnotation(SDKComp.class);
                if (pin != null) {
                    return cls;
                }
            }
        }
        return inputClass;
    }

    /**
     * Finds the class carrying SDKCompRefer, either the component's own class or the superclass
     * picked by Streams.singleWhere. Throws IllegalStateException when none of them has the
     * annotation.
     */
    public final Class<? extends Component> resolveComponentClass(Component component) {
        Class<? extends Component> componentClass = (Class<? extends Component>) component.getClass();
        SDKCompRefer rc = componentClass.getAnnotation(SDKCompRefer.class);
        if (rc == null) {
            Class<? extends Component> cls = (Class<? extends Component>) Streams.singleWhere(
                    Streams.asList(ReflectTool.findSuperClasses(component.getClass())),
                    new Streams.FindFilter<Class<? extends Component>>() {
                @Override
                public boolean find(Class<? extends Component> item) {
                    SDKCompRefer rc0 = item.getAnnotation(SDKCompRefer.class);
                    return rc0 != null;
                }
            });
            if (cls == null) {
                throw new IllegalStateException(BuilderUtil.newBuilder("解除注册组件[")
                        .append(component.getClass())
                        .append("]时，类或父类未添加@SDKCompRefer声明！")
                        .toString());
            }
            componentClass = cls;
        }
        return componentClass;
    }

}
