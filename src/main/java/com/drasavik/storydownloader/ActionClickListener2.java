/*
 * Routes one click to one of five behaviours picked by the action code fixed at construction,
 * casting the stored target to the type that code expects. Codes 0 and 2 show an interstitial ad
 * on the bookmark-history or saved screen, each with its own AdDismissCallback code. Code 1
 * triggers the private-video screen's back press. Code 3 and every other value open a
 * confirm-delete dialog for the bookmark or history fragment, but only after checking that its
 * list is not empty. The dialog's delete and cancel buttons get listeners created here, so what
 * happens after the user chooses is handled by those listener classes.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;
import com.drasavik.storydownloader.activityy.PrivateVideoActivity;
import com.drasavik.storydownloader.activityy.SavedActivity;

import java.util.ArrayList;

/**
 * Reusable click listener whose behaviour depends on the action code; pairing a code with a target
 * of another type fails with ClassCastException when the click arrives, not at construction.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                BookmarkHistoryActivity bookmarkHistoryActivity = (BookmarkHistoryActivity) target;
                Intrinsics.checkNotNullParameter(bookmarkHistoryActivity, "this$0");
                // Passes the activity and code 17 to AdDismissCallback, which gets control once
                // the interstitial finishes; case 2 does the same with code 20 for the saved
                // screen.
                Gl_inter_ads.GoogleIntrestial(bookmarkHistoryActivity, AppSettings.interstitialAdUnitId, 0, new AdDismissCallback(bookmarkHistoryActivity, 17));
                return;
            case 1:
                PrivateVideoActivity privateVideoActivity = (PrivateVideoActivity) target;
                Intrinsics.checkNotNullParameter(privateVideoActivity, "this$0");
                privateVideoActivity.onBackPressed();
                return;
            case 2:
                SavedActivity activity = (SavedActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Gl_inter_ads.GoogleIntrestial(activity, AppSettings.interstitialAdUnitId, 0, new AdDismissCallback(activity, 20));
                return;
            case 3:
                BookmarkFragment bookmarkFragment = (BookmarkFragment) target;
                Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                ArrayList bookmarks = bookmarkFragment.bookmarks;
                Intrinsics.checkNotNull(bookmarks);
                // An empty list only shows a toast, so no dialog opens when there is nothing to
                // delete; a null list fails the check just above instead.
                if (bookmarks.size() == 0) {
                    AppSettings.showToast(bookmarkFragment.getContext(), bookmarkFragment.getResources().getString(R.string.toast_alerdy_clear_bookmark));
                    return;
                }
                // Built on requireContext, which throws if the fragment is not attached, so this
                // branch needs the fragment to be on screen.
                Dialog dialog = new Dialog(bookmarkFragment.requireContext(), R.style.Exi_diolog_theme);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window dialogWindow = dialog.getWindow();
                Intrinsics.checkNotNull(dialogWindow);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_delete_history);
                // The back key may dismiss the dialog, but a tap outside it does not.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                TextView cancelButton = (TextView) dialog.findViewById(R.id.btn_cancel);
                TextView deleteButton = (TextView) dialog.findViewById(R.id.btn_delete);
                ((TextView) dialog.findViewById(R.id.dialog_title)).setText(bookmarkFragment.requireContext().getResources().getString(R.string.str_bookmark_all_his));
                ViewUtils.applyRipple(cancelButton);
                ViewUtils.applyRipple(deleteButton);
                // Code 5 is passed with the dialog and fragment, and the history branch passes 6,
                // so the same listener classes serve both lists.
                deleteButton.setOnClickListener(new MultiClickListener(5, dialog, bookmarkFragment));
                cancelButton.setOnClickListener(new DialogCancelClickListener(dialog, 5));
                return;
            default:
                // Any action outside 0 to 3 lands here, so the target must be a HistoryFragment;
                // this branch repeats case 3 with the history list, toast and title strings.
                HistoryFragment historyFragment = (HistoryFragment) target;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                ArrayList historyList = historyFragment.historyList;
                Intrinsics.checkNotNull(historyList);
                if (historyList.size() == 0) {
                    AppSettings.showToast(historyFragment.getContext(), historyFragment.getResources().getString(R.string.toast_alerdy_clear));
                    return;
                }
                Dialog historyDialog = new Dialog(historyFragment.requireContext(), R.style.Exi_diolog_theme);
                Window historyWindow = historyDialog.getWindow();
                Intrinsics.checkNotNull(historyWindow);
                historyWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window historyDialogWindow = historyDialog.getWindow();
                Intrinsics.checkNotNull(historyDialogWindow);
                historyDialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                historyDialog.setContentView(R.layout.dialog_delete_history);
                historyDialog.setCancelable(true);
                historyDialog.setCanceledOnTouchOutside(false);
                historyDialog.show();
                TextView historyCancelButton = (TextView) historyDialog.findViewById(R.id.btn_cancel);
                TextView historyDeleteButton = (TextView) historyDialog.findViewById(R.id.btn_delete);
                ((TextView) historyDialog.findViewById(R.id.dialog_title)).setText(historyFragment.requireContext().getResources().getString(R.string.str_dlete_all_his));
                ViewUtils.applyRipple(historyCancelButton);
                ViewUtils.applyRipple(historyDeleteButton);
                historyDeleteButton.setOnClickListener(new MultiClickListener(6, historyDialog, historyFragment));
                historyCancelButton.setOnClickListener(new DialogCancelClickListener(historyDialog, 6));
                return;
        }
    }
}
