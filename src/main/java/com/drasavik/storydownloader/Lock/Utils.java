/*
 * Static helpers and shared state for media and layout work. getThumbnailOfSong reads a song's
 * embedded cover bytes and passes them to decodeSampledBitmapFromResource. That method uses
 * calculateInSampleSize to pick a power-of-two downsampling factor before the real decode.
 * getUriFromPath maps a file path to a MediaStore video content Uri. The public boolean flags are
 * mutable statics that any caller can set, and nothing in this class reads them.
 */
package com.drasavik.storydownloader.Lock;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.Format;
import com.drasavik.storydownloader.ViewUtils;

import java.io.File;
import java.util.ArrayList;

public class Utils {

    /**
     * These are computed once, when the class loads. storagefile and wpstatuspath both resolve to
     * the public Downloads directory.
     */
    public static File storagefile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
    public static File imagefile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
    public static File wpstatuspath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());

    /**
     * All flags start false, and no method here changes them.
     */
    public static boolean trackaudiorefresh = false;
    public static boolean albumaudiorefresh = false;
    public static boolean artistaudiorefresh = false;
    public static boolean audiofolderrefresh = false;
    public static boolean gaudiorefresh = false;

    public static boolean aBoolean = false;
    public static boolean aBoolean1 = false;
    public static boolean aBoolean2 = false;
    public static boolean actgeneresfresh = false;

    public static boolean music_playlistrefresh = false;
    public static boolean video_playlistrefresh = false;
    public static boolean act_playlistrefresh = false;
    public static boolean videoact_playlistrefresh = false;


    public static void animationPopUp(final Context context, final View v) {
        ViewUtils.animatePopUp(v);
    }

    /**
     * The first pass uses inJustDecodeBounds, so it fills only outWidth and outHeight without
     * allocating pixels. The second pass then decodes at the chosen sample size. A null array
     * fails at res.length.
     */
    public static Bitmap decodeSampledBitmapFromResource(
            byte[] res, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(res, 0, res.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(res, 0, res.length, options);
    }

    /**
     * The result is the largest power of two that keeps both halved dimensions at or above the
     * request. Example: a 4000x3000 image with a 500x500 request has halves 2000x1500. Those
     * divide by 1, 2 and 4 while staying at least 500, and dividing by 8 gives 250 and stops the
     * loop, so the result is 4 and the decoded size is 1000x750. An image no larger than the
     * request gets 1.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * k is used as both the required width and the required height. The result is null when there
     * is no embedded picture or when any exception is thrown. The finally block releases the
     * retriever on every path, including the early returns.
     */
    public static Bitmap getThumbnailOfSong(Context context, String pathName, int k) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // pathName is parsed as a Uri, so it must be in a form that setDataSource can resolve
            // through the context.
            mmr.setDataSource(context, Uri.parse(pathName));
            byte[] coverBytes = mmr.getEmbeddedPicture();

            if (coverBytes != null)
                return decodeSampledBitmapFromResource(coverBytes, k, k);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Matches the DATA column exactly against path and takes the _ID of the first row. For id 42
     * the result is the external video content Uri with "42" appended. It returns null when the
     * query returns null or finds no row, and the cursor is closed on both paths.
     */
    public static Uri getUriFromPath(final String path, final Context context) {

        final ContentResolver resolver = context.getContentResolver();

        final String[] projection = new String[]{BaseColumns._ID};
        String selection = MediaStore.Video.Media.DATA + "=? ";
        String[] selectionArgs = new String[]{path};
        final Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null);

        if (cursor != null && cursor.moveToFirst()) {
            final int idIndex = cursor.getColumnIndex(BaseColumns._ID);
            final int id = cursor.getInt(idIndex);
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id + "");
        }

        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Builds a new list on each call, holding the same five questions in a fixed order.
     */
    public static ArrayList<String> fetchQue() {
        ArrayList<String> ls = new ArrayList<>();
        ls.add("What was your childhood nickname?");
        ls.add("What is your favorite color?");
        ls.add("In which city were you born?");
        ls.add("What is your dream job?");
        ls.add("What is your favorite movie?");
        return ls;
    }

    public static void setViewParams(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The cast needs the view's layout params to be RelativeLayout.LayoutParams; otherwise it
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        // Assigning the params back makes the view apply the new margins.
        view.setLayoutParams(params);
    }

    public static int dpToPx(int i) {
        // Uses the system display density and truncates toward zero. For example, 10 dp at density
        // 2.75 gives 27.5, which becomes 27.
        return (int) (((float) i) * Resources.getSystem().getDisplayMetrics().density);
    }



    public static boolean isRotated(Format format) {
        int i = format.rotationDegrees;
        // Only exactly 90 or 270 count as rotated, so 180, 0 or -90 return false.
        return i == 90 || i == 270;
    }


}
