/*
 * Shows saved bookmarks and browsing history as two swipeable tabs, with a banner ad whose
 * container is shown only when both lists have entries. onCreate does all the work in order: it
 * binds views into instance fields and into companion statics, starts one banner request, and
 * loads bookmarks through HistoryDbHelper and history rows straight from HistoryTable. It then
 * builds the two tabs, the pager adapter and the starting page from the "from" extra. The
 * companion fields are static and only set in onCreate, so any code that reads them before then
 * finds them unset. A back press makes an interstitial ad call instead of closing the screen
 * directly.
 */
package com.drasavik.storydownloader.activityy

import android.database.Cursor
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads
import com.drasavik.storydownloader.ActivityViewHelper
import com.drasavik.storydownloader.AdDismissCallback
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BannerAdListener
import com.drasavik.storydownloader.BaseActivity
import com.drasavik.storydownloader.ActionClickListener2
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.HistoryDbHelper
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PageCountAdapter
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.TabSelectedListener
import com.drasavik.storydownloader.ViewUtils
import com.drasavik.storydownloader.model.HistoryItem

class BookmarkHistoryActivity : BaseActivity() {
    lateinit var txt_title: TextView
    var histories: ArrayList<HistoryItem>? = ArrayList()
    /**
     * These three flags gate showBanner: once a request has been made, or one has failed, later
     * calls return without building another AdView.
     */
    var isAdDisplayed = false
    var isAdFailed = false
    var isAdRequested = false
    lateinit var iv_back: ImageView
    var bannerLayout: LinearLayout? = null
    var bannerText: TextView? = null
    var adView: AdView? = null
    var bookmarks: ArrayList<HistoryItem>? = ArrayList()
    lateinit var bookmark_viewpager: ViewPager
    lateinit var tab_main: TabLayout
    /**
     * Does not call super, so this method closes nothing itself; what happens after the back press
     * rests on the interstitial call and the AdDismissCallback given tag 17.
     */
    override fun onBackPressed() {
        Gl_inter_ads.GoogleIntrestial(
            this@BookmarkHistoryActivity,
            AppSettings.interstitialAdUnitId,
            0,
            AdDismissCallback(this@BookmarkHistoryActivity, 17)
        )
        Helpers.logAnalyticsEvent(
            MyApplication.analytics,
            "BookmarkHistoryAct_onBack",
            "BookmarkHistoryAct_onBack"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.applySavedLanguage(this@BookmarkHistoryActivity)

        setContentView(R.layout.activity_bookmark_history)
        // The light-status-bar flag draws dark status icons, so they stay visible on the white
        // status bar colour set on the next line.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
        bookmark_viewpager = findViewById<View>(R.id.bookmark_viewpager) as ViewPager

        tab_main = findViewById<View>(R.id.tab_main) as TabLayout
        iv_back = findViewById<View>(R.id.iv_back) as ImageView
        // These go into the companion statics, not instance fields, so they are shared across
        // instances and overwritten by each onCreate.
        deleteHistoryIcon = findViewById<View>(R.id.iv_dele_his) as ImageView
        deleteBookmarkIcon = findViewById<View>(R.id.iv_dele_book) as ImageView

        txt_title = findViewById<View>(R.id.txt_title) as TextView

        // Resetting the flags lets the showBanner call below get past its guard.
        isAdRequested = false
        isAdFailed = false
        isAdDisplayed = false
        adsContainer = findViewById<FrameLayout>(R.id.ads)
        bannerLayout = findViewById(R.id.ll_banner)
        bannerText = findViewById(R.id.banner_txt)

        // On first creation adView is still null, so this does nothing; showBanner on the next
        // line builds the AdView.
        attachAdToLayout(bannerLayout!!, bannerText!!)
        showBanner()
        iv_back.setOnClickListener(ActionClickListener2(this@BookmarkHistoryActivity, 0))

        bookmarks = ArrayList()
        histories = ArrayList()

        bookmarks = HistoryDbHelper.getAllBookmarks(this@BookmarkHistoryActivity)
        val historyList = ArrayList<HistoryItem>()
        val dbHelper = HistoryDbHelper(this@BookmarkHistoryActivity, 1)
        // With no selection and no order, the query returns every row in the table's own order,
        // and the loop below reads it backwards.
        val cursor: Cursor = dbHelper.readableDatabase
            .query(
                "HistoryTable",
                arrayOf("_id", "title", "url", "timeInMilliSeconds"),
                null, null, null, null, null
            )
        val idIndex = cursor.getColumnIndex("_id")
        val titleIndex = cursor.getColumnIndex("title")
        val urlIndex = cursor.getColumnIndex("url")
        // newest entries first
        if (cursor.moveToLast()) {
            do {
                historyList.add(
                    HistoryItem(
                        cursor.getInt(idIndex),
                        cursor.getString(titleIndex),
                        cursor.getString(urlIndex)
                    )
                )
            } while (cursor.moveToPrevious())
        }
        // The items were already copied into HistoryItem objects, so closing the cursor and helper
        // here leaves histories usable.
        cursor.close()
        dbHelper.close()
        histories = historyList
        // Tab order is bookmarks at 0 and history at 1, matching the currentItem values set from
        // the "from" extra below.
        tab_main.addTab(tab_main.newTab().setText(resources.getString(R.string.str_bookmark1)))
        tab_main.addTab(tab_main.newTab().setText(resources.getString(R.string.str_history1)))
        ViewUtils.prepare(ActivityViewHelper.bookmarkPage())
        ViewUtils.prepare(ActivityViewHelper.historyPage())

        // getChildAt(0) of a TabLayout is its strip of tab views. The first tab gets margins of 30
        // left and 20 right, the second 20 left and 30 right, so the gap between them is 40
        // pixels. The loop runs i from 0 to tabCount, but only i equal to 0 or 1 changes anything.
        val tabCount = tab_main.tabCount
        var i = 0
        while (i <= tabCount) {
            if (i == 0) {
                val tabAt = (tab_main.getChildAt(0) as ViewGroup).getChildAt(i)
                val layoutParams = tabAt.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(30, 0, 20, 0)
                tabAt.requestLayout()
            } else if (i == 1) {
                val tabAt2 = (tab_main.getChildAt(0) as ViewGroup).getChildAt(i)
                val layoutParams2 = tabAt2.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams2.setMargins(20, 0, 30, 0)
                tabAt2.requestLayout()
            }
            i++
        }
        tab_main.setOnTabSelectedListener(TabSelectedListener(this@BookmarkHistoryActivity))

        // The page count comes from tabCount, which is 2 here.
        val pageCountAdapter = PageCountAdapter(
            supportFragmentManager,
            tab_main.tabCount, 0
        )
        bookmark_viewpager.adapter = pageCountAdapter
        // Swiping the pager moves the selected tab along with it.
        bookmark_viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_main))

