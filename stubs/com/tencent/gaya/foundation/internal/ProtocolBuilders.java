// Stand-in for the Tencent map SDK's gaya ProtocolBuilders (not served): the builder of a protocol's options that the
// protocol component brings.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.framework.interfaces.IBuilder;

public final class ProtocolBuilders {
    private ProtocolBuilders() {
    }

    public static class DefaultProtocolBuilder implements IBuilder<Protocol.Options> {
        @Override
        public Protocol.Options build() {
            return new ProtocolOptions();
        }
    }
}
