/*
 * Lists saved bookmarks inside BookmarkHistoryActivity. Each time the view is created, it reads
 * every row of BookmarkTable through HistoryDbHelper, stores them in bookmarks and hands them to a
 * BookmarkHistoryAdapter on the recycler view from ActivityViewHelper. It also switches between
 * the list and the empty view. It publishes itself and its views through companion fields.
 * onCreate must have set fragmentActivity before onCreateView builds the adapter.
 */
package com.drasavik.storydownloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity
import com.drasavik.storydownloader.model.BookmarkItem

class BookmarkFragment : Fragment() {
    companion object {
        @JvmField
        var instance: BookmarkFragment? = null
        lateinit var bookmarkRecyclerView: RecyclerView
        lateinit var emptyBookmarkView: ScrollView
    }

    @JvmField
    var bookmarks: ArrayList<BookmarkItem> = ArrayList()
    lateinit var adapter: BookmarkHistoryAdapter
    /**
     * Set in onCreate only when the fragment is attached to an activity. onCreateView passes it to
     * the adapter and throws if it was never set.
     */
    lateinit var fragmentActivity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArguments()?.getString("param1")
        getArguments()?.getString("param2")
        if (getActivity() != null) {
            fragmentActivity = requireActivity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_bookmark, container, false)
        instance = this
        bookmarkRecyclerView = view.findViewById<View>(R.id.rvBookmark) as RecyclerView
        emptyBookmarkView = view.findViewById<View>(R.id.bookmark_list_empty) as ScrollView
        var arrayList = ArrayList<BookmarkItem>()
        val dbHelper = HistoryDbHelper(getContext(), 1)
        val query =
            dbHelper.getReadableDatabase().query(
                "BookmarkTable",
                arrayOf<String?>(
                    "_id",
                    "title",
                    "book_url"
                ),
                null,
                null,
                null,
                null,
                null
            )
        val idIndex = query.getColumnIndex("_id")
        val titleIndex = query.getColumnIndex("title")
        val urlIndex = query.getColumnIndex("book_url")
        // Reads the cursor backwards, so a cursor yielding ids 1, 2, 3 gives the list 3, 2, 1. An
        // empty table leaves the list empty.
        if (query.moveToLast()) {
            do {
                val itemId: Int = query.getInt(idIndex)
                val title = query.getString(titleIndex)
                val url = query.getString(urlIndex)
                arrayList.add(
                    BookmarkItem(
                        itemId, title, url
                    )
                )
            } while (query.moveToPrevious())
        }
        // The items are built from values copied out of the cursor, so the cursor and the helper
        // can be closed before the list is used.
        query.close()
        dbHelper.close()
        this.bookmarks = arrayList

        // With no bookmarks, the list is hidden and the empty view is shown instead.
        if ((arrayList!!.size == 0)) {
            ActivityViewHelper.getRecyclerView().setVisibility(View.GONE)
            emptyBookmarkView!!.setVisibility(View.VISIBLE)
        } else {
            ActivityViewHelper.getRecyclerView().setVisibility(View.VISIBLE)
            emptyBookmarkView!!.setVisibility(View.GONE)
        }

        ActivityViewHelper.getRecyclerView().setLayoutManager(
            LinearLayoutManager(getContext())
        )
        adapter = BookmarkHistoryAdapter(
            fragmentActivity,
            getContext(),
            this.bookmarks,
            0
        )
        ActivityViewHelper.getRecyclerView().setAdapter(adapter)
        try {
            // The ads container is visible if either bookmarks or HistoryFragment's list has
            // items. Any exception here is ignored and leaves the container as it was.
            if ((bookmarks.size != 0 || HistoryFragment.instance.historyList.size != 0)) {
                BookmarkHistoryActivity.adsContainer!!.setVisibility(View.VISIBLE)
            } else {
                BookmarkHistoryActivity.adsContainer!!.setVisibility(View.GONE)
            }
        } catch (ignored2: Exception) {
        }

        BookmarkHistoryActivity.deleteBookmarkIcon
        // A click on the delete icon is handed to ActionClickListener2 together with this
        // fragment.
        ActivityViewHelper.getDeleteIcon().setOnClickListener(ActionClickListener2(this, 3))
        return view
    }
}
