/*
 * Shows the images held in WpImageStore.data in a swipeable pager, starting at the position sent
 * in the launching intent, with a native ad and buttons for back, share, WhatsApp share and
 * download. Copies go through copyAndShare, which walks a file or folder and calls copyFile for
 * each file. copyFile copies with file channels, broadcasts a refresh, shows a toast and, when
 * shareMode is 0, advances a rating counter in preferences. After a successful copy, copyAndShare
 * has the media scanner index the file and, for shareMode 1 or 2, opens a share chooser for it.
 */
package com.drasavik.storydownloader.activityy

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.ADs.aproClass.admobClass.VidAdmob
import com.drasavik.storydownloader.AdDismissCallback
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BaseActivity
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.ImageDisplayClickListener
import com.drasavik.storydownloader.LocalBroadcaster
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PageChangeListener
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.ShareClickListener
import com.drasavik.storydownloader.WallpaperPagerAdapter
import com.drasavik.storydownloader.WpImageStore
import com.yandex.metrica.YandexMetrica
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import java.util.Random

class WpImageDisplayActivity : BaseActivity() {

    lateinit var viewPager : ViewPager

    companion object {
        /**
         * Page shown when the intent carries no "positionnn" extra.
         */
        const val DEFAULT_POSITION: Int = 0
    }

    lateinit var shareButton: ImageView
    lateinit var whatsAppButton : LinearLayout
    lateinit var downloadButton: ImageView
    var startPosition = 0
    @JvmField
    var ratingCounter = 0
    @JvmField
    var whatsAppPackage = "com.whatsapp"

    /**
     * 0 copies and runs the rating counter step. 1 copies and then opens a general share chooser.
     * 2 copies and then shares only to whatsAppPackage. Any other value just copies.
     */
    @JvmField
    var shareMode = 0
    lateinit var imageAdapter: WallpaperPagerAdapter

    lateinit var nameText: TextView

    /**
     * Starts at the intent position and indexes WpImageStore.data for the name and the model given
     * to the share buttons.
     */
    @JvmField
    var currentPage = 0

    var shimmerContainer: ShimmerFrameLayout? = null
    var adPlaceholder: FrameLayout? = null

    /**
     * super is not called. The interstitial helper gets an AdDismissCallback built with this
     * activity and code 23.
     */
    override fun onBackPressed() {
        Gl_inter_ads.GoogleIntrestial(this, AppSettings.interstitialAdUnitId, 0, AdDismissCallback(this, 23))
        Helpers.logAnalyticsEvent(MyApplication.firebaseAnalytics, "WpImageDisplayAct_onBack", "WpImageDisplayAct_onBack")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.applySavedLanguage(this)
        setContentView(R.layout.activity_wp_image_display)


        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val context =applicationContext
        val statusColor = ContextCompat.getColor(context ,R.color.white)
        window.statusBarColor = statusColor

        downloadButton = findViewById(R.id.lin_download)
        viewPager = findViewById(R.id.viewpager)
        nameText = findViewById(R.id.txt_name)
        findViewById<ImageView>(R.id.img_back).setOnClickListener(ImageDisplayClickListener(this, 0))

        adPlaceholder = findViewById(R.id.fl_adplaceholder)
        shimmerContainer = findViewById(R.id.shimmer_container_native)


        // Reuses the native ad already held in AppSettings.nativeAd; otherwise a small native ad
        // is requested for the same unit and containers.
        if( AppSettings.nativeAd != null) {
            VidAdmob.getInstance().showNativeAdLang(
                this,
                shimmerContainer,
                adPlaceholder,
                AppSettings.nativeAdUnitIdInApp4E
            )
        } else {
            VidAdmob.getInstance().loadSmallNativeShow(
                this,
                AppSettings.nativeAdUnitIdInApp4E,
                adPlaceholder,
                shimmerContainer
            )
        }

        val intent = intent
        // Each !! below throws if that extra is missing, so the launching intent must carry
        // "image", "type" and "atype" strings. Only the position is kept.
        if (intent != null) {
            startPosition = intent.getIntExtra("positionnn", DEFAULT_POSITION)
            val url = intent.getStringExtra("image")!!
            val from = intent.getStringExtra("type")!!
            val openFrom = intent.getStringExtra("atype")!!
            currentPage = startPosition
        }

        // Setup ViewPager with ImageAdapter
        imageAdapter = WallpaperPagerAdapter(this, WpImageStore.data)
        viewPager.adapter = imageAdapter
        viewPager.currentItem = startPosition


        // WpImageStore.data[currentPage] throws if the position is outside the list. This one
        // model object, read before any swipe, goes to both share listeners.
        val model = WpImageStore.data[currentPage]
        nameText.text = model.path


        // Track page change
        viewPager.setOnPageChangeListener(PageChangeListener(this, 3))

        shareButton = findViewById(R.id.btn_share)
        whatsAppButton = findViewById(R.id.lin_wp)

        // ShareClickListener gets code 0 for the share button and 1 for WhatsApp; download goes to
        // ImageDisplayClickListener with code 1.
        shareButton.setOnClickListener(ShareClickListener(this, model, 0))
        whatsAppButton.setOnClickListener(ShareClickListener(this, model, 1))
        downloadButton.setOnClickListener(ImageDisplayClickListener(this, 1))
        Helpers.logAnalyticsEvent(MyApplication.firebaseAnalytics, "WpImageDisplayAct_onCreate", "WpImageDisplayAct_onCreate")
    }

