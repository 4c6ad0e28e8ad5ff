// Stand-in for the Tencent map SDK's gaya FileFinder (not served): its options, and the policy it asks when the files
// it keeps grow past their limit.
package com.tencent.gaya.foundation.api.comps.tools.files;

import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.List;

public interface FileFinder {
    interface Options extends IKVOptions {
        enum Attribute implements KVMap.KVAttributes {
            DIR_NAME, USE_PRIVATE_DISK, AUTO_INDEX_FILES, OVERFLOW_POLICY
        }
    }

    interface FileDescOverflowPolicy {
        /** How many bytes the files may hold. */
        long maxCapacity();

        void overflow(FileDesc.FileData data);

        boolean hasOverflow(FileDesc.FileData data, long current);

        void onOverFlow(List<FileDesc.FileData> overFlowList);
    }
}
