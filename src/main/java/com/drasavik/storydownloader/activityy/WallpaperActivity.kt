/*
 * Sets up the wallpaper category screen: it applies the saved language, styles the status bar,
 * wires the back, saved-files and reload views to WallpaperClickListener with indices 0, 1 and 2,
 * and fills the native ad slot. onCreate then makes sure the wallpaper image directory exists. It
 * also requests a token through the wallpaper API client asynchronously and hands the response to
 * TokenCallback together with this activity. Back presses go through an interstitial call instead
 * of the default handler, and a successful result for request code 101 closes this screen as well.
 */
package com.drasavik.storydownloader.activityy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads
import com.drasavik.storydownloader.ADs.aproClass.admobClass.VidAdmob
import com.drasavik.storydownloader.AdCloseListener
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BaseActivity
import com.drasavik.storydownloader.CategoryPagerAdapter
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.TokenCallback
import com.drasavik.storydownloader.ViewUtils
import com.drasavik.storydownloader.WallpaperClickListener
import com.drasavik.storydownloader.model.WallpaperCategory
import com.drasavik.storydownloader.retrifit.APIClient
import com.drasavik.storydownloader.retrifit.APIInterface
import com.drasavik.storydownloader.retrifit.WallpaperList
import java.io.File

class WallpaperActivity : BaseActivity() {
    lateinit var apiInterface: APIInterface
    lateinit var backImage : ImageView
    lateinit var savedFileImage : ImageView
    lateinit var viewPager : ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var reloadButton: TextView
    lateinit var noInternetLayout: LinearLayout
    /**
     * categoryList and categoryCache are both replaced with new empty lists in onCreate, so each
     * creation of the activity starts without earlier categories.
     */
    var categoryList = ArrayList<WallpaperCategory>()
    lateinit var progressBar: ProgressBar
    /**
     * Never assigned in this file; as a lateinit property, reading it before some other code sets
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CategoryPagerAdapter
    lateinit var supportManager: FragmentManager
    var categoryCache = ArrayList<WallpaperCategory>()
    var adPlaceholder: FrameLayout? = null
    //Native ads
    var shimmerContainer: ShimmerFrameLayout? = null

    /**
     * super.onBackPressed is not called, so the activity does not finish here; leaving the screen
     * is up to the interstitial call and its AdCloseListener, and the analytics event is logged
     * after the ad request is made.
     */
    override fun onBackPressed() {
        Gl_inter_ads.GoogleIntrestial(this, AppSettings.interstitialAdUnitId, 0, AdCloseListener(this, 0))
        Helpers.logAnalyticsEvent(MyApplication.analytics, "WallpaperAct_onBack","WallpaperAct_onBack")
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppSettings.applySavedLanguage(this@WallpaperActivity)
        setContentView(R.layout.activity_wallpaper)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
        supportManager = supportFragmentManager
        backImage = findViewById(R.id.iv_back)
        backImage.setOnClickListener(WallpaperClickListener(this,0))
        adPlaceholder = findViewById(R.id.fl_adplaceholder)
        shimmerContainer = findViewById(R.id.shimmer_container_native)

        // A non-null AppSettings.getNativeAd() selects showNativeAdLang, otherwise
        // loadSmallNativeShow is used; both get the same placeholder, shimmer view and ad unit,
        // only in a different argument order.
        if (AppSettings.getNativeAd() != null) {
            VidAdmob.getInstance().showNativeAdLang(
                this,
                shimmerContainer,
                adPlaceholder,
                AppSettings.nativeAdUnitIdInApp4B
            )
        } else {
            VidAdmob.getInstance().loadSmallNativeShow(
                this,
                AppSettings.nativeAdUnitIdInApp4B,
                adPlaceholder,
                shimmerContainer
            )
        }

        val mainDirectory: File = AppSettings.getWPImageDirectory()
        // Created up front so the wallpaper directory exists before anything is saved into or
        // listed from it; mkdirs also creates any missing parent directories.
        if (!mainDirectory.exists()) {
            mainDirectory.mkdirs()
        }
        viewPager = findViewById(R.id.wall_viewpager)
        savedFileImage = findViewById(R.id.iv_saved_file)
        savedFileImage.setOnClickListener(WallpaperClickListener(this,1))
        ViewUtils.applyTouchFeedback(backImage)
        ViewUtils.applyTouchFeedback(savedFileImage)
        tabLayout = findViewById(R.id.tab_main)
        reloadButton = findViewById<TextView?>(R.id.btn_reload)
        noInternetLayout = findViewById<LinearLayout?>(R.id.lin_no_internet)
        reloadButton.setOnClickListener(WallpaperClickListener(this,2))
        progressBar = findViewById(R.id.progressBar)
        categoryList = ArrayList()
        apiInterface = APIClient.getClient_Wallpaper().create(APIInterface::class.java)
        categoryCache = ArrayList()
        // The call is enqueued, so onCreate returns before the token arrives; TokenCallback
        // receives this activity and handles the response later.
        apiInterface.gettoken().enqueue(TokenCallback(this))
        Helpers.logAnalyticsEvent(MyApplication.analytics, "WallpaperAct_onCreate","WallpaperAct_onCreate")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: a child started with request code 101 that returns RESULT_OK makes this
        // activity report RESULT_OK to its own caller and finish; any other request code or result
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
