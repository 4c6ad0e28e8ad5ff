// Stand-in for the Tencent map SDK's FileUtils (not served): deletes a file or folder, or the files of a folder that
// a filter accepts.
package com.tencent.mapsdk.internal;

import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;
import java.io.FileFilter;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean delete(File file) {
        return FileUtil.delete(file);
    }

    public static void deleteFiltered(File dir, FileFilter filter) {
        File[] files = dir.listFiles(filter);
        if (files != null) {
            for (File file : files) {
                FileUtil.delete(file);
            }
        }
    }
}
