/*
 * Shows saved images full screen in a swipeable pager, starting at the index passed in the intent.
 * The image list is read as Gson JSON from SharedPreferences rather than from the intent. Back,
 * share, delete and the wallpaper row all use DeleteShareClickListener with action codes 0 to 3.
 * On Android 11 and later, a delete goes through a system MediaStore confirmation. Its result
 * comes back through onActivityResult under deleteRequestCode, which then reopens SavedActivity
 * and finishes this screen.
 */
package com.drasavik.storydownloader.activityy

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BaseActivity
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.DeleteShareClickListener
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.ImagePagerAdapter
import com.drasavik.storydownloader.AdDismissCallback
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PageChangeListener
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.ViewUtils
import com.drasavik.storydownloader.model.VideoModel
import java.io.File
import java.io.FileInputStream

class SavedImageActivity : BaseActivity() {
    /**
     * Request code that links startIntentSenderForResult in deleteImages to the check in
     * onActivityResult; the two must stay equal.
     */
    private val deleteRequestCode = 1231
    @JvmField
    var mediaList = ArrayList<VideoModel>()
    lateinit var deleteDialog: Dialog
    private var position = 0
    @JvmField
    var displayMode = 1
    var initialPosition = 0

    private lateinit var backButton: ImageView
    lateinit var wallpaperDialog: Dialog

    private lateinit var shareButton: ImageView
    private lateinit var wallLayout: LinearLayout
    lateinit var adapter: ImagePagerAdapter
    private var screenHeight = 0
    private var screenWidth = 0

    lateinit var nameText: TextView
    private lateinit var deleteButton: ImageView
    lateinit var viewPager: ViewPager

    val mediaUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    var pendingDeletes = ArrayList<Uri>()
    /**
     * Does not call super; whether the screen closes depends on the interstitial call and its
     * callback.
     */
    public override fun onBackPressed() {

        showBackInterstitial()

    }

    @Suppress("DEPRECATION")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.applySavedLanguage(this)
        setContentView(R.layout.activity_saved_image)
        val decorView: View = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        mediaList = ArrayList()
        viewPager = findViewById(R.id.viewpager)
        backButton = findViewById(R.id.img_back)
        nameText = findViewById(R.id.txt_name)

        ViewUtils.applyClickEffect(backButton)
        backButton.setOnClickListener(
            DeleteShareClickListener(
                this,
                0
            )
        )
        deleteButton = findViewById(R.id.btn_delete1)
        wallLayout = findViewById(R.id.lin_wall)
        shareButton = findViewById(R.id.btn_share)




        ViewUtils.applyClickEffect(deleteButton)



        ViewUtils.applyClickEffect(wallLayout)



        ViewUtils.applyClickEffect(shareButton)

        val intent: Intent? = getIntent()
        if (intent != null) {
            // Falls back to DEFAULT_INDEX (0) when the "position" extra is absent.
            initialPosition = intent.getIntExtra("position", DEFAULT_INDEX)
            position = initialPosition
        }

        if (getIntent().extras != null) {
            position = intent!!.getIntExtra("position", DEFAULT_INDEX)
            val typeToken: TypeToken<ArrayList<VideoModel>> =
                object : TypeToken<ArrayList<VideoModel>>() {}
            val prefs =
                getSharedPreferences("yourPrefsKey1", Activity.MODE_PRIVATE) // Mode private
            intent.getStringExtra("image")!!
            // The list always comes from the "Image_Array" key of the "yourPrefsKey1" preferences.
            // Whatever wrote that key must save an ArrayList<VideoModel> in the same Gson form.
            val json: String? = prefs.getString("Image_Array", "")
            mediaList = Gson().fromJson(json, typeToken.type)
        }

        initialPosition = position

        adapter = ImagePagerAdapter(this, mediaList)
        viewPager.adapter = adapter
        viewPager.currentItem = position
        // position must be a valid index into the loaded list: position 3 needs at least 4
        // entries, or this line throws.
        nameText.text = mediaList[initialPosition].videoName
        viewPager.setOnPageChangeListener(
            PageChangeListener(
                this,
                1
            )
        )
        shareButton.setOnClickListener(
            DeleteShareClickListener(
                this,
                1
            )
        )
        deleteButton.setOnClickListener(
            DeleteShareClickListener(
                this,
                2
            )
        )



