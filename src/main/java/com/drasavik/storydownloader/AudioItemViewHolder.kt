package com.drasavik.storydownloader

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the views of one audio row, each found once at creation so that binding never repeats the
 * lookups.
 */
open class AudioItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val clickableLayout: RelativeLayout = view.findViewById(R.id.list_item_video_clicker1)

    init {
        // The same layout is looked up once more and not kept.
        view.findViewById<RelativeLayout>(R.id.list_item_video_clicker1)
    }

    /**
     * Property initializers and init blocks run in declaration order, so these fields are assigned
     * after the init block above.
     */
    @JvmField val profileImage: ImageView = view.findViewById(R.id.profile_image)
    @JvmField val audioTitle: TextView = view.findViewById(R.id.tv_audio_title)
    @JvmField val videoSize: TextView = view.findViewById(R.id.video_size)
    @JvmField val moreButton: ImageView = view.findViewById(R.id.lin_more)
}
