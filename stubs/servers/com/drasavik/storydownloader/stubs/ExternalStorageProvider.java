/*
 * Resolves each document id to the file after its colon under external storage, and answers
 * queries, file opens and type lookups from that file; unlike Android's provider, it offers no way
 * to create, rename or delete a document.
 */
package com.drasavik.storydownloader.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stands in for Android's external-storage documents provider
 * (authority com.android.externalstorage.documents), which Robolectric does not have. As on a
 * device, document id "primary:<path>" is the file <external storage>/<path>; a tree granted by
 * the folder picker (ACTION_OPEN_DOCUMENT_TREE) lists its children and opens its files. The
 * status saver reads the WhatsApp statuses folder through it. (A plain ContentProvider serving the
 * DocumentsContract uris, since Robolectric calls the query form that DocumentsProvider refuses.)
 */
public class ExternalStorageProvider extends ContentProvider {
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

    /** A tree's children (…/tree/T/document/D/children) or one document (…/document/D). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String documentId = DocumentsContract.getDocumentId(uri);
        if ("children".equals(uri.getLastPathSegment())) {
            return queryChildDocuments(documentId, projection);
        }
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        if (file(documentId).exists()) {
            row(cursor, documentId);
        }
        return cursor;
    }

    Cursor queryChildDocuments(String parentDocumentId, String[] projection) {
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
        // Each file gets the type application/octet-stream and flags 0, whereas Android's provider
        // guesses the type from the extension and marks writable files as deletable and renamable.
        cursor.newRow()
                .add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, documentId)
                .add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, f.getName())
                .add(DocumentsContract.Document.COLUMN_SIZE, f.length())
                .add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, f.lastModified())
                .add(DocumentsContract.Document.COLUMN_MIME_TYPE, f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(DocumentsContract.Document.COLUMN_FLAGS, 0);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return file(DocumentsContract.getDocumentId(uri)).isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
