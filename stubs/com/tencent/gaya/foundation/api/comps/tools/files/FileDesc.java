// Stand-in for the Tencent map SDK's gaya FileDesc (not served): a described file; its data names the file by path
// and gives its length.
package com.tencent.gaya.foundation.api.comps.tools.files;

public interface FileDesc {
    interface FileData {
        String id();

        long length();
    }
}
