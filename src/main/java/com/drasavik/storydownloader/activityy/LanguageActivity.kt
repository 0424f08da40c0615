/*
 * Shows the app's languages as a list, marks the stored choice and then moves on to MainActivity
 * or PermisionActivity. onCreate builds twelve LanguageModel entries and, on later visits, marks
 * the entry that matches the stored code. It moves one entry to the top and hands the list to
 * BookmarkHistoryAdapter. A tap on CommonUtils.imgRight makes that adapter save and then
 * navigates. When opened with the "fromsplash" extra it also shows a native ad and prepares the
 * app-open manager. onBackPressed repeats the marking and clears the first-run flag, and
 * hasStoragePermissions decides which screen comes next.
 */
package com.drasavik.storydownloader.activityy

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.ADs.aproClass.admobClass.VidAdmob
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BaseActivity
import com.drasavik.storydownloader.BookmarkHistoryAdapter
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.CommonUtils
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.model.LanguageModel
import com.yandex.metrica.YandexMetrica
import java.util.Locale

class LanguageActivity : BaseActivity() {
    /**
     * Filled once in onCreate and reordered there before the adapter is built; onBackPressed later
     * edits isSelected on these same entries.
     */
    private val languages = ArrayList<LanguageModel>()
    /**
     * Entry moved to the top. It becomes the entry whose code equals the device language, not the
     * stored one, or English when no stored code matched. It stays null on a first visit, because
     * the marking branch is skipped.
     */
    private var selectedLanguage: LanguageModel? = null


