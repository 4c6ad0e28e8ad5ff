// Stand-in for the Tencent map SDK's gaya JceResolver (not served): sends a JCE struct argument as the request's body
// and reads the response's body as a JCE struct of the out class.
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;

public class JceResolver<I, O> implements NetResolver {
    private final Class<I> inClass;
    private final Class<O> outClass;

    public JceResolver(Class<I> inClass, Class<O> outClass) {
        this.inClass = inClass;
        this.outClass = outClass;
    }

    @Override
    public Object[] performArgs(int[] range, Object[] args) {
        Object[] picked = NetResolver.super.performArgs(range, args);
        if (picked != null) {
            for (int i = 0; i < picked.length; i++) {
                if (picked[i] instanceof JceStruct && inClass.isInstance(picked[i])) {
                    JceOutputStream out = new JceOutputStream();
                    ((JceStruct) picked[i]).writeTo(out);
                    picked[i] = out.toByteArray();
                }
            }
        }
        return picked;
    }

    @Override
    public Object performResult(NetResponse response, SDKLog log) {
        byte[] data = response != null && response.available() ? response.getDataBody().rawData() : null;
        if (data == null || !JceStruct.class.isAssignableFrom(outClass)) {
            return null;
        }
        try {
            JceStruct struct = (JceStruct) outClass.newInstance();
            JceInputStream in = new JceInputStream();
            in.wrap(data);
            struct.readFrom(in);
            return struct;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
