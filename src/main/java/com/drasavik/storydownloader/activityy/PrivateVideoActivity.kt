/*
 * Shows the hidden video list with a banner ad: onCreate asks the media scanner to scan
 * AppSettings.hiddenVideoCache, stores its views in companion fields, requests one inline adaptive
 * banner, and starts LoadVideosTask. The companion lateinit views are overwritten by each onCreate
 * and throw if read before the first one. Back presses go through Gl_inter_ads.GoogleIntrestial
 * with AdDismissCallback code 19 rather than calling super, and onResume sets the app-open flag
 * from privateMenuState.
 */
package com.drasavik.storydownloader.activityy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.ActionClickListener2
import com.drasavik.storydownloader.AdDismissCallback
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BannerAdListener
import com.drasavik.storydownloader.BaseActivity
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.LoadVideosTask
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PrivateVideoAdapter
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.ViewUtils

class PrivateVideoActivity : BaseActivity() {

    private lateinit var application: MyApplication
    var bannerAdView: AdView? = null

    var isAdLoaded = false
    var isAdRequested = false
    lateinit var backButton: ImageView
    var listAdapter: PrivateVideoAdapter? = null
    var videoList = ArrayList<Any>()
    var isAdShown = false

    companion object {
        /**
         * Static, so they outlive the activity and point at the views of the most recently created
         * instance.
         */
        lateinit var adContainer: FrameLayout
        var videoAlbumList: RecyclerView? = null
        lateinit var emptyListView: ScrollView
        lateinit var bannerText: TextView
        lateinit var bannerLayout: LinearLayout
    }

    override fun onBackPressed() {
        Gl_inter_ads.GoogleIntrestial(this, AppSettings.interstitialAdUnitId, 0, AdDismissCallback(this, 19))
        Helpers.logAnalyticsEvent(MyApplication.analytics, "PrivateVideoAct_onBack", "PrivateVideoAct_onBack")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.applySavedLanguage(this)
        setContentView(R.layout.activity_private_video)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
        videoAlbumList = findViewById<View>(R.id.rvVideoAlbum1) as RecyclerView
        emptyListView = findViewById(R.id.list_empty)
        application = MyApplication.instance
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI asks the media scanner to index that
        // path.
        intent.data = Uri.fromFile(AppSettings.hiddenVideoCache)
        application.sendBroadcast(intent)
        // Reset on every create, so the guard below passes here and a fresh AdView is built for
        // each instance.
        isAdRequested = false
        isAdLoaded = false
        isAdShown = false
        adContainer = findViewById(R.id.ads)
        bannerLayout = findViewById(R.id.ll_banner)
        bannerText = findViewById(R.id.banner_txt)
        val linearLayout = bannerLayout
        val textView = bannerText
        // On a fresh instance bannerAdView is still null at this point, so this call changes
        // nothing; the listener created below receives the same layout and text.
        attachBannerAd(linearLayout, textView)
        val adUnitId: String? = AppSettings.bannerAdUnitId
        if (!isAdLoaded && !isAdRequested) {
            isAdRequested = true
            bannerAdView = AdView(this)
            if (adUnitId != null) {
                bannerAdView?.adUnitId = adUnitId
            }
            val extras = Bundle()
            // max_ad_content_rating is the AdMob network extra that caps the rating of served ads;
            // the value comes from AppSettings.
            extras.putString("max_ad_content_rating", AppSettings.contentRating)
            val adRequestBuilder = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            // Pixels divided by density gives the width in dp, truncated: 1080 px at density 2.75
            // is 392.7, so 392 dp; the height is capped at 100 dp.
            val adWidth = (metrics.widthPixels / metrics.density).toInt()
            val adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 100)
            bannerAdView?.setAdSize(adSize)
            bannerAdView?.loadAd(adRequestBuilder)
            bannerAdView?.adListener = BannerAdListener(this, linearLayout, textView, this, 1)
        }
        backButton = findViewById(R.id.iv_back)
        ViewUtils.prepareClickable(backButton)
        backButton.setOnClickListener(ActionClickListener2(this, 1))
        // Started last, after videoAlbumList and emptyListView have been assigned.
        LoadVideosTask(this).execute(*arrayOf(""))
        Helpers.logAnalyticsEvent(MyApplication.analytics, "PrivateVideoAct_onCreate", "PrivateVideoAct_onCreate")
    }

    fun attachBannerAd(layAd: LinearLayout, txt: TextView) {
        if (bannerAdView != null) {
            // A View may have only one parent and addView throws IllegalStateException otherwise,
            // so the ad is detached and the text cleared first.
            if (bannerAdView?.parent != null) {
                (bannerAdView?.parent as ViewGroup).removeView(bannerAdView)
                txt.text = ""
            }
            // Clearing the layout leaves the banner as its only child.
            layAd.removeAllViews()
            layAd.addView(bannerAdView)
        }
    }

    override fun onResume() {
        super.onResume()
        // isShowingAppAd is true only when privateMenuState is exactly 1.
        VidAppOpenManagerClass.isShowingAppAd = AppSettings.privateMenuState == 1
    }
}
