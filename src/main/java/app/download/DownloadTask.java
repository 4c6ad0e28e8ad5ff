/*
 * Wraps Android's DownloadManager for one download and reports status, progress and the finished
 * file to a DownloadListener2. Each constructor copies the request fields and calls initServices,
 * which creates the observer, the manager and the query helper that start, cancel and onChange
 * rely on. start registers a ContentObserver on DownloadQuery.DOWNLOADS_URI, prepares the
 * destination, enqueues a request and stores its id. On each change the observer polls status and
 * progress through DownloadQuery on the main thread, and it unregisters itself on success or
 * failure. cancel unregisters and removes a download that has not finished.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.UUID;

/**
 * 针对DownloadManager进行封装的下载器
 */
@Deprecated
public class DownloadTask {
    /**
     * Common values for mimeType. start applies any non-empty string and skips null or empty ones.
     */
    public static final String MIME_APK_PACKAGE = "application/vnd.android.package-archive";
    public static final String MIME_OCTET_STREAM = "application/octet-stream";
    @NonNull
    public final Context context;
    public final String mimeType;
    @NonNull
    public final String url;
    public final String title;
    public final String description;
    /**
     * -1 means no request has been enqueued yet, and onChange ignores every notification while it
     * holds that value. start resets it before registering the observer, so changes that arrive
     * before enqueue returns are dropped.
     */
    public long downloadId = -1;
    /**
     * A random UUID with its dashes removed, regenerated on every start. It names the file when no
     * destFile is set, and cancel sets it to null.
     */
    public String fileName;
    public DownloadQuery query;
    /**
     * The last status passed to onStatusChanged. It starts at 0, which differs from every
     * DownloadManager status constant, so the first status observed is always reported.
     */
    public int status;
    public File destFile;
    /**
     * Set by start and cleared by unregisterObserver, so a second start while registered does
     * nothing.
     */
    public boolean observing;
    /**
     * Set once a download succeeds, so cancel does not call remove, which would also delete the
     * finished file.
     */
    public boolean completed;

    public ContentObserver observer;
    public DownloadManager downloadManager;
    public DownloadListener2 listener;

    /**
     * Must run before start or cancel, because both use observer, downloadManager and query.
     */
    public final void initServices() {
        observer = new StatusObserver();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        query = new DownloadQuery(downloadManager);
    }