        // Built once in onCreate and reused. returnToSavedList dismisses it, and onResume reads
        // its isShowing state.
        wallpaperDialog = Dialog(this)
        wallpaperDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        wallpaperDialog.setContentView(R.layout.dialog_wallpaper)
        // Bottom gravity together with the transparent window background and the animation style
        // sets how the dialog layout appears.
        wallpaperDialog.window!!.setGravity(Gravity.BOTTOM)
        // The dialog window covers the whole screen.
        wallpaperDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        wallpaperDialog.window!!.attributes.windowAnimations = R.style.Exi_diolog_theme1

        wallLayout.setOnClickListener(
            DeleteShareClickListener(
                this,
                3
            )
        )

        Helpers.logAnalyticsEvent(MyApplication.analytics, "SavedimageAct_oncreate", "SavedimageAct_oncreate")

    }

    /**
     * Shared by onBackPressed and possibly the back-button listener. The interstitial receives
     * AdDismissCallback code 21, which differs from SavedActivity's 20.
     */
    fun showBackInterstitial() {
        Gl_inter_ads.GoogleIntrestial(
            this,
            AppSettings.interstitialAdUnitId,
            0,
            AdDismissCallback(this, 21)
        )
        Helpers.logAnalyticsEvent(MyApplication.analytics, "SavedimageAct_onBack", "SavedimageAct_onBack")
    }

    fun deleteImages(activity: SavedImageActivity, imageList: ArrayList<Uri>?) {
        // Below Android 11 the method does nothing. From 11 on, imageList must be non-null, and
        // the system dialog asks the user before the MediaStore rows are removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val cr = activity.contentResolver
            val intentSender = MediaStore.createDeleteRequest(cr, imageList!!).intentSender
            try {
                activity.startIntentSenderForResult(
                    intentSender, deleteRequestCode, null,
                    0, 0, 0
                )
            } catch (e: IntentSender.SendIntentException) {
                // If the confirmation cannot be launched, the app-open ad flag is cleared here,
                // because onActivityResult will not run for it.
                VidAppOpenManagerClass.isShowingAppAd = false

                e.printStackTrace()
            }
        }
    }

    /**
     * Decodes the whole file at ARGB_8888, then stretches it to exactly the screen size without
     * keeping its aspect ratio. For example, a 1080x1350 photo on a 1080x2340 screen becomes
     * 1080x2340. It returns null on any exception, including a missing file or a failed decode,
     * which makes the !! throw inside the try.
     */
    fun loadScaledBitmap(imagePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val imgFile = File(imagePath)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val cropped = FileInputStream(imgFile).use { BitmapFactory.decodeStream(it, null, options) }
            bitmap = Bitmap.createScaledBitmap(cropped!!, screenWidth, screenHeight, true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    @SuppressLint("StringFormatInvalid")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed delete waits 50 ms and then shows the toast, leaves for the saved list and
        // clears the app-open flag. Any other request or result clears the flag immediately.
        if (resultCode == Activity.RESULT_OK && requestCode == deleteRequestCode) {
            Handler().postDelayed({ AppSettings.showToast(
                this,
                resources.getString(R.string.deleted_toast)
            )
                returnToSavedList()
                VidAppOpenManagerClass.isShowingAppAd = false
            }, 50)
        } else VidAppOpenManagerClass.isShowingAppAd = false

    }

    /**
     * Dismisses the dialog before finishing so its window does not outlive the activity. The new
     * SavedActivity gets no "cur_pos" extra, so it opens on its first tab.
     */
    private fun returnToSavedList() {
        wallpaperDialog.dismiss()
        val intent = Intent(this, SavedActivity::class.java)
        startActivity(intent)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // the dialogs may not be created yet
        try {
            // If either lateinit dialog has not been assigned, reading it throws. The empty catch
            // then leaves isShowingAppAd unchanged. When both are assigned, the flag is true only
            // while one of them is showing.
            if (!wallpaperDialog.isShowing && !deleteDialog.isShowing) {
                VidAppOpenManagerClass.isShowingAppAd = false
            } else VidAppOpenManagerClass.isShowingAppAd = true

        } catch (ignored: java.lang.Exception) {
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
