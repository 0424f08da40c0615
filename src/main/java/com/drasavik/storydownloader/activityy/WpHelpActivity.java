/*
 * Shows a help screen with a skip button and a next-step button, both served by HelpClickListener
 * and told apart by its second argument. onCreate applies the saved language, sets a white status
 * bar and wires the buttons; onCreate and back presses each log an analytics event.
 */
package com.drasavik.storydownloader.activityy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavik.storydownloader.MyApplication;
import com.drasavik.storydownloader.R;
import com.drasavik.storydownloader.BaseActivity;
import com.drasavik.storydownloader.Helpers;
import com.drasavik.storydownloader.HelpClickListener;
import com.drasavik.storydownloader.Intrinsics;
import com.drasavik.storydownloader.ViewUtils;
import com.drasavik.storydownloader.AppSettings;
import androidx.core.content.ContextCompat;

public final class WpHelpActivity extends BaseActivity {

    public ImageView skipButton;
    public TextView nextStepButton;



    @Override
    public final void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        Helpers.logAnalyticsEvent(MyApplication.analytics,"WpHelpAct_onBack","WpHelpAct_onBack");
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppSettings.applySavedLanguage(WpHelpActivity.this);
        setContentView(R.layout.activity_wp_help);


        // Dark status icons against the white status bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        View findViewById = findViewById(R.id.txt_skip);
        // Each view is checked for null before it is cast and stored in its field.
        Intrinsics.checkNotNullExpressionValue(findViewById,"findViewById(R.id.txt_skip)");
        skipButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.btn_next_step);
        Intrinsics.checkNotNullExpressionValue(findViewById2,"findViewById(R.id.btn_next_step)");
        nextStepButton = (TextView) findViewById2;
        // The field is read back into a local and checked again before use; on null,
        // throwUninitializedPropertyAccessException is called, and if it returns, throw null
        // raises a NullPointerException.
        ImageView skipButton = this.skipButton;
        if (skipButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_skip");
            throw null;
        }
        ViewUtils.applyButtonEffect(skipButton);
        TextView nextStepButton = this.nextStepButton;
        if (nextStepButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_next_step");
            throw null;
        }
        ViewUtils.applyButtonEffect(nextStepButton);
        View currentView = this.skipButton;
        if (currentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_skip");
            throw null;
        }
        // 0 marks the skip button for the shared listener, and 1 below marks the next-step button.
        currentView.setOnClickListener(new HelpClickListener(this, 0));
        View currentView2 = this.nextStepButton;
        if (currentView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_next_step");
            throw null;
        }
        currentView2.setOnClickListener(new HelpClickListener(this, 1));
        Helpers.logAnalyticsEvent(MyApplication.analytics,"WpHelpAct_oncreate","WpHelpAct_oncreate");
    }

}
