// Stand-in for the ad SDK's StatsSaveTask (not in the tree): saves the click stats; here they stay in memory, so there is nothing to write.
package com.belrenor.cache;

import com.belrenor.executor.NamedTask;

public class StatsSaveTask extends NamedTask {
    public final AdActionStats stats;

    public StatsSaveTask(AdActionStats stats) {
        this.stats = stats;
    }

    @Override
    public void runTask() {
    }
}
