/*
 * Exposes the SDK's file-system locations to callers as plain path strings and as JCE structs, and
 * @Keep keeps the class from being stripped. Each getter looks up the SDKFileFinder component
 * again through OpenSDK.withBiz(1) and returns one of its base directories as a path. The two
 * index-based methods build a subdirectory under the data or log base and create it on disk. One
 * returns the subdirectory's path and the other describes its immediate children as a
 * DirectoryInfo holding FileInfo entries. No state is kept between calls.
 */
package com.tencent.opensdk.filefinder;

import androidx.annotation.Keep;

import com.qq.taf.jce.JceStruct;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.mapsdk.internal.SdkDirNames;
import com.tencent.opensdk.jce.tx_opensdk_protocol.DirectoryInfo;
import com.tencent.opensdk.jce.tx_opensdk_protocol.FileInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * 提供给SDK内部组件访问文件系统的类
 */
@Keep
public class FileFinderProviderJNI {

    public static String InvokeGetDataDir() {
        // Nothing is cached, so the component lookup runs on every call and the path reflects what
        // SDKFileFinder reports at that moment; the other base-directory getters follow the same
        // shape.
        return OpenSDK.withBiz(1)
                .getBizContext()
                .getComponent(SDKFileFinder.class)
                .getSdkDirData().toPath();
    }

    public static String InvokeGetDownloadDir() {
        return OpenSDK.withBiz(1)
                .getBizContext()
                .getComponent(SDKFileFinder.class)
                .getSdkDirDownload().toPath();
    }

    public static String InvokeGetLogDir() {
        return OpenSDK.withBiz(1)
                .getBizContext()
                .getComponent(SDKFileFinder.class)
                .getSdkDirLog().toPath();
    }

    public static String InvokeGetRootDir() {
        return OpenSDK.withBiz(1)
                .getBizContext()
                .getComponent(SDKFileFinder.class)
                .getSdkDirRoot().toPath();
    }

    public static String InvokeGetTempDir() {
        return OpenSDK.withBiz(1)
                .getBizContext()
                .getComponent(SDKFileFinder.class)
                .getSdkDirTemp().toPath();
    }

    /**
     * Index 0 to 2 picks a data subdirectory and 3 to 4 a log subdirectory, joined with "/"; for
     * example, index 3 gives the log base plus "/" plus SdkDirNames.FIRST_LOG_SUB_DIR.
     * InvokeGetDirectoryInfo repeats the same mapping, so the two must be changed together.
     */
    public static String InvokeGetDirectory(int index) {
        String path = null;
        try {
            if (index == 0) {
                path = InvokeGetDataDir() + "/" + SdkDirNames.FIRST_DATA_SUB_DIR;
            } else if (index == 1) {
                path = InvokeGetDataDir() + "/" + SdkDirNames.SECOND_DATA_SUB_DIR;
            } else if (index == 2) {
                path = InvokeGetDataDir() + "/" + SdkDirNames.THIRD_DATA_SUB_DIR;
            } else if (index == 3) {
                path = InvokeGetLogDir() + "/" + SdkDirNames.FIRST_LOG_SUB_DIR;
            } else if (index == 4) {
                path = InvokeGetLogDir() + "/" + SdkDirNames.SECOND_LOG_SUB_DIR;
            } else {
                path = "";
            }
            // Only the fallback branch leaves the path empty, so any index outside 0 to 4 returns
            // "" without touching the disk.
            if (TextUtils.isEmpty(path)) {
                return "";
            }
            // The directory is created before its path is returned, so callers can write into it
            // at once.
            FileUtil.createDir(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return path;
    }

    /**
     * Unlike InvokeGetDirectory, this method catches nothing, so lookup or creation failures
     * propagate, and an index outside 0 to 4 yields null instead of an empty string.
     */
    public static JceStruct InvokeGetDirectoryInfo (int index) {
        String path = null;
        if (index == 0) {
            path = InvokeGetDataDir() + "/" + SdkDirNames.FIRST_DATA_SUB_DIR;
        } else if (index == 1) {
            path = InvokeGetDataDir() + "/" + SdkDirNames.SECOND_DATA_SUB_DIR;
        } else if (index == 2) {
            path = InvokeGetDataDir() + "/" + SdkDirNames.THIRD_DATA_SUB_DIR;
        } else if (index == 3) {
            path = InvokeGetLogDir() + "/" + SdkDirNames.FIRST_LOG_SUB_DIR;
        } else if (index == 4) {
            path = InvokeGetLogDir() + "/" + SdkDirNames.SECOND_LOG_SUB_DIR;
        } else {
            path = "";
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File dir = new File(path);
        FileUtil.createDir(dir);
        DirectoryInfo info = new DirectoryInfo();
        info.path = path;
        info.name = dir.getName();
        info.sub_files = new ArrayList<>();
        // Only immediate entries are listed, not nested ones. If listing fails, listFiles gives
        // null and the result keeps an empty sub_files list rather than null.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                FileInfo sub_fileinfo = new FileInfo();
                sub_fileinfo.is_dir = file.isDirectory();
                sub_fileinfo.path = file.getAbsolutePath();
                sub_fileinfo.is_hidden = file.isHidden();
                sub_fileinfo.name = file.getName();
                sub_fileinfo.length = file.length();
                info.sub_files.add(sub_fileinfo);
            }
        }
        return info;
    }
}
