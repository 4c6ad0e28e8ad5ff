/*
 * Orders components by their declared dependencies, creates their instances and keeps the shared
 * singleton records. buildInfos turns each component class into a Node, and every dependency of a
 * node is pushed at least one depth level below it. Layout merges related nodes and sorts all
 * infos by descending depth, and createComponent then instantiates in that order so dependencies
 * exist before their dependents. The ComponentInfo objects from getInfo live in the static
 * infoCache, so depth changes persist across calls and across businesses. installRefers finds the
 * refer classes for the built-in components by name and installs them together with any extra
 * refers.
 */
package com.tencent.gaya.framework.internal;

import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.foundation.api.comps.tools.SDKCache;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.internal.BuilderUtil;
import com.tencent.gaya.foundation.internal.StringConcat;
import com.tencent.gaya.framework.BaseCompRefer;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.StatefullComponent;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.exception.IllegalDependentException;
import com.tencent.gaya.framework.tools.ReflectTool;
import com.tencent.gaya.framework.tools.Streams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentRegistry {

    /**
     * getInfo gives these classes depth 1000, which puts them ahead of ordinary components in the
     * sorted creation order.
     */
    public static final Class<? extends Component>[] BUILT_IN_COMPONENTS = new Class[]{
            SDKFunc.class, SDKLog.class, SDKFileFinder.class, SDKCache.class,
            SDKCloudControl.class, SDKInfo.class,
            SDKNetwork.class, SDKProtocol.class,
            SDKJobs.class,
            SDKCrashMonitor.class,
            SDKReport.class,
    };

    /**
     * Static and keyed by component class; holds both the depth records made by getInfo and the
     * global singleton instances stored by createComponent.
     */
    public static final Map<Class<? extends Component>, ComponentInfo> infoCache = new HashMap<>();
    /**
     * Non-global singletons, one list per bizId, searched by class.
     */
    public static final Map<Integer, List<ComponentInfo>> bizInfos = new HashMap<>();

    /**
     * Builds or reuses an instance. A singleton is looked up first, globally or per biz. Otherwise
     * a new implementation instance is made, falling back to a proxy of the interface.
     * Non-singletons are never stored, so every call for one yields a fresh object.
     */
    public static <C extends Component> C createComponent(final int bizId, final Class<C> componentClass) {
        SDKComp comp = componentClass.getAnnotation(SDKComp.class);
        // Every component interface must carry SDKComp; without it IllegalDependentException is
        // thrown.
        if (comp == null) {
            throw new IllegalDependentException("组件必须添加@SDKComp注解声明：" + componentClass);
        }
        final boolean global = comp.global();
        final boolean singleton = comp.singleton();
        Class<? extends Component> implClass = BaseCompRefer.getComponentImplClass(bizId, componentClass);

        Object base = null;

        if (singleton) {
            ComponentInfo info = null;
            // An infoCache entry whose component is still null, as getInfo creates them, counts as
            // a miss and leads to a new instance.
            if (global) {
                info = infoCache.get(componentClass);
            } else {
                List<ComponentInfo> bizInfo = bizInfos.get(bizId);
                if (bizInfo != null) {
                    info = Streams.singleWhere(bizInfo, new Streams.FindFilter<ComponentInfo>() {
                        @Override
                        public boolean find(ComponentInfo o) {
                            return o.bizId == bizId && o.componentClass == componentClass;
                        }
                    });
                }
            }
            if (info != null) {
                base = info.component;
            }
        }

        if (base == null) {
            if (implClass != null) {
                base = ReflectTool.newInstance(implClass);
            }
            // Covers both a missing implementation class and a null result from newInstance.
            if (base == null) {
                base = ReflectTool.newProxyInstance(componentClass);
            }

            if (singleton) {
                ComponentInfo info = new ComponentInfo(componentClass);
                info.bizId = bizId;
                info.component = (Component) base;
                if (global) {
                    // A global singleton is shared by every business, so a StatefullComponent
                    // instance is rejected before it is stored.
                    if (StatefullComponent.class.isAssignableFrom(base.getClass())) {
                        throw new IllegalDependentException("全局单例组件[" + componentClass + "]必须是继承StatelessComponent类");
                    }
                    // Replaces any entry getInfo left for this class; the new info starts at depth
                    // 0.
                    infoCache.put(componentClass, info);
                } else {
                    List<ComponentInfo> infos = bizInfos.get(bizId);
                    if (infos == null) {
                        bizInfos.put(bizId, infos = new ArrayList<>());
                    }
                    infos.add(info);
                }
            }
        }
        return (C) base;
    }

    /**
     * Returns the one shared info per class. It is created on first use with depth 1000 for
     * built-ins and 0 otherwise, and the same object is handed out afterwards so depth updates
     * accumulate.
     */
    public static ComponentInfo getInfo(Class<? extends Component> componentClass) {
        ComponentInfo info = infoCache.get(componentClass);
        if (info == null) {
            boolean isBuiltIn = Streams.contains(Streams.asList(BUILT_IN_COMPONENTS), componentClass);
            info = isBuiltIn ? new ComponentInfo(componentClass, 1000) : new ComponentInfo(componentClass);
            infoCache.put(componentClass, info);
        }
        return info;
    }


    /**
     * Graph node for one component: its shared info plus the infos it depends on.
     */
    public static class Node {
        public final ComponentInfo info;
        public List<ComponentInfo> dependencies;

        public Node(Class<? extends Component> componentClass) {
            info = getInfo(componentClass);
        }

        /**
         * Checks only a direct self-reference: throws when componentClass itself is in the
         * dependency list.
         */
        public void checkNoCycle(Class<? extends Component> componentClass, List<Class<? extends Component>> dependencies)
                throws IllegalDependentException {
            if (dependencies == null) return;
            for (Class<? extends Component> item : dependencies) {
                if (componentClass == item) {
                    throw new IllegalDependentException("依赖组件[" + item + "]相互引用! ");
                }
            }
        }

        /**
         * Adds each dependency once and keeps it at least one level below this node. With this
         * node at depth 0 and a dependency at 0, the dependency moves to 1; one already at 1000
         * stays there.
         */
        public void addDependencies(List<Class<? extends Component>> dependencies) {
            if (dependencies == null) return;
            checkNoCycle(info.componentClass, dependencies);
            if (this.dependencies == null) {
                this.dependencies = new ArrayList<>();
            }
            for (Class<? extends Component> item : dependencies) {
                ComponentInfo dependency = getInfo(item);
                if (!this.dependencies.contains(dependency)) {
                    // A dependency must sit deeper than the component that needs it
                    this.dependencies.add(dependency);
                    if (dependency.depth <= info.depth) {
                        dependency.depth = info.depth + 1;
                    }
                }
            }
        }

        /**
         * Absorbs another node when it is the same component or one this node depends on, copying
         * that node's dependencies here. A self-reference found while copying is rethrown with
         * both component names.
         */
        public boolean mergeFrom(Node node) {
            // Unrelated nodes are refused, so Layout keeps them as separate roots.
            if (node == null || (node.info != info && (dependencies == null || !dependencies.contains(node.info)))) {
                return false;
            }
            try {
                List<Class<? extends Component>> nodeDependencies =
                        Streams.map(node.dependencies, new Streams.ListFilter<ComponentInfo, Class<? extends Component>>() {
                            @Override
                            public Class<? extends Component> each(ComponentInfo o) {
                                return o.componentClass;
                            }
                        });
                addDependencies(nodeDependencies);
                return true;
            } catch (IllegalDependentException e) {
                throw new IllegalDependentException(info.componentClass + "和" + node.info.componentClass + "]组件相互依赖");
            }
        }
    }

    /**
     * Collects the nodes and produces the creation order from them.
     */
    public static class Layout {

        public List<Node> nodes;

        /**
         * Sorts by descending depth: for depths 1000 and 1 the result is 1 - 1000 < 0, so the
         * depth-1000 info comes first.
         */
        public static int compareByDepth(ComponentInfo o1, ComponentInfo o2) {
            return o2.depth - o1.depth;
        }

        public List<Class<? extends Component>> sortedComponents() {
            if (nodes == null || nodes.isEmpty()) {
                return Collections.emptyList();
            }
            // ComponentInfo equality is by class only, so the set merges a component reached both
            // as a root and as a dependency.
            Set<ComponentInfo> set = new HashSet<>();
            // Keep every dependency deeper than its dependent before sorting, repeating until
            // the depths carry through whole dependency chains
            for (int pass = 0; pass < nodes.size(); pass++) {
                boolean changed = false;
                for (Node item : nodes) {
                    for (ComponentInfo comp : item.dependencies) {
                        if (comp.depth <= item.info.depth) {
                            comp.depth = item.info.depth + 1;
                            changed = true;
                        }
                    }
                }
                if (!changed) break;
            }
            for (Node item : nodes) {
                set.addAll(item.dependencies);
                set.add(item.info);
            }

            List<ComponentInfo> infos = new ArrayList<>(set);
            // Deepest first, so dependencies are created before their dependents
            Collections.sort(infos, new CompInfoComparator());

            return Streams.map(infos, new Streams.ListFilter<ComponentInfo, Class<? extends Component>>() {
                @Override
                public Class<? extends Component> each(ComponentInfo o) {
                    return o.componentClass;
                }
            });
        }

        /**
         * Merges the node into every existing node that accepts it; only when none does is it
         * appended as a new root.
         */
        public void add(Node node) throws IllegalDependentException {
            if (node == null) return;
            if (nodes == null) {
                nodes = new ArrayList<>();
            }
            if (!nodes.isEmpty()) {
                boolean merged = false;
                for (Node item : nodes) {
                    if (item.mergeFrom(node)) {
                        merged = true;
                    }
                }
                if (merged) return;
            }
            nodes.add(node);
        }
    }

    /**
     * Per-class record of depth, owning biz and instance; equals and hashCode use componentClass
     * only.
     */
    public static class ComponentInfo {
        public final Class<? extends Component> componentClass;
        /**
         * Defaults to 0; isBoundToOtherBiz compares against this value.
         */
        public int bizId;
        public Component component;
        public int depth;

        public ComponentInfo(Class<? extends Component> componentClass) {
            this.componentClass = componentClass;
        }

        public ComponentInfo(Class<? extends Component> componentClass, int depth) {
            this.componentClass = componentClass;
            this.depth = depth;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ComponentInfo that = (ComponentInfo) o;

            return componentClass != null ? componentClass.equals(that.componentClass) : that.componentClass == null;
        }

        @Override
        public int hashCode() {
            return componentClass != null ? componentClass.hashCode() : 0;
        }

        @Override
        public String toString() {
            return BuilderUtil.newBuilder("CompInfo{comp=")
                    .append(componentClass)
                    .append("}")
                    .toString();
        }
    }

    /**
     * Finds refer classes by name. Module m with no prefix gives com.tencent.gaya.CompRefer_m, and
     * prefix p gives com.tencent.gaya.p.CompRefer_m. Components with an empty module are skipped,
     * as are classes that cannot be found or give no instance.
     */
    public List<ComponentRefer> loadBuiltInRefers() {
        List<ComponentRefer> list = new ArrayList<ComponentRefer>();
        for (Class<? extends Component> component : BUILT_IN_COMPONENTS) {
            SDKComp comp = component.getAnnotation(SDKComp.class);
            if (comp == null) {
                throw new IllegalDependentException("组件必须添加@SDKComp注解声明：" + component);
            }
            String module = comp.module();
            String referClsPrefix = comp.referClsPrefix();
            if (!TextUtils.isEmpty(module)) {
                String className = TextUtils.isEmpty(referClsPrefix) ?
                        StringConcat.concat("com.tencent.gaya.CompRefer_", module) :
                        BuilderUtil.newBuilder("com.tencent.gaya.")
                                .append(comp.referClsPrefix())
                                .append(".CompRefer_")
                                .append(module)
                                .toString();
                // Uses this class's loader, so the refer classes must be visible to it.
                Class<?> referClz = ReflectTool.findClass(className, getClass().getClassLoader());
                if (referClz != null) {
                    ComponentRefer refer = (ComponentRefer) ReflectTool.newInstance(referClz);
                    if (refer != null) {
                        list.add(refer);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Lays out every component class with its declared dependencies, then creates the instances in
     * depth order. Each returned ComponentInfo is a fresh wrapper, not the shared one from
     * getInfo.
     */
    public List<ComponentInfo> buildInfos(final int bizId, Set<Class<? extends Component>> components)
            throws IllegalDependentException {

        Layout layout = new Layout();

        for (Class<? extends Component> componentClass : components) {
            Node node = new Node(componentClass);
            SDKComp comp = componentClass.getAnnotation(SDKComp.class);
            if (comp == null) {
                throw new IllegalDependentException("组件必须添加@SDKComp注解声明：" + componentClass);
            }
            Class<? extends Component>[] dependencies = comp.dependencies();
            // Duplicate entries in the annotation's dependency array are collapsed before they
            // reach addDependencies.
            HashSet<Class<? extends Component>> set = new HashSet<>(Streams.asList(dependencies));
            node.addDependencies(new ArrayList<Class<? extends Component>>(Collections.unmodifiableCollection(set)));
            layout.add(node);
        }

        List<Class<? extends Component>> sortedComponents = layout.sortedComponents();
        List<ComponentInfo> componentInfos = new ArrayList<>();
        for (Class<? extends Component> component : sortedComponents) {
            // Creation follows sortedComponents, so a dependency's singleton exists before the
            // component that needs it is built.
            Component actual = createComponent(bizId, component);
            if (actual != null) {
                ComponentInfo info = new ComponentInfo(component);
                info.bizId = bizId;
                info.component = actual;
                componentInfos.add(info);
            }
        }
        return componentInfos;
    }

    /**
     * Built-in refers go first and extras after; only BaseCompRefer instances are installed, and
     * any other ComponentRefer is ignored.
     */
    public void installRefers(List<ComponentRefer> extraComponentRefers) {
        List<ComponentRefer> list = loadBuiltInRefers();
        if (extraComponentRefers != null) {
            list.addAll(extraComponentRefers);
        }
        for (ComponentRefer item : list) {
            if (item instanceof BaseCompRefer) {
                ((BaseCompRefer) item).installRefers();
            }
        }
    }


    /**
     * True when infoCache holds an entry for the class with a different bizId; entries made by
     * getInfo carry bizId 0.
     */
    public static <C extends Component> boolean isBoundToOtherBiz(int bizId, Class<C> componentClass) {
        ComponentInfo info = infoCache.get(componentClass);
        return info != null && info.bizId != bizId;
    }

}
