/*
 * Holds the title, image and download-button views, looked up once when the holder is created, so
 * each bind can reuse them without searching the layout again.
 */
package com.drasavik.storydownloader

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class GridItemViewHolder(listAdapter: StatusVideoAdapter, view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val titleView: TextView = view.findViewById(R.id.txt_title)
    @JvmField
    val imageView: ImageView = view.findViewById(R.id.imageView)
    @JvmField
    val downloadButton: ImageView = view.findViewById(R.id.small_down_wv1)
}
