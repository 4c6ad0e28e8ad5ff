// Stand-in for the Tencent map SDK's gaya FileUtil (not served): deletes a file, or a folder with all it holds; creates
// a file, or a folder, with its folders; tells whether a path exists;
// appends text to a file.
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
        try (java.io.FileWriter w = new java.io.FileWriter(file, true)) {
            w.write(text);
            return true;
        } catch (IOException e) {
            return false;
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