        val extras = intent.extras
        // Without extras, the title keeps its layout text and the pager stays on page 0.
        if (extras != null) {
            val string = extras.getString("from")
            if (string == "history") {
                txt_title.text = getString(R.string.str_history)
                bookmark_viewpager.currentItem = 1
            } else {
                txt_title.text = getString(R.string.str_bookmark)
                bookmark_viewpager.currentItem = 0
            }
        }

        // Example: 3 bookmarks and 0 history entries lead to GONE. A null list compares as not
        // equal to 0, so a null list counts as non-empty here.
        if (bookmarks?.size != 0) {
            if (histories?.size != 0) {
                adsContainer!!.visibility = View.VISIBLE
            } else {
                adsContainer!!.visibility = View.GONE
            }
        } else {
            adsContainer!!.visibility = View.GONE
        }


        Helpers.logAnalyticsEvent(
            MyApplication.analytics,
            "BookmarkHistoryAct_onCreate",
            "BookmarkHistoryAct_onCreate"
        )
    }



    companion object {
        lateinit var deleteBookmarkIcon: ImageView
        lateinit var deleteHistoryIcon: ImageView
        @JvmField
        var adsContainer: FrameLayout? = null
    }



    /**
     * Moves an existing AdView into layAd, first detaching it from any current parent, because a
     * view can have only one parent. txt is cleared only when such a parent existed.
     */
    fun attachAdToLayout(layAd: LinearLayout, txt: TextView) {
        if (adView != null) {
            if (adView!!.parent != null) {
                val parent = adView!!.parent
                (parent as ViewGroup).removeView(adView)
                txt.text = ""
            }
            layAd.removeAllViews()
            layAd.addView(adView)
        }
    }

    /**
     * Builds the banner once. The width is the screen width in dp: for example, 1080 pixels at
     * density 2.75 gives 392 dp. That width is passed with a maximum height of 100 to get an
     * inline adaptive size. The ad request carries the saved max_ad_content_rating in the AdMob
     * extras bundle.
     */
    private fun showBanner() {
        val bannerId = AppSettings.bannerAdUnitId
        if (isAdFailed || isAdRequested) {
            return
        }
        isAdRequested = true
        adView = AdView(this)
        // If the unit id is null, the AdView keeps no unit id.
        if (bannerId != null) {
            adView!!.adUnitId = bannerId
        }
        val extras = Bundle().apply {
            putString("max_ad_content_rating", AppSettings.contentRating)
        }

        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        val outMetrics = DisplayMetrics()
        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(outMetrics)
        val bestAdWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
        adView!!.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(bestAdWidth, 100))
        adView!!.loadAd(adRequest)
        val bannerAdListener = BannerAdListener(
            this@BookmarkHistoryActivity,
            bannerLayout,
            bannerText,
            this, 0
        )
        adView!!.setAdListener(bannerAdListener)
    }


}
