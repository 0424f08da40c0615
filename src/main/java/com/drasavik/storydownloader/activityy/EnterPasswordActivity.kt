/*
 * Asks for the app PIN through a PassPinView in authenticate mode, which reports back through
 * onPinCorrect and onPinWrong. Two extra panels, forgot-password and reset-password, can replace
 * the lock view, and a back press closes whichever is open before leaving the screen. Clicks go to
 * PasswordClickListener with integer tags 0 to 3; that class is handed this activity, whose
 * lateinit views are all set in onCreate. Both question labels show the text stored under
 * "SecurityQuenew".
 */
package com.drasavik.storydownloader.activityy

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads
import com.drasavik.storydownloader.AdDismissCallback
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BaseActivity
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.Lock.PassEntryAuthenticationListener
import com.drasavik.storydownloader.Lock.PassPinView
import com.drasavik.storydownloader.Lock.SharedPref
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PasswordClickListener
import com.drasavik.storydownloader.R

class EnterPasswordActivity : BaseActivity(), PassEntryAuthenticationListener {
    /**
     * These lateinit views are set in onCreate; reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var et_ansewer: EditText
    lateinit var lockPinView: PassPinView
    var forgotPassLayout: RelativeLayout? = null
    lateinit var rl_ResetPass: RelativeLayout
    lateinit var img_more: ImageView
    var lockViewLayout: LinearLayout? = null
    lateinit var tv_done: TextView
    lateinit var et_ansewer_new: EditText
    lateinit var tv_done_reset: TextView
    lateinit var rl_mainpinview: RelativeLayout
    lateinit var yourPassText: TextView
    lateinit var tv_security_que: TextView
    lateinit var security_Que: TextView
    var dotLayout: RelativeLayout? = null
    lateinit var img_Array: Array<ImageView>
    /**
     * Index 0 to 8 holds keys 1 to 9 and index 9 holds key 0, so img_Array follows the same order
     * and img_Array[9] is the zero key.
     */
    val numberIds = intArrayOf(
        R.id.no_1, R.id.no_2, R.id.no_3,
        R.id.no_4, R.id.no_5, R.id.no_6,
        R.id.no_7,
        R.id.no_8, R.id.no_9,
        R.id.no_0
    )

    override fun onBackPressed() {
        // The keyboard is hidden first, because either answer field may still have focus when its
        // panel closes.
        hideKeyboard()
        when {
            // The forgot panel is checked before the reset panel. Each branch hides its panel,
            // shows the lock view and the more button again, and clears that panel's answer field.
            forgotPassLayout!!.visibility == View.VISIBLE -> {
                forgotPassLayout!!.visibility = View.GONE
                lockViewLayout!!.visibility = View.VISIBLE
                img_more.visibility = View.VISIBLE
                et_ansewer.setText("")
            }

            rl_ResetPass.visibility == View.VISIBLE -> {
                rl_ResetPass.visibility = View.GONE
                lockViewLayout!!.visibility = View.VISIBLE
                img_more.visibility = View.VISIBLE
                et_ansewer_new.setText("")
            }

            else -> onBackPressedDispatcher.onBackPressed()
        }
        // Logged on every back press, including ones that only close a panel.
        Helpers.logAnalyticsEvent(
            MyApplication.analytics,
            "EnterPasswordAct_onBack",
            "EnterPasswordAct_onBack"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.applySavedLanguage(this@EnterPasswordActivity)
        setContentView(R.layout.activity_enter_password)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        // The toolbar is set as the action bar and then hidden at once.
        supportActionBar!!.hide()

        val backButton = findViewById<View>(R.id.iv_back)
        backButton.setOnClickListener(PasswordClickListener(this@EnterPasswordActivity, 3))

        rl_mainpinview = findViewById<View>(R.id.rl_mainpinview) as RelativeLayout
        lockViewLayout = findViewById<View>(R.id.ll_Lockview) as LinearLayout

        lockPinView = findViewById<View>(R.id.enter_pinView) as PassPinView
        dotLayout = findViewById<View>(R.id.relDot) as RelativeLayout
        rl_ResetPass = findViewById<View>(R.id.rl_ResetPass) as RelativeLayout


        // From here on, the PIN view reports its result to this activity's listener methods.
        lockPinView.setModeAuthenticate(this@EnterPasswordActivity)


        forgotPassLayout = findViewById<View>(R.id.rl_forgotPass) as RelativeLayout
        tv_done = findViewById<View>(R.id.tv_done) as TextView
        tv_security_que = findViewById<View>(R.id.tv_security_que) as TextView
        et_ansewer = findViewById<View>(R.id.et_ansewer) as EditText
        et_ansewer_new = findViewById<View>(R.id.et_ansewer_new) as EditText
        security_Que = findViewById<View>(R.id.tv_queation) as TextView
        tv_done_reset = findViewById<View>(R.id.tv_done_reset) as TextView
        yourPassText = findViewById<View>(R.id.tv_yourPass) as TextView
        img_more = findViewById<View>(R.id.img_more) as ImageView

        // The same stored question fills both labels, one for each panel.
        security_Que.text =
            SharedPref.getSharedPrefData(this@EnterPasswordActivity, "SecurityQuenew")
        tv_security_que.text =
            SharedPref.getSharedPrefData(this@EnterPasswordActivity, "SecurityQuenew")

        // Array(10) reads numberIds[0] to numberIds[9], so numberIds must keep exactly ten ids in
        // this order.
        img_Array = Array(10) { i -> findViewById<View>(numberIds[i]) as ImageView }
        img_more.setOnClickListener(PasswordClickListener(this@EnterPasswordActivity, 0))
        // The dot row starts hidden.
        dotLayout!!.visibility = View.INVISIBLE
        tv_done.setOnClickListener(PasswordClickListener(this@EnterPasswordActivity, 1))
        tv_done_reset.setOnClickListener(PasswordClickListener(this@EnterPasswordActivity, 2))

        rl_mainpinview.visibility = View.VISIBLE



        Helpers.logAnalyticsEvent(
            MyApplication.analytics,
            "EnterPasswordAct_onCreate",
            "EnterPasswordAct_onCreate"
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = currentFocus
        if (focusedView != null) {
            // With no focused view, the keyboard is left as is.
            inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The home item is routed through onBackPressed, so an open panel closes before the screen
        // is left.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * After a correct PIN, only the interstitial call runs here; what comes next depends on the
     * AdDismissCallback given tag 18.
     */
    override fun onPinCorrect() {
        Gl_inter_ads.GoogleIntrestial(
            this@EnterPasswordActivity,
            AppSettings.interstitialAdUnitId,
            0,
            AdDismissCallback(this@EnterPasswordActivity, 18)
        )
    }

    /**
     * A wrong PIN triggers no action in this activity.
     */
    override fun onPinWrong() {}
}
