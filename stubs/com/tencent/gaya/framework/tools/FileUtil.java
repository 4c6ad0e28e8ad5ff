// Stand-in for the Tencent map SDK's gaya FileUtil (not served): deletes a file, or a folder with all it holds; creates
// a file, or a folder, with its folders; tells whether a path exists;
// reads a file and writes, or appends, bytes or text to it.
package com.tencent.gaya.framework.tools;

import java.io.File;
import java.io.IOException;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Appends the text to the file. */
    public static boolean writeLine(File file, String text) {
        return writeContinue(file, text.getBytes());
    }

    /** Writes the bytes in place of what the file held. */
    public static boolean write(File file, byte[] bytes) {
        return write(file, bytes, false);
    }

    /** Appends the bytes to the file. */
    public static boolean writeContinue(File file, byte[] bytes) {
        return write(file, bytes, true);
    }

    private static boolean write(File file, byte[] bytes, boolean append) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file, append)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** What the file holds, or null when it can't be read. */
    public static byte[] toBytes(File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createDir(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
