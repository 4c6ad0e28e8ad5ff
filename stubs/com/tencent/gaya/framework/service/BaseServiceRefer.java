// Stand-in for the Tencent map SDK's gaya BaseServiceRefer (not served): indexes a business's JCE data classes and
// protocol services by name (a service's name is its @Service name, else its class name).
package com.tencent.gaya.framework.service;

import com.qq.taf.jce.JceStruct;
import com.tencent.gaya.framework.annotation.Service;

import java.util.HashMap;
import java.util.Map;

public final class BaseServiceRefer {
    private BaseServiceRefer() {
    }

    public static class ServiceInfo {
        public final Class serviceClass;

        public ServiceInfo(Class<? extends ProtocolService<?>> serviceClass) {
            this.serviceClass = serviceClass;
        }
    }

    public static Map<String, Class<? extends JceStruct>> getJceDatas(Class<? extends JceStruct>[] classes) {
        Map<String, Class<? extends JceStruct>> map = new HashMap<>();
        if (classes != null) {
            for (Class<? extends JceStruct> c : classes) {
                map.put(c.getName(), c);
            }
        }
        return map;
    }

    public static Map<String, ServiceInfo> getServiceInfos(Class<? extends ProtocolService<?>>[] classes) {
        Map<String, ServiceInfo> map = new HashMap<>();
        if (classes != null) {
            for (Class<? extends ProtocolService<?>> c : classes) {
                Service service = c.getAnnotation(Service.class);
                map.put(service != null ? service.name() : c.getName(), new ServiceInfo(c));
            }
        }
        return map;
    }
}
