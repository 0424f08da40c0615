package com.drasavik.storydownloader;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {
    public ThemedDialogFragment() {
    }

    public ThemedDialogFragment(int i) {
        super(i);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog compatDialog = (AppCompatDialog) dialog;
            // Styles 1 to 3 all drop the title bar, and only style 3 also blocks input. Any other
            // style leaves the dialog unchanged.
            if (style != 1 && style != 2) {
                if (style != 3) {
                    return;
                }
                // not focusable and not touchable
                dialog.getWindow().addFlags(24);
            }
            compatDialog.supportRequestWindowFeature(1);
            return;
        }
        // Dialogs not built by onCreateDialog get the base class handling.
        super.setupDialog(dialog, style);
    }
}
