/*
 * A loader dialog that inflates ads_loader, puts the welcome-back string in its text view and
 * turns off cancelling, so the back key cannot close it. The caller picks the theme.
 */
package com.drasavik.storydownloader.ADs.aproClass;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drasavik.storydownloader.R;

public class AdsLoadingDialog extends Dialog {

    Context ownerContext;
    TextView loading_dialog_tv;

    public AdsLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ownerContext = context;
    }

    /**
     * Call this only after onCreate, because loading_dialog_tv is assigned there. It hides the
     * text view and then sets its text back to the welcome-back string.
     */
    public void hideLoadingAdsText() {
        findViewById(R.id.loading_dialog_tv).setVisibility(View.INVISIBLE);
        loading_dialog_tv.setText(getContext().getString(R.string.well_comeback));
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
