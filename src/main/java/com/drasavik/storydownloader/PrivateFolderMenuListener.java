/*
 * Opens the action menu for one position in PrivateVideoAdapter. A click builds a full-screen
 * dialog from menu_private_folder on the adapter's activity, stores it in the adapter, and wires
 * its remove, share, info and delete entries to listeners that each receive the same adapter and
 * position. Before building the dialog it sets AppSettings.privateMenuState to 1 and
 * VidAppOpenManagerClass.isShowingAppAd to true, and after wiring the entries it logs an analytics
 * event.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

public final class PrivateFolderMenuListener implements  View.OnClickListener{

    /**
     * Supplies the activity for the dialog and receives the new dialog in its dialog field.
     */
    public final PrivateVideoAdapter owner;
    public final int position;

    @Override
    public void onClick(View view) {
        AppSettings.privateMenuState = 1;
        VidAppOpenManagerClass.isShowingAppAd = true;
        PrivateVideoAdapter adapter = this.owner;
        Dialog dialog = new Dialog(adapter.activity);
        adapter.dialog = dialog;
        Window window = dialog.getWindow();
        // A transparent window background means only the layout's own drawing shows across the
        // full-screen window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.menu_private_folder);
        dialog.setCancelable(true);
        // The back button cancels the menu and runs DialogCancelListener2 with kind 2, but a touch
        // outside does not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        dialog.show();
        // These lookups depend on setContentView having set the layout above.
        TextView removeItem = (TextView) dialog.findViewById(R.id.menu_remove_private);
        TextView shareItem = (TextView) dialog.findViewById(R.id.menu_share);
        TextView infoItem = (TextView) dialog.findViewById(R.id.menu_info);
        TextView deleteItem = (TextView) dialog.findViewById(R.id.menu_delete);
        ViewUtils.applyPressedEffect(removeItem);
        ViewUtils.applyPressedEffect(shareItem);
        ViewUtils.applyPressedEffect(infoItem);
        ViewUtils.applyPressedEffect(deleteItem);
        removeItem.setOnClickListener(new RemovePrivateClickListener(adapter, this.position));
        shareItem.setOnClickListener(new SharePrivateClickListener(adapter, this.position));
        infoItem.setOnClickListener(new VideoDetailClickListener(adapter, this.position));
        deleteItem.setOnClickListener(new DeletePrivateClickListener(adapter, this.position));
        dialog.setOnCancelListener(new DialogCancelListener2(adapter, 2));
        Helpers.logAnalyticsEvent(MyApplication.instance, "Internet_dialog_dhow", "Internet_dialog_dhow");
    }

    public PrivateFolderMenuListener(PrivateVideoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
