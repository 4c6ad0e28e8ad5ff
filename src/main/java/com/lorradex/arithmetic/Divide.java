/*
 * Divides two boxed numbers using Java's promotion rules, with the types picked at run time. The
 * public divide widens the left operand by its wrapper class, and a private overload widens the
 * right one. When both sides are int-like or Long, the division uses truncating integer rules. If
 * either side is a Float or Double, the quotient is floating point. The result is boxed in the
 * wider type, and unhandled types or null throw UnsupportedOperationException.
 */
package com.lorradex.arithmetic;

import com.lorradex.annotation.Attributes;

/**
 * 除法
 */
@Attributes({0, 1, 1844, 39})
public class Divide {
    // Integer division truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives -3. An int or long
    // zero divisor raises ArithmeticException. With a Float right side, the same 7 gives 3.5f.
    private static Object divide(final int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a / b.intValue();
        } else if (b instanceof Long) {
            return a / b.longValue();
        } else if (b instanceof Float) {
            return a / b.floatValue();
        } else if (b instanceof Double) {
            return a / b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // A long divided by an int or a long keeps integer rules, including ArithmeticException on
    // zero. Long.MIN_VALUE / -1 wraps back to Long.MIN_VALUE.
    private static Object divide(final long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a / b.intValue();
        } else if (b instanceof Long) {
            return a / b.longValue();
        } else if (b instanceof Float) {
            return a / b.floatValue();
        } else if (b instanceof Double) {
            return a / b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    private static Object divide(final float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a / b.intValue();
        } else if (b instanceof Long) {
            return a / b.longValue();
        } else if (b instanceof Float) {
            return a / b.floatValue();
        } else if (b instanceof Double) {
            return a / b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // Floating division never throws on zero: 1.0 / 0 gives Infinity and 0.0 / 0 gives NaN.
    private static Object divide(final double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a / b.intValue();
        } else if (b instanceof Long) {
            return a / b.longValue();
        } else if (b instanceof Float) {
            return a / b.floatValue();
        } else if (b instanceof Double) {
            return a / b.doubleValue();
        }
        throw new UnsupportedOperationException(b + "This type of addition operation is not supported");
    }

    // The left operand fixes which overload runs. Because of that, a Short dividend of 7 over an
    // Integer 2 still gives the Integer 3.
    public static Object divide(Number a, Number b) {
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return divide(a.intValue(), b);
        } else if (a instanceof Long) {
            return divide(a.longValue(), b);
        } else if (a instanceof Float) {
            return divide(a.floatValue(), b);
        } else if (a instanceof Double) {
            return divide(a.doubleValue(), b);
        }
        throw new UnsupportedOperationException(a + "This type of addition operation is not supported");
    }
}
