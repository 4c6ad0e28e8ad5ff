// Stand-in for the Tencent map SDK's gaya FileDesc (not served): a described file or folder, its path and the paths
// below it; its data names the file by path and gives its length.
package com.tencent.gaya.foundation.api.comps.tools.files;

import java.io.File;

public interface FileDesc {
    /** The description of a path below this one. */
    FileDesc addPath(String path);

    File getFile();

    String toPath();

    interface FileData {
        String id();

        long length();
    }
}
