/*
 * Replaces the adapter's open dialog with a detail dialog for one private video. The new dialog
 * shows the file name, the duration as minutes and seconds, and the formatted size.
 */
package com.drasavik.storydownloader

import android.app.Activity
import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.drasavik.storydownloader.model.VideoData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class VideoDetailClickListener(
    val owner: PrivateVideoAdapter, val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val itemIndex = this.position
        AppSettings.count = 1
        val owner = this.owner
        val previousDialog: Dialog? = owner.dialog
        val videos = owner.videos
        // The adapter's current dialog must be non-null. Otherwise !! throws before the new dialog
        // is built.
        previousDialog!!.dismiss()
        val activity: Activity? = owner.activity
        val dialog = Dialog(activity!!, R.style.Exi_diolog_theme)
        // -2 is WRAP_CONTENT for both width and height, and ColorDrawable(0) is a fully
        // transparent background.
        dialog.window!!.setLayout(-2, -2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(R.layout.dialog_video_detail)
        try {
            val file = File(((videos as ArrayList<VideoData>)[itemIndex]!!.videoFullPath))
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(
                    (videos[itemIndex]!!.videoFullPath), options
            )
            val findViewById: View? = dialog.findViewById(R.id.tvTitleFinal)
            val textView = findViewById as TextView?
            textView!!.setText(file.getName())
            val simpleDateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a", Locale.ENGLISH)
            // Duration is read only for a non-empty file. A missing file also reports length 0, so
            // in either case tvTimeAns keeps its layout text.
            if (File(
                    (videos[itemIndex]!!.videoFullPath)
                ).length() != 0L
            ) {
                val mediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()
                // extractMetadata returns null when no duration is available. The !! then throws,
                // and the catch leaves the remaining fields unset. The retriever is released
                // either way.
                val extractMetadata: String = try {
                    mediaMetadataRetriever.setDataSource(
                        (videos[itemIndex]!!.videoFullPath)
                    )
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                } finally {
                    mediaMetadataRetriever.release()
                }
                // The duration arrives as milliseconds in text form. Text that is not a number
                // throws NumberFormatException, which the catch below handles.
                val parseLong: Long = extractMetadata.toLong()
                val findViewById2: View? = dialog.findViewById(R.id.tvTimeAns)
                val textView2 = findViewById2 as TextView?
                val obj: Any = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(parseLong),
                    TimeUnit.MILLISECONDS.toSeconds(parseLong) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(parseLong)
                            )
                )
                textView2!!.setText(
                    obj.toString()
                )
            }
            // The size comes from the file's byte length, which is 0 for a missing file, formatted
            // by CommonUtils.formatFileSize.
            val findViewById3: View? = dialog.findViewById(R.id.tvSizeAns)
            val textView3 = findViewById3 as TextView?
            textView3!!.setText(
                CommonUtils.formatFileSize(
                    File(
                        (videos[itemIndex]!!.videoFullPath)
                    ).length(),activity
                )
            )
            val findViewById4: View? = dialog.findViewById(R.id.lin_path)
            (findViewById4 as LinearLayout).setVisibility(View.GONE)
        } catch (e2: Exception) {
            // Any failure stops filling the remaining fields, but the dialog is still shown with
            // its close label wired.
            e2.printStackTrace()
        }
        val findViewById5: View? = dialog.findViewById(R.id.tvInfoClose)
        val textView4 = findViewById5 as TextView?
        ViewUtils.applyClickEffect(textView4)
        // The close label dismisses only the new dialog.
        textView4!!.setOnClickListener(
            DialogDismissListener(
                dialog
            )
        )
        dialog.show()
    }
}
