/*
 * Builds the WhatsApp status screen: a two-tab ViewPager of video and image pages, a header with
 * four icon buttons, and an inline adaptive banner ad. onCreate copies the saved "wa_path1" folder
 * into the shared savedWaPathUri and makes sure AppSettings.wpDirectory exists. It then starts the
 * banner, wires the tabs and pager, and posts a delayed ClassWorkRunner task. The adInitialized
 * and adLoading flags are reset in onCreate before loadBanner runs, and loadBanner sets adLoading
 * so a second call on the same instance returns early. hasStatusAccess lets other code check
 * whether the saved folder grant is still held without opening this screen.
 */
package com.drasavik.storydownloader.activityy

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.ActivityClickListener
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BackPressListener
import com.drasavik.storydownloader.BannerAdListener
import com.drasavik.storydownloader.BaseActivity
import com.drasavik.storydownloader.ClassWorkRunner
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PageCountAdapter
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.TabSelectionListener
import com.drasavik.storydownloader.ViewUtils
import java.io.File

class WhatsAppActivity : BaseActivity() {
    lateinit var statusViewPager: ViewPager
    lateinit var tabMain: TabLayout
    lateinit var backIcon: ImageView
    lateinit var whatsAppIcon: ImageView
    lateinit var helpIcon: ImageView
    lateinit var savedFileIcon: ImageView
    @JvmField
    var adContainer: FrameLayout? = null
    /**
     * Together with adLoading this guards loadBanner: if either flag is true, no new AdView is
     * built. Both are set back to false in each onCreate.
     */
    var adInitialized = false
    var adLoading = false

    /**
     * Null until loadBanner creates it; attachBannerAd moves it into a layout.
     */
    var bannerAdView: AdView? = null

    // Banner ad views
    var bannerLayout: LinearLayout? = null
    var bannerText: TextView? = null

    companion object {
        /**
         * Shared by all instances. onCreate sets it from "wa_path1" only when that value is
         * non-empty, so an empty preference leaves any earlier value in place.
         */
        @JvmField
        var savedWaPathUri: Uri? = null

        /**
         * True when "wa_path1" holds a statuses folder this app can still read (its persisted grant).
         */
        @JvmStatic
        fun hasStatusAccess(context: Context): Boolean {
            // A missing key falls back to the empty default, which fails the length check on the
            // next line before the permission list is read.
            val path = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getString("wa_path1", "")!!
            // The match is exact string equality against each persisted grant's Uri.toString(), so
            // the stored value must be in the same form the resolver reports. A write-only grant
            // does not count.
            return path.length != 0 && context.contentResolver.persistedUriPermissions.any { it.uri.toString() == path && it.isReadPermission }
        }
    }


    /**
     * super.onBackPressed is not called here. The interstitial helper gets a BackPressListener
     * built from this activity and code 0, and the analytics event is logged right after the
     * request.
     */
    override fun onBackPressed() {
        Gl_inter_ads.GoogleIntrestial(this, AppSettings.interstitialAdUnitId, 0, BackPressListener(this, 0))
        Helpers.logAnalyticsEvent(MyApplication.firebaseAnalytics, "WhatsappAct_onBack", "WhatsappAct_onBack")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.applySavedLanguage(this)
        setContentView(R.layout.activity_whats_app)
        // The light-status-bar flag draws dark status icons, which keeps them visible on the white
        // bar color set just after.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val context = applicationContext
        val statusColor = ContextCompat.getColor(context, R.color.white)
        window.statusBarColor = statusColor
        val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)