    override fun onBackPressed() {
        MyApplication.analytics.logEvent("LanguageAct_onBack", Bundle())
        YandexMetrica.reportEvent("LanguageAct_onBack")

        // Writing false to first_time_unselect makes the next onCreate take the !firstTime branch,
        // so a later visit marks the stored language instead of showing an unmarked list.
        val prefFirst =
            getSharedPreferences("pref_first_lang", MODE_PRIVATE)
        prefEditor = prefFirst.edit()
        prefEditor.putBoolean("first_time_unselect", false)
        prefEditor.apply()
        CommonUtils.imgRight.visibility = View.VISIBLE

        val prefsMain = getSharedPreferences(
            "VdSaver_shared_prefs",
            MODE_PRIVATE
        )
        // The stored code comes from "selected_language" in VdSaver_shared_prefs and defaults to
        // "" when nothing was saved.
        selectedLanguageCode = prefsMain.getString("selected_language", "")

        val deviceLanguage = Locale.getDefault().language


        // trim { it <= ' ' } strips spaces and control characters, so a blank stored value such as
        // "  " counts as empty and the language of the current resources locale is used instead.
        if (selectedLanguageCode?.trim { it <= ' ' }.isNullOrEmpty()) {
            try {
                selectedLanguageCode = resources.configuration.locale.language
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Example: with stored "fr" and device "en", the loop marks French and sets hasSelection,
        // but selectedLanguage becomes English because English matches the device language. A
        // stored "it" matches no entry, so hasSelection stays false and English is chosen below.
        if (selectedLanguageCode?.trim { it <= ' ' }.isNullOrEmpty()) {
            hasSelection = false
        } else {
            hasSelection = false
            for (language in languages) {
                if (selectedLanguageCode == language.languageCode) {
                    language.isSelected = true
                    hasSelection = true
                } else {
                    language.isSelected = false
                }

                if (deviceLanguage != null && deviceLanguage.trim { it <= ' ' }.isNotEmpty() && deviceLanguage == language.languageCode) {
                    selectedLanguage = language
                }
            }
        }

        // When nothing matched, English is both marked and made selectedLanguage; firstOrNull
        // makes this a no-op if no "en" entry exists.
        if (!hasSelection) {
            languages.firstOrNull { lang: LanguageModel -> lang.languageCode == "en" }?.let { lang ->
                lang.isSelected = true
                selectedLanguage = lang
            }
        }

        // Only a splash launch navigates here. With every permission granted it opens MainActivity
        // with CLEAR_TASK and NEW_TASK; otherwise it opens PermisionActivity with fromsplash set
        // to true. The activity then finishes. Any other launch passes the event to
        // onBackPressedDispatcher.
        if (fromSplash) {
            startActivity(
                if (hasStoragePermissions()) Intent(
                    this,
                    MainActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    ) else Intent(
                    this,
                    PermisionActivity::class.java
                ).putExtra("fromsplash", true)
            )
            this.finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * True only when the stored or locale code equals one entry's code; each marking pass resets
     * it to false before the loop.
     */
    private var hasSelection = false
    /**
     * Set from the "fromsplash" extra in onCreate. It decides whether the native ad and app-open
     * setup run and where back and the confirm tap go.
     */
    @JvmField
    var fromSplash = false
    /**
     * Copy of first_time_unselect, which defaults to true; while it is true, onCreate leaves every
     * entry unmarked and selectedLanguage null.
     */
    private var firstTime = true
    /**
     * Assigned only in onBackPressed, before its one write.
     */
    lateinit var prefEditor: SharedPreferences.Editor
    lateinit var pendingEditor: SharedPreferences.Editor
    private var selectedLanguageCode: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(
            applicationContext, R.color.white
        )
        imgRight = findViewById(R.id.imgRight)
        val canloadads: Boolean = AppSettings.hasConsent
        val savedIds = getSharedPreferences(
            "shared_ppreferences", MODE_PRIVATE
        )
        val mainAdUnitIds = savedIds.getString("prefSyncFrequency3", "null")
        val mainBackground = findViewById<RelativeLayout>(R.id.rel_main_bg)
        adPlaceholder = findViewById(R.id.fl_adplaceholder)
        shimmerContainer = findViewById(R.id.shimmer_container_native)
        adsLayout = findViewById(R.id.ads_layout)

        fromSplash = intent.getBooleanExtra("fromsplash", false)

        // The ad block appears only when langNativeShow equals "yes" and the screen came from the
        // splash. When AppSettings.nativeAd is already set, showNativeAdLang is used; otherwise
        // loadSmallNativeShow is used. Both get nativeAdUnitIdInApp1, the placeholder and the
        // shimmer.
        if (AppSettings.langNativeShow == "yes" && fromSplash) {
            adsLayout.visibility = View.VISIBLE

            if (AppSettings.nativeAd != null) {
                VidAdmob.getInstance().showNativeAdLang(
                    this, shimmerContainer,
                    adPlaceholder, AppSettings.nativeAdUnitIdInApp1
                )
            } else {
                VidAdmob.getInstance().loadSmallNativeShow(
                    this,
                    AppSettings.nativeAdUnitIdInApp1,
                    adPlaceholder,
                    shimmerContainer
                )
            }
        } else {
            adsLayout.visibility = View.GONE
        }
        // From the splash, the app-open flag is reset. A VidAppOpenManagerClass is constructed
        // only when vidappOpenAd is null and MyApplication.instance is non-null.
        if (fromSplash) {
            VidAppOpenManagerClass.isShowingAppAd = false
            if (VidAppOpenManagerClass.vidappOpenAd == null) {
                val app = MyApplication.instance
                if (app != null) {
                    VidAppOpenManagerClass(app, this)
                }
            }
        }

        val sharedPreferences = getSharedPreferences("my_pref_vid_saver", MODE_PRIVATE)
        sharedPreferences.getBoolean("is_first_time", true)

        val sharedPreferences2 = getSharedPreferences("pref_first_lang", MODE_PRIVATE)
        firstTime = sharedPreferences2.getBoolean("first_time_unselect", true)

        // Stays "" unless the !firstTime branch finds a non-blank code; the adapter receives it as
        // the starting code.
        var initialLanguageCode: String? = ""
        val prefsLang = getSharedPreferences(
            "VdSaver_shared_prefs",
            MODE_PRIVATE
        )
        selectedLanguageCode = prefsLang.getString("selected_language", "")

        val deviceLanguage = Locale.getDefault().language

        // Ensure that the selectedLanguageCode is not null or empty
        if (selectedLanguageCode?.trim { it <= ' ' }.isNullOrEmpty()) {
            try {
                selectedLanguageCode = resources.configuration.locale.language
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Insertion order is the display order, apart from the entry moved to the top. Each entry
        // gets a drawable, a string resource, the code that the matching compares against, and a
        // name written in that language.
        languages.add(
            LanguageModel(
                R.drawable.vd_ic_english,
                resources.getString(R.string.eng),
                "en", "English"
            )
        )
        languages.add(
            LanguageModel(
                R.drawable.vd_ic_chinese,
                resources.getString(R.string.chi),
                "zh", "普通话"
            )
        )
        languages.add(
            LanguageModel(
                R.drawable.vd_ic_hindi,
                resources.getString(R.string.hin),
                "hi", "हिंदी"
            )
        )

        languages.add(
            LanguageModel(
                R.drawable.vd_ic_spanish,
                resources.getString(R.string.spa),
                "es", "Español"
            )
        )


        languages.add(
            LanguageModel(
                R.drawable.vd_ic_arabic,
                resources.getString(R.string.arb),
                "ar", "عربي"
            )
        )
        languages.add(
            LanguageModel(
                R.drawable.vd_ic_japanese,
                resources.getString(R.string.jp),
                "ja", "日本"
            )
        )
        languages.add(
            LanguageModel(
                R.drawable.vd_ic_french,
                resources.getString(R.string.fra),
                "fr", "français"
            )
        )
        languages.add(
            LanguageModel(
                R.drawable.vd_ic_russian,
                resources.getString(R.string.rus),
                "ru", "Русский"
            )
        )
        languages.add(
            LanguageModel(
                R.drawable.vd_ic_portuges,
                resources.getString(R.string.port),
                "pt", "Português"
            )
        )
        languages.add(
            LanguageModel(
                R.drawable.vd_ic_urdu,
                resources.getString(R.string.urdu),
                "ur", "اردو"
            )
        )
        languages.add(
            LanguageModel(
                R.drawable.vd_ic_germany,
                resources.getString(R.string.ger),
                "de", "Deutsch"
            )
        )

        languages.add(
            LanguageModel(
                R.drawable.vd_ic_bengali,
                resources.getString(R.string.ban),
                "bn", "বাংলা"
            )
        )

        // Marking runs only after a back press has cleared first_time_unselect. It is the same
        // loop and English fallback as in onBackPressed.
        if (!firstTime) {
            CommonUtils.imgRight.visibility = View.VISIBLE

            if (selectedLanguageCode?.trim { it <= ' ' }.isNullOrEmpty()) {
                hasSelection = false
            } else {
                initialLanguageCode = selectedLanguageCode
                hasSelection = false
                for (language in languages) {
                    if (selectedLanguageCode == language.languageCode) {
                        language.isSelected = true
                        hasSelection = true
                    } else {
                        language.isSelected = false
                    }

                    if (deviceLanguage != null && deviceLanguage.trim { it <= ' ' }.isNotEmpty() && deviceLanguage == language.languageCode) {
                        selectedLanguage = language
                    }
                }
            }

            if (!hasSelection) {
                languages.firstOrNull { it.languageCode == "en" }?.let {
                    it.isSelected = true
                    selectedLanguage = it
                }
            }
        }

        // Move selected language to the top if applicable
        selectedLanguage?.let {
            // remove followed by add(0) moves the entry rather than duplicating it. Example: with
            // stored and device language "hi", the list starts Hindi, English, Chinese, Spanish.
            languages.remove(it)
            languages.add(0, it)
        }

        val ll = findViewById<RecyclerView>(R.id.listLanguages)
        val layoutManager = LinearLayoutManager(this)

        ll.layoutManager = layoutManager
        val bookmarkHistoryAdapter = BookmarkHistoryAdapter(
            this,
            languages, initialLanguageCode
        )
        ll.adapter = bookmarkHistoryAdapter
        // Confirm tap: the adapter saves the language before any navigation. With permissions, a
        // splash launch opens MainActivity with CLEAR_TOP and NEW_TASK. Without them,
        // PermisionActivity opens with fromsplash forwarded. Every path finishes this activity.
        CommonUtils.imgRight.setOnClickListener {
            if (hasStoragePermissions()) {
                bookmarkHistoryAdapter.saveLanguage(this@LanguageActivity)
                if (fromSplash) {
                    startActivity(
                        Intent(
                            this@LanguageActivity,
                            MainActivity::class.java
                        ).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    finish()
                } else {
                    finish()
                }
            } else {
                bookmarkHistoryAdapter.saveLanguage(this@LanguageActivity)
                startActivity(
                    Intent(
                        this@LanguageActivity,
                        PermisionActivity::class.java
                    ).putExtra("fromsplash", fromSplash)
                )
                if (fromSplash) {
                    finish()
                } else {
                    finish()
                }
            }
        }

        Helpers.logAnalyticsEvent(MyApplication.analytics, "LanguageAct_onCreate", "LanguageAct_onCreate")
    }

    /**
     * From API 33 this needs the image and video media permissions plus notifications; below that,
     * read and write external storage. All must be granted.
     */
    fun hasStoragePermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val images = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            )
            val video = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            val notification = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
            return images == PackageManager.PERMISSION_GRANTED && video == PackageManager.PERMISSION_GRANTED && notification == PackageManager.PERMISSION_GRANTED
        } else {
            val readPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val writePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return ((readPermission == PackageManager.PERMISSION_GRANTED) && (writePermission == PackageManager.PERMISSION_GRANTED))
        }
    }

    /**
     * Static view references that each onCreate overwrites, so they point at the views of the most
     * recently created instance. Reading one before any onCreate throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var shimmerContainer: ShimmerFrameLayout
        lateinit var adPlaceholder: FrameLayout
        lateinit var adsLayout: RelativeLayout
        lateinit var imgRight: ImageView

    }

    override fun onResume() {
        super.onResume()
        // The flag is reset on every resume, not only on a splash launch.
        VidAppOpenManagerClass.isShowingAppAd = false
    }
}
