/*
 * Computes the remainder of two boxed numbers with Java's % operator, using the same run-time
 * promotion as the other arithmetic classes. The public modulo widens the left operand by its
 * wrapper class, and a private overload widens the right one. The result comes back boxed in the
 * wider type. Integer-kind pairs use integer remainder, and any Float or Double makes it a
 * floating remainder. Unhandled types or null throw UnsupportedOperationException.
 */
package com.lorradex.arithmetic;

import com.lorradex.annotation.Attributes;

/**
 * 取模
 */
@Attributes({0, 1, 1844, 47})
public class Modulo {
    // The remainder takes the sign of the dividend: -7 % 3 gives -1 and 7 % -3 gives 1. An int or
    // long zero divisor raises ArithmeticException.
    private static Object modulo(final int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a % b.intValue();
        } else if (b instanceof Long) {
            return a % b.longValue();
        } else if (b instanceof Float) {
            return a % b.floatValue();
        } else if (b instanceof Double) {
            return a % b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // Long.MIN_VALUE % -1 gives 0 without throwing. A long over an int is computed in long.
    private static Object modulo(final long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a % b.intValue();
        } else if (b instanceof Long) {
            return a % b.longValue();
        } else if (b instanceof Float) {
            return a % b.floatValue();
        } else if (b instanceof Double) {
            return a % b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // The floating remainder keeps the fraction: 7.5f % 2 gives 1.5f. A zero divisor gives NaN
    // instead of throwing.
    private static Object modulo(final float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a % b.intValue();
        } else if (b instanceof Long) {
            return a % b.longValue();
        } else if (b instanceof Float) {
            return a % b.floatValue();
        } else if (b instanceof Double) {
            return a % b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // A Double result follows the same sign rule, so -7.5 % 2 gives -1.5.
    private static Object modulo(final double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a % b.intValue();
        } else if (b instanceof Long) {
            return a % b.longValue();
        } else if (b instanceof Float) {
            return a % b.floatValue();
        } else if (b instanceof Double) {
            return a % b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // Only the left operand is checked here. The right operand is checked inside the chosen
    // overload.
    public static Object modulo(Number a, Number b) {
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return modulo(a.intValue(), b);
        } else if (a instanceof Long) {
            return modulo(a.longValue(), b);
        } else if (a instanceof Float) {
            return modulo(a.floatValue(), b);
        } else if (a instanceof Double) {
            return modulo(a.doubleValue(), b);
        }
        throw new UnsupportedOperationException(a + "This type of addition operation is not supported");
    }
}
