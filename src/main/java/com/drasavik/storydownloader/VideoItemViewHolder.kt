/*
 * Caches a row's profile image, title, download button and root layout for the wallpaper list. The
 * download button and root layout go through ViewUtils.prepareView once, when the holder is
 * created rather than on every bind.
 */
package com.drasavik.storydownloader

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class VideoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val profileImage: ImageView = view.findViewById(R.id.profile_image)
    val titleView: TextView = view.findViewById(R.id.txt_title)
    val downloadButton: ImageView = view.findViewById(R.id.small_down)
    val rootLayout: RelativeLayout = view.findViewById(R.id.rel_main)

    init {
        ViewUtils.prepareView(downloadButton)
        ViewUtils.prepareView(rootLayout)
    }
}