        // The same preference is read twice: once to test for emptiness and again to parse it.
        val string = sharedPreferences.getString("wa_path1", "")
        if (string!!.length != 0) {
            savedWaPathUri = Uri.parse(sharedPreferences.getString("wa_path1", ""))
        }
        // mkdirs also creates any missing parent folders.
        val file = File(AppSettings.wpDirectory.absolutePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        adLoading = false
        adInitialized = false
        adContainer = findViewById(R.id.ads)

        // Banner ad setup
        bannerLayout = findViewById(R.id.ll_banner)
        bannerText = findViewById(R.id.banner_txt)

        // Attach the existing ad view, if there is one
        attachBannerAd(bannerLayout!!, bannerText!!)

        // Start loading a banner unless one is already loading
        val adUnit = AppSettings.bannerAdUnitIdAlt
        // Runs after setContentView, so the bannerLayout and bannerText passed on to the banner
        // listener already hold the found views.
        loadBanner(adUnit, bannerLayout, bannerText)

        statusViewPager = findViewById(R.id.status_viewpager)
        tabMain = findViewById(R.id.tab_main)
        backIcon = findViewById(R.id.iv_back)
        whatsAppIcon = findViewById(R.id.iv_wp)
        helpIcon = findViewById(R.id.iv_help)
        savedFileIcon = findViewById(R.id.iv_saved_file)


        // Apply touch effects
        ViewUtils.applyTouchEffect(backIcon)
        ViewUtils.applyTouchEffect(whatsAppIcon)
        ViewUtils.applyTouchEffect(helpIcon)
        ViewUtils.applyTouchEffect(savedFileIcon)

        // Set up click listeners
        backIcon.setOnClickListener(ActivityClickListener(this, 0))
        helpIcon.setOnClickListener(ActivityClickListener(this, 1))
        savedFileIcon.setOnClickListener(ActivityClickListener(this, 2))
        whatsAppIcon.setOnClickListener(ActivityClickListener(this, 3))

        // Video is added first and image second, so tab index 0 is video and 1 is image; the page
        // change listener below selects tabs by the same index.
        getTabLayout().addTab(getTabLayout().newTab().setText(
            resources.getString(R.string.str_video1)
        ))
        getTabLayout().addTab(getTabLayout().newTab().setText(
            resources.getString(R.string.str_image1)
        ))
        val tabCount = getTabLayout().tabCount
        // tabCount is 2 here, so i runs 0, 1, 2 and the loop stops when i equals tabCount. Only
        // indices 0 and 1 change margins.
        if (tabCount >= 0) {
            var i = 0
            while (true) {
                if (i == 0) {
                    // The TabLayout's first child is cast to a ViewGroup, and its child i is taken
                    // as tab i.
                    val customView = getTabLayout().getChildAt(0)
                    val childAt = (customView as ViewGroup).getChildAt(i)
                    val marginLayoutParams = childAt.layoutParams as ViewGroup.MarginLayoutParams
                    // Margins are in pixels: the first tab gets 25 left and 24 right, the second
                    // 24 left and 25 right, so the pair mirrors about the center. requestLayout
                    // applies the changed params.
                    marginLayoutParams.setMargins(25, 0, 24, 0)
                    childAt.requestLayout()
                } else if (i == 1) {
                    val customView2 = getTabLayout().getChildAt(0)
                    val childAt2 = (customView2 as ViewGroup).getChildAt(i)
                    val marginLayoutParams2 = childAt2.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams2.setMargins(24, 0, 25, 0)
                    childAt2.requestLayout()
                }
                if (i == tabCount) {
                    break
                }
                i++
            }
        }
        // Set tab selection listener
        getTabLayout().setOnTabSelectedListener(TabSelectionListener(this))

        val pagerAdapter = PageCountAdapter(
            supportFragmentManager, getTabLayout().tabCount, 2
        )
        statusViewPager.adapter = pagerAdapter
        // Swiping the pager moves the selected tab through this listener; tab taps go to the
        // TabSelectionListener set above.
        statusViewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(getTabLayout())
        )



        // Runs ClassWorkRunner with code 19 on the main thread 500 ms after onCreate posts it.
        Handler(Looper.getMainLooper()).postDelayed(
            ClassWorkRunner(this, 19),
            500
        )
        Helpers.logAnalyticsEvent(MyApplication.firebaseAnalytics, "WhatsappAct_onCreate", "WhatsappAct_onCreate")
    }

    /**
     * Used throughout onCreate to reach tabMain. It must not be called before tabMain is assigned,
     * or the lateinit access throws.
     */
    fun getTabLayout(): TabLayout {
        return tabMain
    }



    // Banner helpers
    fun attachBannerAd(layAd: LinearLayout, txt: TextView) {
        // Does nothing while bannerAdView is null. A view can have only one parent, so the ad view
        // is detached from its old parent before it is added here; txt is cleared only in that
        // case.
        bannerAdView?.let { adView ->
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
                txt.text = ""
            }
            // Emptying layAd first leaves the ad view as its only child.
            layAd.removeAllViews()
            layAd.addView(adView)
        }
    }

    private fun loadBanner(adUnit: String?, layAd: LinearLayout?, txt: TextView?) {
        // This early return keeps a second call from replacing bannerAdView while a request is
        // still running.
        if (adInitialized || adLoading) return

        adLoading = true
        bannerAdView = AdView(this)
        bannerAdView!!.adUnitId = adUnit!!

        // Keep content rating consistent
        val extras = Bundle()
        extras.putString("max_ad_content_rating", AppSettings.contentRating)
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        // Adaptive banner width in dp
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels
        // Converts screen width from pixels to dp. For example, 1080 px at density 2.75 gives 392
        // dp after truncation.
        val adWidth = (adWidthPixels / density).toInt()

        // The inline adaptive size uses the full width in dp and caps the banner height at 100 dp.
        bannerAdView!!.adSize =
            AdSize.getInlineAdaptiveBannerAdSize(adWidth, 100)

        bannerAdView!!.loadAd(adRequest)
        // The listener receives the container, its text view, this activity twice and code 3.
        bannerAdView!!.adListener = BannerAdListener(
            this,
            layAd,
            txt,
            this@WhatsAppActivity,
            3
        )
    }

    override fun onResume() {
        super.onResume()
        // Cleared each time the screen returns to the foreground; WpImageDisplayActivity sets this
        // flag before opening a share chooser.
        VidAppOpenManagerClass.isShowingAppAd = false
    }
}
