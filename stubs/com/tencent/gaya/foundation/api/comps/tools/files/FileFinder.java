// Stand-in for the Tencent map SDK's gaya FileFinder (not served): the policy it asks when the files it keeps grow
// past their limit.
package com.tencent.gaya.foundation.api.comps.tools.files;

import com.tencent.gaya.framework.interfaces.IKVOptions;

import java.util.List;

public interface FileFinder {
    interface Options extends IKVOptions {
    }

    interface FileDescOverflowPolicy {
        void overflow(FileDesc.FileData data);

        boolean hasOverflow(FileDesc.FileData data, long current);

        void onOverFlow(List<FileDesc.FileData> overFlowList);
    }
}
