/*
 * Pairs a reflected Field with a name string; both are fixed at construction.
 */
package com.belrenor.fieldref;

import java.lang.reflect.Field;

public final class FieldBinding {
    public final Field field;
    public final String name;

    public FieldBinding(Field field, String name) {
        this.field = field;
        this.name = name;
    }
}
