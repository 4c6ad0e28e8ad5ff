// Stand-in for the Tencent map SDK's gaya MigrationListener (not served): told which files a migration moved, and to
// where.
package com.tencent.gaya.foundation.api.comps.tools.files;

import java.io.File;
import java.util.List;

public interface MigrationListener {
    void onMigrated(List<File> files, String path);
}
