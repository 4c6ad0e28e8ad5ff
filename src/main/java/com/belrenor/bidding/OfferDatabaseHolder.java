package com.belrenor.bidding;

import com.belrenor.config.FeatureFlags;
import com.belrenor.database.StorageFactory;
import com.belrenor.database.StorageProvider;

import java.util.concurrent.ConcurrentHashMap;

public final class OfferDatabaseHolder {
    public static volatile OfferDatabaseHolder instance;
    public StorageFactory database;

    public OfferDatabaseHolder() {
        this.database = null;
        if (FeatureFlags.get().context != null) {
            this.database = StorageFactory.create(StorageProvider.of(FeatureFlags.get().context));
        }
        // The map is created but never stored.
        new ConcurrentHashMap(3);
    }

    // Double-checked locking singleton
    // Thread-safe and lazy-loaded for performance and concurrency.
    // volatile ensures visibility across threads.
    public static OfferDatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (OfferDatabaseHolder.class) {
                if (instance == null) {
                    instance = new OfferDatabaseHolder();
                }
            }
        }
        return instance;
    }

}
