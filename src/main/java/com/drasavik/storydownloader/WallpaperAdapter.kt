/*
 * Shows wallpaper entries, each a WallpaperList.Datum, as rows with a title and an image that
 * Glide loads from small_image. Each bind attaches an ActionClickListener3 to the row (given the
 * fragment and position, code 5) and another to the download button (given the position and
 * holder, code 6). Each bind also builds a new non-cancelable progress dialog and overwrites
 * progressDialog and progressText, so these fields belong to the most recently bound row.
 */
package com.drasavik.storydownloader

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drasavik.storydownloader.retrifit.WallpaperList

class WallpaperAdapter(val fragment: WallpaperFragment, activity: FragmentActivity?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var progressText: TextView

    @JvmField
    var progressDialog: Dialog? = null
    @JvmField
    var loader: DownloadManager? = null

    @JvmField
    var selectedPosition = -1
    /**
     * Must be non-null by bind time: the bind dereferences it with !! to build the dialog and load
     * the image.
     */
    val context1: Context? = activity
    // context1 under the name the download click and its callback read
    @JvmField
    val context: Context? = activity
    @JvmField
    var items: MutableList<Any> = ArrayList()

    // View type used for every ninth item
    val ninthItemViewType = 9

    @Override
    override fun getItemViewType(position: Int): Int {
        // Once there are more than 9 items, every ninth position gets type 9: with 20 items,
        // positions 8 and 17 do, while with 9 items none does.
        return if (items.size > ninthItemViewType && items.size > 0 && (position + 1) % 9 == 0) {
            ninthItemViewType
        } else {
            0
        }
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates VideoItemViewHolder, which makes this cast hold for
        // both view types.
        val videoItemViewHolder = holder as VideoItemViewHolder
        videoItemViewHolder.titleView.text = (items[position] as WallpaperList.Datum).title
        progressDialog = Dialog(context1!!)

        val window = progressDialog!!.window!!
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout shows.
        window.setBackgroundDrawable(ColorDrawable(0))
        val dialogView = LayoutInflater.from(this.context1).inflate(R.layout.dialog_download_wallpaper, null)
        progressDialog!!.setContentView(dialogView)
        progressDialog!!.setCancelable(false)

        // This is replaced on every bind, so it points at the text view of the newest dialog.
        progressText = dialogView.findViewById<TextView>(R.id.text_progress)
        val textView = progressDialog!!.findViewById<TextView>(R.id.tvDialogText)
        textView.setText(context1!!.getResources().getString(R.string.str_donwloading))

        com.bumptech.glide.Glide.with(context1!!)
            .load((items[position] as WallpaperList.Datum).small_image)
            .into(videoItemViewHolder.profileImage)

        videoItemViewHolder.rootLayout.setOnClickListener(
            ActionClickListener3(
                this,
                fragment,
                position,
                5
            )
        )
        videoItemViewHolder.downloadButton.setOnClickListener(
            ActionClickListener3(
                this,
                position,
                holder,
                6
            )
        )
    }

    @Override
    override fun getItemCount(): Int {
        return items.size
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, and every row uses the item_wallpaper layout.
        return VideoItemViewHolder(
            LayoutInflater.from(context1).inflate(R.layout.item_wallpaper, parent, false)
        )
    }

}
