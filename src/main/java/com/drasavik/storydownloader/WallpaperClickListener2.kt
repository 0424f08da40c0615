/*
 * Handles the wallpaper viewer's buttons, choosing what to do from an action code fixed at
 * construction. Code 0 shows an interstitial ad, 1 prepares and opens the set-wallpaper options
 * dialog, 2 shares the current wallpaper, 3 saves it, and any other code closes the options
 * dialog. Actions 1 to 3 find the current wallpaper as a JPEG named by its title in the wallpaper
 * directory. When that file is missing, they store a pendingAction on the activity and call
 * saveWallpaper, so the activity knows which step follows the save. Action 1 also wires the
 * dialog's rows to further listeners, including this class with code 4 for the close icon.
 */
package com.drasavik.storydownloader

import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.FileProvider

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.Helpers.findDialogView
import com.drasavik.storydownloader.activityy.WallpaperImageActivity

import java.io.File

class WallpaperClickListener2 constructor(
    private val activity: WallpaperImageActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Only hands off to the interstitial helper; anything after the ad is left to
            // AdDismissCallback, built with the activity and code 22.
            0 -> {
                Gl_inter_ads.GoogleIntrestial(
                    activity,
                    AppSettings.interstitialAdUnitId,
                    0,
                    AdDismissCallback(activity, 22)
                )
            }
            1 -> {
                // Raised here; among these branches, only the close action lowers it again.
                VidAppOpenManagerClass.isShowingAppAd = true
                // Sets the activity's wallpaper target to 1 every time the dialog is prepared,
                // before the user picks a row.
                activity.wallpaperTarget = 1
                // Fetches every row and icon of the options dialog up front; each cast throws if a
                // lookup yields a view of another type.
                val rel_home = findDialogView(
                    activity.optionsDialog,
                    R.id.rel_home,
                    "null cannot be cast to non-null type android.widget.RelativeLayout"
                ) as RelativeLayout
                val rel_lock = findDialogView(
                    activity.optionsDialog,
                    R.id.rel_lock,
                    "null cannot be cast to non-null type android.widget.RelativeLayout"
                ) as RelativeLayout
                val rel_both = findDialogView(
                    activity.optionsDialog,
                    R.id.rel_both,
                    "null cannot be cast to non-null type android.widget.RelativeLayout"
                ) as RelativeLayout
                val rel_set = findDialogView(
                    activity.optionsDialog,
                    R.id.rel_set,
                    "null cannot be cast to non-null type android.widget.RelativeLayout"
                ) as RelativeLayout
                val img_home = findDialogView(
                    activity.optionsDialog,
                    R.id.img_home,
                    "null cannot be cast to non-null type android.widget.ImageView"
                ) as ImageView
                val img_lock = findDialogView(
                    activity.optionsDialog,
                    R.id.img_lock,
                    "null cannot be cast to non-null type android.widget.ImageView"
                ) as ImageView
                val img_both = findDialogView(
                    activity.optionsDialog,
                    R.id.img_both,
                    "null cannot be cast to non-null type android.widget.ImageView"
                ) as ImageView
                val img_close = findDialogView(
                    activity.optionsDialog,
                    R.id.img_close,
                    "null cannot be cast to non-null type android.widget.ImageView"
                ) as ImageView
                ViewUtils.applyPressedEffect(rel_home)
                ViewUtils.applyPressedEffect(rel_lock)
                ViewUtils.applyPressedEffect(rel_both)
                var wpImageDirectory: File? = null
                var file: File? = null
                ViewUtils.applyPressedEffect(rel_set)
                ViewUtils.applyPressedEffect(img_close)
                // Separate home and lock-screen rows are hidden on API 23 and below, leaving the
                // both and set rows, because the platform only lets apps target one screen from
                // API 24.
                if (Build.VERSION.SDK_INT <= 23) {
                    rel_home.visibility = View.GONE
                    rel_lock.visibility = View.GONE
                } else {
                    rel_home.visibility = View.VISIBLE
                    rel_lock.visibility = View.VISIBLE
                }
                wpImageDirectory = AppSettings.wpImageDirectory
                // With a title of "sunset" this is the directory, a slash, then "sunset.jpg"; the
                // same string is built again below for the set dispatcher, so both refer to one
                // file.
                file =
                    File(wpImageDirectory.toString() + "/" + WallpaperPagerAdapter2.wallpapers[activity.currentPage].title + ".jpg")
                if (file.exists()) {
                    activity.optionsDialog!!.show()
                } else {
                    // the options dialog is shown once the wallpaper has been saved
                    activity.pendingAction = 3
                    activity.saveWallpaper()
                }
                // Code 4 reaches the else branch, which clears the app-open ad flag and dismisses
                // this dialog.
                img_close.setOnClickListener(WallpaperClickListener2(activity, 4))
                activity.optionsDialog!!.setOnCancelListener(DismissListener2(1))
                // A new non-cancellable progress dialog is built on each tap of this button and
                // handed, with the wallpaper path and code 2, to the dispatcher for the set row.
                val progressDialog = ProgressDialog(activity)
                progressDialog.setMessage("Please wait..")
                progressDialog.setCancelable(false)
                rel_set.setOnClickListener(
                    ClickDispatcher(
                        activity,
                        progressDialog,
                        wpImageDirectory.toString() + "/" + WallpaperPagerAdapter2.wallpapers[activity.currentPage].title + ".jpg",
                        2
                    )
                )
                // All three row listeners get the same icons and rows and differ only in the
                // trailing code, which matches their row: 0 home, 1 lock, 2 both; they replace the
                // listeners from any earlier tap.
                rel_home.setOnClickListener(
                    ImageSelectListener(
                        activity,
                        img_home,
                        img_lock,
                        img_both,
                        rel_home,
                        rel_lock,
                        rel_both,
                        0
                    )
                )
                rel_lock.setOnClickListener(
                    ImageSelectListener(
                        activity,
                        img_home,
                        img_lock,
                        img_both,
                        rel_home,
                        rel_lock,
                        rel_both,
                        1
                    )
                )
                rel_both.setOnClickListener(
                    ImageSelectListener(
                        activity,
                        img_home,
                        img_lock,
                        img_both,
                        rel_home,
                        rel_lock,
                        rel_both,
                        2
                    )
                )
            }
            2 -> {
                val imageDirectory: File = AppSettings.wpImageDirectory
                val wallpaperFile = File(imageDirectory.toString() + "/" + WallpaperPagerAdapter2.wallpapers[activity.currentPage].title + ".jpg")
                // A missing file is saved first with pendingAction 1 instead of being shared
                // straight away.
                if (!wallpaperFile.exists()) {
                    if (!imageDirectory.exists()) {
                        imageDirectory.mkdir()
                    }
                    // the image is shared once the wallpaper has been saved
                    activity.pendingAction = 1
                    activity.saveWallpaper()
                } else {
                    VidAppOpenManagerClass.isShowingAppAd = true
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared in the manifest, otherwise getUriForFile throws.
                    val photoURI = FileProvider.getUriForFile(
                        activity,
                        activity.packageName.toString() + ".provider",
                        wallpaperFile
                    )
                    // The chooser gets the image stream plus text made of the share message and a
                    // store link for this package; the ad flag raised above is not lowered here.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_SUBJECT, AppSettings.appName)
                    intent.putExtra(Intent.EXTRA_STREAM, photoURI)
                    val shareText =
                        activity.resources.getString(R.string.share_App_msg) + "https://play.google.com/store/apps/details?id=" + activity.packageName
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    activity.startActivity(Intent.createChooser(intent, "Share Image"))
                }
            }
            3 -> {
                // Any failure here, such as a page index outside the wallpaper list, is swallowed
                // without telling the user.
                try {
                    val imageDirectory: File = AppSettings.wpImageDirectory
                    // mkdirs also creates missing parent folders, so the directory exists before
                    // the save starts.
                    if (!File(imageDirectory.absolutePath).exists()) {
                        File(imageDirectory.absolutePath).mkdirs()
                    }
                    if (!File(imageDirectory.toString() + "/" + WallpaperPagerAdapter2.wallpapers[activity.currentPage].title + ".jpg").exists()) {
                        // Only a missing file is saved, with pendingAction 0; an existing one only
                        // brings up a toast, so no second copy is written.
                        activity.pendingAction = 0
                        activity.saveWallpaper()
                    } else {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.wall_already_toast),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                // Lowers the app-open ad flag even when there is no dialog, then dismisses the
                // dialog only if one exists.
                VidAppOpenManagerClass.isShowingAppAd = false
                if (activity.optionsDialog != null) {
                    activity.optionsDialog!!.dismiss()
                }
            }
        }
    }
}
