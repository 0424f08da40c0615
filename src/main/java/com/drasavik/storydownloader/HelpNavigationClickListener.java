/*
 * Drives the five-page help walkthrough. A click reads the activity's currentPosition, moves the
 * pager by one page, then rewrites the dot image, header text, page-number text, next-button label
 * and skip-button visibility to match the page it lands on. The listener keeps no page state:
 * currentPosition lives on the activity and this code only reads it, so each step depends on what
 * that field holds at click time. Each page's desc, str_no and vd_dot resources use the page
 * number plus one, so page 2 pairs with desc3, str_no3 and vd_dot_3.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.Toast;

import com.drasavik.storydownloader.activityy.HelpActivity;

/**
 * One listener class serves three buttons, selected by mode. Mode 0 goes back (the activity's back dispatcher),
 * mode 1 steps forward, and any other mode steps back.
 */
public final class HelpNavigationClickListener implements View.OnClickListener {
    /**
     * The help screen whose pager, labels and currentPosition every branch uses.
     */
    public final HelpActivity activity;

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                HelpActivity this$0 = this.activity;
                Intrinsics.h(this$0, "this$0");
                // Mode 0 ignores the page position and simply leaves the screen.
                this$0.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                HelpActivity this$02 = this.activity;
                Intrinsics.h(this$02, "this$0");
                // Forward from page 0 lands on page 1, so the second set of dot, header and number
                // resources is shown.
                if (this$02.currentPosition == 0) {
                    this$02.getViewPager().setCurrentItem(this$02.currentPosition + 1);
                    this$02.getDotIndicator().setImageResource(R.drawable.vd_dot_2);
                    this$02.getHeaderText().setText(this$02.getResources().getString(R.string.desc2));
                    this$02.getSkipButton().setVisibility(View.VISIBLE);
                    this$02.getNextButton().setText(this$02.getResources().getString(R.string.h_next));
                    this$02.getTextHeaderNo().setText(this$02.getResources().getString(R.string.str_no2));
                    return;
                } else if (this$02.currentPosition == 1) {
                    // For example, at position 1 this calls setCurrentItem(2) and shows vd_dot_3,
                    // desc3 and str_no3.
                    this$02.getViewPager().setCurrentItem(this$02.currentPosition + 1);
                    this$02.getDotIndicator().setImageResource(R.drawable.vd_dot_3);
                    this$02.getSkipButton().setVisibility(View.VISIBLE);
                    this$02.getHeaderText().setText(this$02.getResources().getString(R.string.desc3));
                    this$02.getTextHeaderNo().setText(this$02.getResources().getString(R.string.str_no3));
                    this$02.getNextButton().setText(this$02.getResources().getString(R.string.h_next));
                    return;
                } else if (this$02.currentPosition == 2) {
                    // Going from page 2 to page 3 keeps the skip button visible and the next label
                    // at h_next, since another page still follows.
                    this$02.getViewPager().setCurrentItem(this$02.currentPosition + 1);
                    this$02.getDotIndicator().setImageResource(R.drawable.vd_dot_4);
                    this$02.getHeaderText().setText(this$02.getResources().getString(R.string.desc4));
                    this$02.getNextButton().setText(this$02.getResources().getString(R.string.h_next));
                    this$02.getTextHeaderNo().setText(this$02.getResources().getString(R.string.str_no4));
                    this$02.getSkipButton().setVisibility(View.VISIBLE);
                    return;
                } else if (this$02.currentPosition == 3) {
                    // Reaching the last page switches the next label to h_gotit and hides skip
                    // with INVISIBLE, which keeps its layout space.
                    this$02.getViewPager().setCurrentItem(this$02.currentPosition + 1);
                    this$02.getDotIndicator().setImageResource(R.drawable.vd_dot_5);
                    this$02.getHeaderText().setText(this$02.getResources().getString(R.string.desc5));
                    this$02.getTextHeaderNo().setText(this$02.getResources().getString(R.string.str_no5));
                    this$02.getNextButton().setText(this$02.getResources().getString(R.string.h_gotit));
                    this$02.getSkipButton().setVisibility(View.INVISIBLE);
                    return;
                } else {
                    // Position 4, or any value not matched above, leaves the screen, so the
                    // h_gotit click ends the walkthrough.
                    this$02.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            // The back branch mirrors the forward one, restoring the full label set of the page it
            // returns to.
            default:
                HelpActivity this$03 = this.activity;
                Intrinsics.h(this$03, "this$0");
                // Page 0 has no previous page, so a toast is shown instead.
                if (this$03.currentPosition == 0) {
                    Toast.makeText(this$03, this$03.getResources().getString(R.string.toast_no_previous), Toast.LENGTH_SHORT).show();
                    return;
                } else if (this$03.currentPosition == 1) {
                    // Back from page 1 gives page 0: vd_dot_1, desc1 and str_no1, with skip
                    // visible and next at h_next.
                    this$03.getViewPager().setCurrentItem(this$03.currentPosition - 1);
                    this$03.getSkipButton().setVisibility(View.VISIBLE);
                    this$03.getDotIndicator().setImageResource(R.drawable.vd_dot_1);
                    this$03.getNextButton().setText(this$03.getResources().getString(R.string.h_next));
                    this$03.getHeaderText().setText(this$03.getResources().getString(R.string.desc1));
                    this$03.getTextHeaderNo().setText(this$03.getResources().getString(R.string.str_no1));
                    return;
                } else if (this$03.currentPosition == 2) {
                    this$03.getViewPager().setCurrentItem(this$03.currentPosition - 1);
                    this$03.getDotIndicator().setImageResource(R.drawable.vd_dot_2);
                    this$03.getSkipButton().setVisibility(View.VISIBLE);
                    this$03.getNextButton().setText(this$03.getResources().getString(R.string.h_next));
                    this$03.getHeaderText().setText(this$03.getResources().getString(R.string.desc2));
                    this$03.getTextHeaderNo().setText(this$03.getResources().getString(R.string.str_no2));
                    return;
                } else if (this$03.currentPosition == 3) {
                    this$03.getViewPager().setCurrentItem(this$03.currentPosition - 1);
                    this$03.getDotIndicator().setImageResource(R.drawable.vd_dot_3);
                    this$03.getSkipButton().setVisibility(View.VISIBLE);
                    this$03.getNextButton().setText(this$03.getResources().getString(R.string.h_next));
                    this$03.getHeaderText().setText(this$03.getResources().getString(R.string.desc3));
                    this$03.getTextHeaderNo().setText(this$03.getResources().getString(R.string.str_no3));
                    return;
                } else if (this$03.currentPosition == 4) {
                    // Back from the last page shows skip again and turns the next label from
                    // h_gotit back to h_next.
                    this$03.getViewPager().setCurrentItem(this$03.currentPosition - 1);
                    this$03.getDotIndicator().setImageResource(R.drawable.vd_dot_4);
                    this$03.getNextButton().setText(this$03.getResources().getString(R.string.h_next));
                    this$03.getHeaderText().setText(this$03.getResources().getString(R.string.desc4));
                    this$03.getSkipButton().setVisibility(View.VISIBLE);
                    this$03.getTextHeaderNo().setText(this$03.getResources().getString(R.string.str_no4));
                    return;
                } else {
                    // The back button ignores positions beyond 4.
                    return;
                }
        }
    }

	/**
	 * The mode cannot change after construction, so each button needs its own listener instance.
	 */
	public HelpNavigationClickListener(HelpActivity activity, int mode) {
       this.mode = mode;
       this.activity = activity;
    }

	public final int mode;
}
