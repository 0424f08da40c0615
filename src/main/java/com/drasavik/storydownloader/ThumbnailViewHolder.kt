/*
 * Looks up the title, thumbnail and download-button views once per holder. All three fields are
 * assigned in the init block, so they are ready before any bind.
 */
package com.drasavik.storydownloader

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ThumbnailViewHolder(listAdapter: StatusImageAdapter, view: View) : RecyclerView.ViewHolder(view) {

    @JvmField
    val titleView: TextView
    @JvmField
    val thumbnailView: ImageView
    @JvmField
    val downloadButton: ImageView

    init {
        thumbnailView = view.findViewById(R.id.imageView)
        downloadButton = view.findViewById(R.id.small_down_wi)
        titleView = view.findViewById(R.id.txt_title)
    }
}
