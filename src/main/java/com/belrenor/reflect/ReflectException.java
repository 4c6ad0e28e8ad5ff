/*
 * Checked Throwable that wraps a reflection Exception; toString shows this class's name and the
 * cause, and falls back to the default form when there is no cause.
 */
package com.belrenor.reflect;

public final class ReflectException extends Throwable {
    public ReflectException(final Exception e) {
        super(e);
    }

    @Override
    public final String toString() {
        String s = ReflectException.class.getName();
        final Throwable cause = getCause();
        if (cause != null) {
            s += ": " + cause;
        } else {
            s = super.toString();
        }
        return s;
    }
}
