/*
 * Gates the app on storage or media permissions: onCreate wires two buttons to ActionClickListener
 * codes 0 and 1, and requestStoragePermissions asks for a permission set chosen by SDK level under
 * request code 1011. onRequestPermissionsResult either posts PermissionGrantedRunnable after 200
 * ms or, on denial, picks between two dialogs using the platform's rationale flags; the
 * settings-style dialog is kept in permissionDialog so it is not stacked. When
 * awaitingSettingsResult is set, the next onResume re-checks hasAllPermissions and either opens
 * MainActivity or asks again; onActivityResult does the same check for request code 1001.
 */
package com.drasavik.storydownloader.activityy

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.drasavik.storydownloader.ActionClickListener
import com.drasavik.storydownloader.AppSettings
import com.drasavik.storydownloader.BaseActivity
import androidx.core.content.ContextCompat
import com.drasavik.storydownloader.AppOpenAdFlagReset
import com.drasavik.storydownloader.Helpers
import com.drasavik.storydownloader.MultiClickListener
import com.drasavik.storydownloader.MyApplication
import com.drasavik.storydownloader.PermissionGrantedRunnable
import com.drasavik.storydownloader.PermissionHelper
import com.drasavik.storydownloader.R
import com.drasavik.storydownloader.ViewUtils

class PermisionActivity : BaseActivity() {
    var permissionButton: TextView? = null
    var denyButton: TextView? = null
    /**
     * Read in onResume: while true, the next resume clears it and re-checks permissions; while
     * false, onResume only logs.
     */
    var awaitingSettingsResult: Boolean = false
    /**
     * Holds only the dialog built by showPermissionDialog, so showPermissionDialogIfHidden can
     * tell whether it is still on screen; the dialog from showFirstPermissionDialog is not stored
     * here.
     */
    var permissionDialog: Dialog? = null


    companion object {
        const val DEFAULT_INT: Int = 0
    }

   public fun showPermissionDialog() {
        val dialog = Dialog(this)
        permissionDialog = dialog
        dialog.setContentView(R.layout.dialog_setting_permission)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither back presses nor outside taps close it, so it closes only through code, such as
        // the listeners bound below.
        dialog.setCancelable(false)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setCanceledOnTouchOutside(false)
        // -1 equals MATCH_PARENT, so the window fills both width and height.
        dialog.window!!.setLayout(-1, -1)

        val lp: WindowManager.LayoutParams = dialog.window!!.attributes

        lp.windowAnimations = R.style.Exi_diolog_theme1
        dialog.show()

        // Looked up after dialog.show(); each result is cast to TextView, so an id that points at
        // another view type throws ClassCastException.
        val btnOk = Helpers.findDialogView(dialog, R.id.permi_ok1,
            "null cannot be cast to non-null type android.widget.TextView") as TextView
        val btnCancel = Helpers.findDialogView(dialog, R.id.permi_can1,
            "null cannot be cast to non-null type android.widget.TextView") as TextView
        val tm = Helpers.findDialogView(dialog, R.id.txt_msg,
            "null cannot be cast to non-null type android.widget.TextView") as TextView



        ViewUtils.prepareClickable(btnOk)
        ViewUtils.prepareClickable(btnCancel)

        // Menentukan permission string berdasarkan versi SDK
        val permissionRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            R.string.per_str13
        } else {
            R.string.per_str
        }

