/*
 * Drives both halves of the WhatsApp status access request: the dialog button builds and launches
 * the folder picker, and the launcher's result comes back to onTreePicked. Both halves write to
 * the same fragment, first statusDocUri for the picker's start point and later statusUri with the
 * picked tree. The fragment must therefore supply whatsappStatusDir and permissionLauncher before
 * the click.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.activity.result.ActivityResult;

/**
 * OK in BrowserFragment's WhatsApp permission dialog: opens the system folder picker on the
 * statuses folder the fragment names. The picked tree comes back to onTreePicked (through the
 * fragment's permissionLauncher), is kept readable and stored in prefs as "wa_path1", and the
 * status saver opens.
 */
public final class PermissionOkListener implements View.OnClickListener {
    public final BrowserFragment fragment;
    public final Dialog dialog;

    public PermissionOkListener(BrowserFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Builds a document URI in the external storage provider from the folder id the fragment
        // holds.
        fragment.statusDocUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", fragment.whatsappStatusDir);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // EXTRA_INITIAL_URI is honoured only from API 26, so older systems open the picker at its
        // own default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, fragment.statusDocUri);
        }
        // Asks for read access that can be kept, which the persistable grant in onTreePicked
        // needs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        fragment.permissionLauncher.launch(intent);
    }

    /**
     * The folder picker's answer; without a folder the refusal toast shows.
     */
    public static void onTreePicked(BrowserFragment fragment, ActivityResult result) {
        Context context = fragment.requireContext();
        // A cancel, a missing intent or a missing URI all end with the same toast, and nothing is
        // stored.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            AppSettings.showToast(context, context.getResources().getString(R.string.toast_perm_re_wp));
            return;
        }
        Uri treeUri = result.getData().getData();
        // Keeping the grant lets the stored URI still be read after the app restarts. It comes
        // before the pref write, so a path is stored only once access is held.
        context.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.statusUri = treeUri;
        // The prefs file is named after the package and is private to the app.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("wa_path1", treeUri.toString()).apply();
        fragment.openWhatsApp();
    }
}
