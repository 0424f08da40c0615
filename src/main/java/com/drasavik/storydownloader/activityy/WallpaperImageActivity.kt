/*
 * Shows one category's wallpapers in a full-screen pager and lets the user save the current one.
 * onCreate restores the wallpaper list and start position from SharedPreferences and starts the
 * pager there. It requests an API token once when the network is up, and prepares a non-cancelable
 * download dialog and a full-screen options dialog. The current index lives in currentPage, while
 * titles and URLs are read from the class-level WallpaperPagerAdapter2.wallpapers list, so that
 * list must cover currentPage before saveWallpaper or the title lookup runs. saveWallpaper
 * enqueues a download into the wallpaper directory, and VidAppOpenManagerClass.isShowingAppAd is
 * set there and recomputed in onResume.
 */
package com.drasavik.storydownloader.activityy

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.reflect.TypeToken
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.ADs.aproClass.admobClass.VidAdmob
import com.drasavik.storydownloader.AdDismissCallback
import com.drasavik.storydownloader.ApiCallback2
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BaseActivity
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.DownloadManager
import com.drasavik.storydownloader.QueuedDownload
import com.drasavik.storydownloader.DownloadRequestBuilder
import com.drasavik.storydownloader.DownloadRequestOptions
import com.drasavik.storydownloader.DownloadSingleton
import com.drasavik.storydownloader.Helpers
import okhttp3.OkHttpClient
import com.drasavik.storydownloader.JsonParser
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PageChangeListener2
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.OkHttpDownloader
import com.drasavik.storydownloader.ViewUtils
import com.drasavik.storydownloader.WallpaperClickListener2
import com.drasavik.storydownloader.WallpaperDownloadCallback
import com.drasavik.storydownloader.WallpaperPagerAdapter2
import com.drasavik.storydownloader.retrifit.APIClient
import com.drasavik.storydownloader.retrifit.APIInterface
import com.drasavik.storydownloader.retrifit.WallpaperList
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class WallpaperImageActivity : BaseActivity() {
    /**
     * Start index read from the "position" preference in onCreate; 0 when the preference is
     * absent.
     */
    var savedPosition = 0
    lateinit var pagerAdapter : WallpaperPagerAdapter2
    lateinit var backImage : ImageView
    var wallpapers= ArrayList<WallpaperList.Datum>()
    var loadedWallpapers = ArrayList<WallpaperList.Datum>()
    var pageItems = ArrayList<WallpaperList.Datum>()
    /**
     * Guard and counter for the token request: onCreate sets isRequesting and increments
     * requestCount before enqueuing, so that branch is skipped while isRequesting stays true.
     */
    var isRequesting = false
    var requestCount = 0
    var categoryId: String = ""
    lateinit var apiInterface : APIInterface
    lateinit var pager : ViewPager

    lateinit var downloadButton : ImageView
    lateinit var shareButton : ImageView
    /**
     * Stays at -1 until onCreate copies savedPosition into it; saveWallpaper indexes the wallpaper
     * list with it, so it must be a valid index by then.
     */
    var currentPage = -1
    var pendingAction = 0
    lateinit var downloadManager : DownloadManager
    lateinit var downloadDialog : Dialog
    lateinit var progressText : TextView
    lateinit var optionsDialog : Dialog
    lateinit var nameText : TextView
    lateinit var wallLayout : LinearLayout
    var lastIndex = 0
    var paused = false
    @JvmField
    var wallpaperTarget=1
    //Native ads
    var adPlaceholder: FrameLayout? = null
    var shimmerContainer: ShimmerFrameLayout? = null

    /**
     * Saves the wallpaper at currentPage as <title>.jpg in the wallpaper directory. Example: the
     * title Sunset gives <dir>/Sunset.jpg. If that file already exists, only the already-saved
     * toast is shown. Without network, the no-internet toast is shown. Otherwise the download is
     * started and the method returns early.
     */
    fun saveWallpaper() {
        val i = currentPage
        val originalUrl: String = WallpaperPagerAdapter2.wallpapers[currentPage].large_image
        val mainDirectory: File = AppSettings.getWPImageDirectory()
        var newFile = File(
            mainDirectory,
            "" + WallpaperPagerAdapter2.wallpapers[i].title + ".jpg"
        )
        var saved = File(
            mainDirectory,
            "" + WallpaperPagerAdapter2.wallpapers[i].title
        )
        val exists = newFile.exists()
        // Set before any check, so the flag is true on every path, including both toast branches;
        // onResume later recomputes it from the options dialog's visibility.
        VidAppOpenManagerClass.isShowingAppAd = true
        if (!exists) {
            if (AppSettings.isNetworkAvailable(this@WallpaperImageActivity)) {
                // A new builder and DownloadManager are created on every call, each with a fresh
                // OkHttpClient and up to 3 retries.
                val requestBuilder: DownloadRequestBuilder = DownloadRequestBuilder().withContext(
                    this
                )
                    .withDownloader(OkHttpDownloader(OkHttpClient.Builder().build()))
                    .withMaxRetries(3)
                downloadManager = DownloadManager(requestBuilder)
                // The singleton is created lazily on first use and reused afterwards; it is handed
                // the same URL that the queued request below downloads.
                if (DownloadSingleton.getInstance() == null) {
                    DownloadSingleton.setInstance(DownloadSingleton(this))
                }
                DownloadSingleton.getInstance()!!.download(originalUrl)
                // Showing a dialog on a finishing or detached window throws BadTokenException; the
                // isFinishing check and the catch keep that from crashing, and in that case no
                // progress dialog appears.
                if (!isFinishing) {
                    try {
                        downloadDialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.toString()
                    }
                }
                val wallpaperTitle: String = WallpaperPagerAdapter2.wallpapers[i].title
                val wallpaperDirectory: File = AppSettings.getWPImageDirectory()
                wallpaperDirectory.mkdirs()
                val imgFile = File(wallpaperDirectory, wallpaperTitle)
                if (imgFile.exists()) {
                    try {
                        imgFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Appending .jpg makes this path equal to newFile's path, so the existence check
                // at the top finds the finished download on the next tap.
                val savedFilePath: String = imgFile.absolutePath + ".jpg"
                // Each attempt times out after 5 seconds, with up to 3 retries spaced 3 seconds
                // apart because the delay unit is seconds; WallpaperDownloadCallback receives this
                // activity and the destination path.
                val newDownloadRequestOptions: DownloadRequestOptions = DownloadRequestOptions()
                    .withUrl(originalUrl)
                    .withTimeout(5).withTimeUnit(TimeUnit.SECONDS).withDelayUnit(TimeUnit.SECONDS)
                    .withMaxRetries(3).withRetryDelay(3)
                    .withDestinationPath(savedFilePath)
                    .withDownloadCallback(WallpaperDownloadCallback(this, savedFilePath))
                val request2: QueuedDownload = QueuedDownload(newDownloadRequestOptions)
                downloadManager.enqueue(request2)
                return
            }
            AppSettings.showToast(
                this@WallpaperImageActivity,
                this.resources.getString(R.string.no_internet)
            )
        } else {
            saved.absolutePath
            AppSettings.showToast(
                this@WallpaperImageActivity,
                this.resources.getString(R.string.wall_already_toast)
            )
        }
    }

    var screenHeight = 0
    var screenWidth = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.applySavedLanguage(this@WallpaperImageActivity)
        setContentView(R.layout.activity_wallpaper_image_display)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
        pageItems = ArrayList()
        pager = findViewById<View>(R.id.viewpager) as ViewPager
        // The screen size in pixels is kept for loadScaledBitmap, which scales decoded images to
        // exactly these dimensions.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        screenHeight = dm.heightPixels
        screenWidth = dm.widthPixels
        downloadButton = findViewById<View>(R.id.btn_download) as ImageView
        wallLayout = findViewById<View>(R.id.lin_wall) as LinearLayout
        shareButton = findViewById<View>(R.id.btn_share) as ImageView
        nameText = findViewById<View>(R.id.txt_name) as TextView
        //Native ads
        adPlaceholder = findViewById(R.id.fl_adplaceholder)
        shimmerContainer = findViewById(R.id.shimmer_container_native)
        if (AppSettings.getNativeAd() != null) {
            VidAdmob.getInstance().showNativeAdLang(
                this,
                shimmerContainer,
                adPlaceholder,
                AppSettings.nativeAdUnitIdInApp4D
            )
        } else {
            VidAdmob.getInstance().loadSmallNativeShow(
                this,
                AppSettings.nativeAdUnitIdInApp4D,
                adPlaceholder,
                shimmerContainer
            )
        }
        apiInterface = APIClient.getClient_Wallpaper().create(APIInterface::class.java)
        backImage = findViewById(R.id.img_back)
        backImage.setOnClickListener(WallpaperClickListener2(this,0))
        ViewUtils.applyTouchFeedback(backImage)
        ViewUtils.applyTouchFeedback(downloadButton)
        ViewUtils.applyTouchFeedback(wallLayout)
        ViewUtils.applyTouchFeedback(shareButton)
        wallpapers = ArrayList<WallpaperList.Datum>()
        val extras = intent.extras
        // The list is loaded only when extras exist. In that case cat_id is required, and the !!
        // throws if it is missing. The list itself comes from JSON stored under MyObject in the
        // yourPrefsKey preferences, not from the intent. Without extras, the pager gets an empty
        // list and savedPosition stays 0.
        if (extras != null) {
            categoryId = extras.getString("cat_id")!!
            val listType: Type = object : TypeToken<ArrayList<WallpaperList.Datum>>() {}.type
            val prefs = getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE)
            val gson = JsonParser()
            val jsonPreferences = prefs.getString("MyObject", "")
            savedPosition = prefs.getInt("position", 0)
            val savedWallpapers = gson.fromJson<ArrayList<WallpaperList.Datum>>(jsonPreferences, listType)
            wallpapers = savedWallpapers
        }
        pagerAdapter = WallpaperPagerAdapter2(this, wallpapers)
        pager.setAdapter(pagerAdapter)
        // currentPage is set by hand because the page-change listener is attached later and is not
        // called for this initial selection.
        pager.setCurrentItem(savedPosition)
        currentPage = savedPosition
        // The token request runs only when the network is available; ApiCallback2 receives this
        // activity with true and 0, and nothing is retried here when offline.
        if (AppSettings.isNetworkAvailable(this@WallpaperImageActivity) && !isRequesting) {
            isRequesting = true
            requestCount++

            val value = apiInterface.gettoken()
            value.enqueue(
                ApiCallback2(
                    this,
                    true,
                    0
                )
            )
        }
        // The download dialog cannot be dismissed by the user and is shown only from
        // saveWallpaper; progressText is kept in a field, and onCreate itself never writes to it.
        downloadDialog = Dialog(this)
        downloadDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val downloadDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_download_wallpaper, null)
        downloadDialog.setContentView(downloadDialogView)
        downloadDialog.setCancelable(false)
        progressText = downloadDialogView.findViewById<View>(R.id.text_progress) as TextView
        // Looking the view up through the dialog works because setContentView has already attached
        // the inflated layout.
        val textView = downloadDialog.findViewById<View>(R.id.tvDialogText) as TextView
        textView.text = resources.getString(R.string.str_donwloading)
        val mainDirectory: File = AppSettings.getWPImageDirectory()
        // Read from the class-level list rather than the wallpapers field; that list must already
        // hold an item at currentPage, or this throws IndexOutOfBoundsException.
        val currentWallpaper: WallpaperList.Datum =
            WallpaperPagerAdapter2.wallpapers[currentPage]
        nameText.text = currentWallpaper.title
        File(
            "$mainDirectory/" + currentWallpaper.title + ".jpg"
        )
        // From here on, page changes are reported to PageChangeListener2 with this activity.
        pager.setOnPageChangeListener(PageChangeListener2(this))
        // A full-screen options dialog with its own window animation; it is built here but not
        // shown in onCreate.
        optionsDialog = Dialog(this)
        optionsDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        optionsDialog.setContentView(R.layout.dialog_wallpaper)
        optionsDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        optionsDialog.window!!.attributes.windowAnimations = R.style.Exi_diolog_theme1

        // Each view gets WallpaperClickListener2 with its own index: 0 for the back arrow, 1 for
        // the wallpaper layout, 2 for share and 3 for download.
        wallLayout.setOnClickListener(WallpaperClickListener2(this,1))
        shareButton.setOnClickListener(WallpaperClickListener2(this,2))
        downloadButton.setOnClickListener(WallpaperClickListener2(this,3))

        Helpers.logAnalyticsEvent(
            MyApplication.analytics,
            "WallpaperImagAct_onCreate",
            "WallpaperImagAct_onCreate"
        )
    }

    override fun onResume() {
        super.onResume()
        Helpers.logAnalyticsEvent(
            MyApplication.analytics,
            "WallpaperImagAct_onResume",
            "WallpaperImagAct_onResume"
        )

        // Keep the app-open ad suppressed while the wallpaper dialog is showing
        if (this::optionsDialog.isInitialized && optionsDialog.isShowing) {
            VidAppOpenManagerClass.isShowingAppAd = true
        }else {
            // Any other resume clears the flag, so the true value set by saveWallpaper lasts only
            // until a resume with the options dialog hidden.
            VidAppOpenManagerClass.isShowingAppAd = false
        }
    }

    /**
     * Decodes the file at path as ARGB_8888 and scales it to exactly screenWidth by screenHeight
     * with filtering, ignoring the aspect ratio. Example: a 2000x2000 image on a 1080x2340 screen
     * comes back as 1080x2340. Any failure, including a missing file or a null decode hitting !!,
     * is caught and returns null.
     */
    fun loadScaledBitmap(path: String?): Bitmap? {
        var f: File? = null
        var bitmap: Bitmap? = null
        try {
            f = File(path)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // use closes the stream even when decoding throws.
            val decoded = FileInputStream(f).use { BitmapFactory.decodeStream(it, null, options) }
            bitmap = Bitmap.createScaledBitmap(decoded!!, screenWidth, screenHeight, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * super is not called, so back does not finish the activity here; what happens next is up to
     * the interstitial call and AdDismissCallback with 22.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        Gl_inter_ads.GoogleIntrestial(this, AppSettings.interstitialAdUnitId, 0,AdDismissCallback(this, 22)
        )
    }

    override fun onPause() {
        super.onPause()
        // paused is set here and is never set back to false in this class.
        paused=true

    }
}
