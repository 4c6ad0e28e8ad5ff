package app.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

/** Reads the status and progress of one download from the {@link DownloadManager}. */
public class DownloadQuery {
    /** The content of the downloads provider, watched for changes of the downloads. */
    public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
    private final DownloadManager downloadManager;

    public DownloadQuery(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /** The download's status (DownloadManager.STATUS_*), or -1 when the manager holds no such download. */
    public int getStatus(long downloadId) {
        try (Cursor cursor = query(downloadId)) {
            if (cursor == null || !cursor.moveToFirst()) return -1;
            return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
        }
    }

    /** The bytes downloaded so far and the total size, 0 and -1 while they are unknown. */
    public int[] getProgress(long downloadId) {
        int[] progress = {0, -1};
        try (Cursor cursor = query(downloadId)) {
            if (cursor != null && cursor.moveToFirst()) {
                progress[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                progress[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
        }
        return progress;
    }

    private Cursor query(long downloadId) {
        return downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
    }
}
