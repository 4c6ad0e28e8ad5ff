// Stand-in for the ad SDK's ResourceFileManager (not in the tree): where the SDK keeps its resource files, by kind and key, under the temp folder.
package com.belrenor.resource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ResourceFileManager {
    private static final ResourceFileManager INSTANCE = new ResourceFileManager();

    public static ResourceFileManager getInstance() {
        return INSTANCE;
    }

    public String getPath(int kind, String key) {
        return new File(System.getProperty("java.io.tmpdir"), "sdm_res_" + kind + File.separator + key).getPath();
    }

    /** Saves the stream as the resource's file; true when it is written. */
    public boolean save(int kind, String key, InputStream in) {
        File file = new File(getPath(kind, key));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
