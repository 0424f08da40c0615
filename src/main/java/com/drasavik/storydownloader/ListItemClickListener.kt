/*
 * Handles a tap on one row of several list adapters, choosing what to do by type. The bookmark and
 * history cases hand the row's URL back to the hosting activity and finish it. The language case
 * marks a single item selected. The video cases save the adapter's whole list to shared
 * preferences, and the image case picks the tapped image. Each media case then shows an
 * interstitial whose callback receives the position, the adapter and, for videos, a code of 1 or
 * 2.
 */
package com.drasavik.storydownloader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads
import com.drasavik.storydownloader.model.BookmarkItem
import com.drasavik.storydownloader.model.HistoryItem
import com.drasavik.storydownloader.model.ImageModel
import com.drasavik.storydownloader.model.LanguageModel

/**
 * `type` decides what `host` must be. 0 and 1 mean BookmarkHistoryAdapter, and 2 means the same
 * adapter holding LanguageModel items. 3 means PrivateVideoAdapter, 4 means StatusImageAdapter, and
 * any other value means StatusVideoAdapter. A mismatch throws ClassCastException.
 */
class ListItemClickListener(
    val host: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
    val position: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // position is fixed when the listener is made, so it must still be a valid index when the
        // tap arrives. A shorter list throws IndexOutOfBoundsException.
        val i = this.position
        val adapter = this.host
        when (this.type) {
            0 -> {
                val bookmarkHistoryAdapter = adapter as BookmarkHistoryAdapter
                val intent = Intent()
                intent.putExtra("his_url", (bookmarkHistoryAdapter.items as ArrayList<BookmarkItem>)[i].url)
                // extra must be a FragmentActivity, or the cast throws. setResult and finish act
                // on that activity.
                val activity: Activity = bookmarkHistoryAdapter.extra as androidx.fragment.app.FragmentActivity
                // The calling screen gets the chosen URL under "his_url".
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            1 -> {
                val bookmarkHistoryAdapter2 = adapter as BookmarkHistoryAdapter
                val intent2 = Intent()
                // This is the same as case 0, but the items are read as HistoryItem. The list cast
                // is unchecked, so a wrong element type fails only when url is read.
                intent2.putExtra("his_url", (bookmarkHistoryAdapter2.items as ArrayList<HistoryItem>)[i].url)
                val activity2: Activity = bookmarkHistoryAdapter2.extra as androidx.fragment.app.FragmentActivity
                activity2.setResult(Activity.RESULT_OK, intent2)
                activity2.finish()
            }
            2 -> {
                val bookmarkHistoryAdapter3 = adapter as BookmarkHistoryAdapter
                try {
                    val list = bookmarkHistoryAdapter3.items as List<LanguageModel>
                    // Every flag is cleared first, so only the tapped item is left selected
                    // afterwards.
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().isSelected = false
                    }
                    list[i].isSelected = true
                    CommonUtils.imgRight.visibility = View.VISIBLE
                    bookmarkHistoryAdapter3.notifyDataSetChanged()
                } catch (e: Exception) {
                    // Any failure, such as a bad cast or index, is rethrown wrapped, so it still
                    // propagates out of onClick.
                    throw RuntimeException(e)
                }
            }

            3 -> {
                val privateVideoAdapter = adapter as PrivateVideoAdapter
                // The whole video list is serialized, not just the tapped item, and stored under
                // Wp_Arry in My_prefff. Because commit writes synchronously, the write has
                // finished before the ad call starts.
                val json = JsonParser().toJson(privateVideoAdapter.videos)
                val context = privateVideoAdapter.activity
                val sharedPreferences = context.getSharedPreferences("My_prefff", Context.MODE_PRIVATE)
                val edit = sharedPreferences.edit()
                edit.putString("Wp_Arry", json)
                edit.commit()
                // The callback gets 1 here and 2 in the default branch, which passes a
                // StatusVideoAdapter instead.
                Gl_inter_ads.GoogleIntrestial(
                    context,
                    AppSettings.interstitialAdUnitId,
                    0,
                    InterstitialCallback(position, 1, privateVideoAdapter)
                )
            }
            4 -> {
                val imageListAdapter2 = adapter as StatusImageAdapter
                // images is read element by element, and an entry that is not an ImageModel throws
                // ClassCastException.
                val obj = imageListAdapter2.images[i]
                val imageModel = obj as ImageModel
                // The adapter's context must be an Activity for the interstitial call, or the cast
                // throws.
                val context2 = imageListAdapter2.context
                Gl_inter_ads.GoogleIntrestial(
                    context2 as Activity,
                    AppSettings.interstitialAdUnitId,
                    0,
                    ImageOpenCallback(imageListAdapter2, i, imageModel)
                )
            }

            else -> {
                // Every type outside 0 to 4 lands here, for example 5 or -1.
                val videoListAdapter = adapter as StatusVideoAdapter
                val json2 = JsonParser().toJson(videoListAdapter.videoList)
                val context3 = videoListAdapter.context
                val sharedPreferences2 = context3.getSharedPreferences("My_prefff", Context.MODE_PRIVATE)
                val edit2 = sharedPreferences2.edit()
                edit2.putString("Wp_Arry", json2)
                edit2.commit()
                Gl_inter_ads.GoogleIntrestial(
                    context3 as Activity,
                    AppSettings.interstitialAdUnitId,
                    0,
                    InterstitialCallback(position, 2, videoListAdapter)
                )
            }
        }
    }
}
