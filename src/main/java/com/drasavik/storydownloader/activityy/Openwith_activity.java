/*
 * Receives share and view intents, stores the incoming link in AppSettings.sharedLink, and
 * restarts MainActivity in a fresh task. The link is passed along as the "linkkk" extra, and this
 * activity then finishes. Analytics are logged afterwards, and any failure there is ignored.
 */
package com.drasavik.storydownloader.activityy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasavik.storydownloader.AppSettings;
import androidx.core.content.ContextCompat;
import com.drasavik.storydownloader.Intrinsics;
import com.drasavik.storydownloader.MyApplication;
import com.drasavik.storydownloader.R;
import com.yandex.metrica.YandexMetrica;

@SuppressLint({"WrongConstant"})
public final class Openwith_activity extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        var decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        var color = ContextCompat.getColor(this, R.color.white);
        getWindow().setStatusBarColor(color);
        Intent intent = getIntent();
        Bundle extras = getIntent().getExtras();
        try {
            if (extras != null && Intrinsics.b(getIntent().getAction(), "android.intent.action.SEND")) {
                // A missing text extra gives null, so MainActivity opens no tab for it.
                AppSettings.sharedLink = extras.getString("android.intent.extra.TEXT");
            }
            // SEND and VIEW are different actions, so at most one of the two assignments runs. If
            // neither applies, sharedLink keeps its earlier static value, and that value is what
            // gets forwarded.
            if (intent.getDataString() != null && Intrinsics.b(getIntent().getAction(), "android.intent.action.VIEW")) {
                AppSettings.sharedLink = getIntent().getDataString();
            }
            // CLEAR_TASK combined with NEW_TASK clears the existing task, so MainActivity starts
            // as its only activity.
            Intent flags = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent putExtra = flags.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("linkkk", AppSettings.sharedLink);
            startActivity(putExtra);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Exceptions here are swallowed. A failure in either analytics call therefore cannot
            // undo the launch and finish that already happened above.
            MyApplication.analytics.logEvent("OpwnwithAct_onCreate", new Bundle());
            YandexMetrica.reportEvent("OpwnwithAct_onCreate");
        } catch (Exception unused) {
        }
    }
}
