/*
 * Factory that returns a new SharedPrefsStore for each call. The first call points StoreRuntime at
 * the CPU executor from TaskExecutor, when one exists, and installs ErrorLogger.
 */
package com.belrenor.store;

import com.belrenor.executor.ExecutorManager;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.kv.StoreRuntime;
import com.belrenor.storage.StoreConfig;

import java.util.concurrent.ExecutorService;

/**
 * StoreProvider
 * 存储提供者
 * 创建 SP 存储实例的工厂
 */
public abstract class StoreProvider {

    public static volatile boolean initialized;

    public static SharedPrefsStore getStore(StoreConfig config) {
        if (!initialized) {
            // 首次创建时配置存储引擎的线程池与日志
            initialized = true;
            ExecutorManager executorManager = TaskExecutor.getInstance().executorManager;
            ExecutorService executorService;
            if (executorManager != null) {
                executorService = executorManager.getCpuExecutor();
            } else {
                executorService = null;
            }
            // With no executor available, StoreRuntime.executor keeps whatever it already held.
            if (executorService != null) {
                StoreRuntime.executor = executorService;
            }
            StoreRuntime.logger = new ErrorLogger();
        }
        // Each wrapper is new, but wrappers with the same directory and name share one FileStore.
        return new SharedPrefsStore(config);
    }

}
