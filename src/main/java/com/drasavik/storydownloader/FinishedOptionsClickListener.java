/*
 * Opens the full-screen options dialog for one finished video and connects each menu item to its
 * action. The dialog is saved in adapter.renameDialog so the item listeners can close it, and each
 * new tap replaces the saved dialog.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

/**
 * The ⋮ of a finished video: the options dialog (menu_finish), kept in adapter.renameDialog.
 */
public final class FinishedOptionsClickListener implements View.OnClickListener {
    public final FinishedVideoAdapter adapter;
    public final int position;

    public FinishedOptionsClickListener(FinishedVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        VidAppOpenManagerClass.isShowingAppAd = true;
        Dialog dialog = new Dialog(this.adapter.activity);
        this.adapter.renameDialog = dialog;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.menu_finish);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        // Cancelling with the back key or a tap outside runs DialogCancelListener2 with kind 3,
        // and none of the item actions.
        dialog.setOnCancelListener(new DialogCancelListener2(this.adapter, 3));
        // Kinds 0 to 3 match the cases in FinishedMenuClickListener: share, delete, move to the
        // private folder, and details. Rename has its own listener. Every item uses the position
        // from this tap.
        dialog.findViewById(R.id.menu_share).setOnClickListener(new FinishedMenuClickListener(this.adapter, this.position, 0));
        dialog.findViewById(R.id.menu_delete).setOnClickListener(new FinishedMenuClickListener(this.adapter, this.position, 1));
        dialog.findViewById(R.id.menu_rename).setOnClickListener(new RenameFileClickListener(this.adapter, this.position));
        dialog.findViewById(R.id.menu_move_private).setOnClickListener(new FinishedMenuClickListener(this.adapter, this.position, 2));
        dialog.findViewById(R.id.menu_info).setOnClickListener(new FinishedMenuClickListener(this.adapter, this.position, 3));
        dialog.show();
    }
}
