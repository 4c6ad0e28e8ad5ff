/*
 * Tests two boxed numbers for numeric equality after Java's usual promotion, and returns a
 * primitive boolean. The public isEqual sorts the left operand into int, long, float or double. A
 * private overload then widens the right operand and compares with ==. Because values are compared
 * and not objects, an Integer 1 and a Double 1.0 are equal here, though Object.equals would say
 * they are not. Unhandled types or null throw UnsupportedOperationException.
 */
package com.lorradex.arithmetic;

import com.lorradex.annotation.Attributes;

/**
 * 等于
 */
@Attributes({0, 1, 1844, 16})
public class Equal {
    // Against a Float, the int is converted to float, which is exact only up to 2^24. So 16777217
    // compared with 16777216f returns true, because the int rounds to 16777216.
    private static boolean isEqual(final int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a == b.intValue();
        } else if (b instanceof Long) {
            return a == b.longValue();
        } else if (b instanceof Float) {
            return a == b.floatValue();
        } else if (b instanceof Double) {
            return a == b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // A long compared with a float loses even more precision. Only long against Integer, Short,
    // Byte or Long is exact.
    private static boolean isEqual(final long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a == b.intValue();
        } else if (b instanceof Long) {
            return a == b.longValue();
        } else if (b instanceof Float) {
            return a == b.floatValue();
        } else if (b instanceof Double) {
            return a == b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // A float meeting a Double is widened first. So 0.1f against 0.1 is false, because the widened
    // float is 0.10000000149011612.
    private static boolean isEqual(final float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a == b.intValue();
        } else if (b instanceof Long) {
            return a == b.longValue();
        } else if (b instanceof Float) {
            return a == b.floatValue();
        } else if (b instanceof Double) {
            return a == b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // NaN is never equal to anything, itself included, so any call with a NaN operand returns
    // false.
    private static boolean isEqual(final double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a == b.intValue();
        } else if (b instanceof Long) {
            return a == b.longValue();
        } else if (b instanceof Float) {
            return a == b.floatValue();
        } else if (b instanceof Double) {
            return a == b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // An Integer 3 against a Long 3 goes to the int overload, then the long branch, and returns
    // true.
    public static boolean isEqual(Number a, Number b) {
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return isEqual(a.intValue(), b);
        } else if (a instanceof Long) {
            return isEqual(a.longValue(), b);
        } else if (a instanceof Float) {
            return isEqual(a.floatValue(), b);
        } else if (a instanceof Double) {
            return isEqual(a.doubleValue(), b);
        }
        throw new UnsupportedOperationException(a + "This type of addition operation is not supported");
    }
}
