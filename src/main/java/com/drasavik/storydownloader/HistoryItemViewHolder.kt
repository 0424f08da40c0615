package com.drasavik.storydownloader

import android.view.View

/**
 * A history row: the same views as a bookmark row.
 */
class HistoryItemViewHolder(itemView: View?) : HistoryViewHolder(itemView)
