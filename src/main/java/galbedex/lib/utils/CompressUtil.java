/*
 * Static helpers that compress and decompress byte arrays in memory, either in GZIP format through
 * streams or in zlib or raw deflate format through Deflater and Inflater. Each method copies its
 * output through a 1024-byte buffer into a ByteArrayOutputStream. The Deflater and Inflater are
 * ended after use to free native memory.
 */
package galbedex.lib.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

public  class CompressUtil {

    /**
     * 使用基于GZip压缩算法对数据data进行压缩
     *
     * @param plain 被压缩的数据
     * @return 压缩后的数据
     */
    public static byte[] compressByGZIP(byte[] plain) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Closing the GZIP stream writes the final block and the CRC and size trailer, so the
        // bytes are read only after the try block; reading inside it would give truncated output.
        try (OutputStream os = new GZIPOutputStream(bos)) {
            os.write(plain);
        }
        return bos.toByteArray();
    }

    /**
     * 使用基于ZIP压缩算法对数据data进行压缩
     *
     * @param plain 被压缩的数据
     * @param nowrap 如果为 true ,则使用兼容 Gzip 格式。否则使用 ZLIB 格式。
     * @return 压缩后的数据
     */
    public static byte[] compressByDeflater(byte[] plain,boolean nowrap) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, nowrap);
        deflater.setInput(plain);
        // finish() before the loop tells the deflater that all input is present, so deflate keeps
        // producing output until finished() is true. For example, 3000 compressed bytes come out
        // in chunks of 1024, 1024 and 952.
        deflater.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            int length = deflater.deflate(buf);
            bos.write(buf, 0, length);
        }
        deflater.end();
        return bos.toByteArray();

    }

    /**
     * 使用基于GZip压缩算法对数据进行解压缩
     *
     * @param compressedBytes 被解压缩的数据
     * @return 解压缩后的数据
     */
    public static byte[] decompressByGZIP(byte[] compressedBytes) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A header that is not GZIP makes the constructor throw ZipException, which is an
        // IOException; read returns -1 only at the end of the stream.
        try (GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(compressedBytes))) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = gzipInputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
        }
        return baos.toByteArray();
    }

    /**
     * 使用基于ZIP压缩算法对数据data进行解压缩
     *
     * @param compressedBytes 被解压缩的数据
     * @param nowrap 如果为 true ,则使用兼容 Gzip 格式。否则使用 ZLIB 格式。
     * @return 解压缩后的数据
     * @throws DataFormatException 解压缩时出现异常
     */
    public static byte[] decompressByInflater(byte[] compressedBytes, boolean nowrap)
            throws DataFormatException {
        Inflater inflater = new Inflater(nowrap);
        inflater.setInput(compressedBytes);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        try {
            // Empty or truncated input makes inflate return 0 while it still needs input, and the
            // check below turns that into an exception; input that needs a preset dictionary fails
            // the same way.
            while (!inflater.finished()) {
                int length = inflater.inflate(buf);
                // 数据不完整时 inflate 不再前进，避免死循环
                if (length == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("Incomplete compressed data");
                }
                bos.write(buf, 0, length);
            }
            return bos.toByteArray();
        }finally {
            // Runs even when DataFormatException is thrown, so the inflater's native memory is
            // always released.
            inflater.end();
        }
    }

}
