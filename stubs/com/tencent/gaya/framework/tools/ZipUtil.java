// Stand-in for the Tencent map SDK's gaya ZipUtil (not served): packs files into one zip archive.
package com.tencent.gaya.framework.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtil {
    private ZipUtil() {
    }

    /** Writes the files, each under its own name, to outDir/zipName.zip. */
    public static boolean zipFiles(File[] files, File outDir, String zipName) {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(outDir, zipName + ".zip")))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        zip.write(buffer, 0, n);
                    }
                }
                zip.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
