/*
 * Supplies an overflow policy for file entries: overflow deletes the file whose path is the
 * entry's id, hasOverflow is true while the current value is at most the entry's length, and
 * onOverFlow does nothing.
 */
package com.tencent.gaya.foundation.api.comps.tools.files;

import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;
import java.util.List;

/**
 * 提供溢出时删除文件的默认执行.
 *
 */
public abstract class SimpleOverflowPolicy implements FileFinder.FileDescOverflowPolicy {

    @Override
    public void overflow(FileDesc.FileData o) {
        FileUtil.delete(new File(o.id()));
    }

    @Override
    public boolean hasOverflow(FileDesc.FileData FileDescData, long current) {
        return current <= FileDescData.length();
    }

    @Override
    public void onOverFlow(List<FileDesc.FileData> overFlowList) {

    }
}
