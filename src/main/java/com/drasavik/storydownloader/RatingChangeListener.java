/*
 * Updates the rate dialog's title, message and face for each star count, and records the count for
 * the rate button. The three arrays run in step, with one entry per star from 1 to 5.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.whinc.widget.ratingbar.RatingBar;

/**
 * The rate dialog's stars: title, message and face follow the count (1 to 5), and the count is
 * kept in AppUtils.defaultRating, which "Rate now" (ClickDispatcher kind 0) reads.
 */
public final class RatingChangeListener implements RatingBar.OnRatingChangeListener {
    static final int[] TITLES = {R.string.str_r_1, R.string.str_r_2, R.string.str_r_3, R.string.str_r_4, R.string.str_r_5};
    static final int[] MESSAGES = {R.string.str_r_1_msg, R.string.str_r_2_msg, R.string.str_r_3_msg, R.string.str_r_4_msg, R.string.str_r_5_msg};
    static final int[] FACES = {R.drawable.r_1, R.drawable.r_2, R.drawable.r_3, R.drawable.r_4, R.drawable.r_5};
    public final TextView titleView;
    public final Context context;
    public final TextView messageView;
    public final ImageView logoView;

    public RatingChangeListener(TextView titleView, Context context, TextView messageView, ImageView logoView) {
        this.titleView = titleView;
        this.context = context;
        this.messageView = messageView;
        this.logoView = logoView;
    }

    @Override
    public void onChange(RatingBar view, int preCount, int curCount) {
        // The count is stored before the range check, so a count of 0 is kept too, while the views
        // stay as they were.
        AppUtils.defaultRating = curCount;
        if (curCount < 1 || curCount > 5) {
            return;
        }
        // A count of 3 reads index 2, which gives str_r_3, str_r_3_msg and r_3.
        titleView.setText(context.getResources().getString(TITLES[curCount - 1]));
        messageView.setText(context.getResources().getString(MESSAGES[curCount - 1]));
        logoView.setImageResource(FACES[curCount - 1]);
    }
}
