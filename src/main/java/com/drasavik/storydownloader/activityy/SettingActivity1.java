/*
 * Settings screen. onCreate applies the saved language and a white light status bar, then binds
 * each settings row, the back button and the block-images checkbox. It shows the download
 * directory path, sets the checkbox from the stored setting, and attaches listeners. Each listener
 * receives this activity and an integer that tells its row apart. Setup follows a fixed chain of
 * null checks, and the first unbound view ends onCreate abnormally before the remaining listeners
 * and the analytics event. onResume resets the shared app-open ad flag.
 */
package com.drasavik.storydownloader.activityy;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.AppSettings;
import com.drasavik.storydownloader.BaseActivity;
import com.drasavik.storydownloader.CheckedChangeListener;
import androidx.core.content.ContextCompat;
import com.drasavik.storydownloader.FocusUtils;
import com.drasavik.storydownloader.Helpers;
import com.drasavik.storydownloader.Intrinsics;
import com.drasavik.storydownloader.MyApplication;
import com.drasavik.storydownloader.R;
import com.drasavik.storydownloader.SettingClickListener;

public final class SettingActivity1 extends BaseActivity {

    /**
     * These fields are assigned in onCreate and stay null if it stops partway.
     */
    public ImageView backButton;
    public TextView downloadPathText;
    public LinearLayout changeLanguageLayout;
    public LinearLayout clearCacheLayout;
    public LinearLayout clearCookieLayout;
    public CheckBox blockImagesCheckBox;
    public LinearLayout clearHistoryLayout;
    public LinearLayout rateUsLayout;
    public LinearLayout privacyPolicyLayout;
    public LinearLayout shareUsLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs before setContentView, so whatever it configures is in place when the layout
        // inflates.
        AppSettings.applySavedLanguage(this);
        setContentView(R.layout.activity_settings);

        var decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        var color = ContextCompat.getColor(getApplicationContext(), R.color.white);
        getWindow().setStatusBarColor(color);

