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

    public final int position;

    @Override
    public void onClick(View view) {
        this.adapter.renameDialog.dismiss();
        AppSettings.dialogState = -1;
        File file = new File(((VideoData) this.adapter.videos.get(this.position)).getVideoFullPath());
        String s = ((VideoData) this.adapter.videos.get(this.position)).getId();
        int i = this.position;
        AlertDialog alertDialog = new AlertDialog.Builder(this.adapter.activity).create();
        View view1 = LayoutInflater.from(this.adapter.activity).inflate(R.layout.dialog_rename, null);
        alertDialog.setView(view1);
        VidAppOpenManagerClass.isShowingAppAd = true;
        file.getAbsolutePath();
        String s1 = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
        AppSettings.dialogState = 1;
        String[] arrayOfString = s1.split("\\.");
        this.adapter.filterText = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
        EditText editText = (EditText)view1.findViewById(R.id.rename_file_text);
        String name = file.getName();
        String baseName;
        if (name == null) {
            baseName = null;
        } else {
            // A dot before the last path separator is not an extension dot
            int extensionIndex = name.lastIndexOf('.');
            if (Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) > extensionIndex) {
                extensionIndex = -1;
            }
            baseName = extensionIndex != -1 ? name.substring(0, extensionIndex) : name;
        }
        editText.setText(baseName);
        editText.setSelection(editText.getText().length());
        TextView textView1 = (TextView)view1.findViewById(R.id.rename_button);
        TextView textView2 = (TextView)view1.findViewById(R.id.cancel_dialog);
        textView1.setOnClickListener(new RenameConfirmClickListener(this.adapter, view1, i, baseName, alertDialog));
        textView2.setOnClickListener(new DismissDialogClickListener(alertDialog));
        alertDialog.setOnShowListener(new RenameDialogShowListener());
        alertDialog.show();
    }

    public RenameFileClickListener(FinishedVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
