/*
 * Shows browsing history. When the view is created, it reads every row of HistoryTable starting
 * from the last one and inserts a date header entry whenever the day changes. It binds the result
 * through BookmarkHistoryAdapter to the recycler returned by CommonUtils.getRvHistory(). The
 * fragment, its recycler view and its empty-state view are published in companion fields, so they
 * point at the most recently created view. Visibility of the list, the empty view and the ads
 * container follows from whether history and bookmarks are empty. The delete-history icon is given
 * a click handler.
 */
package com.drasavik.storydownloader

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity
import com.drasavik.storydownloader.model.HistoryItem
import java.text.Format
import java.text.SimpleDateFormat

class HistoryFragment : Fragment() {
    lateinit var fragmentActivity: FragmentActivity
    lateinit var historyAdapter: BookmarkHistoryAdapter
    @JvmField
    var historyList: ArrayList<HistoryItem> = ArrayList()

    companion object {
        lateinit var historyRecyclerView: RecyclerView
        lateinit var instance: HistoryFragment
        lateinit var history_list_empty: ScrollView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
        if (activity != null) {
            // fragmentActivity is lateinit and is assigned only when the fragment is attached.
            // onCreateView passes it to the adapter, so reaching that point without this
            // assignment would throw.
            fragmentActivity = requireActivity()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_history, container, false)
        instance = this
        historyRecyclerView = view.findViewById(R.id.rvHistory)
        history_list_empty = view.findViewById(R.id.history_list_empty)
        val historyItemList = ArrayList<HistoryItem>()
        // The helper is opened only for this query and is closed right after the cursor, once the
        // list is built.
        val dbHelper = HistoryDbHelper(context, 1)
        val cursor = dbHelper.readableDatabase.query(
            "HistoryTable",
            arrayOf("_id", "title", "url", "timeInMilliSeconds"),
            null, null, null, null, null
        )
        val cursorId = cursor.getColumnIndex("_id")
        val cursorTitle = cursor.getColumnIndex("title")
        val cursorUrl = cursor.getColumnIndex("url")
        val cursorTimeInMilliSeconds = cursor.getColumnIndex("timeInMilliSeconds")
        // The header text has day precision, so two timestamps on the same calendar day format to
        // the same string.
        val dateFormat: Format = SimpleDateFormat("MMM dd, yyyy")
        var currentHeaderDate: String?
        var headerDate: String? = null
        // The query has no ORDER BY, so the list follows the cursor's row order reversed.
        if (cursor.moveToLast()) {
            // Newest entries first; a date header row is inserted whenever the day changes
            do {
                val itemId = cursor.getInt(cursorId)
                val title = cursor.getString(cursorTitle)
                val url = cursor.getString(cursorUrl)
                val timeInMilliSeconds = cursor.getLong(cursorTimeInMilliSeconds)
                currentHeaderDate = dateFormat.format(timeInMilliSeconds)
                // The null check covers the first row. After that, a header is added only when the
                // day text differs from the previous row's, so rows must arrive grouped by day to
                // get one header per day.
                if (headerDate == null || !TextUtils.equals(headerDate, currentHeaderDate) ) {
                    // Header rows are marked by id 0 and the string Date in both title and url.
                    // They carry the day text in the last field.
                    historyItemList.add(HistoryItem(0, "Date", "Date", currentHeaderDate))
                    println("currentHeaderDate = $currentHeaderDate")
                    headerDate = currentHeaderDate
                }
                val historyItem = HistoryItem(itemId, title, url, currentHeaderDate)
                historyItemList.add(historyItem)
            } while (cursor.moveToPrevious())
        }
        cursor.close()
        dbHelper.close()
        historyList = historyItemList
        // Headers are added only alongside real rows, so an empty list means the query returned no
        // rows.
        if (historyList.size == 0) {
            CommonUtils.getRvHistory().visibility = View.GONE
            history_list_empty.visibility = View.VISIBLE
        } else {
            CommonUtils.getRvHistory().visibility = View.VISIBLE
            history_list_empty.visibility = View.GONE
        }
        CommonUtils.getRvHistory().layoutManager = LinearLayoutManager(context)
        historyAdapter = BookmarkHistoryAdapter(
            fragmentActivity,
            context, historyList, 1
        )
        CommonUtils.getRvHistory().adapter = historyAdapter
        try {
            // If BookmarkFragment.instance or adsContainer is null, the !! throws. The empty catch
            // swallows it and leaves the ads container unchanged.
            if (BookmarkFragment.instance!!.bookmarks.size == 0 && historyList.size == 0
            ) {
                BookmarkHistoryActivity.adsContainer!!.visibility = View.GONE
            } else {
                BookmarkHistoryActivity.adsContainer!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        BookmarkHistoryActivity.deleteBookmarkIcon
        // Wires the delete-history icon to ActionClickListener2 with this fragment and the code 4.
        ActivityViewHelper.getDeleteHistoryIcon().setOnClickListener(ActionClickListener2(this, 4))
        return view
    }
}
