package com.drasavik.storydownloader;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

/**
 * Opens the per-item menu dialog for the private video at position.
 */
public final class PrivateFolderMenuListener implements  View.OnClickListener{

    public final PrivateVideoAdapter owner;
    public final int position;

    @Override
    public void onClick(View view) {
        i90.h(view, "view");
        // Both static values are set before the dialog opens, and this method never restores them.
        AppSettings.privateMenuState = 1;
        VidAppOpenManagerClass.isShowingAppAd = true;
        PrivateVideoAdapter adapter = this.owner;
        adapter.getClass();
        // Each click builds a new dialog and replaces adapter.dialog, so the adapter always refers
        // to the latest one.
        Dialog dialog = new Dialog(adapter.activity);
        adapter.dialog = dialog;
        Window window = dialog.getWindow();
        i90.d(window);
        // A fully transparent window background, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Dialog dialog2 = adapter.dialog;
        i90.d(dialog2);
        Window window2 = dialog2.getWindow();
        i90.d(window2);
        window2.setBackgroundDrawable(new ColorDrawable(0));
        Dialog dialog3 = adapter.dialog;
        i90.d(dialog3);
        dialog3.setContentView(R.layout.menu_private_folder);
        Dialog dialog4 = adapter.dialog;
        i90.d(dialog4);
        dialog4.setCancelable(true);
        Dialog dialog5 = adapter.dialog;
        i90.d(dialog5);
        // The back button closes the dialog, but touches outside it do not.
        dialog5.setCanceledOnTouchOutside(false);
        Dialog dialog6 = adapter.dialog;
        i90.d(dialog6);
        Window window3 = dialog6.getWindow();
        i90.d(window3);
        // -1 is MATCH_PARENT, so the window fills the screen.
        window3.setLayout(-1, -1);
        Dialog dialog7 = adapter.dialog;
        i90.d(dialog7);
        Window window4 = dialog7.getWindow();
        i90.d(window4);
        window4.getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        Dialog dialog8 = adapter.dialog;
        i90.d(dialog8);
        dialog8.show();
        Dialog dialog9 = adapter.dialog;
        i90.d(dialog9);
        TextView textView = (TextView) dialog9.findViewById(R.id.menu_remove_private);
        Dialog dialog10 = adapter.dialog;
        i90.d(dialog10);
        TextView textView2 = (TextView) dialog10.findViewById(R.id.menu_share);
        Dialog dialog11 = adapter.dialog;
        i90.d(dialog11);
        TextView textView3 = (TextView) dialog11.findViewById(R.id.menu_info);
        Dialog dialog12 = adapter.dialog;
        i90.d(dialog12);
        TextView textView4 = (TextView) dialog12.findViewById(R.id.menu_delete);
        ViewUtils.applyPressedEffect(textView);
        ViewUtils.applyPressedEffect(textView2);
        ViewUtils.applyPressedEffect(textView3);
        ViewUtils.applyPressedEffect(textView4);
        // Each item listener receives the same adapter and position as this listener.
        textView.setOnClickListener(new RemovePrivateClickListener(adapter, this.position));
        textView2.setOnClickListener(new SharePrivateClickListener(adapter, this.position));
        textView3.setOnClickListener(new VideoDetailClickListener(adapter, this.position));
        textView4.setOnClickListener(new DeletePrivateClickListener(adapter, this.position));
        Dialog dialog13 = adapter.dialog;
        i90.d(dialog13);
        dialog13.setOnCancelListener(new DialogCancelListener2(adapter, 2));
        Helpers.logAnalyticsEvent(MyApplication.instance, "Internet_dialog_dhow", "Internet_dialog_dhow");
    }

    public PrivateFolderMenuListener(PrivateVideoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
