// Stand-in for the BeiZi SDK's DataProviderImpl (ad SDK, not served): a DataProvider over the given context.
package com.dalrilor.fusion;

import android.content.Context;

public class DataProviderImpl implements DataProvider {
    private final Context context;

    public DataProviderImpl(Context context) {
        this.context = context;
    }
}
