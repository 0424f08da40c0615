/*
 * Reports the progress of a wallpaper download saved at str through WallpaperImageActivity.
 * onProgress shows downloadDialog and writes the percentage into progressText. onFinish(message)
 * closes the dialog, shows a toast, may prompt for a rating, asks the media scanner to index the
 * file, and then carries out pendingAction. onError shows a toast and closes the dialog. Success
 * and failure are logged as analytics events, and the no-argument onFinish and onStart do nothing.
 */
package com.drasavik.storydownloader

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.activityy.WallpaperImageActivity
import java.io.File
import java.util.Random

class WallpaperDownloadCallback(
    @JvmField val wpActivity: WallpaperImageActivity,
    @JvmField val str: String
) : ProgressListener() {
    /**
     * Closes the progress dialog, notifies the user, then acts on wpActivity.pendingAction (1
     * share, 2 share to WhatsApp, 3 options dialog).
     */
    override fun onFinish(message: String) {
        // The dialog is cancelled only while the activity is not finishing and the dialog is
        // showing, and any exception from cancel is caught.
        if (!wpActivity.isFinishing && wpActivity.downloadDialog.isShowing) {
            try {
                wpActivity.downloadDialog.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The text is reset so the next download starts at 0%.
        wpActivity.progressText.text = "0%"
        val file = File(str)
        try {
            AppSettings.showToast(
                wpActivity,
                wpActivity.resources.getString(R.string.download_success)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The rating prompt is considered only when no action is pending and the activity is not
        // paused.
        if (wpActivity.pendingAction == 0 && !wpActivity.paused) {
            // nextInt(3) returns 0, 1 or 2, and %2 == 0 holds for 0 and 2. Together with
            // rating_vid_pf below 2 and adsReady false, this lets about two in three calls go on
            // to the counter.
            val nextInt = Random().nextInt(3)
            val sharedPreferences = wpActivity.getSharedPreferences("rate_pref_vid", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            if (nextInt % 2 == 0 && sharedPreferences.getInt("rating_vid_pf", 0) < 2 && !AppSettings.adsReady) {
                // random_no cycles 1, 2, 1, 2: a stored 2 shows the rate dialog and resets to 0,
                // then the increment writes 1, so every other qualifying call shows it.
                wpActivity.lastIndex = sharedPreferences.getInt("random_no", 0)
                if (wpActivity.lastIndex == 2) {
                    wpActivity.lastIndex = 0
                    AppUtils.showRateUsDialog(wpActivity)
                }
                edit.putInt("random_no", wpActivity.lastIndex + 1)
                edit.apply()
            }
        }
        try {
            // The scan broadcast uses str, the path that was just downloaded.
            wpActivity.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        if (wpActivity.pendingAction == 1) {
            VidAppOpenManagerClass.isShowingAppAd = true
            // The shared path is built from wpImageDirectory and the title of the wallpaper at
            // currentPage plus ".jpg", independently of str.
            val fromFile = FileProvider.getUriForFile(
                wpActivity, wpActivity.packageName + ".provider",
                File("${AppSettings.wpImageDirectory.toString()}/${WallpaperPagerAdapter2.wallpapers.get(wpActivity.currentPage).title}.jpg")
            )
            val intent2 = Intent(Intent.ACTION_SEND)
            intent2.type = "image/*"
            intent2.putExtra(Intent.EXTRA_STREAM, fromFile)
            intent2.putExtra(Intent.EXTRA_SUBJECT, AppSettings.appName)
            val shareText =
                wpActivity.resources.getString(R.string.share_App_msg) + "https://play.google.com/store/apps/details?id=" + wpActivity.packageName
            intent2.putExtra(Intent.EXTRA_TEXT, shareText)
            wpActivity.startActivity(Intent.createChooser(intent2, "Share Image"))
        }
        if (wpActivity.pendingAction == 2) {
            VidAppOpenManagerClass.isShowingAppAd = true
            val fromFile2 = FileProvider.getUriForFile(
                wpActivity, "${wpActivity.packageName}.provider",
                File("${AppSettings.wpImageDirectory.toString()}/${WallpaperPagerAdapter2.wallpapers.get(wpActivity.currentPage).title}.jpg")
            )
            val intent3 = Intent(Intent.ACTION_SEND)
            intent3.type = "image/*"
            // This intent is limited to the com.whatsapp package and is otherwise the same as
            // action 1.
            intent3.setPackage("com.whatsapp")
            intent3.putExtra(Intent.EXTRA_SUBJECT, AppSettings.appName)
            intent3.putExtra(Intent.EXTRA_STREAM, fromFile2)
            val shareText =
                wpActivity.resources.getString(R.string.share_App_msg) + "https://play.google.com/store/apps/details?id=" + wpActivity.packageName
            intent3.putExtra(Intent.EXTRA_TEXT, shareText)
            wpActivity.startActivity(Intent.createChooser(intent3, "Share Image"))
        }
        if (wpActivity.pendingAction == 3) {
            // For pendingAction 3, optionsDialog must already exist or the !! throws.
            wpActivity.optionsDialog!!.show()
        }
        // This event is logged on every successful finish, whichever action ran.
        Helpers.logAnalyticsEvent(MyApplication.instance, "wp_download_success", "wp_download_success")
    }

    override fun onFinish() {
    }

    override fun onError(message: String) {
        AppSettings.showToast(wpActivity, "Can't Download")
        // The same guard as in onFinish is used here, but cancel is not wrapped in a try.
        if (!wpActivity.isFinishing && wpActivity.downloadDialog.isShowing) {
            wpActivity.downloadDialog.cancel()
        }
        Helpers.logAnalyticsEvent(MyApplication.instance, "wp_download_fail", "wp_download_fail")
    }

    override fun onProgress(progress: Long, total: Long) {
        // The dialog is shown lazily on the first progress report that finds it hidden.
        if (!wpActivity.isFinishing && !wpActivity.downloadDialog.isShowing) {
            wpActivity.downloadDialog.show()
        }
        // The percentage is truncated. For example, 512 of 2048 gives 25. With total 0 the
        // division yields NaN or Infinity, and toInt turns these into 0 or Int.MAX_VALUE.
        val i = (progress.toDouble() / total * 100.0f).toInt()
        // The view is looked up again on each report, so the reset in onFinish writes to the same
        // TextView.
        wpActivity.progressText =
            wpActivity.downloadDialog.findViewById<View>(R.id.text_progress) as TextView
        wpActivity.progressText.text = "$i%"
    }

    override fun onStart() {
    }
}
