/*
 * Stand-in for the JCE (TAF) library's JceOutputStream (com.qq.taf.jce is not served): writes each
 * field as a head (tag and wire type) and its value, integers in the fewest bytes, big-endian.
 */
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {
    static final int INT1 = 0, INT2 = 1, INT4 = 2, INT8 = 3, FLOAT = 4, DOUBLE = 5, STRING1 = 6, STRING4 = 7,
            MAP = 8, LIST = 9, STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO = 12, SIMPLE_LIST = 13;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void head(int type, int tag) {
        if (tag < 15) {
            out.write(tag << 4 | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    /** The low {@code size} bytes of {@code n}, most significant first. */
    private void bigEndian(long n, int size) {
        for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
            out.write((int) (n >>> shift));
        }
    }

    public void write(boolean b, int tag) {
        write(b ? 1L : 0L, tag);
    }

    public void write(byte b, int tag) {
        write((long) b, tag);
    }

    public void write(short s, int tag) {
        write((long) s, tag);
    }

    public void write(int i, int tag) {
        write((long) i, tag);
    }

    public void write(long n, int tag) {
        if (n == 0) {
            head(ZERO, tag);
        } else if (n == (byte) n) {
            head(INT1, tag);
            bigEndian(n, 1);
        } else if (n == (short) n) {
            head(INT2, tag);
            bigEndian(n, 2);
        } else if (n == (int) n) {
            head(INT4, tag);
            bigEndian(n, 4);
        } else {
            head(INT8, tag);
            bigEndian(n, 8);
        }
    }

    public void write(float f, int tag) {
        head(FLOAT, tag);
        bigEndian(Float.floatToIntBits(f), 4);
    }

    public void write(double d, int tag) {
        head(DOUBLE, tag);
        bigEndian(Double.doubleToLongBits(d), 8);
    }

    public void write(String s, int tag) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        if (b.length <= 255) {
            head(STRING1, tag);
            bigEndian(b.length, 1);
        } else {
            head(STRING4, tag);
            bigEndian(b.length, 4);
        }
        out.write(b, 0, b.length);
    }

    public void write(byte[] b, int tag) {
        head(SIMPLE_LIST, tag);
        head(INT1, 0);
        write(b.length, 0);
        out.write(b, 0, b.length);
    }

    public void write(JceStruct s, int tag) {
        head(STRUCT_BEGIN, tag);
        s.writeTo(this);
        head(STRUCT_END, 0);
    }

    public <T> void write(Collection<T> list, int tag) {
        head(LIST, tag);
        write(list.size(), 0);
        for (T item : list) {
            write(item, 0);
        }
    }

    public <K, V> void write(Map<K, V> map, int tag) {
        head(MAP, tag);
        write(map.size(), 0);
        for (Map.Entry<K, V> e : map.entrySet()) {
            write(e.getKey(), 0);
            write(e.getValue(), 1);
        }
    }

    /** Writes an element of a list or map by its run-time type. */
    public void write(Object o, int tag) {
        if (o instanceof Boolean) write((boolean) (Boolean) o, tag);
        else if (o instanceof Number && !(o instanceof Float || o instanceof Double)) write(((Number) o).longValue(), tag);
        else if (o instanceof Float) write((float) (Float) o, tag);
        else if (o instanceof Double) write((double) (Double) o, tag);
        else if (o instanceof String) write((String) o, tag);
        else if (o instanceof byte[]) write((byte[]) o, tag);
        else if (o instanceof JceStruct) write((JceStruct) o, tag);
        else if (o instanceof Collection) write((Collection<?>) o, tag);
        else if (o instanceof Map) write((Map<?, ?>) o, tag);
        else throw new IllegalArgumentException("no JCE type for " + (o == null ? "null" : o.getClass()));
    }
}
