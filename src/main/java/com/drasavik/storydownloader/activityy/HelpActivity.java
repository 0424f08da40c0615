/*
 * Shows a five-page help walkthrough in a ViewPager with a native ad above it. onCreate applies
 * the saved language, sets a white light status bar, and either shows an ad already held in
 * AppSettings or loads one. It then binds the views and pairs five description strings with five
 * drawables in an ImagePagerAdapter. Finally it attaches a page-change listener and click
 * listeners, each of which receives this activity. The public getters return the bound views and
 * never return null, so they are usable only after onCreate has bound them.
 */
package com.drasavik.storydownloader.activityy;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.drasavik.storydownloader.ADs.aproClass.admobClass.VidAdmob;
import com.drasavik.storydownloader.AppSettings;
import com.drasavik.storydownloader.BaseActivity;
import androidx.core.content.ContextCompat;
import com.drasavik.storydownloader.Helpers;
import com.drasavik.storydownloader.HelpNavigationClickListener;
import com.drasavik.storydownloader.ImagePagerAdapter;
import com.drasavik.storydownloader.Intrinsics;
import com.drasavik.storydownloader.MyApplication;
import com.drasavik.storydownloader.PageChangeListener;
import com.drasavik.storydownloader.R;
import com.drasavik.storydownloader.ViewUtils;

public final class HelpActivity extends BaseActivity {

    /**
     * This is a public field that defaults to 0 and is not written anywhere in this class.
     */
    public int currentPosition;
    public ViewPager viewPager;
    public ImageView skipButton;
    public ImageView dotIndicator;
    public ImageView previousButton;
    public TextView headerText;
    public TextView textHeaderNo;
    public TextView nextButton;
    public ImagePagerAdapter pagerAdapter;
    public FrameLayout adPlaceholder;
    public ShimmerFrameLayout shimmerContainer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs before setContentView and before the getString calls below, so whatever it
        // configures is in place when the layout and strings are resolved.
        AppSettings.applySavedLanguage(this);
        setContentView(R.layout.activity_help);

        var decorView = getWindow().getDecorView();
        // Setting only this flag replaces any other system UI flags on the decor view. It gives
        // dark status bar icons to suit the white color set next.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        var color = ContextCompat.getColor(getApplicationContext(), R.color.white);
        getWindow().setStatusBarColor(color);

        View findViewById = findViewById(R.id.fl_adplaceholder);
        Intrinsics.g(findViewById, "findViewById<FrameLayout>(R.id.fl_adplaceholder)");
        adPlaceholder = (FrameLayout) findViewById;
        View findViewById2 = findViewById(R.id.shimmer_container_native);
        Intrinsics.g(findViewById2, "findViewById<ShimmerFram\u2026shimmer_container_native)");
        shimmerContainer = (ShimmerFrameLayout) findViewById2;
        View findViewById3 = findViewById(R.id.ads_layout);
        Intrinsics.g(findViewById3, "findViewById<RelativeLayout>(R.id.ads_layout)");
        RelativeLayout relativeLayout = (RelativeLayout) findViewById3;
        // If AppSettings already holds a native ad, the show path is used; otherwise a small
        // native ad is loaded and then shown. Both branches get the same ad unit id and the same
        // two containers.
        if (AppSettings.nativeAd != null) {
            VidAdmob.getInstance().showNativeAdLang(this, shimmerContainer, adPlaceholder, AppSettings.nativeAdUnitIdInApp4C);
        } else {
            VidAdmob.getInstance().loadSmallNativeShow(this, AppSettings.nativeAdUnitIdInApp4C, adPlaceholder, shimmerContainer);

        }


