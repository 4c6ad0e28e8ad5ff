// Stand-in for the Tencent map SDK's gaya ApolloConfigHost (not served): what the cloud-config store asks of its host.
package com.tencent.gaya.foundation.internal;

import android.content.Context;

public interface ApolloConfigHost {
    Context getContext();
}
