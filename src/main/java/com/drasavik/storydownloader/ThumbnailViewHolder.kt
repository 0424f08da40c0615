package com.drasavik.storydownloader

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Random

/**
 * Child views are looked up once when the holder is created, so each bind reuses these references
 * instead of searching the view tree again.
 */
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
        val shareButton = view.findViewById<ImageView>(R.id.small_share_wi)
        titleView = view.findViewById(R.id.txt_title)

        val relMain = view.findViewById<RelativeLayout>(R.id.rel_main)
        Random()
    }
}
