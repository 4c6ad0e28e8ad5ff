// Stand-in for the BeiZi SDK's RandomUtils (ad SDK, not served): random draws for sampling.
package com.dalrilor.fusion;

import java.util.Random;

public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A number from 0 to bound - 1. */
    public static int getRandomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /** Whether a draw falls within the rate, in percent. */
    public static boolean isHit(int rate) {
        return getRandomInt(100) < rate;
    }
}
