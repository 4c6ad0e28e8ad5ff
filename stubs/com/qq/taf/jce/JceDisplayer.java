/*
 * Stand-in for the JCE (TAF) library's JceDisplayer (com.qq.taf.jce is not served): renders a
 * struct's fields as text, one "name: value" line each, nested structs indented one tab deeper.
 */
package com.qq.taf.jce;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private String text(Object value) {
        if (value instanceof JceStruct) {
            StringBuilder inner = new StringBuilder();
            ((JceStruct) value).displaySimple(inner, 0);
            return "{" + inner + "}";
        }
        if (value instanceof byte[]) return Arrays.toString((byte[]) value);
        if (value instanceof Collection) {
            StringBuilder s = new StringBuilder("[");
            for (Object o : (Collection<?>) value) s.append(s.length() > 1 ? ", " : "").append(text(o));
            return s.append(']').toString();
        }
        if (value instanceof Map) {
            StringBuilder s = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                s.append(s.length() > 1 ? ", " : "").append(text(e.getKey())).append('=').append(text(e.getValue()));
            }
            return s.append('}').toString();
        }
        return String.valueOf(value);
    }

    public JceDisplayer display(Object value, String name) {
        for (int i = 0; i < level; i++) sb.append('\t');
        sb.append(name).append(": ");
        if (value instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) value).display(sb, level + 1);
            for (int i = 0; i < level; i++) sb.append('\t');
            sb.append("}\n");
        } else {
            sb.append(text(value)).append('\n');
        }
        return this;
    }

    public JceDisplayer displaySimple(Object value, boolean separator) {
        sb.append(text(value));
        if (separator) sb.append('|');
        return this;
    }
}
