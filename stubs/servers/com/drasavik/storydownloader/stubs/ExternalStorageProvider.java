package com.drasavik.storydownloader.stubs;

import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stands in for Android's external-storage documents provider
 * (authority com.android.externalstorage.documents), which Robolectric does not have. As on a
 * device, document id "primary:<path>" is the file <external storage>/<path>; a tree granted by
 * the folder picker (ACTION_OPEN_DOCUMENT_TREE) lists its children and opens its files. The
 * status saver reads the WhatsApp statuses folder through it.
 */
public class ExternalStorageProvider extends DocumentsProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    /** Registers the stand-in for the running Robolectric application. */
    public static void register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
    }

    static File file(String documentId) {
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{DocumentsContract.Root.COLUMN_ROOT_ID});
        cursor.newRow().add(DocumentsContract.Root.COLUMN_ROOT_ID, "primary").add(DocumentsContract.Root.COLUMN_DOCUMENT_ID, "primary:");
        return cursor;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        if (!file(documentId).exists()) {
            throw new FileNotFoundException(documentId);
        }
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        row(cursor, documentId);
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        File[] children = file(parentDocumentId).listFiles();
        String prefix = parentDocumentId.endsWith("/") || parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/";
        for (int i = 0; children != null && i < children.length; i++) {
            row(cursor, prefix + children[i].getName());
        }
        return cursor;
    }

    static void row(MatrixCursor cursor, String documentId) {
        File f = file(documentId);
        cursor.newRow()
                .add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, documentId)
                .add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, f.getName())
                .add(DocumentsContract.Document.COLUMN_SIZE, f.length())
                .add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, f.lastModified())
                .add(DocumentsContract.Document.COLUMN_MIME_TYPE, f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(DocumentsContract.Document.COLUMN_FLAGS, 0);
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        String parent = parentDocumentId.endsWith("/") || parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/";
        return documentId.startsWith(parent);
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
    }
}
