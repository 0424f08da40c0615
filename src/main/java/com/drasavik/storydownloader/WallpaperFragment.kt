package com.drasavik.storydownloader

import android.app.Dialog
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
import java.util.Random

class WallpaperFragment : Fragment() {
    var pageIndex: Int = 0
    lateinit var apiInterface: APIInterface
    lateinit var progressBar1: ProgressBar
    lateinit var progrss_anim_lotie1: LottieAnimationView
    lateinit var tv_nodata: TextView
    lateinit var recyclerview: RecyclerView

    var isLoading: Boolean = false
    var isRetrying: Boolean = false
    var requestCount: Int = 0
    var isPaused: Boolean = false
    var nextPage: Int? = null

    var hasRequested = false
    val pendingItems = ArrayList<Any>()
    var loadingDialog: Dialog? = null
    var scrollOffset = 0
    lateinit var adapter: WallpaperAdapter
    lateinit var category: String
    lateinit var linearLayoutManager: StaggeredGridLayoutManager
    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val inflate: View =
            inflater.inflate(R.layout.fragment_wallpaper, viewGroup, false).apply {
                val fragmentInflater: LayoutInflater = this@WallpaperFragment.layoutInflater
                Random().nextInt(8)
                // Arguments must exist and contain "someInt", or this throws.
                category = requireArguments().getString("someInt")!!
                recyclerview = findViewById<RecyclerView>(R.id.onlinesong)
                tv_nodata = findViewById<TextView>(R.id.tv_nodata)
                progressBar1 = findViewById<View>(R.id.progressBar1) as ProgressBar
                progrss_anim_lotie1 = findViewById<View>(R.id.progrss_anim_lotie1) as LottieAnimationView
                // A fresh loading dialog is built every time the view is created.
                loadingDialog = Dialog(requireActivity(), R.style.Exi_diolog_theme).apply {
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window!!.also {
                        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The width is 350 pixels and the height wraps the content.
                        it.setLayout(350, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    setContentView(R.layout.dialog_loaddata)
                    setCancelable(false)
                }

                apiInterface = APIClient.getClient_Wallpaper().create(APIInterface::class.java)
                requestCount = 0
                isLoading = false
                isRetrying = false
                hasRequested = false
                adapter = WallpaperAdapter(this@WallpaperFragment, activity)
                linearLayoutManager = StaggeredGridLayoutManager()
                recyclerview.layoutManager = linearLayoutManager
                recyclerview.setHasFixedSize(false)
                // With no item animator, data changes redraw at once without change animations.
                recyclerview.itemAnimator = null
                recyclerview.adapter = adapter
                recyclerview.addOnScrollListener(FragmentScrollListener(this@WallpaperFragment, 1))

                val connectivityManager: ConnectivityManager =
                    requireActivity().getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
                // A null info means there is no active network. Any failed check shows the
                // no-internet text and skips the request.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
                    progrss_anim_lotie1.visibility = View.GONE
                    tv_nodata.visibility = View.VISIBLE
                    tv_nodata.setText(R.string.no_internet)
                } else if (!hasRequested) {
                    hasRequested = true
                    isLoading = true
                    requestCount++
                    apiInterface.gettoken().enqueue(WallpaperCallback(this@WallpaperFragment, true, 0))
                } else {
                    progressBar1.visibility = View.GONE
                    progrss_anim_lotie1.visibility = View.GONE

                    // Already loaded items are reused in a new random order instead of being
                    // fetched again.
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
     * Each resume adds a new RefreshReceiver and record for "TAG_REFRESH_IMAGE".
     */
    @Override
    override fun onResume() {
        super.onResume()
        val receiver = RefreshReceiver(this, 5)
        val broadcaster = LocalBroadcaster.getInstance(requireContext())
        val filter = IntentFilter("TAG_REFRESH_IMAGE")
        // Registers the receiver for every action of the filter
        synchronized(broadcaster.receivers) {
            val record = ReceiverRecord(receiver, filter)
            // receivers maps each receiver to its records, and actions maps each action to the
            // records that listen for it.
            var records = broadcaster.receivers[receiver] as ArrayList<Any?>?
            if (records == null) {
                records = ArrayList(1)
                broadcaster.receivers[receiver] = records
            }
            records.add(record)
            // The record is added once per action in the filter, so a broadcast for any listed
            // action reaches this receiver.
            for (index in 0 until filter.countActions()) {
                val action = filter.getAction(index)
                var entries = broadcaster.actions[action] as ArrayList<Any?>?
                if (entries == null) {
                    entries = ArrayList(1)
                    broadcaster.actions[action] = entries
                }
                entries.add(record)
            }
        }
        // This is cleared only after registration, and onPause sets it again.
        isPaused = false
    }

    @Override
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    companion object {
        /**
         * This list lives in the companion object, so every instance of the fragment shares it.
         */
        @JvmField
        var wallpapers: MutableList<Any> = ArrayList()
    }
}
