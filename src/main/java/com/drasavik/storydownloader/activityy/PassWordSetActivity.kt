/*
 * Screen for setting a PIN, then a security question and its answer. The PassPinView is put in
 * setup mode with this activity as its PassEntrySetupListener. Only onPinSet acts: it hides the
 * PIN area and slides in the question area. The done button, the dot container and the close
 * button each get a PasswordSetClickListener, told apart by the codes 1, 0 and 2.
 */
package com.drasavik.storydownloader.activityy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.jaredrummler.materialspinner.MaterialSpinner
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BaseActivity
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.Lock.PassEntrySetupListener
import com.drasavik.storydownloader.Lock.PassPinView
import com.drasavik.storydownloader.Lock.Utils
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PasswordSetClickListener
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.ViewUtils

class PassWordSetActivity : BaseActivity(), PassEntrySetupListener {


    /**
     * Non-private, so code outside this class can reach the question spinner and the answer field.
     */
    lateinit var questionSpinner: MaterialSpinner
    private lateinit var doneButton: LinearLayout
    lateinit var answerInput: EditText
    private lateinit var closeButton: ImageView
    private lateinit var slideInAnimation: Animation
    private lateinit var bottomLayout: LinearLayout
    private lateinit var topLayout: RelativeLayout
    private lateinit var dotContainer: RelativeLayout
    private lateinit var dotViews: Array<ImageView>
    private val digitIds = intArrayOf(
        R.id.no_1, R.id.no_2, R.id.no_3,
        R.id.no_4, R.id.no_5, R.id.no_6,
        R.id.no_7, R.id.no_8, R.id.no_9,
        R.id.no_0
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever it changes is already in place when the layout
        // is inflated.
        AppSettings.applySavedLanguage(this)

        setContentView(R.layout.activity_pass_word_set)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(
            applicationContext, R.color.white
        )

        initViews()

        // The spinner's choices come from Utils.fetchQue() once, at creation.
        questionSpinner.setItems(Utils.fetchQue())

        doneButton.setOnClickListener(PasswordSetClickListener(this, 1))

        dotContainer.setOnClickListener(PasswordSetClickListener(this, 0))

        closeButton.setOnClickListener(PasswordSetClickListener(this, 2))

        Helpers.logAnalyticsEvent(
            MyApplication.analytics,
            "PassWordSetAct_onCreate",
            "PassWordSetAct_onCreate"
        )
    }

    private fun initViews(){
        answerInput = findViewById(R.id.etAnswer)
        questionSpinner = findViewById(R.id.materialSpinner)
        bottomLayout = findViewById(R.id.bottomLayout)
        topLayout = findViewById(R.id.topLayout)
        closeButton = findViewById(R.id.ivClose)
        ViewUtils.applyClickEffect(closeButton)

        doneButton = findViewById(R.id.tv_done)
        ViewUtils.applyClickEffect(doneButton)

        findViewById<PassPinView>(R.id.enter_pinView).setModeSetup(this)

        dotContainer = findViewById(R.id.relDot)

        slideInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_from_bottom)

        // Array(10) relies on digitIds having ten entries. Index i holds the view for digitIds[i],
        // so index 9 is no_0.
        dotViews = Array(10) { i -> findViewById(digitIds[i]) }

    }

    override fun onPinSet(pin: String?) {
        // The pin argument is not used here. The bottom layout starts its slide-in and is made
        // visible, while the top layout is set to GONE.
        bottomLayout.startAnimation(slideInAnimation)
        bottomLayout.visibility = View.VISIBLE
        topLayout.visibility = View.GONE
    }

    /**
     * The mismatch, entry and confirmation callbacks are accepted but do nothing.
     */
    override fun onPinMismatch() {
    }

    override fun onPinEntered(pin: String?) {
    }

    override fun onPinConfirmed(pin: String?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1011 with RESULT_OK shows the toast; any other result goes only to
        // super.
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            Toast.makeText(this, "Added in Private Folder", Toast.LENGTH_SHORT).show()
        }
    }

}