    /**
     * Creates the parent folders and an empty target if needed. FileOutputStream then truncates
     * the target before the whole source is transferred from position 0. Any failure is printed
     * and gives false.
     */
    fun copyFile(src: File, dst: File): Boolean {
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs()
        }
        if (!dst.exists()) {
            dst.createNewFile()
        }
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = FileInputStream(src).channel
            try {
                outChannel = FileOutputStream(dst).channel
                outChannel.transferFrom(inChannel, 0, inChannel.size())

                // The "TAG_REFRESH_wp_Ima" broadcast goes through LocalBroadcaster to receivers in
                // this app. The toast and the adapter refresh follow, all before the channels are
                // closed.
                val broadcaster = LocalBroadcaster.getInstance(this)
                val refreshIntent = Intent("TAG_REFRESH_wp_Ima")
                broadcaster.sendBroadcast(refreshIntent)
                YandexMetrica.reportEvent("Wp_image_Act_copy_file")
                AppSettings.showToast(this,resources.getString(R.string.download_success))
                imageAdapter.notifyDataChanged()

                if (shareMode == 0) {
                    // nextInt(3) yields 0, 1 or 2, and both 0 and 2 are even, so the counter step
                    // runs on about two of every three copies. It runs only while "rating_vid_pf"
                    // is below 2 and AppSettings.adsReady is false.
                    val random = Random()
                    val showSessions = random.nextInt(3)
                    val pref = getSharedPreferences("rate_pref_vid", MODE_PRIVATE)
                    val editor = pref.edit()
                    if (showSessions % 2 == 0) {
                        if (pref.getInt("rating_vid_pf", 0) < 2) {
                            if (!AppSettings.adsReady) {
                                ratingCounter = pref.getInt("random_no", 0)
                                // The stored value cycles 1, 2, 1, 2: a stored 2 resets to 0 and
                                // is written back as 1, a stored 1 is written as 2, and a missing
                                // key (0) is written as 1.
                                if (ratingCounter == 2) {
                                    ratingCounter = 0
                                }
                                editor.putInt("random_no", ratingCounter + 1)
                                editor.apply()
                            }
                        }
                    }
                }
                // The success path closes both channels here; on failure the catch below closes
                // them instead.
                inChannel.close()
                outChannel.close()
            } catch (e: Throwable) {
                // Closes both channels before rethrowing to the outer handler, which prints the
                // error.
                inChannel?.close()
                outChannel?.close()
                throw e
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun copyAndShare(src: String?, dst: String?) {
        try {
            // Shadows the string parameters. A null string makes the File constructor throw, and
            // the catch at the end prints the error.
            val src = File(src)
            // The target keeps the source's name inside dst. For example, src /a/Statuses and dst
            // /b give /b/Statuses, and its entries then land at /b/Statuses/name.
            val dst = File(dst, src.getName())

            if (src.isDirectory()) {
                // list() returns null for a folder it cannot read. The size access then throws,
                // and the catch prints it, which stops the walk.
                val files = src.list()
                val filesLength = files.size

                // Each entry recurses with the new folder as its target, so nested folders keep
                // their structure and files are scanned and shared one at a time.
                for (i in 0..<filesLength) {
                    val src1 = File(src, files[i]).getPath()
                    val dst1 = dst.getPath()
                    copyAndShare(src1, dst1)
                }
            } else {
                // A failed copy is neither scanned nor shared.
                if (!copyFile(src, dst)) {
                    return
                }

                // Ask the media scanner to index the copied file
                sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(dst)
                    )
                )


                if (shareMode == 1) {
                    // The authority packageName + ".provider" must match a FileProvider declared
                    // in the manifest whose paths cover dst; otherwise getUriForFile throws
                    // IllegalArgumentException and the outer catch prints it.
                    val shareIntentUri =
                        FileProvider.getUriForFile(this, getPackageName() + ".provider", dst)
                    // Set before leaving for the chooser; onResume sets it back to false when the
                    // user returns.
                    VidAppOpenManagerClass.isShowingAppAd = true
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("image/*")
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppSettings.appName)
                    val message: String =
                        getResources().getString(R.string.share_App_msg) + "https://play.google.com/store/apps/details?id=" + getPackageName()
                    // The text is the share_App_msg string followed by the store listing link for
                    // this package.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareIntentUri)
                    startActivity(Intent.createChooser(shareIntent, "Share Image"))
                }
                if (shareMode == 2) {
                    val shareIntentUri = FileProvider.getUriForFile(
                        this,
                        getPackageName() + ".provider",
                        dst
                    )
                    VidAppOpenManagerClass.isShowingAppAd = true
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("image/*")
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppSettings.appName)
                    val message: String =
                        getResources().getString(R.string.share_App_msg) + "https://play.google.com/store/apps/details?id=" + getPackageName()
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                    // setPackage limits the chooser's targets to whatsAppPackage; apart from that,
                    // this branch builds the same intent as mode 1.
                    shareIntent.setPackage(whatsAppPackage)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareIntentUri)
                    startActivity(Intent.createChooser(shareIntent, "Share Image"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, which gives false.
     * On Android 11 and later, a package that is not visible to this app is also reported as
     * missing.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every return, including after copyAndShare set it to true before a share
        // chooser.
        VidAppOpenManagerClass.isShowingAppAd = false
    }
}