        // Set teks permission
        tm.text = resources.getString(permissionRes)
        // Cancel and OK hand codes 2 and 3 to ActionClickListener; codes 0 and 1 belong to the
        // deny and permission buttons wired in onCreate.
        btnCancel.setOnClickListener(ActionClickListener(this, 2))
        btnOk.setOnClickListener(ActionClickListener(this, 3))
    }

    override fun onBackPressed() {
        // Back opens MainActivity and finishes this screen whether or not permissions were
        // granted.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        Helpers.logAnalyticsEvent(MyApplication.analytics,"PermisionAct_onBack","PermisionAct_onBack")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout is inflated after the saved language has been
        // applied.
        AppSettings.applySavedLanguage(this)
        setContentView(R.layout.activity_permission)

        // Set status bar color to white
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The light-status-bar flag set just above draws dark status icons, which keeps them
        // visible on this white bar.
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
        val buttonPermission = findViewById<View>(R.id.permissionButton) as TextView
        permissionButton = buttonPermission
        val textDeny = findViewById<View>(R.id.denyButton) as TextView
        denyButton = textDeny
        ViewUtils.prepareClickable(textDeny)
        ViewUtils.prepareClickable(buttonPermission)
        textDeny.setOnClickListener(ActionClickListener(this, 0))
        buttonPermission.setOnClickListener(ActionClickListener(this, 1))
        Helpers.logAnalyticsEvent(MyApplication.analytics,"PermisionAct_onCreate","PermisionAct_onCreate")
    }

    override fun onResume() {
        super.onResume()
        // Cleared before acting, so a later resume, such as the one after the system permission
        // prompt closes, does not repeat this check.
        if (awaitingSettingsResult) {
            awaitingSettingsResult = false
            if (hasAllPermissions()) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                // Still missing: the system prompt is shown again, and its answer arrives in
                // onRequestPermissionsResult under code 1011.
                requestStoragePermissions()
            }
        }
        Helpers.logAnalyticsEvent(MyApplication.analytics,"PermisionAct_onResume","PermisionAct_onResume")
    }

    public fun showPermissionDialogIfHidden() {
        val dialog = permissionDialog
        // Showing only when none exists or the last one was closed keeps repeated denials from
        // stacking a second full-screen dialog on the first.
        if (dialog == null || !dialog.isShowing) {
            showPermissionDialog()
        }
    }

    /**
     * From Android 13 all three media and notification permissions are required. Below 13 both
     * storage permissions are required.
     */
    fun hasAllPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ permissions
            val imgCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
            val vidCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
            val notifCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            // One denied permission is enough to return false; on Android 13, granted images and
            // video with denied notifications still give false.
            imgCheck == PackageManager.PERMISSION_GRANTED && vidCheck == PackageManager.PERMISSION_GRANTED && notifCheck == PackageManager.PERMISSION_GRANTED
        } else {
            // Android 12 and below permissions
            val readCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val writeCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            readCheck == PackageManager.PERMISSION_GRANTED && writeCheck == PackageManager.PERMISSION_GRANTED
        }
    }


    public fun showFirstPermissionDialog() {
        // Not stored in permissionDialog, so showPermissionDialogIfHidden does not see it and each
        // call creates a new dialog.
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_first_permission)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setLayout(-1, -1)

        val lp: WindowManager.LayoutParams = dialog.window!!.attributes

        lp.windowAnimations = R.style.Exi_diolog_theme1
        dialog.show()

        val btnOk = dialog.findViewById<TextView>(R.id.permi_ok1)

        val txtPerStr = dialog.findViewById<TextView>(R.id.txt_per_str)


        // Set teks permission
        val permissionRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            R.string.permision_str_13
        } else {
            R.string.permision_str
        }
        txtPerStr.text = resources.getString(permissionRes)


        ViewUtils.prepareClickable(btnOk)

        btnOk.setOnClickListener(MultiClickListener(4, dialog, this))

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is a separate code from the 1011 used for the runtime prompt; the result code is
        // not read, and hasAllPermissions alone decides the branch.
        if (requestCode == 1001) {
            if (hasAllPermissions()) {
                // Handler() with no looper binds to the current thread's looper, the main thread
                // here, so the runnable runs on the UI thread after 200 ms.
                Handler().postDelayed(PermissionGrantedRunnable(this, 2), 200)
            } else {
                requestStoragePermissions()
            }
            // Posted for code 1001 on both branches, 100 ms after the granted-path runnable.
            Handler().postDelayed(AppOpenAdFlagReset(3), 300)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1011) {
            // The platform delivers empty results when the request is interrupted; returning here
            // leaves the screen unchanged.
            if (grantResults.isEmpty()) {
                return
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+
                val grantedMedia = grantResults.size > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED

                if (grantedMedia) {
                    Handler().postDelayed(PermissionGrantedRunnable(this, 0), 200)
                } else {
                    // shouldShowRequestPermissionRationale returns false after the user chose not
                    // to be asked again (and before any request), so all-false leads to the
                    // settings dialog; any true flag means the prompt can still appear, so the
                    // first dialog is shown instead.
                    val showReadImages = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)
                    val showReadVideo = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)
                    val showCamera = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    val showNotif = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

                    if (!showReadImages && !showReadVideo && !showCamera && !showNotif) {
                        showPermissionDialogIfHidden()
                    } else {
                        showFirstPermissionDialog()
                    }
                }

            } else {
                // Android < 13
                val grantedStorage = grantResults.size > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED

                if (grantedStorage) {
                    Handler().postDelayed(PermissionGrantedRunnable(this, 1), 200)
                } else {
                    val showWrite = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    val showRead = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    val showCamera = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

                    // Same rule as the Android 13 branch: no rationale flag set means the settings
                    // dialog, otherwise the first dialog.
                    if (!showWrite && !showRead && !showCamera) {
                        showPermissionDialogIfHidden()
                    } else {
                        showFirstPermissionDialog()
                    }
                }
            }
        }
    }


    public fun requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The results of these checks are not used
            if (PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_MEDIA_IMAGES) &&
                PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_MEDIA_VIDEO)
            ) {
                PermissionHelper.shouldShowRationale(this, Manifest.permission.POST_NOTIFICATIONS)
            }

            // Code 1011 routes the answer to onRequestPermissionsResult; the order of this array
            // fixes the grantResults indices read there.
            PermissionHelper.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.POST_NOTIFICATIONS
                ),
                1011 // request code
            )

        } else {
            // Android 12 dan di bawahnya
            if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            }


            // Write comes first here, so grantResults[0] is the write permission and
            // grantResults[1] the read permission.
            PermissionHelper.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                1011
            )

        }
    }

}
