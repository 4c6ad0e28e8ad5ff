/*
 * Carries protocol settings in a KVMap.KeyValues store exposed through ProtocolConf.data(). The
 * nested builder fills its own store with a net proxy list, a privacy-protection flag and an HTTPS
 * flag through chained calls. build then wraps that store itself, not a copy.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.protocol.ProtocolConf;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.List;

public class ProtocolConfigImpl implements ProtocolConf {
    public final KVMap.KeyValues values;

    public ProtocolConfigImpl(KVMap.KeyValues values) {
        this.values = values;
    }

    @Override
    public KVMap.KeyValues data() {
        return values;
    }

    public static class ProtocolConfigBuilder {
        public final KVMap.KeyValues values = new KVMap.KeyValues();

        public static ProtocolConfigBuilder create() {
            return new ProtocolConfigBuilder();
        }

        public ProtocolConfigBuilder withNetProxies(List<NetProxyConfig.NetProxyEntry> proxies) {
            values.addValue(Attribute.NET_PROXY_LIST, List.class, proxies);
            return this;
        }

        public ProtocolConfigBuilder withPrivacyProtection(boolean enable) {
            values.addValue(Attribute.PRIVACY_PROTECTION, boolean.class, enable);
            return this;
        }

        public ProtocolConfigBuilder withHttps(boolean enable) {
            values.addValue(ProtocolConf.Attribute.USE_HTTPS, boolean.class, enable);
            return this;
        }

        /**
         * Calling build more than once on one builder gives configs that share the same store.
         */
        public ProtocolConfigImpl build() {
            return new ProtocolConfigImpl(values);
        }
    }
}
