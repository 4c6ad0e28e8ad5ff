package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** What {@link ShareUtil} hands to other apps: a file's MIME type, its content Uri through the app's FileProvider, or its MediaStore Uri. */
public class FileShareHelper {

    public static String getMimeType(Context context, String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "*/*" : type;
    }

    /** The file's content Uri, from the provider declared in the manifest as {@code <package>.fileprovider}. */
    public static Uri getUriForFile(File file, Context context) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** The Uri of the media entry whose data is this file, or null when the media store does not hold it. */
    public static Uri getMediaUri(Context context, Uri contentUri, File file) {
        String[] projection = {MediaStore.MediaColumns._ID};
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection,
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(contentUri, cursor.getLong(0));
            }
        }
        return null;
    }
}
