// Stand-in for the ad SDK's CommitTask (not in the tree): writes a key-value file store to its file.
package com.belrenor.kv;

import com.belrenor.storage.FileStore;

public class CommitTask implements Runnable {
    private final FileStore store;

    public CommitTask(FileStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.commitSync();
    }
}
