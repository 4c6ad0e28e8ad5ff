// Stand-in for the Tencent map SDK's gaya DefaultSdkFactory (not served): the factory of a business that brings no
// factory of its own; it adds no refers beyond the built-in ones, so a component no refer binds is the framework's
// empty proxy (its methods do nothing and answer zero or null), as for the map SDK's start here.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.SDKFactory;

import java.util.ArrayList;
import java.util.List;

public class DefaultSdkFactory extends SDKFactory {
    public DefaultSdkFactory(int bizId) {
        super(bizId);
    }

    @Override
    public List<ComponentRefer> loadComponentRefers() {
        return new ArrayList<>();
    }
}
