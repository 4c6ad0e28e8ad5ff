// Stand-in for the ad SDK's StoreRuntime (not in the tree): the executor and logger of the key-value file stores.
package com.belrenor.kv;

import com.belrenor.log.Logger;

import java.util.concurrent.ExecutorService;

public class StoreRuntime {
    public static ExecutorService executor;
    public static Logger logger;
}
