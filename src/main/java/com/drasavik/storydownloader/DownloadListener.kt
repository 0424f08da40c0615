/*
 * Reacts to download events from a ProgressListener. Each progress update writes a percentage into
 * a label inside the adapter's progress dialog and stores that label on the adapter. On finish it
 * closes the dialog, resets that stored label to 0%, refreshes the list and may advance a counter
 * kept in shared preferences. It then asks the system media scanner to index the file at filePath.
 * Errors show a toast and close the dialog.
 */
package com.drasavik.storydownloader

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.widget.TextView
import java.io.File
import java.util.Random

class DownloadListener(val wallpaperAdapter: WallpaperAdapter, val filePath: String,
    val wallpaperFragment: WallpaperFragment) :
    ProgressListener() {

    override fun onStart() {
    }

    override fun onProgress(bytesRead: Long, contentLength: Long) {
        val text2 =
            Helpers.findDialogView(wallpaperAdapter.progressDialog, R.id.text_progress, "null cannot be cast to non-null type android.widget.TextView") as TextView
        wallpaperAdapter.progressText = text2
        // The division is done in floating point, so partial progress is not lost to integer
        // division. For example, 512 of 2048 bytes gives 0.25 × 100 = 25.
        val progress: Int = (bytesRead.toDouble() / contentLength * 100.0f).toInt()
        text2.text = "$progress%"
    }

    override fun onError(message: String) {
        AppSettings.showToast(wallpaperAdapter.context, "Can't Download")
        if (wallpaperAdapter.progressDialog != null && wallpaperAdapter.progressDialog!!.isShowing) wallpaperAdapter.progressDialog!!.cancel()
    }

    override fun onFinish(message: String) {
        val progressDialog = wallpaperAdapter.progressDialog
        val context = wallpaperAdapter.context
        if (progressDialog != null && progressDialog.isShowing) wallpaperAdapter.progressDialog!!.cancel()
        val text = wallpaperAdapter.progressText
        // This resets the label that onProgress stored on the adapter, so the next download starts
        // its display at 0%.
        text.text = "0%"
        try {
            AppSettings.showToast(context!!, context.resources.getString(R.string.download_success))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            wallpaperAdapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Occasionally advances the stored counter used for the rating prompt
        if (!wallpaperFragment.isPaused){
            val showRate = Random().nextInt(3)
            val sharedPreferences =
                context!!.getSharedPreferences("rate_pref_vid", Context.MODE_PRIVATE)
            val ratingEditor = sharedPreferences.edit()
            // nextInt(3) yields 0, 1 or 2, so the even test passes for 0 or 2. The counter also
            // moves only while the stored rating_vid_pf value is below 2 and ads are not ready.
            if (showRate % 2 == 0 && sharedPreferences.getInt("rating_vid_pf", 0) < 2 && !AppSettings.adsReady) {
                wallpaperFragment.scrollOffset =
                    sharedPreferences.getInt("random_no", 0)
                // A stored 2 is reset to 0 before adding 1, so the saved value cycles 1, 2, 1, 2
                // as the other saves keep it.
                wallpaperFragment.scrollOffset =
                    if (wallpaperFragment.scrollOffset == 2) 0 else wallpaperFragment.scrollOffset
                ratingEditor.putInt("random_no", wallpaperFragment.scrollOffset + 1)
                ratingEditor.apply()
            }
        }
        // The scanner connection and the broadcast both ask the system to index the same file.
        // Only the broadcast is wrapped in a try block.
        MediaScannerConnection.scanFile(context, arrayOf(filePath),
            null,
            MediaScanListener())
        try {
            context!!.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File(filePath))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancel() {
    }
}
