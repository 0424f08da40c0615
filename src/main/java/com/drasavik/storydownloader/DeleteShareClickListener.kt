/*
 * Implements one click listener whose eventType selects what it does to the item shown in
 * SavedImageActivity, which is mediaList at viewPager.currentItem. Type 0 shows the back
 * interstitial, 1 shares an image file, 2 starts a delete, 3 opens the wallpaper dialog, 4 closes
 * that dialog, and 5 deletes the file and finishes the activity; any other value closes the delete
 * dialog. Types 2 and 3 register new instances of this class on the dialog buttons they set up, so
 * types 4, 5 and 6 only run after those dialogs exist. Most branches set
 * VidAppOpenManagerClass.isShowingAppAd to true before opening a dialog or chooser, and types 4
 * and 6 reset it to false.
 */
package com.drasavik.storydownloader

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.activityy.SavedActivity
import com.drasavik.storydownloader.activityy.SavedImageActivity
import com.drasavik.storydownloader.model.VideoModel
import java.io.File

/**
 * The activity is held as a concrete SavedImageActivity, because the branches read and write its
 * mediaList, viewPager, adapter, dialogs and pendingDeletes directly.
 */
class DeleteShareClickListener(
    @JvmField val context: SavedImageActivity,
    @JvmField val eventType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (eventType) {
            0 -> context.showBackInterstitial()
            1 -> {
                // The cast throws ClassCastException if the current entry is not a VideoModel.
                val videoModel = context.mediaList[context.viewPager.currentItem] as VideoModel
                // Only paths ending in .jpg, .jpeg or .png are shared, and any other item returns
                // without doing anything.
                if (!StringUtils.endsWith(
                        videoModel.videoFullPath,
                        ".jpg"
                    ) &&
                    !StringUtils.endsWith(
                        videoModel.videoFullPath,
                        ".jpeg"
                    ) &&
                    !StringUtils.endsWith(
                        videoModel.videoFullPath,
                        ".png"
                    )
                ) {
                    return
                }
                VidAppOpenManagerClass.isShowingAppAd = true
                // The authority "<packageName>.provider" must match the FileProvider declared in
                // the manifest. getUriForFile throws IllegalArgumentException for a file outside
                // that provider's configured paths.
                val fromFile = FileProvider.getUriForFile(
                    context, "${context.packageName}.provider",
                    File(videoModel.videoFullPath)
                )
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    AppSettings.appName
                )
                // The share message is placed directly before the store link with no separator, so
                // any spacing has to come from the string resource.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "${context.resources.getString(R.string.share_App_msg)}https://play.google.com/store/apps/details?id=${
                        context.packageName
                    }"
                )
                intent.putExtra(Intent.EXTRA_STREAM, fromFile)
                context.startActivity(Intent.createChooser(intent, "Share Video"))
            }
            2 -> {
                // A fresh list is created on every delete click, so only the current item can be
                // queued.
                context.pendingDeletes = ArrayList()
                // On API 30 and above, the file's MediaStore row is looked up and its content URI
                // is handed to deleteImages, and the confirmation dialog below is skipped.
                if (Build.VERSION.SDK_INT >= 30) {
                    VidAppOpenManagerClass.isShowingAppAd = true
                    var cursor: Cursor? = null
                    val str2 =
                        (context.mediaList[context.viewPager.currentItem] as VideoModel).videoFullPath
                    // The query returns only the _id column and matches rows whose DATA column
                    // equals the file path.
                    val strArr = arrayOf("_id")
                    val strArr2 = arrayOf(str2)
                    AppSettings.lastNativeIndex = context.viewPager.currentItem
                    try {
                        cursor = context.contentResolver.query(
                            context.mediaUri,
                            strArr,
                            MediaStore.Video.Media.DATA + "= ?",
                            strArr2, null
                        )
                        // getColumnIndex returns -1 when the column is absent. getInt would then
                        // throw, and the catch below prints that exception.
                        val columnIndexOrThrow =
                            cursor!!.getColumnIndex(
                                MediaStore.Video.Media._ID
                            )
                        // The loop runs its body at most once. With no matching row, moveToFirst
                        // fails and nothing is deleted. With several rows, only the first is used.
                        while (true) {
                            if (!cursor.moveToFirst()) {
                                break
                            }
                            context.pendingDeletes.add(
                                Uri.withAppendedPath(
                                    context.mediaUri,
                                    cursor.getInt(columnIndexOrThrow).toString() + ""
                                )
                            )
                            context.deleteImages(
                                context,
                                context.pendingDeletes
                            )
                            break
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // The finally block closes the cursor even when the query or the delete
                        // call threw.
                        cursor?.close()
                    }
                    // Returning here keeps the pre-API-30 confirmation dialog below from also
                    // appearing.
                    return
                }
                context.deleteDialog = Dialog(
                    context,
                    R.style.Exi_diolog_theme
                )
                // The transparent window background lets the dialog_delete layout draw its own
                // shape.
                context.deleteDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                context.deleteDialog.setContentView(R.layout.dialog_delete)
                context.deleteDialog.setCancelable(true)
                // Back can cancel the dialog, which goes to DialogCancelListener2, but a touch
                // outside it cannot.
                context.deleteDialog.setCanceledOnTouchOutside(false)
                context.deleteDialog.show()
                VidAppOpenManagerClass.isShowingAppAd = true
                val textView =
                    context.deleteDialog.findViewById<TextView>(R.id.btn_cancel)
                val textView2: TextView =
                    context.deleteDialog.findViewById<TextView>(
                        R.id.btn_delete
                    )
                context.deleteDialog.setOnCancelListener(
                    DialogCancelListener2(
                        this.context,
                        1
                    )
                )
                // The delete button runs type 5 and the cancel button runs type 6, which falls
                // through to the else branch.
                textView2.setOnClickListener(
                    DeleteShareClickListener(
                        this.context,
                        5
                    )
                )
                textView.setOnClickListener(
                    DeleteShareClickListener(
                        this.context,
                        6
                    )
                )
            }
            3 -> {
                context.displayMode = 1
                // wallpaperDialog must already hold a layout with these ids. Each cast throws if a
                // view is missing or has a different type.
                val relativeLayout =
                    context.wallpaperDialog.findViewById<View>(
                        R.id.rel_home
                    ) as RelativeLayout
                val relativeLayout2 =
                    context.wallpaperDialog.findViewById<View>(
                        R.id.rel_lock
                    ) as RelativeLayout
                val relativeLayout3 =
                    context.wallpaperDialog.findViewById<View>(
                        R.id.rel_both
                    ) as RelativeLayout
                val relativeLayout4 =
                    context.wallpaperDialog.findViewById<View>(
                        R.id.rel_set
                    ) as RelativeLayout
                val imageView =
                    context.wallpaperDialog.findViewById<View>(R.id.img_home) as ImageView
                val imageView2 =
                    context.wallpaperDialog.findViewById<View>(R.id.img_lock) as ImageView
                val imageView3 =
                    context.wallpaperDialog.findViewById<View>(R.id.img_both) as ImageView
                val imageView4 =
                    context.wallpaperDialog.findViewById<View>(R.id.img_close) as ImageView
                ViewUtils.applyTouchEffect(relativeLayout)
                ViewUtils.applyTouchEffect(relativeLayout2)
                ViewUtils.applyTouchEffect(relativeLayout3)
                ViewUtils.applyTouchEffect(relativeLayout4)
                ViewUtils.applyTouchEffect(imageView4)
                // On API 23 and below, only the "both" and "set" rows remain visible.
                if (Build.VERSION.SDK_INT <= 23) {
                    relativeLayout.visibility = View.GONE
                    relativeLayout2.visibility = View.GONE
                } else {
                    relativeLayout.visibility = View.VISIBLE
                    relativeLayout2.visibility = View.VISIBLE
                }
                VidAppOpenManagerClass.isShowingAppAd = true
                context.wallpaperDialog.show()
                // The close icon runs type 4, which dismisses this dialog and clears
                // isShowingAppAd.
                imageView4.setOnClickListener(
                    DeleteShareClickListener(
                        context,
                        4
                    )
                )
                // The progress dialog is only created and configured here, not shown. It is handed
                // to ClickDispatcher for the set action and cannot be cancelled by the user.
                val progressDialog = ProgressDialog(context)
                progressDialog.setMessage("Please wait..")
                progressDialog.setCancelable(false)
                // The path is captured when the dialog opens, so the set action uses that item
                // even if the pager moves later.
                val videoFullPath =
                    (context.mediaList[context.viewPager.currentItem] as VideoModel).videoFullPath
                relativeLayout4.setOnClickListener(
                    ClickDispatcher(
                        context,
                        progressDialog,
                        videoFullPath,
                        1
                    )
                )
                // The three option rows get the same views and differ only in the last argument: 0
                // for home, 1 for lock and 2 for both.
                relativeLayout.setOnClickListener(
                    ShareOptionClickListener(
                        context,
                        imageView,
                        imageView2,
                        imageView3,
                        relativeLayout,
                        relativeLayout2,
                        relativeLayout3,
                        0
                    )
                )
                relativeLayout2.setOnClickListener(
                    ShareOptionClickListener(
                        context,
                        imageView,
                        imageView2,
                        imageView3,
                        relativeLayout,
                        relativeLayout2,
                        relativeLayout3,
                        1
                    )
                )
                relativeLayout3.setOnClickListener(
                    ShareOptionClickListener(
                        context,
                        imageView,
                        imageView2,
                        imageView3,
                        relativeLayout,
                        relativeLayout2,
                        relativeLayout3,
                        2
                    )
                )
            }
            4 -> {
                context.wallpaperDialog.dismiss()
                VidAppOpenManagerClass.isShowingAppAd = false
            }
            5 -> {
                // The dialog is dismissed first, so a failed delete still leaves it closed.
                context.deleteDialog.dismiss()
                val videoFullPath2 =
                    (context.mediaList[context.viewPager.currentItem] as VideoModel).videoFullPath
                // The index is captured before removal so that removeAt drops the entry that was
                // shown.
                val i2 = context.viewPager.currentItem
                // A missing file skips the delete, but the deleted toast and finish() below still
                // run.
                if (File(videoFullPath2).exists()) {
                    val str: String
                    // On success the entry is removed from mediaList. On failure a toast is shown
                    // and the method returns, so the activity stays open.
                    if (File(videoFullPath2).delete()) {
                        context.mediaList.removeAt(i2)
                        context.adapter.notifyDataSetChanged()
                        str = "file Deleted :"
                    } else {
                        AppSettings.showToast(
                            context,
                            "Delete Failed"
                        )
                        str = "file not Deleted :"
                        return
                    }
                    val printStream = System.out
                    printStream.println("$str$videoFullPath2")
                }
                // Reached even when the file did not exist, so the deleted toast and finish()
                // follow unless the delete failed.
                context.adapter.notifyDataSetChanged()
                AppSettings.showToast(
                    context,
                    context.resources.getString(R.string.deleted_toast)
                )
                // An empty list calls into SavedActivity.instance, which must be non-null here or
                // the !! throws.
                if (context.mediaList.size == 0) {
                    SavedActivity.instance!!.updateAdVisibility()
                }
                AppSettings.isRated = true
                // After the removal, currentItem may point at the item that followed the deleted
                // one.
                AppSettings.lastNativeIndex = context.viewPager.currentItem
                context.finish()
            }
            else -> {
                // This branch covers type 6 and any other value. It assumes deleteDialog was
                // already created by type 2.
                VidAppOpenManagerClass.isShowingAppAd = false
                context.deleteDialog.dismiss()
            }
        }
    }
}