        View findViewById = findViewById(R.id.ivBack);
        Intrinsics.g(findViewById, "findViewById(R.id.ivBack)");
        this.backButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.tvDOnwloadPath);
        Intrinsics.g(findViewById2, "findViewById(R.id.tvDOnwloadPath)");
        this.downloadPathText = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.lin_chnagelang);
        Intrinsics.g(findViewById3, "findViewById(R.id.lin_chnagelang)");
        this.changeLanguageLayout = (LinearLayout) findViewById3;
        View findViewById4 = findViewById(R.id.lin_clear_cache);
        Intrinsics.g(findViewById4, "findViewById(R.id.lin_clear_cache)");
        this.clearCacheLayout = (LinearLayout) findViewById4;
        View findViewById5 = findViewById(R.id.lin_clear_cookie);
        Intrinsics.g(findViewById5, "findViewById(R.id.lin_clear_cookie)");
        this.clearCookieLayout = (LinearLayout) findViewById5;
        View findViewById6 = findViewById(R.id.chkBlockImages);
        Intrinsics.g(findViewById6, "findViewById(R.id.chkBlockImages)");
        this.blockImagesCheckBox = (CheckBox) findViewById6;
        View findViewById7 = findViewById(R.id.lin_clear_history);
        Intrinsics.g(findViewById7, "findViewById(R.id.lin_clear_history)");
        this.clearHistoryLayout = (LinearLayout) findViewById7;
        View findViewById8 = findViewById(R.id.lout_rate_us);
        Intrinsics.g(findViewById8, "findViewById(R.id.lout_rate_us)");
        this.rateUsLayout = (LinearLayout) findViewById8;
        View findViewById9 = findViewById(R.id.lout_privacy_policy);
        Intrinsics.g(findViewById9, "findViewById(R.id.lout_privacy_policy)");
        this.privacyPolicyLayout = (LinearLayout) findViewById9;
        View findViewById10 = findViewById(R.id.lout_share_us);
        Intrinsics.g(findViewById10, "findViewById(R.id.lout_share_us)");
        this.shareUsLayout = (LinearLayout) findViewById10;
        View findViewById11 = findViewById(R.id.lin_help);
        Intrinsics.g(findViewById11, "findViewById(R.id.lin_help)");
        ((LinearLayout) findViewById11).setOnClickListener(new SettingClickListener(this, 0));
        // Each nested check tests one field in binding order. The first null one passes its view
        // id name to Intrinsics.D and then executes throw null, so later listeners and the
        // analytics event are skipped.
        ImageView imageView = this.backButton;
        if (imageView != null) {
            imageView.setOnClickListener(new SettingClickListener(this, 1));
            TextView textView = this.downloadPathText;
            if (textView != null) {
                // Shows the absolute path of AppSettings.downloadDir; a null downloadDir would
                // throw at this call.
                textView.setText(AppSettings.downloadDir.getAbsolutePath());
                // The checkbox is set from the stored block-images setting before its change
                // listener is attached below. Because of this order, setting the initial state
                // never triggers the listener.
                if (FocusUtils.isImageBlockingEnabled(this)) {
                    CheckBox checkBox = this.blockImagesCheckBox;
                    if (checkBox != null) {
                        checkBox.setChecked(true);
                    } else {
                        Intrinsics.D("chkBlockImages");
                        throw null;
                    }
                } else {
                    CheckBox checkBox2 = this.blockImagesCheckBox;
                    if (checkBox2 != null) {
                        checkBox2.setChecked(false);
                    } else {
                        Intrinsics.D("chkBlockImages");
                        throw null;
                    }
                }
                LinearLayout linearLayout = this.changeLanguageLayout;
                if (linearLayout != null) {
                    // The integers identify the rows for the shared SettingClickListener: 1 is
                    // back, 2 is language, 3 is cache, 4 is cookies, 5 is history, 6 is rate, 7 is
                    // privacy and 8 is share, with 0 used for help.
                    linearLayout.setOnClickListener(new SettingClickListener(this, 2));
                    CheckBox checkBox3 = this.blockImagesCheckBox;
                    if (checkBox3 != null) {
                        // The checkbox gets a separate CheckedChangeListener, also with this
                        // activity and the integer 1.
                        checkBox3.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
                        LinearLayout linearLayout2 = this.clearCacheLayout;
                        if (linearLayout2 != null) {
                            linearLayout2.setOnClickListener(new SettingClickListener(this, 3));
                            LinearLayout linearLayout3 = this.clearCookieLayout;
                            if (linearLayout3 != null) {
                                linearLayout3.setOnClickListener(new SettingClickListener(this, 4));
                                LinearLayout linearLayout4 = this.clearHistoryLayout;
                                if (linearLayout4 != null) {
                                    linearLayout4.setOnClickListener(new SettingClickListener(this, 5));
                                    LinearLayout linearLayout5 = this.rateUsLayout;
                                    if (linearLayout5 != null) {
                                        linearLayout5.setOnClickListener(new SettingClickListener(this, 6));
                                        LinearLayout linearLayout6 = this.privacyPolicyLayout;
                                        if (linearLayout6 != null) {
                                            linearLayout6.setOnClickListener(new SettingClickListener(this, 7));
                                            LinearLayout linearLayout7 = this.shareUsLayout;
                                            if (linearLayout7 != null) {
                                                linearLayout7.setOnClickListener(new SettingClickListener(this, 8));
                                                // This analytics event is logged only when every
                                                // view was bound and every listener attached.
                                                Helpers.logAnalyticsEvent(MyApplication.analytics, "SettingAct_onCreate", "SettingAct_onCreate");
                                                return;
                                            }
                                            Intrinsics.D("lout_share_us");
                                            throw null;
                                        }
                                        Intrinsics.D("lout_privacy_policy");
                                        throw null;
                                    }
                                    Intrinsics.D("lout_rate_us");
                                    throw null;
                                }
                                Intrinsics.D("lin_clear_history");
                                throw null;
                            }
                            Intrinsics.D("lin_clear_cookie");
                            throw null;
                        }
                        Intrinsics.D("lin_clear_cache");
                        throw null;
                    }
                    Intrinsics.D("chkBlockImages");
                    throw null;
                }
                Intrinsics.D("lin_chnagelang");
                throw null;
            }
            Intrinsics.D("tvDOnwloadPath");
            throw null;
        }
        Intrinsics.D("ivBack");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, and sets the shared static
        // flag back to false.
        VidAppOpenManagerClass.isShowingAppAd = false;
    }

    @Override
    public final void onBackPressed() {
        // Back handling goes to the dispatcher first, and the analytics event is logged after it.
        getOnBackPressedDispatcher().onBackPressed();
        Helpers.logAnalyticsEvent(MyApplication.analytics, "SettingAct_onBack", "SettingAct_onBack");
    }
}