        View findViewById4 = findViewById(R.id.viewpager1);
        Intrinsics.g(findViewById4, "findViewById(R.id.viewpager1)");
        this.viewPager = (ViewPager) findViewById4;
        View findViewById5 = findViewById(R.id.txt_skip);
        Intrinsics.g(findViewById5, "findViewById(R.id.txt_skip)");
        this.skipButton = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.iv_dot);
        Intrinsics.g(findViewById6, "findViewById(R.id.iv_dot)");
        this.dotIndicator = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.iv_previous);
        Intrinsics.g(findViewById7, "findViewById(R.id.iv_previous)");
        this.previousButton = (ImageView) findViewById7;
        View findViewById8 = findViewById(R.id.text_header_no);
        Intrinsics.g(findViewById8, "findViewById(R.id.text_header_no)");
        this.textHeaderNo = (TextView) findViewById8;
        View findViewById9 = findViewById(R.id.text_header);
        Intrinsics.g(findViewById9, "findViewById(R.id.text_header)");
        this.headerText = (TextView) findViewById9;
        View findViewById10 = findViewById(R.id.btn_next_step);
        Intrinsics.g(findViewById10, "findViewById(R.id.btn_next_step)");
        this.nextButton = (TextView) findViewById10;
        // The next and skip buttons go through the getters, which never return null, while the
        // previous button is checked through its field below.
        ViewUtils.animatePopUp(getNextButton());
        ViewUtils.animatePopUp(getSkipButton());
        ImageView imageView = this.previousButton;
        // The rest of the setup is nested inside these null checks. If previousButton is null, no
        // adapter or listener is installed and onCreate does not return normally.
        if (imageView != null) {
            ViewUtils.animatePopUp(imageView);
            // The strings and drawables are passed in matching order: page i pairs desc(i+1) with
            // hp_img_(i+1), so both arrays must keep the same length.
            String[] strArr = {getResources().getString(R.string.desc1), getResources().getString(R.string.desc2), getResources().getString(R.string.desc3), getResources().getString(R.string.desc4), getResources().getString(R.string.desc5)};
            pagerAdapter = new ImagePagerAdapter(this, strArr, new int[]{R.drawable.hp_img_1, R.drawable.hp_img_2, R.drawable.hp_img_3, R.drawable.hp_img_4, R.drawable.hp_img_5});
            getViewPager().setAdapter(pagerAdapter);
            getViewPager().addOnPageChangeListener(new PageChangeListener(this, 0));
            // All three buttons share one listener class, told apart by the integer: 0 for skip, 1
            // for next and 2 for previous.
            getSkipButton().setOnClickListener(new HelpNavigationClickListener(this, 0));
            getNextButton().setOnClickListener(new HelpNavigationClickListener(this, 1));
            ImageView imageView2 = this.previousButton;
            if (imageView2 != null) {
                imageView2.setOnClickListener(new HelpNavigationClickListener(this, 2));
                // The analytics event is logged only after every listener has been attached.
                Helpers.logAnalyticsEvent(MyApplication.analytics, "HelpAct_onCreate", "HelpAct_onCreate");
                return;
            }
            Intrinsics.D("iv_previous");
            throw null;
        }
        Intrinsics.D("iv_previous");
        throw null;
    }

    /**
     * Each getter returns its field when it is set. When the field is null, it passes the view id
     * name to Intrinsics.D and then executes throw null, so it never returns null.
     */
    public final TextView getNextButton() {
        TextView textView = this.nextButton;
        if (textView != null) {
            return textView;
        }
        Intrinsics.D("btn_next_step");
        throw null;
    }

    public final ImageView getDotIndicator() {
        ImageView imageView = this.dotIndicator;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.D("iv_dot");
        throw null;
    }

    public final TextView getHeaderText() {
        TextView textView = this.headerText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.D("text_header");
        throw null;
    }

    public final TextView getTextHeaderNo() {
        TextView textView = this.textHeaderNo;
        if (textView != null) {
            return textView;
        }
        Intrinsics.D("text_header_no");
        throw null;
    }

    public final ImageView getSkipButton() {
        ImageView imageView = this.skipButton;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.D("txt_skip");
        throw null;
    }

    public final ViewPager getViewPager() {
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            return viewPager2;
        }
        Intrinsics.D("viewPager");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        // Back handling goes to the dispatcher first, and the analytics event is logged after it.
        getOnBackPressedDispatcher().onBackPressed();
        Helpers.logAnalyticsEvent(MyApplication.analytics, "HelpAct_onBack", "HelpAct_onBack");
    }
}
