/*
 * Click listener for the settings screen whose action code, fixed at construction, selects what a
 * tap does. The codes open help, go back, open language choice, show one of three confirm dialogs
 * built from the same delete-history layout, open the app's store page, open the privacy policy,
 * or share the app. Every branch works on the captured SettingActivity1. The external-link and
 * share branches set VidAppOpenManagerClass.isShowingAppAd to true before starting another app's
 * activity.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.activityy.HelpActivity;
import com.drasavik.storydownloader.activityy.LanguageActivity;
import com.drasavik.storydownloader.activityy.SettingActivity1;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Only 0 to 7 have their own branch; any other value, negative ones included, falls through to
     * the share branch.
     */
    public final int action;
    public final SettingActivity1 activity;

    public SettingClickListener(SettingActivity1 settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SettingActivity1 settingActivity = this.activity;
        switch (i) {
            case 0:
                KotlinUtils.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.startActivity(new Intent(settingActivity, (Class<?>) HelpActivity.class));
                return;
            case 1:
                KotlinUtils.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.onBackPressed();
                return;
            case 2:
                KotlinUtils.checkNotNullParameter(settingActivity, "this$0");
                Intent intent = new Intent(settingActivity, (Class<?>) LanguageActivity.class);
                // The language screen is started with the boolean extra fromsplash set to false.
                intent.putExtra("fromsplash", false);
                settingActivity.startActivity(intent);
                return;
            case 3:
                KotlinUtils.checkNotNullParameter(settingActivity, "this$0");
                // Cases 3, 4 and 5 build the same dialog: the window background becomes a
                // ColorDrawable of colour 0, which is fully transparent, so only the layout's own
                // drawing shows.
                Dialog dialog = new Dialog(settingActivity, R.style.Exi_diolog_theme);
                Window window = dialog.getWindow();
                // getWindow is checked before use, since a null window would make
                // setBackgroundDrawable fail.
                KotlinUtils.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                Window window2 = dialog.getWindow();
                KotlinUtils.checkNotNull(window2);
                window2.setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView((int) R.layout.dialog_delete_history);
                // The back key can dismiss the dialog, but a touch outside it cannot.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                TextView textView = (TextView) dialog.findViewById(R.id.btn_cancel);
                TextView textView2 = (TextView) dialog.findViewById(R.id.btn_delete);
                TextView textView3 = (TextView) dialog.findViewById(R.id.dialog_title);
                TextView textView4 = (TextView) dialog.findViewById(R.id.txt_file_name);
                // The dialog is turned into the clear-history-and-cache prompt by setting its
                // title and detail text.
                textView3.setText(settingActivity.getResources().getString(R.string.str_clear_all_his));
                textView4.setText(settingActivity.getResources().getString(R.string.str_clear_cache));
                // Both listeners receive this dialog; in this branch delete carries code 1 and
                // cancel code 2, and those classes interpret the codes.
                textView2.setOnClickListener(new DeleteDialogClickListener(dialog, settingActivity, 1));
                textView.setOnClickListener(new DialogCancelClickListener(dialog, 2));
                return;
            case 4:
                KotlinUtils.checkNotNullParameter(settingActivity, "this$0");
                Dialog dialog2 = new Dialog(settingActivity, R.style.Exi_diolog_theme);
                Window window3 = dialog2.getWindow();
                KotlinUtils.checkNotNull(window3);
                window3.setBackgroundDrawable(new ColorDrawable(0));
                Window window4 = dialog2.getWindow();
                KotlinUtils.checkNotNull(window4);
                window4.setBackgroundDrawable(new ColorDrawable(0));
                dialog2.setContentView((int) R.layout.dialog_delete_history);
                dialog2.setCancelable(true);
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.show();
                TextView textView5 = (TextView) dialog2.findViewById(R.id.btn_cancel);
                TextView textView6 = (TextView) dialog2.findViewById(R.id.btn_delete);
                TextView textView7 = (TextView) dialog2.findViewById(R.id.dialog_title);
                TextView textView8 = (TextView) dialog2.findViewById(R.id.txt_file_name);
                // Same dialog as case 3, but with the cookie texts; delete carries code 0 and
                // cancel code 1.
                textView7.setText(settingActivity.getResources().getString(R.string.str_cookie_all));
                textView8.setText(settingActivity.getResources().getString(R.string.str_clear_cookie));
                textView6.setOnClickListener(new DeleteDialogClickListener(dialog2, settingActivity, 0));
                textView5.setOnClickListener(new DialogCancelClickListener(dialog2, 1));
                return;
            case 5:
                KotlinUtils.checkNotNullParameter(settingActivity, "this$0");
                Dialog dialog3 = new Dialog(settingActivity, R.style.Exi_diolog_theme);
                Window window5 = dialog3.getWindow();
                KotlinUtils.checkNotNull(window5);
                window5.setBackgroundDrawable(new ColorDrawable(0));
                Window window6 = dialog3.getWindow();
                KotlinUtils.checkNotNull(window6);
                window6.setBackgroundDrawable(new ColorDrawable(0));
                dialog3.setContentView((int) R.layout.dialog_delete_history);
                dialog3.setCancelable(true);
                dialog3.setCanceledOnTouchOutside(false);
                dialog3.show();
                TextView textView9 = (TextView) dialog3.findViewById(R.id.btn_cancel);
                TextView textView10 = (TextView) dialog3.findViewById(R.id.btn_delete);
                ((TextView) dialog3.findViewById(R.id.dialog_title)).setText(settingActivity.getResources().getString(R.string.str_dlete_all_his));
                // Delete carries code 2 and cancel code 3, which keeps this prompt distinct from
                // the other two.
                textView10.setOnClickListener(new DeleteDialogClickListener(dialog3, settingActivity, 2));
                textView9.setOnClickListener(new DialogCancelClickListener(dialog3, 3));
                return;
            case 6:
                KotlinUtils.checkNotNullParameter(settingActivity, "this$0");
                // The flag is raised before control leaves for another app.
                VidAppOpenManagerClass.isShowingAppAd = true;
                try {
                    String packageName = settingActivity.getPackageName();
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    // The market: scheme is tried first. When no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the catch opens the same
                    // listing as a web page built from the package name.
                    intent2.setData(Uri.parse("market://details?id=" + packageName));
                    settingActivity.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    String packageName2 = settingActivity.getPackageName();
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName2));
                    // This call sits outside any try, so an ActivityNotFoundException here
                    // propagates out of onClick.
                    settingActivity.startActivity(intent3);
                    return;
                }
            case 7:
                KotlinUtils.checkNotNullParameter(settingActivity, "this$0");
                VidAppOpenManagerClass.isShowingAppAd = true;
                try {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    // Opens the privacy policy page with a VIEW intent in whatever app handles the
                    // URI.
                    intent4.setData(Uri.parse("https://privacy-policy.example/"));
                    settingActivity.startActivity(intent4);
                    return;
                } catch (ActivityNotFoundException e2) {
                    Intent intent5 = new Intent("android.intent.action.VIEW");
                    intent5.setData(Uri.parse("https://privacy-policy.example/"));
                    settingActivity.startActivity(intent5);
                    return;
                }
            default:
                KotlinUtils.checkNotNullParameter(settingActivity, "this$0");
                VidAppOpenManagerClass.isShowingAppAd = true;
                try {
                    // A plain-text SEND intent carries the app name as the subject. The body holds
                    // the share message between newlines followed by the store link for this
                    // package.
                    Intent intent6 = new Intent("android.intent.action.SEND");
                    intent6.setType("text/plain");
                    intent6.putExtra("android.intent.extra.SUBJECT", settingActivity.getResources().getString(R.string.app_name));
                    StringBuilder sb = new StringBuilder("\n ");
                    sb.append(settingActivity.getResources().getString(R.string.share_App_msg));
                    sb.append("\n");
                    // The body is built with a leading newline and indentation padding, then
                    // passed through KotlinUtils.trimIndent before being attached.
                    intent6.putExtra("android.intent.extra.TEXT", KotlinUtils.trimIndent("\n            " + sb.toString() + "https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName() + "\n            \n            \n            "));
                    // A chooser titled choose one lets the user pick the target each time instead
                    // of using a default.
                    settingActivity.startActivity(Intent.createChooser(intent6, "choose one"));
                    return;
                } catch (Exception e3) {
                    return;
                }
        }
    }
}
