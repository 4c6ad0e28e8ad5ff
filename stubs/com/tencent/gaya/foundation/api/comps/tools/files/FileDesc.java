// Stand-in for the Tencent map SDK's gaya FileDesc (not served): a described file or folder, its path and the paths
// below it; its data names the file by path and gives its length.
package com.tencent.gaya.foundation.api.comps.tools.files;

import java.io.File;

public interface FileDesc {
    /** The description of a folder below this one. */
    FileDesc addPath(String path);

    /** The description of a file below this one. */
    FileDesc addFile(String path);

    FileData getFileData();

    void delete();

    File getFile();

    boolean isDir();

    boolean isFile();

    boolean isPrivate();

    /** Creates the file on the private or shared disk and describes it there. */
    FileDesc newFileDesc(boolean isPrivate);

    void registerFileEvent(FileEventListener listener);

    void unregisterFileEvent(FileEventListener listener);

    void setOverflow(FileFinder.FileDescOverflowPolicy policy);

    String toPath();

    boolean writeTo(byte[] data, boolean appendToTail);

    interface FileData {
        String id();

        long length();

        long createTime();

        long lastModifyTime();

        byte[] toBytes();
    }
}
