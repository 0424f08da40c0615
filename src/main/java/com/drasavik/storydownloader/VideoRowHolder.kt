/*
 * Each field is looked up by id once, when the holder is built. @JvmField makes them plain public
 * fields, so Java adapters read them without getters. RecyclerView keeps one holder per inflated
 * item_finish view and reuses it across binds.
 */
package com.drasavik.storydownloader

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the views of one video row (item_finish), each found once at creation so that binding
 * never repeats the lookups.
 */
open class VideoRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val clickableLayout: RelativeLayout = view.findViewById(R.id.list_item_video_clicker1)
    @JvmField val profileImage: ImageView = view.findViewById(R.id.profile_image)
    @JvmField val fileNameText: TextView = view.findViewById(R.id.tv_audio_title)
    @JvmField val videoSize: TextView = view.findViewById(R.id.video_size)
    @JvmField val moreButton: ImageView = view.findViewById(R.id.lin_more)
}
