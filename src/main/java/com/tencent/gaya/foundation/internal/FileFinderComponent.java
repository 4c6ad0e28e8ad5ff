/*
 * Resolves the SDK's storage directories from the context options when the component is created.
 * onCreated reads a custom root, a directory name that defaults to "sdk_" plus the biz id (for
 * example "sdk_6"), the private-disk flag, auto-indexing (default true) and an optional overflow
 * policy. It then builds a FileEventDispatcher and a FileIndexer. The directory getters pick the
 * private or shared root and append fixed subfolder names, while capacity, path lookups and
 * migrations are delegated to those two objects. onCreated must run before the other methods,
 * because storage and migrator start out null.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

/**
 * 提供文件存储目录相关的接口。
 *
 */
@SDKCompRefer(
        interfaceCls = SDKFileFinder.class,
        optionsClasses = FileStorageOptions.class
)
public class FileFinderComponent extends StatelessComponent implements SDKFileFinder {

    public boolean usePrivateDisk;

    public FileEventDispatcher storage;
    public FileIndexer migrator;

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);

        BizOptions options = context.getOptions();

        String customRootDir = options.getStringValue(SDKOptions.GlobalOptions.Attribute.CUSTOM_ROOT_DIR);

        String dirName = options.getStringValue(FileFinder.Options.Attribute.DIR_NAME,
                BuilderUtil.newBuilder("sdk_").append(context.getBizId()).toString());

        usePrivateDisk = options.getBoolValue(FileFinder.Options.Attribute.USE_PRIVATE_DISK);

        boolean indexFiles = options.getValue(FileFinder.Options.Attribute.AUTO_INDEX_FILES,
                boolean.class, true);

        FileFinder.FileDescOverflowPolicy policy = options.getValue(FileFinder.Options.Attribute.OVERFLOW_POLICY,
                FileFinder.FileDescOverflowPolicy.class);

        // The custom root is used only when it is non-empty and exists on disk. Otherwise the
        // dispatcher is built from the directory name alone.
        if (TextUtils.isEmpty(customRootDir) || !FileUtil.exists(customRootDir)) {
            storage = new FileEventDispatcher(context, dirName, indexFiles);
        } else {
            storage = new FileEventDispatcher(context, customRootDir, dirName, indexFiles);
        }
        // The policy is applied only when one is configured; otherwise the dispatcher keeps its
        // own default.
        if(policy!=null){
            storage.setOverflowPolicy(policy);
        }
        migrator = new FileIndexer(context);
        migrator.init();
    }

    @Override
    public FileDesc getSdkDirRoot() {
        // The private or shared choice is fixed when onCreated runs and does not change
        // afterwards.
        if (usePrivateDisk) {
            return storage.getPrivateRootDir();
        } else {
            return storage.getSharedRootDir();
        }
    }

    @Override
    public FileDesc getSdkDirTemp() {
        // Each call derives a new descriptor from the current root, for example the shared root
        // plus "Temp".
        return getSdkDirRoot().addPath("Temp");
    }

    @Override
    public FileDesc getSdkDirDownload() {
        return getSdkDirRoot().addPath("Download");
    }

    @Override
    public FileDesc getSdkDirLog() {
        return getSdkDirRoot().addPath("Log");
    }

    @Override
    public FileDesc getSdkDirData() {
        return getSdkDirRoot().addPath("Data");
    }

    @Override
    public FileDesc asFileDesc(String path) {
        return storage.asFileDesc(path);
    }

    @Override
    public long getMaxCapacity() {
        return storage.getMaxCapacity();
    }

    @Override
    public long getCurrentUsage() {
        return storage.getCurrentUsage();
    }

    @Override
    public FileDesc asDirectoryDesc(String path) {

        return storage.asDirectoryDesc(path);
    }

    @Override
    public void migrateFile(String from, String to, MigrationListener listener) {
        // A null listener is replaced with a no-op, so the migrator can call it unconditionally.
        if(listener ==null){
            // 未传入监听时使用空实现
            listener = (files, path) -> { };
        }
        migrator.migrate(from,to,listener);
    }

    @Override
    public FileSharePrefer getFileSharePrefer(String name) {
        // A new SharePreferFile is created on every call, and nothing is cached here.
        return new SharePreferFile(mContext, name);
    }

}
