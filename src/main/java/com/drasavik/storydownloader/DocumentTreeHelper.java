/*
 * Wraps document-provider calls for one tree URI. The ContentResolver is fetched lazily on the
 * first query, and two fixed projections name the document columns to read. buildDocumentUri turns
 * either a document URI or a bare tree URI into a document URI under that tree.
 */
package com.drasavik.storydownloader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

public final class DocumentTreeHelper {
    public final Context context;
    public final Uri treeUri;
    /**
     * Projection holding only the document id column.
     */
    public final String[] idProjection;
    /**
     * Columns for listing documents: id, display name, size, last-modified time, MIME type and
     * flags.
     */
    public final String[] documentProjection;
    public final LazyValue contentResolver;

    public DocumentTreeHelper(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.treeUri = uri;
        this.idProjection = new String[]{"document_id"};
        this.documentProjection = new String[]{"document_id", "_display_name", "_size", "last_modified", "mime_type", "flags"};
        // The resolver is created by ContentResolverProvider on the first getValue, not here in
        // the constructor.
        this.contentResolver = new LazyValue(new ContentResolverProvider(this));
    }

    public final Cursor query(Uri uri, String[] projection) {
        // No selection or sort order is used, and the result can be null when the provider returns
        // no cursor.
        return ((ContentResolver) this.contentResolver.getValue()).query(uri, projection, null, null, null);
    }

    public final Uri buildDocumentUri(Uri uri) {
        String documentId;
        // A document URI supplies its own id. A tree URI falls back to its root document id, so
        // passing the tree itself gives the tree's root document.
        if (DocumentsContract.isDocumentUri(this.context, uri)) {
            documentId = DocumentsContract.getDocumentId(uri);
        } else {
            documentId = DocumentsContract.getTreeDocumentId(uri);
        }
        Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
        Intrinsics.checkNotNullExpressionValue(buildDocumentUriUsingTree, "buildDocumentUriUsingTre\u2026DocumentId(uri)\n        )");
        return buildDocumentUriUsingTree;
    }
}
