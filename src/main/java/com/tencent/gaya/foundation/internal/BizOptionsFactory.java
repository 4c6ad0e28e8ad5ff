/*
 * Builds BizOptions for one business id on top of a key-value store fetched from KVMap under a
 * name derived from that id; for example, id 2 gives "gaya-options-biz-2". Option objects are
 * copied into that store, and the store itself is handed to BizOptionsImpl.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.tools.KVMap;

/**
 * 用于构造 {@link BizOptions}。
 */
public final class BizOptionsFactory {

    public final int bizId;

    public final KVMap.KeyValues options;

    public static BizOptionsFactory of(int bizId) {
        return new BizOptionsFactory(bizId);
    }

    public BizOptionsFactory applyOptions(Object options) {
        this.options.copyFrom(options);
        return this;
    }

    public BizOptions build() {
        return buildWith(null);
    }

    public BizOptionsFactory(int bizId) {
        this.bizId = bizId;
        this.options = KVMap.get("gaya-options-biz-" + bizId);
    }

    public BizOptions buildWith(Object options) {
        applyOptions(options);
        return new BizOptionsImpl(bizId, this.options);
    }
}
