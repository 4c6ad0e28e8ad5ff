/*
 * Builds ACTION_SEND or ACTION_SEND_MULTIPLE intents for files, content URIs and text, then shows
 * them through the system share chooser. Share methods set a MIME type, attach their payload as
 * EXTRA_STREAM or EXTRA_TEXT and call startChooser. That method adds a read grant when asked and a
 * new-task flag when the context is not an Activity. File arguments become URIs through
 * FileShareHelper. The MediaStore-based variants open nothing when the lookup gives null, and the
 * multiple-item variants open nothing when no URI remains.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

    public static void shareFile(@NonNull final Context context, @NonNull final String dialogTitle, @NonNull final File file) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is worked out by FileShareHelper from the absolute path, whereas
        // shareFileWithType takes it from the caller.
        final String mimeType = FileShareHelper.getMimeType(context, file.getAbsolutePath());
        intent.setType(mimeType);
        // The chosen app reads this Uri through the read grant that startChooser adds because
        // withFlag is true.
        final Uri fileUri = FileShareHelper.getUriForFile(file, context);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startChooser(context, intent, dialogTitle, true);
    }

    /**
     * Same flow as shareFile, but the caller names the type, for example "application/pdf".
     */
    public static void shareFileWithType(@NonNull final Context context, @NonNull final String dialogTitle, @NonNull final File file, @NonNull final String type) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        final Uri fileUri = FileShareHelper.getUriForFile(file, context);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startChooser(context, intent, dialogTitle, true);
    }

    /**
     * Takes a ready content Uri, so no file lookup happens and the chooser always opens.
     */
    public static void shareImageUri(@NonNull final Context context, @NonNull final String dialogTitle, @NonNull final Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startChooser(context, intent, dialogTitle, true);
    }

    @Deprecated
    public static void shareImage(@NonNull final Context context, @NonNull final String dialogTitle, @NonNull final File file) {

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Looks the file up in the external images collection. On null no extra is set, no chooser
        // opens and the caller gets no signal.
        final Uri fileUri = FileShareHelper.getMediaUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file);
        if (fileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startChooser(context, intent, dialogTitle, true);
        }
    }

    @Deprecated
    public static void shareImageFiles(@NonNull final Context context,
                                       @NonNull final String dialogTitle,
                                       @NonNull final List<File> fileList) {
        final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        final ArrayList<Uri> imageUris = new ArrayList<>();
        // Files with no MediaStore match are dropped without notice: of three files with one
        // unmatched, two URIs are shared.
        for (final File file : fileList) {
            final Uri fileUri = FileShareHelper.getMediaUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file);
            if (fileUri != null) {
                imageUris.add(fileUri);
            }
        }
        // With an empty list, or with every lookup failing, no chooser opens.
        if (imageUris.size() > 0) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            startChooser(context, intent, dialogTitle, true);
        }
    }

    public static void shareImageUris(@NonNull final Context context,
                                      @NonNull final String dialogTitle,
                                      @NonNull final ArrayList<Uri> uris) {
        final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // An empty list opens nothing; otherwise the caller's list itself becomes the extra.
        if (uris.size() > 0) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startChooser(context, intent, dialogTitle, true);
        }
    }

    public static void shareText(@NonNull final Context context, @NonNull final String dialogTitle, @NonNull final String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // False because a plain text payload carries no URI to grant.
        startChooser(context, intent, dialogTitle, false);
    }

    public static void shareVideoUri(@NonNull final Context context, @NonNull final String dialogTitle, @NonNull final Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startChooser(context, intent, dialogTitle, true);
    }

    @Deprecated
    public static void shareVideo(@NonNull final Context context, @NonNull final String dialogTitle, @NonNull final File file) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // Same as shareImage, but the lookup uses the external video collection.
        final Uri fileUri = FileShareHelper.getMediaUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file);
        if (fileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startChooser(context, intent, dialogTitle, true);
        }
    }

    /**
     * Every share method in this class ends here. withFlag adds FLAG_GRANT_READ_URI_PERMISSION to
     * the inner intent so the chosen app may read the content URIs in EXTRA_STREAM.
     */
    public static void startChooser(final Context context, final Intent intent, final String dialogTitle,
                                     final boolean withFlag) {
        if (withFlag) intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        final Intent chooser = Intent.createChooser(intent, dialogTitle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as an Application, because there is no task to join.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

}
