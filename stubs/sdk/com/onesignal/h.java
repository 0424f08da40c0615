package com.onesignal;

import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

/**
 * Stand-in for OneSignal's in-app message entry-animation listener (obfuscated as
 * com.onesignal.h): when the card has entered, its elevation is restored.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class h implements Animation.AnimationListener {
    private final CardView cardView;

    public h(i messageView, CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        cardView.setCardElevation(5 * cardView.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
