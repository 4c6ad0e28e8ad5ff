/*
 * Gzip codec offered both as static compress and decompress helpers and as a singleton DataCodec
 * whose encode and decode wrap them. Each helper works fully in memory, logs any IOException,
 * returns null in place of a result, and closes its streams quietly in finally.
 */
package com.dalrilor.fusion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCompressor implements DataCodec {

    /**
     * Holder's static initializer runs this constructor while INSTANCE is still null, so that
     * first call passes; any later construction, such as by reflection, throws.
     */
    private GzipCompressor() {
        if (Holder.getInstance() != null)
            throw new RuntimeException("Singleton ...");
    }

    public static GzipCompressor getInstance() {
        return Holder.getInstance();
    }

    /**
     * 拉链
     *
     * @param target 拉链压缩的目标
     * @return 返回zip压缩后的byte[]数组
     * @throws IOException 输入异常
     */
    public static byte[] compress(byte[] target) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        byte[] result = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(target);
            // Closing the gzip stream writes the remaining compressed data and the trailer, so the
            // byte array must be read only after this; the repeat close in finally covers the case
            // where write throws.
            gzipOutputStream.close();
            result = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            LogUtil.logException(e);
        } finally {
            closeQuietly(gzipOutputStream);
            closeQuietly(byteArrayOutputStream);
        }
        // Null when an IOException occurred; a null target is not caught and throws a
        // NullPointerException from write.
        return result;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtil.logException(e);
            }
        }
    }

    /**
     * gzip 解压
     */
    public static byte[] decompress(byte[] source) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipInputStream = null;
        byte[] result = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayInputStream = new ByteArrayInputStream(source);
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[2048];
            int n;
            // Reads in 2048-byte chunks until read returns -1 at the end of the gzip data; input
            // that is not valid gzip raises an IOException and yields null.
            while ((n = gzipInputStream.read(buffer)) >= 0) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            result = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            LogUtil.logException(e);
        } finally {
            closeQuietly(gzipInputStream);
            closeQuietly(byteArrayInputStream);
            closeQuietly(byteArrayOutputStream);
        }
        return result;
    }

    @Override
    public byte[] decode(byte[] source) {
        byte[] result = null;
        try {
            result = decompress(source);
        } catch (IOException e) {
            LogUtil.logException(e);
        }
        return result;
    }

    @Override
    public byte[] encode(byte[] target) {
        byte[] result = null;
        try {
            result = compress(target);
        } catch (IOException e) {
            LogUtil.logException(e);
        }
        return result;
    }


    public static abstract class Holder {

        /**
         * Created when Holder is first used, which class loading makes happen once.
         */
        private static GzipCompressor INSTANCE = new GzipCompressor();

        public static GzipCompressor getInstance() {
            return INSTANCE;
        }
    }

}
