/*
 * Shows the user's saved statuses as two tabs in a ViewPager and surrounds them with ads. onCreate
 * requests an inline adaptive banner, then builds the tabs and pager and sets the starting page
 * from the "cur_pos" extra. Half a second later it calls updateAdVisibility. Back presses and the
 * back button both go through interstitial or click helpers that receive this activity and an
 * action code. The static instance field lets other classes reach the activity most recently
 * created.
 */
package com.drasavik.storydownloader.activityy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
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
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.ActionClickListener2
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BannerAdListener
import com.drasavik.storydownloader.BaseActivity
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PageCountAdapter
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.TabSelectedListener2
import com.drasavik.storydownloader.ViewUtils
import com.drasavik.storydownloader.WpImageFragment
import com.drasavik.storydownloader.WpVideoFragment
import com.drasavik.storydownloader.AdDismissCallback
import java.io.File

/**
 * The ad flags adRequested, adBusy and adShowing are instance fields, so each new activity starts
 * with all of them false.
 */
class SavedActivity : BaseActivity() {
    lateinit var backButton: ImageView
    private var curPos = 0
    lateinit var tabLayout: TabLayout
    var statusViewPager: ViewPager? = null
    @JvmField
    var adContainer: FrameLayout? = null
    var adShowing = false
    private lateinit var bannerLayout: LinearLayout
    private lateinit var bannerText: TextView
    /**
     * Does not call super, so nothing here closes the activity; that is left to the interstitial
     * call and its AdDismissCallback with code 20.
     */
    public override fun onBackPressed() {
        Gl_inter_ads.GoogleIntrestial(
            this@SavedActivity,
            AppSettings.interstitialAdUnitId,
            0,
            AdDismissCallback(this, 20)

        )
        Helpers.logAnalyticsEvent(MyApplication.analytics, "SavedAct_onBack", "SavedAct_onBack")
    }


    private var adRequested = false
    @SuppressLint("WrongConstant", "ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.applySavedLanguage(this)
        setContentView(R.layout.activity_saved)
        adContainer = findViewById(R.id.ads)
        bannerLayout = findViewById(R.id.ll_banner)
        bannerText = findViewById(R.id.banner_txt)
        // Moves the current adView, if one exists, out of any parent and into bannerLayout,
        // clearing bannerText when it was attached elsewhere.
        attachAdToLayout(bannerLayout, bannerText)

        val adUnitId2 = AppSettings.bannerAdUnitId2Alt
        // On a freshly created activity both flags are false, so the banner is requested once per
        // onCreate; adRequested is set first so this block cannot run twice.
        if (!adBusy && !adRequested){
            adRequested = true
            adView = AdView(this)
            if (adUnitId2 != null) {
                adView!!.adUnitId = adUnitId2
            }
            val bundle: Bundle = Bundle()
            bundle.putString("max_ad_content_rating", AppSettings.contentRating)
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                .build()
            val windowManager: WindowManager =
                getSystemService(WINDOW_SERVICE) as WindowManager
            val display: Display = windowManager.defaultDisplay
            val outMetrics: DisplayMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density: Float = outMetrics.density
            // Converts the screen width from pixels to dp for the adaptive size: for example, 1080
            // px at density 2.75 gives 392.7, truncated to 392 dp. The banner may then be at most
            // 100 dp tall.
            val adWidth: Int = (outMetrics.widthPixels / density).toInt()
            adView!!.adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 100)
            adView!!.loadAd(adRequest)
            // The listener is set after loadAd and receives both banner views plus this activity,
            // so load callbacks can update them.
            adView!!.adListener = BannerAdListener(
                this, bannerLayout, bannerText, this,
                2
            )
        }
        val decorView: View = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor =
            ContextCompat.getColor(applicationContext, R.color.white)

        // Chooses the starting tab; with no "cur_pos" extra the pager opens on tab 0.
        curPos = intent.getIntExtra("cur_pos", 0)
        val sharedPreferences1: SharedPreferences =
            getSharedPreferences(packageName, MODE_PRIVATE)
        val string: String = sharedPreferences1.getString("wa_path1", "")!!
        if (string.length != 0) {
            Uri.parse(sharedPreferences1.getString("wa_path1", "")!!)
        }
        val wpFolder = File(AppSettings.wpDirectory.absolutePath)
        // Creates the whole directory chain when it is missing, so the fragments find an existing
        // folder.
        if (!wpFolder.exists()) {
            wpFolder.mkdirs()
        }
        instance = this
        statusViewPager = findViewById<View>(R.id.status_viewpager) as ViewPager
        tabLayout = findViewById<View>(R.id.tab_main) as TabLayout
        backButton = findViewById(R.id.iv_back)

