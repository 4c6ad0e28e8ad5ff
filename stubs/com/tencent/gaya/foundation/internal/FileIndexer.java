// Stand-in for the Tencent map SDK's gaya FileIndexer (not served): moves the files of one folder into another and
// tells the listener which it moved.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileIndexer {
    public FileIndexer(SDKContext context) {
    }

    /** Nothing is indexed ahead of a migration here. */
    public void init() {
    }

    public void migrate(String from, String to, MigrationListener listener) {
        File target = new File(to);
        FileUtil.createDir(target);
        List<File> moved = new ArrayList<>();
        File[] files = new File(from).listFiles();
        if (files != null) {
            for (File file : files) {
                File dest = new File(target, file.getName());
                if (file.renameTo(dest)) {
                    moved.add(dest);
                }
            }
        }
        listener.onMigrated(moved, to);
    }
}
