/*
 * A loader dialog that VidAppOpenManagerClass puts up just before an app-open ad. It inflates
 * ads_loader with the welcome-back text and cannot be cancelled with the back key.
 */
package com.drasavik.storydownloader.ADs.aproClass;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.drasavik.storydownloader.R;

public class AppOpenAdsLoadDialog extends Dialog {

    TextView loading_dialog_tv;

    public AppOpenAdsLoadDialog(Context context) {
        // The theme is always AppTheme, so callers pass only a context.
        super(context, R.style.AppTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_loader);
        loading_dialog_tv = findViewById(R.id.loading_dialog_tv);
        loading_dialog_tv.setText(getContext().getString(R.string.well_comeback));
        setCancelable(false);
    }
}
