/*
 * Stand-in for the JCE (TAF) library's JceInputStream (com.qq.taf.jce is not served): reads the
 * fields that JceOutputStream writes, by tag; an absent number gives the value passed in, other
 * absent fields null, and a required one fails. Lists, maps and structs follow the template passed in.
 */
package com.qq.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.qq.taf.jce.JceOutputStream.*;

public class JceInputStream {
    private ByteBuffer buf = ByteBuffer.allocate(0);
    private int type;

    public JceInputStream() {
    }

    public JceInputStream(byte[] data) {
        wrap(data);
    }

    public void wrap(byte[] data) {
        buf = ByteBuffer.wrap(data);
    }

    /** Moves to the head of {@code tag} in the current struct and reads it; false when it is absent. */
    private boolean skipToTag(int tag, boolean required) {
        while (buf.hasRemaining()) {
            int start = buf.position();
            int b = buf.get() & 0xFF;
            int t = b >> 4;
            if (t == 15) t = buf.get() & 0xFF;
            type = b & 0x0F;
            if (t == tag && type != STRUCT_END) return true;
            if (t > tag || type == STRUCT_END) {
                buf.position(start);
                break;
            }
            skipField(type);
        }
        if (required) throw new IllegalStateException("required JCE field " + tag + " is missing");
        return false;
    }

    private void skipField(int t) {
        switch (t) {
            case INT1: buf.position(buf.position() + 1); break;
            case INT2: buf.position(buf.position() + 2); break;
            case INT4: case FLOAT: buf.position(buf.position() + 4); break;
            case INT8: case DOUBLE: buf.position(buf.position() + 8); break;
            case STRING1: buf.position(buf.position() + (buf.get() & 0xFF)); break;
            case STRING4: buf.position(buf.position() + buf.getInt()); break;
            case LIST: case MAP:
                int n = read(0, 0, true) * (t == MAP ? 2 : 1);
                for (int i = 0; i < n; i++) skipAny();
                break;
            case SIMPLE_LIST: buf.get(); buf.position(buf.position() + read(0, 0, true)); break;
            case STRUCT_BEGIN: skipToStructEnd(); break;
            case ZERO: case STRUCT_END: break;
            default: throw new IllegalStateException("bad JCE type " + t);
        }
    }

    private void skipAny() {
        int b = buf.get() & 0xFF;
        if (b >> 4 == 15) buf.get();
        skipField(b & 0x0F);
    }

    private void skipToStructEnd() {
        while (true) {
            int b = buf.get() & 0xFF;
            if (b >> 4 == 15) buf.get();
            if ((b & 0x0F) == STRUCT_END) return;
            skipField(b & 0x0F);
        }
    }

    private long readNumber(long n, int tag, boolean required, int widest) {
        if (!skipToTag(tag, required)) return n;
        if (type > widest && type != ZERO) throw new IllegalStateException("JCE field " + tag + " has type " + type);
        switch (type) {
            case ZERO: return 0;
            case INT1: return buf.get();
            case INT2: return buf.getShort();
            case INT4: return buf.getInt();
            default: return buf.getLong();
        }
    }

    public boolean read(boolean b, int tag, boolean required) {
        return readNumber(b ? 1 : 0, tag, required, INT1) != 0;
    }

    public byte read(byte b, int tag, boolean required) {
        return (byte) readNumber(b, tag, required, INT1);
    }

    public short read(short s, int tag, boolean required) {
        return (short) readNumber(s, tag, required, INT2);
    }

    public int read(int i, int tag, boolean required) {
        return (int) readNumber(i, tag, required, INT4);
    }

    public long read(long n, int tag, boolean required) {
        return readNumber(n, tag, required, INT8);
    }

    public float read(float f, int tag, boolean required) {
        return (float) read((double) f, tag, required);
    }

    public double read(double d, int tag, boolean required) {
        if (!skipToTag(tag, required)) return d;
        switch (type) {
            case ZERO: return 0;
            case FLOAT: return buf.getFloat();
            case DOUBLE: return buf.getDouble();
            default: throw new IllegalStateException("JCE field " + tag + " has type " + type);
        }
    }

    public String readString(int tag, boolean required) {
        if (!skipToTag(tag, required)) return null;
        if (type != STRING1 && type != STRING4) throw new IllegalStateException("JCE field " + tag + " has type " + type);
        byte[] b = new byte[type == STRING1 ? buf.get() & 0xFF : buf.getInt()];
        buf.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    public byte[] read(byte[] b, int tag, boolean required) {
        if (!skipToTag(tag, required)) return null;
        if (type != SIMPLE_LIST) throw new IllegalStateException("JCE field " + tag + " has type " + type);
        buf.get();
        byte[] out = new byte[read(0, 0, true)];
        buf.get(out);
        return out;
    }

    public JceStruct read(JceStruct template, int tag, boolean required) {
        if (!skipToTag(tag, required)) return null;
        if (type != STRUCT_BEGIN) throw new IllegalStateException("JCE field " + tag + " has type " + type);
        JceStruct s;
        try {
            s = template.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        s.readFrom(this);
        skipToStructEnd();
        return s;
    }

    /**
     * Reads a field shaped like {@code template}: a boxed number, String, byte[], struct, a list
     * whose first element gives the element type, or a map whose first entry gives key and value.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(T template, int tag, boolean required) {
        Object o = template;
        if (o instanceof Boolean) return (T) (Boolean) read((boolean) (Boolean) o, tag, required);
        if (o instanceof Byte) return (T) (Byte) read((byte) (Byte) o, tag, required);
        if (o instanceof Short) return (T) (Short) read((short) (Short) o, tag, required);
        if (o instanceof Integer) return (T) (Integer) read((int) (Integer) o, tag, required);
        if (o instanceof Long) return (T) (Long) read((long) (Long) o, tag, required);
        if (o instanceof Float) return (T) (Float) read((float) (Float) o, tag, required);
        if (o instanceof Double) return (T) (Double) read((double) (Double) o, tag, required);
        if (o instanceof String) return (T) readString(tag, required);
        if (o instanceof byte[]) return (T) read((byte[]) o, tag, required);
        if (o instanceof JceStruct) return (T) read((JceStruct) o, tag, required);
        if (o instanceof List) {
            if (!skipToTag(tag, required)) return null;
            if (type != LIST) throw new IllegalStateException("JCE field " + tag + " has type " + type);
            Object element = ((List<?>) o).get(0);
            int n = read(0, 0, true);
            List<Object> list = new ArrayList<>(n);
            for (int i = 0; i < n; i++) list.add(read(element, 0, true));
            return (T) list;
        }
        if (o instanceof Map) {
            if (!skipToTag(tag, required)) return null;
            if (type != MAP) throw new IllegalStateException("JCE field " + tag + " has type " + type);
            Map.Entry<?, ?> entry = ((Map<?, ?>) o).entrySet().iterator().next();
            int n = read(0, 0, true);
            Map<Object, Object> map = new HashMap<>();
            for (int i = 0; i < n; i++) map.put(read(entry.getKey(), 0, true), read(entry.getValue(), 1, true));
            return (T) map;
        }
        throw new IllegalArgumentException("no JCE type for " + (o == null ? "null" : o.getClass()));
    }
}
