/*
 * Runs the app's main screen, where three stacked frame containers hold the browser, downloads and
 * finished views, and the bottom tabs switch between them by toggling visibility and highlighting
 * one tab's icon and label. onCreate builds the exit dialog and starts its native ad load, reads
 * the launch counter and badge counts from shared preferences, checks permissions, may start an
 * update check, and picks the first fragment from the intent extras. Permission handling runs as a
 * loop through requestPermissions, onRequestPermissionsResult, onActivityResult and onResume, and
 * falls back to an explanation dialog or a settings dialog until everything is granted. The
 * companion fields and VidAppOpenManagerClass.isShowingAppAd are shared with BrowserFragment, the
 * splash screen and the listener classes, which receive this activity plus an integer code.
 */
package com.drasavik.storydownloader.activityy

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.ADs.aproClass.ads.AperoMainAdClass
import com.drasavik.storydownloader.AdapterHolder
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.AppUpdateStateListener
import com.drasavik.storydownloader.AppUtils
import com.drasavik.storydownloader.BaseActivity
import com.drasavik.storydownloader.BrowserFragment
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.DelayedPermissionTask
import com.drasavik.storydownloader.DismissListener2
import com.drasavik.storydownloader.DrawerStateListener
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.MainActionClickListener
import com.drasavik.storydownloader.MultiClickListener
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PermissionHelper
import androidx.activity.result.contract.ActivityResultContracts
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.TabSwitchListener
import androidx.activity.result.ActivityResultLauncher
import java.util.concurrent.atomic.AtomicInteger
import com.drasavik.storydownloader.ViewUtils
import com.whinc.widget.ratingbar.RatingBar

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Set true in onCreate when the activity starts straight after the splash with every
         * permission granted, or when it is opened from a notification.
         */
        @JvmField
        var splashFinished = false

        /**
         * Assigned in onCreate, so it refers to the most recently created MainActivity.
         */
        @JvmField
        var instance: MainActivity? = null

        @JvmField
        var tabIndex: Int = 0

        /**
         * Filled from the "linkkk" extra on every onCreate, and null when that extra is absent.
         * When it is non-empty, the first BrowserFragment opens it as a new tab.
         */
        @JvmField
        var pendingLink: String? = null

        @JvmField
        var pendingItems = ArrayList<Any?>()
    }

    lateinit var homeMainTab: LinearLayout
    lateinit var downloadTab: RelativeLayout
    lateinit var finishTab: RelativeLayout
    lateinit var homeLabel: TextView
    lateinit var downloadLabel: TextView
    lateinit var finishLabel: TextView
    lateinit var homeIcon: ImageView
    lateinit var downloadIcon: ImageView

    lateinit var fragmentContainer: FrameLayout
    lateinit var finishIcon: ImageView
    lateinit var downloadFragmentContainer: FrameLayout
    lateinit var finishFragmentContainer: FrameLayout
    lateinit var downloadCountText: TextView
    lateinit var finishCountText: TextView
    /**
     * The "my_sp_vdown" store keeps the download badge count under "down_key" and the finished
     * badge count under "finish_key".
     */
    lateinit var downloadPrefs: SharedPreferences
    lateinit var downloadPrefsEditor: SharedPreferences.Editor
    /**
     * Registered at the end of onCreate. The key becomes "activity_rq#0" the first time, because
     * requestCodeCounter starts at 0 and is incremented by getAndIncrement. Registration has to
     * happen before the activity reaches STARTED, which is why it runs in onCreate.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    val requestCodeCounter = AtomicInteger()
    /**
     * This request code is passed to both startUpdateFlowForResult calls.
     */
    val updateRequestCode = 111
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * The "rate_pref_vid" store holds three values. "sec_time" counts launches that came from the
     * splash screen, "sec_time_b" records that the rate-prompt point was reached, and
     * "rating_vid_pf" is read as the saved rating.
     */
    lateinit var ratePrefs: SharedPreferences


    lateinit var ratePrefsEditor: SharedPreferences.Editor
    /**
     * These are in-memory copies of "sec_time" and "sec_time_b", loaded once in onCreate. Later
     * writes go to the editor and do not update secTimeFlag.
     */
    var secTime = 0
    var secTimeFlag = false

    /**
     * These views live inside the exit dialog and receive the big native ad that is loaded in
     * onCreate.
     */
    lateinit var bigNativeAdLayout: LinearLayout
    var adPlaceholder: FrameLayout? = null
    var adShimmerContainer: ShimmerFrameLayout? = null

    /**
     * Built once in onCreate and reused by every showExitDialog call. onResume keeps
     * isShowingAppAd true while this dialog is showing.
     */
    @JvmField
    var exitDialog : Dialog?=null

    var exitButton: TextView? = null
    var rateUsButton :TextView?=null

    @JvmField
    var ratingThreshold:Float = 3.5f

    lateinit var drawerLayout: DrawerLayout

    lateinit var tabsRecycler: RecyclerView
    lateinit var backButton: LinearLayout
    lateinit var forwardButton : LinearLayout
    lateinit var addButton: LinearLayout
    lateinit var homeButton: LinearLayout

    /**
     * When this is true, onResume re-checks permissions. It then either dismisses the settings
     * dialog or asks again, and it resets the flag.
     */
    @JvmField
    var returnedFromSettings = false

    /**
     * Holds the most recent settings dialog. showPermissionDialog checks it so that a second
     * dialog is not stacked on a visible one, and onResume dismisses it once permissions are
     * granted.
     */
    @JvmField
    var permissionDialog: Dialog? = null

    var openedFromNotification = false
    /**
     * Set when the activity starts on the downloads view from a notification. No BrowserFragment
     * has been added in that case, so the next back press creates a blank one before returning to
     * the home tab.
     */
    @JvmField
    var openNewTabPending = false

     /**
      * Re-evaluates the app-open-ad suppression flag, finishes any permission round trip, and
      * checks the state of a pending update.
      */
     override fun onResume() {
        super.onResume()
        val fil = AppSettings.isAppReopen

        // Resumes the browser WebView, but only when both the fragment and its WebView exist.
        if (BrowserFragment.instance != null && BrowserFragment.currentWebView != null) {
            BrowserFragment.currentWebView?.onResume()
        }

        when {

            // The branches are tested in order and the first match wins. For example, with
            // permissionState 1 and the exit dialog showing, the first branch sets the flag true.
            // Only the final branch can clear it.
            AppSettings.permissionState == 1 -> VidAppOpenManagerClass.isShowingAppAd = true
            BrowserFragment.menuPopup != null && BrowserFragment.menuPopup!!.isShowing -> VidAppOpenManagerClass.isShowingAppAd = true
           AppSettings.browserMenuState == 1 -> VidAppOpenManagerClass.isShowingAppAd = true

            else -> if (exitDialog == null || !exitDialog!!.isShowing) {
                // With no exit dialog showing, the flag is cleared unless the user is returning
                // from settings. In that case the block below clears it anyway, after resetting
                // returnedFromSettings.
                if (!returnedFromSettings) {
                    VidAppOpenManagerClass.isShowingAppAd = false
                }} else {
                VidAppOpenManagerClass.isShowingAppAd = true
            }}

        // On return from the settings screen, granted permissions reset permissionState to -1 and
        // dismiss the settings dialog with a toast. If permissions are still missing, they are
        // requested again, and onRequestPermissionsResult can then bring the settings dialog back.
        if (returnedFromSettings) {
            returnedFromSettings = false
            VidAppOpenManagerClass.isShowingAppAd = false

            if (hasAllPermissions()) {
                AppSettings.permissionState = -1

            if (permissionDialog != null && permissionDialog!!.isShowing) {
                    AppSettings.showToast(this,resources.getString(R.string.permison_gran_toast))
                permissionDialog!!.dismiss()
                    }
            } else {
                requestPermissions()
            }
        }
         // This also runs when returnedFromSettings was never set. If the block above already
         // dismissed the dialog, isShowing is now false, so the toast does not appear twice.
         if (hasAllPermissions()) {
             if (permissionDialog != null && permissionDialog!!.isShowing) {
                AppSettings.permissionState = -1
                 AppSettings.showToast(this, resources.getString(R.string.permison_gran_toast))
                 permissionDialog!!.dismiss()

             }
         }
        // Check for in-app update
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // onStop drops the install listener, so an update downloaded meanwhile is offered here.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            }
            // This availability value means an update flow started earlier is still in progress,
            // so the FLEXIBLE flow is started again with the same request code.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        updateRequestCode
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }


        // Logged on every resume, including the first resume after onCreate.
        Helpers.logAnalyticsEvent(MyApplication.analytics,"MainAct_onResume","MainAct_onResume")
    }

    /**
     * Creates a new full-screen dialog aligned to the bottom on every call; it cannot be closed by
     * back or by touching outside. The instance is stored in permissionDialog so that onResume and
     * showPermissionDialog can find it. Its message depends on API 33, matching the two permission
     * sets that requestPermissions asks for. The cancel and OK buttons pass codes 8 and 9 to
     * MainActionClickListener.
     */
    fun showPermissionSettingDialog() {

        permissionDialog = Dialog(this)
        val permissionSettingDialog = permissionDialog!!
        permissionSettingDialog.setContentView(R.layout.dialog_setting_permission)
        permissionSettingDialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        permissionSettingDialog.setCancelable(false)
        permissionSettingDialog.window?.setGravity(Gravity.BOTTOM)
        permissionSettingDialog.setCanceledOnTouchOutside(false)
        permissionSettingDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        permissionSettingDialog.window?.attributes?.windowAnimations = R.style.Exi_diolog_theme1
        permissionSettingDialog.show()

        val permissionOkButton = permissionSettingDialog.findViewById<View>(R.id.permi_ok1) as TextView
        val permissionCancelButton = permissionSettingDialog.findViewById<View>(R.id.permi_can1) as TextView
        val txtMessage = permissionSettingDialog.findViewById<View>(R.id.txt_msg) as TextView
        ViewUtils.applyPressedEffect(permissionOkButton)
        ViewUtils.applyPressedEffect(permissionCancelButton)

        txtMessage.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resources.getString(R.string.per_str13)
        } else {
            resources.getString(R.string.per_str)
        }

        permissionCancelButton.setOnClickListener(MainActionClickListener(this, 8))
        permissionOkButton.setOnClickListener(MainActionClickListener(this, 9))
    }

    /**
     * Back is resolved in this order: an open drawer, then the browser container, then the
     * downloads or finished views.
     */
    override fun onBackPressed() {

        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers()
            return
        }
        // While the browser view is showing and a WebView exists, back goes to the fragment's
        // handleBackPress unless the home page layout is visible, in which case the exit dialog
        // opens. Without a WebView, a visible webViewContainer is hidden and the home page is
        // shown; otherwise the exit dialog opens.
        if (fragmentContainer.visibility == View.VISIBLE) {
            if (BrowserFragment.currentWebView != null) {
                if (BrowserFragment.homePageLayout == null || BrowserFragment.homePageLayout!!.visibility != View.VISIBLE) {
                    val activeFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as BrowserFragment?
                    activeFragment!!.handleBackPress()
                } else {
                    // Exit confirmation dialog
                    showExitDialog()
                }
            }
             else {
                 if (BrowserFragment.webViewContainer != null && BrowserFragment.webViewContainer!!.visibility == View.VISIBLE) {
                      BrowserFragment.webViewContainer!!.visibility = View.GONE
                     // This assumes homePageLayout has been set whenever webViewContainer is
                     // visible.
                     BrowserFragment.homePageLayout!!.visibility = View.VISIBLE
                }
                else {
                // Exit confirmation dialog
                showExitDialog()
                 }
             }
        } else {
            // This case applies only after a launch from a notification. A blank tab is created,
            // with "about:blank" under both "url" and "url222", so the browser container is not
            // empty when it becomes visible.
            if (openNewTabPending) {
                openNewTabPending = false
                // Open a fresh blank tab
                val bundle = Bundle().apply {
                    putBoolean("addNewTab", true)
                    putString("url", "about:blank")
                    putString("url222", "about:blank")
                }

                val newBrowserFragment = BrowserFragment().apply {
                    arguments = bundle
                }
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, newBrowserFragment)
                    commit()
                }
            }

            // From the downloads or finished view, back switches to the home tab instead of
            // leaving the activity.
            resetBottomTabs()
            homeIcon.setImageResource(R.drawable.vm_ic_home_sel)
            homeLabel.setTextColor(getResources().getColor(R.color.btn_color))
            fragmentContainer.visibility = View.VISIBLE
            downloadFragmentContainer.visibility = View.GONE
            finishFragmentContainer.visibility = View.GONE
        }

        Helpers.logAnalyticsEvent(MyApplication.analytics,"MainAct_onBack","MainAct_onBack")
    }
    /**
     * The update query is asynchronous. A FLEXIBLE flow starts only when an update is available
     * and that type is allowed. The install-state listener is registered right away, whatever the
     * query returns, and onStop removes it again.
     */
    fun checkForAppUpdate() {

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        updateRequestCode
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
        // Register the listener for in-app update state changes
        appUpdateManager.registerListener(installStateListener)
    }
    /**
     * Property initializers run in declaration order during construction, so this listener already
     * exists before onCreate or onStop can use it.
     */
    val installStateListener = AppUpdateStateListener(this)
    /**
     * The snackbar stays on screen until it is acted on or dismissed. Its RESTART action passes
     * code 10 to MainActionClickListener.
     */
    fun showUpdateSnackbar() {

        val snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            "App Update Alomost done.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART", MainActionClickListener(this, 10))
        snackbar.setActionTextColor(resources.getColor(R.color.purple_500))
        snackbar.show()
    }
    override fun onStop() {
        super.onStop()
        // Unregistering runs in a try block so that a failure here cannot stop onStop from
        // finishing.
        try {
            appUpdateManager.unregisterListener(installStateListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Sets all three tabs to their unselected icon and black label. Callers then highlight the
     * active tab themselves.
     */
    fun resetBottomTabs() {
        homeIcon.setImageResource(R.drawable.vm_ic_home_unsel)
        downloadIcon.setImageResource(R.drawable.vm_ic_download_unselected)
        finishIcon.setImageResource(R.drawable.vm_ic_finished_unsel)
        homeLabel.setTextColor(resources.getColor(R.color.black))
        downloadLabel.setTextColor(resources.getColor(R.color.black))
        finishLabel.setTextColor(resources.getColor(R.color.black))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply saved language before setting content view
        AppSettings.applySavedLanguage(this)

        setContentView(R.layout.activity_main)
        AppSettings.isAppReopen = true
        // The light-status-bar flag draws dark status icons, which suits the white status bar
        // color set on the next line.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
        instance = this
        // A new activity starts with app-open ads allowed. The permission branch below may set the
        // flag true again.
        VidAppOpenManagerClass.isShowingAppAd = false

        // Create the app-open ad manager if no ad is loaded yet
        if (VidAppOpenManagerClass.vidappOpenAd == null) {
            MyApplication.instance?.let {
                VidAppOpenManagerClass(it, this)
            }
        }
        val displayMetrics2 = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics2)

        // The exit dialog is built here, and its ad request starts here as well, long before the
        // first back press calls showExitDialog.
        exitDialog = Dialog(this)
        exitDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_exit_app1, null)

        exitDialog!!.window!!.setGravity(Gravity.BOTTOM)

        exitDialog!!.setContentView(dialogView)
        exitDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        exitDialog!!.window!!.attributes.windowAnimations = R.style.Exi_diolog_theme1

        exitButton = exitDialog!!.findViewById<View>(R.id.btn_exit) as TextView
        val ratingBar = exitDialog!!.findViewById<View>(R.id.rate_bar) as RatingBar
        rateUsButton = exitDialog!!.findViewById<View>(R.id.btn_rate_us) as TextView

        // Rating changes from the exit dialog go to TabSwitchListener with code 0, and the rate
        // button uses MainActionClickListener code 11.
        ratingBar.setOnRatingChangeListener(TabSwitchListener(this, 0))

        rateUsButton!!.setOnClickListener(MainActionClickListener(this, 11))

        exitDialog!!.setCanceledOnTouchOutside(true)
        exitDialog!!.setCancelable(true)
        // This second setLayout call overrides the first one, so the dialog's height ends up as
        // WRAP_CONTENT.
        exitDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        bigNativeAdLayout = exitDialog!!.findViewById<View>(R.id.linBigNative) as LinearLayout
        adPlaceholder = exitDialog!!.findViewById(R.id.fl_adplaceholder)
        val shimmerLayout = exitDialog!!.findViewById<LinearLayout>(R.id.adsShimmer)
        adShimmerContainer = exitDialog!!.findViewById(R.id.shimmer_container_native)
        bigNativeAdLayout.visibility = View.VISIBLE

        // Starts the big native ad request using the in-app unit id. The placeholder and the
        // shimmer container from the exit dialog are passed along.
        AperoMainAdClass.getInstance().loadBigNativeAd(
            this,
            AppSettings.nativeAdUnitIdInApp3,
            R.layout.custom_native_admob_free_size,
            adPlaceholder,
            adShimmerContainer
        )
        // Loads the launch counter and its flag before the permission branch below reads them.
        ratePrefs = getSharedPreferences("rate_pref_vid", MODE_PRIVATE)
        ratePrefsEditor = ratePrefs.edit()
        secTime = ratePrefs.getInt("sec_time", 0)
        secTimeFlag = ratePrefs.getBoolean("sec_time_b", false)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        pendingLink = intent.getStringExtra("linkkk")
        openedFromNotification = intent.getBooleanExtra("noti_click", false)

        // Without permissions, permissionState becomes 1 and app-open ads are suppressed until the
        // request resolves. A launch from the splash screen is counted only while the counter is
        // still 0, and the update check always runs. Example: a fresh install with permissions
        // missing stores sec_time 0 → 1.
        if (!hasAllPermissions()) {
            VidAppOpenManagerClass.isShowingAppAd = true
            AppSettings.permissionState = 1
            requestPermissions()
            if (SplashActivity.splashStarted) {
                SplashActivity.splashStarted = false
                if (!secTimeFlag) {
                    if (secTime == 0) {
                        secTime++
                        ratePrefsEditor.putInt("sec_time", secTime)
                        ratePrefsEditor.apply()
                    }
                }
            }


        checkForAppUpdate()
        } else {
            // With permissions granted, only a launch from the splash screen counts, and the
            // counter stops rising once sec_time_b is set. At exactly 2 the flag is saved, so the
            // prompt point is reached once. The rate dialog replaces the update check if the saved
            // rating is below 2 and the app is not rated. Example: stored 1 → 2, rating 0 → rate
            // dialog, with no update check on that launch.
            if (SplashActivity.splashStarted) {
                splashFinished = true
                SplashActivity.splashStarted = false
                    if (!secTimeFlag) {
                        secTime++
                        ratePrefsEditor.putInt("sec_time", secTime)
                        ratePrefsEditor.apply()
                    }

                val ratePrefs = getSharedPreferences("rate_pref_vid", MODE_PRIVATE)
                if (secTime == 2 && !secTimeFlag) {
                        ratePrefsEditor.putBoolean("sec_time_b", true)
                        ratePrefsEditor.apply()
                        val ratingValue = ratePrefs.getInt("rating_vid_pf", 0)
                        if (ratingValue < 2 && !AppSettings.isRated) {
                            AppUtils.showRateUsDialog(this)
                        } else {
                            checkForAppUpdate()
                        }
                } else {
                    checkForAppUpdate()
                }
            }
        }

        downloadCountText = findViewById<TextView>(R.id.txt_down_count)
        finishCountText = findViewById<TextView>(R.id.txt_finish_count)

        downloadPrefs = getSharedPreferences("my_sp_vdown", MODE_PRIVATE)
        downloadPrefsEditor = downloadPrefs.edit()
        // The badge counts are copied into AppSettings, and each badge is made visible only when
        // its count is non-zero.
        AppSettings.downloadBadgeCount = downloadPrefs.getInt("down_key", 0)
        AppSettings.finishBadgeCount = downloadPrefs.getInt("finish_key", 0)
        if (AppSettings.downloadBadgeCount != 0) {
            downloadCountText.visibility = View.VISIBLE
            downloadCountText.text = "" + AppSettings.downloadBadgeCount.toString()
        }


        if (AppSettings.finishBadgeCount != 0) {
            finishCountText.visibility = View.VISIBLE
            finishCountText.text = "" + AppSettings.finishBadgeCount.toString()
        }
        addButton = findViewById(R.id.lin_add)
        homeButton = findViewById(R.id.lin_home)
        backButton = findViewById(R.id.lin_back)
        forwardButton = findViewById(R.id.lin_forward)

        // Initialize bottom navigation views
        downloadTab = findViewById(R.id.lin_Download)
        homeMainTab = findViewById(R.id.lin_Home_main)
        finishTab = findViewById(R.id.lin_finish)

        // Initialize icons and labels
        homeLabel = findViewById(R.id.txt_home)
        downloadLabel = findViewById(R.id.txt_donwload)
        finishLabel = findViewById(R.id.txt_finish)


        homeIcon = findViewById(R.id.iv_home)
        downloadIcon = findViewById(R.id.iv_donwload)
        finishIcon = findViewById(R.id.iv_finish)

        // Initialize fragment containers
        fragmentContainer = findViewById(R.id.fragment_container)
        downloadFragmentContainer = findViewById(R.id.fragment_download)
        finishFragmentContainer = findViewById(R.id.fragment_finish)

        // Set initial visibility
        fragmentContainer.visibility = View.VISIBLE
        downloadFragmentContainer.visibility = View.GONE
        finishFragmentContainer.visibility = View.GONE

        drawerLayout = findViewById(R.id.drawer_layout)
        tabsRecycler = findViewById(R.id.rv_tabs)


        // Load BrowserFragment when the activity starts
        if (!pendingLink.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putBoolean("addNewTab", true)
            bundle.putString("url", pendingLink)
            bundle.putString("url222", pendingLink)
            val browserFragment = BrowserFragment()
            browserFragment.arguments = bundle

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, browserFragment)
            transaction.commit()
        } else if (openedFromNotification) {
            // The notification start selects the downloads tab, resets the download badge to 0 and
            // saves it, and puts AdapterHolder into the downloads container. It also sets
            // openNewTabPending, because the browser container has no fragment yet.
            splashFinished = true
            openedFromNotification = false
            openNewTabPending = true
            resetBottomTabs()
            downloadIcon.setImageResource(R.drawable.vm_ic_download_selected)
            downloadLabel.setTextColor(resources.getColor(R.color.btn_color))

            // Reset the download count
            AppSettings.downloadBadgeCount = 0
            downloadCountText.visibility = View.GONE
            // Save the reset count in SharedPreferences
            downloadPrefsEditor.putInt("down_key", AppSettings.downloadBadgeCount)
            downloadPrefsEditor.apply()

            val adapterHolder = AdapterHolder()
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_download, adapterHolder)
                commit()
            }
            fragmentContainer.visibility = View.GONE
            downloadFragmentContainer.visibility = View.VISIBLE
            finishFragmentContainer.visibility = View.GONE

        } else {
            fragmentContainer.visibility = View.VISIBLE
            downloadFragmentContainer.visibility = View.GONE
            finishFragmentContainer.visibility = View.GONE

            var browserFragment = BrowserFragment()

            // Load the BrowserFragment into the fragment_container
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, browserFragment)
                commit()
            }
        }

        // Setup drawer state listener
        drawerLayout.addDrawerListener(DrawerStateListener(this))

        // Keep the drawer locked closed
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Setup bottom navigation click listeners
        homeMainTab.setOnClickListener(MainActionClickListener(this, 1))
        // The tabs use codes 1–3 and the toolbar buttons use codes 4–7. MainActionClickListener
        // receives only this activity and the code to tell the views apart, so each view in this
        // class has its own number.
        downloadTab.setOnClickListener(MainActionClickListener(this, 2))
        finishTab.setOnClickListener(MainActionClickListener(this, 3))

        ViewUtils.applyPressedEffect(homeMainTab)
        ViewUtils.applyPressedEffect(downloadTab)
        ViewUtils.applyPressedEffect(finishTab)

        ViewUtils.applyPressedEffect(addButton)
        ViewUtils.applyPressedEffect(forwardButton)
        ViewUtils.applyPressedEffect(backButton)
        ViewUtils.applyPressedEffect(homeButton)

        addButton.setOnClickListener(MainActionClickListener(this, 4))
        forwardButton.setOnClickListener(MainActionClickListener(this, 5))
        backButton.setOnClickListener(MainActionClickListener(this, 6))
        homeButton.setOnClickListener(MainActionClickListener(this, 7))

        // Initialize the activity result launcher
        permissionLauncher =
            (activityResultRegistry.register(
                "activity_rq#" + requestCodeCounter.getAndIncrement(),
                this,
                ActivityResultContracts.RequestPermission()
            ) { _: Boolean -> })

        // Logged once for each creation of the activity.
        Helpers.logAnalyticsEvent(MyApplication.analytics,"MainAct_onCreate","MainAct_onCreate")

    }

    /**
     * Shows a full-screen explanation dialog that cannot be cancelled. onRequestPermissionsResult
     * calls it when a permission was denied but Android still allows asking again. Its text
     * depends on API 33, and its OK button passes code 3 and the dialog to MultiClickListener.
     */
    fun showFirstPermissionDialog() {
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_first_permission)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.attributes?.windowAnimations = R.style.Exi_diolog_theme1
        dialog.show()

        val permissionOkButton = dialog.findViewById<TextView>(R.id.permi_ok1)
        val permissionTextView = dialog.findViewById<TextView>(R.id.txt_per_str)

        permissionTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resources.getString(R.string.permision_str_13)
        } else {
            resources.getString(R.string.permision_str)
        }

        ViewUtils.applyPressedEffect(permissionOkButton)

        permissionOkButton.setOnClickListener(MultiClickListener(3, dialog, this))
    }

    /**
     * Asks for the permission set that matches the API level, always with request code 1011, so
     * the answer arrives in onRequestPermissionsResult. The rationale checks before each request
     * do not change what is requested.
     */
    fun requestPermissions() {
        // For Android versions less than API 33 (Pre-Tiramisu/Android 13)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
 if (PermissionHelper.shouldShowRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                if (PermissionHelper.shouldShowRationale(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {}
            }

            // The order of this array matters, because onRequestPermissionsResult reads
            // grantResults by index. Below API 33, index 0 is WRITE_EXTERNAL_STORAGE.
            PermissionHelper.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                1011
            )
        } else { // For Android 13+ (Tiramisu)
            if (PermissionHelper.shouldShowRationale(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                if (PermissionHelper.shouldShowRationale(
                        this,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                ) {
                    PermissionHelper.shouldShowRationale(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }

            // On API 33+, onRequestPermissionsResult reads indices 0, 1 and 2 as images, video and
            // notifications, in that order.
            PermissionHelper.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,       // Permission for reading images
                    Manifest.permission.READ_MEDIA_VIDEO,        // Permission for reading videos
                    Manifest.permission.POST_NOTIFICATIONS       // Permission for posting notifications
                ),
                1011
            )

        }
    }
     /**
      * On API 33+ this requires images, video and notifications to be granted; below that, read
      * and write storage.
      */
     fun hasAllPermissions(): Boolean {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 (Tiramisu) and above
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                    Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
    /**
     * On API 33+ this differs from hasAllPermissions only because it leaves out
     * POST_NOTIFICATIONS. Example on API 34: images and video granted with notifications denied
     * gives true here but false from hasAllPermissions.
     */
    fun hasStoragePermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13+
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }


    /**
     * Returns early while a settings dialog is showing, so that repeated denials do not stack
     * dialogs.
     */
    fun showPermissionDialog(){
        if (permissionDialog != null && (permissionDialog)!!.isShowing) return
            showPermissionSettingDialog()

    }
    /**
     * Some request codes are forwarded to the fragment in fragment_finish, which must exist when
     * those results arrive. Code 1231 needs RESULT_OK and turns showAds back on; 1281 is forwarded
     * for any result and also turns it on; 665 needs RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == 1231 && resultCode == Activity.RESULT_OK) {
            val finishVideoBrowsFragment = supportFragmentManager.findFragmentById(R.id.fragment_finish)
            finishVideoBrowsFragment!!.onActivityResult(requestCode, resultCode, data)
            AppSettings.showAds = true
        }

        if (requestCode == 1281) {
            val finishVideoBrowsFragment = supportFragmentManager.findFragmentById(R.id.fragment_finish)
            finishVideoBrowsFragment!!.onActivityResult(requestCode, resultCode, data)
            AppSettings.showAds = true
        }

        if (requestCode == 665 && resultCode == RESULT_OK) {
            val finishVideoBrowsFragment = supportFragmentManager.findFragmentById(R.id.fragment_finish)
            finishVideoBrowsFragment!!.onActivityResult(requestCode, resultCode, data)
        }

        // Rechecks permissions after the 1001 result. On API 33+, granted media permissions clear
        // permissionState and post DelayedPermissionTask code 0 after 100 ms, and the method
        // returns only if notifications are granted too. Example: images and video granted with
        // notifications denied posts task 0 and then requests again. Below API 33, all granted
        // posts task 1.
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (hasStoragePermissions()) {
                    AppSettings.permissionState = -1
                    Handler().postDelayed(DelayedPermissionTask(this, 0), 100)
                }
                if (hasAllPermissions()) {
                    return
                }
            } else if (hasAllPermissions()) {
                AppSettings.permissionState = -1
                Handler().postDelayed(DelayedPermissionTask(this, 1), 100)
                return
            }
            requestPermissions()
        }

    }
    /**
     * Handles only request 1011, and ignores an empty result array, which the system can deliver
     * when the request is interrupted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 1011) return
        if (grantResults.isEmpty()) return
        // Special handling for Android 13 (Tiramisu) and above

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if all permissions granted
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                AppSettings.permissionState =-1
                Handler().postDelayed(DelayedPermissionTask(this, 2), 50)
                return
            }
            // Check if should show rationale for permissions
            val shouldShowImages = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)
            val shouldShowVideo = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)
            val shouldShowNotifications = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

            // If no permission should show a rationale
            if (!shouldShowImages && !shouldShowVideo && !shouldShowNotifications) {
                showPermissionDialog()
                return
            }
        } else {
            // For older Android versions
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppSettings.permissionState =-1
                Handler().postDelayed(DelayedPermissionTask(this, 3), 50)

                return
            }

            // Check storage permissions rationale
            val shouldShowWriteStorage = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val shouldShowReadStorage = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (!shouldShowWriteStorage && !shouldShowReadStorage) {
                showPermissionDialog()
                return
            }
        }
        // Show first permission dialog if no permanent denial
        showFirstPermissionDialog()
    }


    /**
     * The exit button (code 0) and the cancel listener are attached again on every show, replacing
     * the ones set before.
     */
    fun showExitDialog() {

        Helpers.logAnalyticsEvent(MyApplication.analytics,"Main_Act_showexit_dialog","Main_Act_showexit_dialog")
        exitButton!!.setOnClickListener(MainActionClickListener(this, 0))

        exitDialog!!.setOnCancelListener(DismissListener2(0))

        exitDialog!!.show()
        // Setting this flag here matches onResume, which keeps it true while the exit dialog is
        // showing.
        VidAppOpenManagerClass.isShowingAppAd = true

     }

}