    /**
     * 设置回调
     *
     * @param listener 回调
     */
    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    /**
     * 开始下载
     */
    public synchronized void start() {
        if (observing)
            return;

        observing = true;
        downloadId = -1;
        completed = false;
        // The observer is registered before enqueue and with descendant notifications enabled, so
        // changes to the download's own row under the URI also trigger onChange.
        context.getContentResolver()
                .registerContentObserver(DownloadQuery.DOWNLOADS_URI, true, observer);
        // Below Android 10, an existing target file is deleted and a missing parent directory is
        // created. On Android 10 and above the destination is replaced further down, so the file
        // system is not touched here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (destFile != null) {
                if (destFile.exists()) {
                    //删除已存在的目标文件
                    destFile.delete();
                } else {
                    destFile.getParentFile().mkdirs();
                }
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setRequiresDeviceIdle(false);
        request.setRequiresCharging(false);
        if (!TextUtils.isEmpty(title)) {
            request.setTitle(title);
        }
        if (!TextUtils.isEmpty(description)) {
            request.setDescription(description);
        }
        fileName = UUID.randomUUID().toString().replaceAll("-", "");
        final Uri destFileUri;
        // For example, destFile /sdcard/x/test.apk becomes a file URI whose last path segment is
        // test.apk. Without destFile, the target is fileName in the external cache directory.
        if (destFile != null) {
            destFileUri = Uri.fromFile(destFile);
        } else {
            destFileUri = Uri.fromFile(new File(context.getExternalCacheDir(), fileName));
        }
        request.setDestinationUri(destFileUri);
        //Android 10(api 29)以下与以上系统分别处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //在系统下载界面中显示
            request.setVisibleInDownloadsUi(true);
            //让该系统的媒体中心扫描该下载的文件
            request.allowScanningByMediaScanner();
        } else {
            // This replaces the destination URI set above. Only the last path segment is kept, for
            // example test.apk or fileName, and the file lands in the public Downloads directory.
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, destFileUri.getLastPathSegment());
        }

        //设置该下载的内容的类型
        if (!TextUtils.isEmpty(mimeType)) {
            request.setMimeType(mimeType);
        }
        //下载进行中及下载完成后均显示通知栏
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //将下载请求放入队列，返回下载ID
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * 停止下载
     */
    public void cancel() {
        // Unregistering first stops further listener callbacks. The download is removed only when
        // it has not completed.
        unregisterObserver();
        if (!completed) {
            //删除下载内容
            downloadManager.remove(downloadId);
        }
        //清除文件名
        fileName = null;
    }

    /**
     * Synchronized together with start so the observing flag and the registration stay consistent.
     * It is called from cancel and from onChange on success or failure.
     */
    public final synchronized void unregisterObserver() {
        context.getContentResolver()
                .unregisterContentObserver(observer);
        observing = false;
    }

    /**
     * 下载状态观察器
     */
    public class StatusObserver extends ContentObserver {

        public StatusObserver() {
            // A main-looper Handler makes onChange, and so every listener callback, run on the
            // main thread.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            //根据下载ID，获取当前下载管理器中该下载的状态
            if (downloadId == -1) return;
            // A -1 result is treated as a failure, so the observer unregisters and the failed
            // status is reported.
            int status = query.getStatus(downloadId);
            if (status == -1)
                status = DownloadManager.STATUS_FAILED;
            //然后根据下载状态作出处理
            switch (status) {
                // completed is set before the status-change block below runs, so a later cancel
                // keeps the finished file. A final progress call reports the full size.
                case DownloadManager.STATUS_SUCCESSFUL:
                    unregisterObserver();
                    if (listener != null) {
                        // arr[0] is passed as the current progress and arr[1] as the total size.
                        int[] arr = query.getProgress(downloadId);
                        listener.onProgress(arr[0], arr[1]);
                    }
                    completed = true;
                    break;
                case DownloadManager.STATUS_RUNNING:
                    if (listener != null) {
                        int[] arr = query.getProgress(downloadId);
                        listener.onProgress(arr[0], arr[1]);
                    }
                    break;
                // No progress is read for these states; only the status-change report below
                // applies.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_FAILED:
                    unregisterObserver();
                    break;
            }
            //仅在状态变化时回调
            if (DownloadTask.this.status != status) {
                // Stored even when no listener is set, so attaching a listener later reports only
                // later changes.
                DownloadTask.this.status = status;
                if (listener != null) {
                    //设置状态
                    listener.onStatusChanged(status);
                    //状态为完成时回调
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // The reported file follows the destination chosen in start. Below Android
                        // 10 with destFile it is destFile itself. On Android 10 and above it is
                        // public Downloads plus destFile's name or fileName. Below Android 10
                        // without destFile it is fileName in the external cache directory.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            //Android 10以下且指定了目标文件时，回调该目标文件
                            if (destFile != null) {
                                listener.onComplete(destFile);
                                return;
                            }
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //Android 10及以上，回调公共下载目录中的文件
                            listener.onComplete(new File(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                    destFile != null ? destFile.getName() : fileName));
                            return;
                        }
                        //未指定目标文件，回调为下面的文件
                        listener.onComplete(new File(context.getExternalCacheDir(), fileName));
                    }
                }
            }
        }

    }

    /**
     * 下载回调
     */
    public interface DownloadListener2 {

        /**
         * 状态变化时回调。例如：DownloadManager.STATUS_RUNNING
         *
         * @param status 变化后的状态
         * @see DownloadManager#STATUS_FAILED
         * @see DownloadManager#STATUS_PAUSED
         * @see DownloadManager#STATUS_PENDING
         * @see DownloadManager#STATUS_RUNNING
         * @see DownloadManager#STATUS_SUCCESSFUL
         */
        void onStatusChanged(int status);

        /**
         * 进度变化时回调。
         *
         * @param progress 当前进度
         * @param size     总大小
         */
        void onProgress(int progress, int size);

        /**
         * 下载完成后回调，仅下载完成时回调一次
         *
         * @param file 下载成功的文件
         */
        void onComplete(@NonNull File file);

    }

    /**
     * 构造
     *
     * @param context      上下文
     * @param mimeType     下载内容类型。为空时不设置。常用值：MIME_APK_PACKAGE,MIME_OCTET_STREAM
     * @param url          下载地址
     * @param title        标题
     * @param description  系统通知栏中的说明文字（系统下载通知中描述信息）
     * @param destFilePath 下载文件在手机中的目标路径，且为下载文件的全名。例如：/sdcard/.../test.apk
     * @see DownloadTask#MIME_APK_PACKAGE
     * @see DownloadTask#MIME_OCTET_STREAM
     * @deprecated use builder to build DownloadTask
     */
    @Deprecated
    public DownloadTask(@NonNull Context context, String mimeType, @NonNull String url, String title, String description, @NonNull String destFilePath) {
        // Keeping the application context means a long-running task does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.mimeType = mimeType;
        this.url = url;
        this.title = title;
        this.description = description;
        // Here destFile is set on every Android version, unlike in the builder constructor.
        this.destFile = new File(destFilePath);
        initServices();
    }

    /**
     * 构造。
     *
     * @param context      上下文
     * @param mimeType     下载内容类型。为空时不设置。常用值：MIME_APK_PACKAGE,MIME_OCTET_STREAM
     * @param url          下载地址
     * @param title        标题
     * @param destFilePath 下载文件在手机中的目标路径，且为下载文件的全名。例如：/sdcard/.../test.apk
     * @see DownloadTask#MIME_APK_PACKAGE
     * @see DownloadTask#MIME_OCTET_STREAM
     * @deprecated use builder to build DownloadTask
     */
    @Deprecated
    public DownloadTask(@NonNull Context context, String mimeType, @NonNull String url, String title, @NonNull String destFilePath) {
        // The empty description is skipped by start, because TextUtils.isEmpty is true for it.
        this(context, mimeType, url, title, "", destFilePath);
        initServices();
    }

    public DownloadTask(DownloadBuilder builder) {
        this.context = builder.context.getApplicationContext();
        this.title = builder.title;
        this.description = builder.description;
        this.url = builder.url;
        this.mimeType = builder.mimeType;
        // filePath is used only below Android 10. On Android 10 and above destFile stays null, so
        // the file is saved to public Downloads under the random fileName.
        if (builder.filePath != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                this.destFile = new File(builder.filePath);
        }
        initServices();
    }

    /**
     * context and url are required through the constructor. Every other field is optional, and
     * start leaves null or empty ones out of the request. Each build call creates a separate task
     * with its own services.
     */
    public static class DownloadBuilder {
        public DownloadBuilder(@NonNull Context context, @NonNull String url) {
            this.context = context;
            this.url = url;
        }

        public Context context;
        public String mimeType;
        public String url;
        public String title;
        public String description;
        public String filePath;

        public DownloadTask build() {
            return new DownloadTask(this);
        }

        /**
         * 设置描述
         *
         * @param description 描述
         * @return DownloadBuilder
         */
        public DownloadBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * 设置MIME_TYPE
         *
         * @param mimeType mimeType
         * @return DownloadBuilder
         */
        public DownloadBuilder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /**
         * 设置文件路径，即下载到的文件位置
         * <p>
         * 注意：文件后缀名需要完全，否则无法打开。
         *
         * @param filePath 文件路径
         * @return DownloadBuilder
         */
        public DownloadBuilder setFilePath(String filePath) {
            // Ignored on Android 10 and above, where the builder constructor leaves destFile null.
            this.filePath = filePath;
            return this;
        }

        /**
         * 设置标题
         *
         * @param title title
         * @return DownloadBuilder
         */
        public DownloadBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
