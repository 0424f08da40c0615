/*
 * Shows a two-column staggered grid of wallpapers for the category passed in the arguments.
 * onCreateView wires up the views, a loading dialog, the Retrofit API, the adapter and a scroll
 * listener. It then either shows a no-internet message or enqueues the first request with
 * WallpaperCallback. Paging state lives in public fields on the fragment, and the fragment is
 * passed to the scroll listener, the request callback and the refresh receiver. onResume registers
 * a local broadcast receiver once, onDestroy removes it, and isPaused tracks the time between
 * pause and resume.
 */
package com.drasavik.storydownloader

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.drasavik.storydownloader.retrifit.APIClient
import com.drasavik.storydownloader.retrifit.APIInterface
import java.util.ArrayList
import java.util.Collections

class WallpaperFragment : Fragment() {
    @JvmField
    var pageIndex: Int = 0
    /**
     * This and the other lateinit views are set in onCreateView; reading them before that throws.
     */
    lateinit var apiInterface: APIInterface
    lateinit var progressBar1: ProgressBar
    lateinit var progrss_anim_lotie1: LottieAnimationView
    lateinit var tv_nodata: TextView
    lateinit var recyclerview: RecyclerView

    @JvmField
    var isLoading: Boolean = false
    @JvmField
    var isLastPage: Boolean = false
    /**
     * Incremented each time a request is enqueued.
     */
    var requestCount: Int = 0
    var isPaused: Boolean = false
    @JvmField
    var pageCount: Int? = null
    @JvmField
    var recordsPage: Int = 0

    var hasRequested = false
    @JvmField
    val pendingItems = ArrayList<Any>()
    @JvmField
    var loadingDialog: Dialog? = null
    var scrollOffset = 0
    lateinit var adapter: WallpaperAdapter
    lateinit var category: String
    lateinit var gridLayoutManager: StaggeredGridLayoutManager
    var refreshReceiver: BroadcastReceiver? = null
    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val inflate: View =
            inflater.inflate(R.layout.fragment_wallpaper, viewGroup, false).apply {
                // requireArguments throws if no arguments were set, and !! throws if the "someInt"
                // key is missing, so callers must always supply it.
                category = requireArguments().getString("someInt")!!
                recyclerview = findViewById<RecyclerView>(R.id.onlinesong)
                tv_nodata = findViewById<TextView>(R.id.tv_nodata)
                progressBar1 = findViewById<View>(R.id.progressBar1) as ProgressBar
                progrss_anim_lotie1 = findViewById<View>(R.id.progrss_anim_lotie1) as LottieAnimationView
                loadingDialog = Dialog(requireActivity(), R.style.Exi_diolog_theme).apply {
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window!!.also {
                        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // setLayout takes pixels, so the dialog width is 350 pixels whatever the
                        // screen density.
                        it.setLayout(350, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    setContentView(R.layout.dialog_loaddata)
                    setCancelable(false)
                }

                apiInterface = APIClient.getClient_Wallpaper().create(APIInterface::class.java)
                // Paging flags are reset on every view creation, so a recreated view starts again
                // from the first request.
                requestCount = 0
                isLoading = false
                isLastPage = false
                hasRequested = false
                adapter = WallpaperAdapter(this@WallpaperFragment, activity)
                // Two columns in a vertical layout; item heights may differ because the grid is
                // staggered.
                gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                recyclerview.layoutManager = gridLayoutManager
                recyclerview.setHasFixedSize(false)
                // With no item animator, notifyDataSetChanged and item updates redraw without
                // change animations.
                recyclerview.itemAnimator = null
                recyclerview.adapter = adapter
                recyclerview.addOnScrollListener(FragmentScrollListener(this@WallpaperFragment, 1))

                val connectivityManager: ConnectivityManager =
                    requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // getActiveNetworkInfo returns null when there is no active network; null,
                // disconnected and unavailable are all treated as offline.
                val activeNetworkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
                    // While offline, only the animation is hidden; progressBar1 keeps its layout
                    // visibility.
                    progrss_anim_lotie1.visibility = View.GONE
                    tv_nodata.visibility = View.VISIBLE
                    tv_nodata.setText(R.string.no_internet)
                } else if (!hasRequested) {
                    // The request is marked as in flight and counted before it is enqueued, so the
                    // flags are already set when the callback runs.
                    hasRequested = true
                    isLoading = true
                    requestCount++
                    apiInterface.gettoken().enqueue(WallpaperCallback(this@WallpaperFragment, true, 0))
                } else {
                    progressBar1.visibility = View.GONE
                    progrss_anim_lotie1.visibility = View.GONE

                    // Reuses the items already loaded, shown in a new random order.
                    Collections.shuffle(adapter.items)
                    adapter.notifyDataSetChanged()
                }
            }

        return inflate
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        setHasOptionsMenu(true)
    }

    /**
     * The first resume registers a RefreshReceiver for "TAG_REFRESH_IMAGE"; it stays until the
     * fragment is destroyed.
     */
    @Override
    override fun onResume() {
        super.onResume()
        if (refreshReceiver == null) {
            val receiver = RefreshReceiver(this, 5)
            val broadcaster = LocalBroadcaster.getInstance(requireContext())
            val filter = IntentFilter("TAG_REFRESH_IMAGE")
            broadcaster.registerReceiver(receiver, filter)
            refreshReceiver = receiver
        }
        // isPaused is true only between onPause and the next onResume.
        isPaused = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if onResume ever registered a receiver.
        refreshReceiver?.let { LocalBroadcaster.getInstance(requireContext()).unregisterReceiver(it) }
    }

    @Override
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    companion object {
        /**
         * Companion field, so one list is shared by every instance of this fragment for the life
         * of the process.
         */
        @JvmField
        var wallpapers: MutableList<Any> = ArrayList()
    }
}
