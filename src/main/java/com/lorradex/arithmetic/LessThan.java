/*
 * Decides whether a left value is strictly less than a number and returns the answer boxed as a
 * Boolean in an Object. The public lessThan accepts a boxed Integer, Short, Byte, Long, Float or
 * Double, or a String. A String is parsed first as a long and then as a float. The value is
 * widened by its type and passed to a private overload, which widens the right operand the same
 * way and applies <.
 */
package com.lorradex.arithmetic;

import com.lorradex.annotation.Attributes;

/**
 * 小于
 */
@Attributes({0, 1, 1844, 46})
public class LessThan {
    // Mixed comparisons use Java promotion. An int against a Double is exact, but against a Float
    // it is rounded to float, so 16777217 < 16777218f is false.
    private static Object lessThan(final int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a < b.intValue();
        } else if (b instanceof Long) {
            return a < b.longValue();
        } else if (b instanceof Float) {
            return a < b.floatValue();
        } else if (b instanceof Double) {
            return a < b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    private static Object lessThan(final long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a < b.intValue();
        } else if (b instanceof Long) {
            return a < b.longValue();
        } else if (b instanceof Float) {
            return a < b.floatValue();
        } else if (b instanceof Double) {
            return a < b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    private static Object lessThan(final float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a < b.intValue();
        } else if (b instanceof Long) {
            return a < b.longValue();
        } else if (b instanceof Float) {
            return a < b.floatValue();
        } else if (b instanceof Double) {
            return a < b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // Any comparison involving NaN is false, so a NaN left side is never less than anything.
    private static Object lessThan(final double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a < b.intValue();
        } else if (b instanceof Long) {
            return a < b.longValue();
        } else if (b instanceof Float) {
            return a < b.floatValue();
        } else if (b instanceof Double) {
            return a < b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // The long parse goes first, so "7" is compared as an exact long. "7.5" fails that parse and
    // becomes 7.5f, and "abc" fails both and throws UnsupportedOperationException naming
    // java.lang.String. Any other left type, such as a BigDecimal, also throws. A null left side
    // instead gets NullPointerException from a.getClass() on the last line.
    public static Object lessThan(Object a, Number b) {
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return lessThan(((Number) a).intValue(), b);
        } else if (a instanceof Long) {
            return lessThan(((Long) a).longValue(), b);
        } else if (a instanceof Float) {
            return lessThan(((Float) a).floatValue(), b);
        } else if (a instanceof Double) {
            return lessThan(((Double) a).doubleValue(), b);
        } else if (a instanceof String) {
            try {
                return lessThan(Long.parseLong((String) a), b);
            } catch (NumberFormatException ignored) {
                // not an integer string, fall through to floating-point parsing
            }
            // Float.parseFloat trims leading and trailing whitespace and accepts "Infinity" and a
            // trailing f or d. So " 5 " fails the long parse but is compared here as 5.0f.
            try {
                return lessThan(Float.parseFloat((String) a), b);
            } catch (NumberFormatException ex) {
                throw new UnsupportedOperationException(a.getClass().getName() + "This type of addition operation is not supported");
            }
        }
        throw new UnsupportedOperationException(a.getClass().getName() + "This type of addition operation is not supported");
    }
}
