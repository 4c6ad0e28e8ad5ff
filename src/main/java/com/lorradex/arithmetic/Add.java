/*
 * Adds two boxed numbers using Java's normal promotion rules, with the types chosen at run time.
 * The public add looks at the left operand's wrapper class and widens it to int, long, float or
 * double. The matching private overload then does the same for the right operand. The sum takes
 * the wider of the two types and is returned boxed as an Integer, Long, Float or Double. Any other
 * Number subclass, or a null on either side, ends in UnsupportedOperationException.
 */
package com.lorradex.arithmetic;

import com.lorradex.annotation.Attributes;

/**
 * 加法
 */
@Attributes({0, 1, 1844, 9})
public class Add {
    // Short and Byte are widened to int here, so two Bytes of 100 give the Integer 200 rather than
    // wrapping at a byte. Two int-like values still overflow silently: Integer.MAX_VALUE plus 1
    // gives Integer.MIN_VALUE.
    private static Object add(final int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return b.intValue() + a;
        } else if (b instanceof Long) {
            return b.longValue() + a;
        } else if (b instanceof Float) {
            return b.floatValue() + a;
        } else if (b instanceof Double) {
            return b.doubleValue() + a;
        }
        // Reached by any right operand outside the four handled kinds, including null; the message
        // starts with that operand's string form.
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // With a long left side, even an Integer right side gives a Long, because the int is promoted
    // to long before adding.
    private static Object add(final long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            return b.longValue() + a;
        } else if (b instanceof Float) {
            return b.floatValue() + a;
        } else if (b instanceof Double) {
            return b.doubleValue() + a;
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    private static Object add(final float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            return a + b.longValue();
        } else if (b instanceof Float) {
            return b.floatValue() + a;
        } else if (b instanceof Double) {
            return b.doubleValue() + a;
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // Every branch here gives a Double, because double is the widest of the four kinds.
    private static Object add(final double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            return a + b.longValue();
        } else if (b instanceof Float) {
            return a + b.floatValue();
        } else if (b instanceof Double) {
            return b.doubleValue() + a;
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // Only the left operand's type is checked here; checking the right one is left to the overload
    // this call picks.
    public static Object add(Number a, Number b) {
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return add(a.intValue(), b);
        } else if (a instanceof Long) {
            return add(a.longValue(), b);
        } else if (a instanceof Float) {
            return add(a.floatValue(), b);
        } else if (a instanceof Double) {
            return add(a.doubleValue(), b);
        }
        throw new UnsupportedOperationException(a + "This type of addition operation is not supported");
    }
}
