// Stand-in for the ad SDK's AdActionStats (not in the tree): the counts and times of the interactive clicks (slots 1 to 3) that the SDK keeps.
package com.belrenor.cache;

public class AdActionStats {
    private static final AdActionStats INSTANCE = new AdActionStats();
    public long firstTime;
    public long secondTime;
    public long thirdTime;
    public int firstCount;
    public int secondCount;
    public int thirdCount;
    public long lastTime;
    public int totalCount;

    public static AdActionStats getInstance() {
        return INSTANCE;
    }

    public int countFor(int slot) {
        return slot == 1 ? firstCount : slot == 2 ? secondCount : slot == 3 ? thirdCount : 0;
    }
}
