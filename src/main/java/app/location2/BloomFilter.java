/*
 * Keeps a Bloom filter over strings: adding a string sets one bit per hasher, and a lookup reports
 * a possible match only when all of those bits are set. A small insertion-ordered set of recent
 * adds gives exact hits without touching the bits. Load, lookup, add and getBits all lock the same
 * object, so the bits and the recent set change together. Loading replaces the bits and empties
 * the recent set.
 */
package app.location2;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class BloomFilter {
    public final byte[] lock = new byte[] { };
    public BloomHasher[] hashers;
    public byte[] bits;
    public LinkedHashSet<String> recent;

    public static final int[] PRIMES = new int[] { 31, 113, 239, 397, 439, 557, 619, 773, 853, 977 };

    public BloomFilter(int bytes, int hashes) {
        int primeCount = PRIMES.length;
        // The hasher count is clamped to between 1 and the ten primes, so hashes=0 gives 1 hasher
        // and hashes=25 gives 10.
        int hashNum = Math.min(primeCount, Math.max(1, hashes));
        hashers = new BloomHasher[hashNum];
        // create hashers using primes
        for (int i = 0; i < hashers.length; i++) {
            // Each hasher gets the total bit count. Its mask (size-1)&h is never negative and
            // never above size-1, so indexes stay inside the array.
            hashers[i] = new BloomHasher(bytes * 8, PRIMES[i]);
        }
        this.bits = new byte[bytes];
        this.recent = new LinkedHashSet<String>(150);
    }

    public void load(byte[] data) {
        synchronized (lock) {
            if (data != null) {
                // Shorter data leaves the trailing bits as they were, and longer data is cut to
                // the filter's size.
                int len = Math.min(data.length, bits.length);
                // only copy data to our bits
                System.arraycopy(data, 0, bits, 0, len);
                // clear recent adds
                recent.clear();
            }
        }
    }

    public boolean mightContain(String str) {
        synchronized (lock) {
            if (str == null)
                return false;

            // if we have an exact match, return true
            if (recent.contains(str))
                return true;

            // check hashers for misses and return false if so
            for (BloomHasher hasher : hashers) {
                int idx = hasher.hash(str);
                // One clear bit means the string was not added since the current bits were set.
                // All bits set can still be a false positive.
                if (!BitUtil.getBit(bits, idx)) return false;
            }

            // no misses, must be present
            return true;
        }
    }

    public byte[] getBits() {
        synchronized (lock) {
            return bits;
        }
    }

    public void add(String str) {
        synchronized (lock) {
            for(BloomHasher hasher : hashers) {
                int idx = hasher.hash(str);
                BitUtil.setBit(bits, idx, true);
            }

            // track recently added items; once more than 150, trim down
            recent.add(str);
            int recentSize = recent.size();
            // LinkedHashSet iterates in insertion order, so trimming drops the oldest entries
            // first; 151 entries lose their 31 oldest to get back to 120.
            if (recentSize > 150) {
                int purgeCount = recentSize;
                Iterator<String> it = recent.iterator();
                while (it.hasNext()) {
                    // keep only 120 recent items
                    if (purgeCount <= 120) break;
                    it.next();
                    it.remove();
                    purgeCount--;
                }
            }
        }
    }

    /**
     * Polynomial string hash masked to the filter's bit count.
     */
    public static class BloomHasher {
        public int size;
        public int multiplier;

        public BloomHasher(int size, int multiplier) {
            this.size = size;
            this.multiplier = multiplier;
        }

        /**
         * Wraps on int overflow as h grows by h*multiplier + char. For example, "ab" with
         * multiplier 31 gives 97*31+98 = 3105, which is then masked by size-1.
         */
        public int hash(String val) {
            int h = 0;
            int n = val.length();
            for (int i = 0; i < n; i++) {
                h = multiplier * h + val.charAt(i);
            }
            return (size - 1) & h;
        }
    }
}
