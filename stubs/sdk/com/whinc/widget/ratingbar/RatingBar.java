package com.whinc.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for the whinc RatingBar (com.whinc.widget.ratingbar, not served): a row of five
 * stars; a tap on a star sets the count to that star's number and tells the listener the old and
 * the new count.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(RatingBar view, int preCount, int curCount);
    }

    private static final int MAX_COUNT = 5;
    private int count;
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < MAX_COUNT; i++) {
            ImageView star = new ImageView(context);
            final int number = i + 1;
            star.setOnClickListener(v -> setCount(number));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showCount();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    void setCount(int newCount) {
        int pre = count;
        count = newCount;
        showCount();
        if (listener != null) {
            listener.onChange(this, pre, count);
        }
    }

    private void showCount() {
        for (int i = 0; i < MAX_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
