/*
 * Handles a click on the rename option of a finished video. It closes the adapter's rename options
 * dialog and opens a new dialog prefilled with the file name without its extension. The confirm
 * and cancel buttons are wired to their own listeners. The extension, dot included, is kept in the
 * adapter's filterText.
 */
package com.drasavik.storydownloader;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.model.VideoData;

import java.io.File;

public final class RenameFileClickListener implements View.OnClickListener {
    public final FinishedVideoAdapter adapter;

    /**
     * Index into adapter.videos, read only when the click happens, so it refers to whatever
     * element sits there at that time.
     */
    public final int position;

    @Override
    public void onClick(View view) {
        this.adapter.renameDialog.dismiss();
        AppSettings.dialogState = -1;
        File file = new File(((VideoData) this.adapter.videos.get(this.position)).getVideoFullPath());
        AlertDialog alertDialog = new AlertDialog.Builder(this.adapter.activity).create();
        View view1 = LayoutInflater.from(this.adapter.activity).inflate(R.layout.dialog_rename, null);
        alertDialog.setView(view1);
        VidAppOpenManagerClass.isShowingAppAd = true;
        AppSettings.dialogState = 1;
        // Takes the text from the last dot of the absolute path, e.g. "/v/clip.mp4" gives ".mp4";
        // the path must contain a dot, or substring(-1) throws StringIndexOutOfBoundsException.
        this.adapter.filterText = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
        EditText editText = (EditText)view1.findViewById(R.id.rename_file_text);
        String name = file.getName();
        String baseName;
        if (name == null) {
            baseName = null;
        } else {
            // A dot before the last path separator is not an extension dot
            int extensionIndex = name.lastIndexOf('.');
            // For "clip.v2.mp4", the last dot is chosen and the base name becomes "clip.v2".
            if (Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) > extensionIndex) {
                extensionIndex = -1;
            }
            baseName = extensionIndex != -1 ? name.substring(0, extensionIndex) : name;
        }
        editText.setText(baseName);
        // Puts the cursor after the prefilled text.
        editText.setSelection(editText.getText().length());
        TextView renameButton = (TextView)view1.findViewById(R.id.rename_button);
        TextView cancelButton = (TextView)view1.findViewById(R.id.cancel_dialog);
        // The confirm listener receives the adapter, the dialog view, the position, the original
        // base name and the dialog itself.
        renameButton.setOnClickListener(new RenameConfirmClickListener(this.adapter, view1, this.position, baseName, alertDialog));
        cancelButton.setOnClickListener(new DialogDismissListener(alertDialog));
        alertDialog.setOnShowListener(new RenameDialogShowListener());
        alertDialog.show();
    }

    public RenameFileClickListener(FinishedVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
