/*
 * Reads and writes single bits of a byte array; bit 11 lives in byte 1 at position 3.
 */
package app.location2;

public class BitUtil {

    public static void setBit(byte[] arr, int bit, boolean val) {
        if (val) {
            arr[bit / 8] |= 1 << (bit % 8);
        }
        else {
            arr[bit / 8] &= ~(1 << (bit % 8));
        }
    }

    public static boolean getBit(byte[] arr, int bit) {
        return (arr[bit / 8] & (1 << (bit % 8))) != 0;
    }
}
