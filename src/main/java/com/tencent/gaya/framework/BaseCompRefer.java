/*
 * Keeps a process-wide registry from each component interface to its implementation classes, one
 * class per business ID. addRefers fills it and keeps only the first class registered for a given
 * ID. getComponentImplClass reads it, preferring an exact ID match and otherwise falling back to
 * the entry with ID 0.
 */
package com.tencent.gaya.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 组件接口与其实现类的映射注册表，按业务ID区分实现，业务ID为0的实现作为默认实现。
 */
public abstract class BaseCompRefer implements ComponentRefer {
    public static final Map<Class<? extends Component>, List<ComponentImpl>> sCompImpls = new HashMap<>();

    public static class ComponentImpl {
        public int key;
        public Class<? extends Component> implClass;

        public ComponentImpl(int key, Class<? extends Component> implClass) {
            this.key = key;
            this.implClass = implClass;
        }
    }

    /**
     * A second registration with a bizKey already present for this component is silently dropped,
     * so the first implementation registered wins.
     */
    public final void addRefers(Class<? extends Component> component, int bizKey, Class<? extends Component> impl) {
        List<ComponentImpl> impls = sCompImpls.get(component);
        if (impls == null) {
            impls = new ArrayList<>();
            sCompImpls.put(component, impls);
        }

        for (ComponentImpl i : impls) {
            if (i.key == bizKey) {
                return;
            }
        }

        impls.add(new ComponentImpl(bizKey, impl));
    }

    /**
     * Returns null for a class that is not an interface or has no registrations. Example: with
     * entries {0: A, 2: B}, bizKey 2 returns B and bizKey 6 falls back to A; without the 0 entry,
     * bizKey 6 returns null.
     */
    @SuppressWarnings("unchecked")
    public static <C extends Component> Class<C> getComponentImplClass(int bizKey, Class<C> component) {
        if (!component.isInterface()) return null;

        List<ComponentImpl> impls = sCompImpls.get(component);
        if (impls == null) return null;

        ComponentImpl defaultImpl = null;
        for (ComponentImpl i : impls) {
            if (i.key == 0) {
                defaultImpl = i;
            }

            if (i.key == bizKey) {
                return (Class<C>) i.implClass;
            }
        }
        if (defaultImpl != null) return (Class<C>) defaultImpl.implClass;

        return null;
    }

    public static Set<Class<? extends Component>> getComponents() {
        return sCompImpls.keySet();
    }
}