        ViewUtils.applyClickEffect(backButton)
        backButton.setOnClickListener(ActionClickListener2(this, 2))

        // Resets the ad flags after the banner block, so a later check of these flags sees a clean
        // state.
        adRequested = false
        adBusy = false
        adShowing = false

        // Tab order matters: tab 0 is the video list and tab 1 is the image list, and the pager
        // adapter is sized from tabCount.
        tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.str_video1)))
        tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.str_image1)))
        val tabChildCount: Int = tabLayout.tabCount
        if (tabChildCount >= 0) {
            val tabStrip: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
            var tabPos = 0
            // Walks tabStrip children from 0 up to and including tabCount, then stops. Only
            // positions 0 and 1 get pixel margins (25/24 and 24/25 left/right), so the two tabs
            // mirror each other. Any other index, including the last one, is only checked and
            // skipped.
            while (true) {
                var tab = tabStrip.getChildAt(tabPos)
                if (tabPos != 0) {
                    if (tabPos == 1) {
                        val params: ViewGroup.MarginLayoutParams =
                            tab.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(24, 0, 25, 0)
                        tab.requestLayout()
                    }
                } else {
                    val params: ViewGroup.MarginLayoutParams =
                        tab.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(25, 0, 24, 0)
                    tab.requestLayout()
                }
                if (tabPos == tabChildCount) {
                    break
                }
                tabPos++
            }
        }

        tabLayout.setOnTabSelectedListener(TabSelectedListener2(this))
        val savedPagerAdapter: PageCountAdapter = PageCountAdapter(
            supportFragmentManager,
            tabLayout.tabCount, 1
        )
        statusViewPager!!.adapter = savedPagerAdapter
        // Keeps the tab indicator in step with swipes; TabSelectedListener2 handles the other
        // direction, from tab taps.
        statusViewPager!!.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                tabLayout
            )
        )
        statusViewPager!!.currentItem = curPos
        // Visibility is computed 500 ms later on the main looper instead of right away in
        // onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            updateAdVisibility()
        }, 500)
        Helpers.logAnalyticsEvent(MyApplication.analytics, "SavedAct_onCreate", "SavedAct_onCreate")
    }

    var adView: AdView? = null
    var adBusy = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK for request 1221 sets AppSettings.isRated, and one for request 333 sets
        // AppSettings.showAds; both show the deleted_toast string.
        if (requestCode == 1221 && resultCode == Activity.RESULT_OK) {
            AppSettings.isRated = true
            AppSettings.showToast(this, resources.getString(R.string.deleted_toast))
        }
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            AppSettings.showAds = true
            AppSettings.showToast(this, resources.getString(R.string.deleted_toast))
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the app-open ad flag whenever this screen comes back to the foreground.
        VidAppOpenManagerClass.isShowingAppAd = false
    }

    companion object {
        @JvmField
        var instance: SavedActivity? = null
    }

    /**
     * Hides the ad container only when both the video fragment's list and
     * WpImageFragment.videoModels are empty. For example, 0 videos and 3 images makes it VISIBLE,
     * and 0 and 0 makes it GONE. adContainer must already be assigned in onCreate.
     */
    fun updateAdVisibility() {
        if (WpVideoFragment.instance.videos.size <= 0) {
            if (WpImageFragment.videoModels.size > 0) {

                adContainer!!.visibility = View.VISIBLE
            } else {
                adContainer!!.visibility = View.GONE
            }
        } else {

            adContainer!!.visibility = View.VISIBLE
        }
    }

    fun attachAdToLayout(layAd: LinearLayout, txt: TextView) {
        if (adView != null) {
            if (adView!!.parent != null) {
                (adView!!.parent as ViewGroup).removeView(adView)
                txt.text = ""
            }
            layAd.removeAllViews()
            layAd.addView(adView)
        }
    }
}
