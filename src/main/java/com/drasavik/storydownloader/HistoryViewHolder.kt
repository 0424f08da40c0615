/*
 * Holds the views of one history list row, looked up by id once when the holder is created. An
 * adapter can then bind the title, image, URL and delete button without further lookups.
 */
package com.drasavik.storydownloader

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The !! makes a null itemView throw at construction instead of later.
 */
open class HistoryViewHolder(itemView: View?) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView!!) {
    @JvmField
    val itemContainer: LinearLayout = itemView!!.findViewById(R.id.ll_history_list_item_container)
    @JvmField
    val titleView: TextView = itemView!!.findViewById(R.id.tv_history_title)
    @JvmField
    val imageView: ImageView = itemView!!.findViewById(R.id.iv_imagee)
    @JvmField
    val urlView: TextView = itemView!!.findViewById(R.id.tv_history_url)
    @JvmField
    val deleteButton: ImageButton = itemView!!.findViewById(R.id.ib_history_item_delete)
}
