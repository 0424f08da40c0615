package com.onesignal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.drasavik.storydownloader.BannerPosition;
import com.drasavik.storydownloader.DragDismissLayout;

/**
 * Stand-in for OneSignal's InAppMessageView (obfuscated as com.onesignal.i): the state
 * of one in-app message popup that the project's library code lays out and animates.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class i {
    public static int v = 0;
    public static int dimBackgroundColor = 0x99000000;
    public WebView q;
    public Activity messageActivity;
    public DragDismissLayout s;
    public RelativeLayout r;
    public PopupWindow a;
    public BannerPosition p = BannerPosition.FULL_SCREEN;
    public final Options o = new Options();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public int d;
    public int f;
    public int g;
    public int h;
    public int i;
    public double j;
    public boolean k;
    public boolean m;
    public Object t;
    public Runnable u;

    public static class Options {
        public boolean d;
    }

    /** A background-colour fade of view from one colour to another over 400 ms. */
    public static ValueAnimator b(View view, int fromColor, int toColor, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofArgb(fromColor, toColor);
        animator.setDuration(400);
        animator.addUpdateListener(animation -> view.setBackgroundColor((int) animation.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }
}
