/*
 * onCreateView lists the folder's image files, stores the list both in WpImageStore.data and in
 * the static images, and hands that same list to the adapter in a two-column staggered grid.
 * listStatuses is shared with WsVideoFragment: it takes the granted tree Uri and name endings, and
 * returns ImageModel rows tagged with the given type. instance points at the latest fragment whose
 * view was created.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drasavik.storydownloader.activityy.WhatsAppActivity;
import com.drasavik.storydownloader.model.ImageModel;

import java.io.File;
import java.util.ArrayList;

/**
 * The Image page of WhatsAppActivity: the status images of the granted statuses folder
 * (WhatsAppActivity.savedWaPathUri), shown by StatusImageAdapter; the empty view when there are none.
 */
public final class WsImageFragment extends Fragment {
    public static WsImageFragment instance;
    public static ArrayList images = new ArrayList();
    public RecyclerView recyclerView;
    public ScrollView emptyView;
    public StatusImageAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wp_image, container, false);
        instance = this;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvWpImage);
        this.emptyView = (ScrollView) view.findViewById(R.id.lay_image_empty);
        // Type 0 marks image rows. Endings are matched against the lower-cased name, so IMG.JPG
        // also counts.
        WpImageStore.data = listStatuses(getActivity(), WhatsAppActivity.savedWaPathUri, 0, ".jpg", ".jpeg", ".png");
        // images and WpImageStore.data are one list object, so WpImageDisplayActivity pages
        // through exactly what the grid shows.
        images = WpImageStore.data;
        this.emptyView.setVisibility(images.size() > 0 ? View.GONE : View.VISIBLE);
        this.adapter = new StatusImageAdapter(getActivity(), getActivity(), images);
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    /**
     * The files of the statuses folder whose names end with one of the endings. From Android 11
     * the folder is read through the granted document tree and each full_path is a document Uri;
     * below, the tree's "primary:" path is read as a folder of the external storage.
     */
    public static ArrayList<ImageModel> listStatuses(Context context, Uri treeUri, int type, String... endings) {
        ArrayList<ImageModel> list = new ArrayList<>();
        // With no folder granted yet the list is empty, which shows the empty view.
        if (treeUri == null) {
            return list;
        }
        String treeId = DocumentsContract.getTreeDocumentId(treeUri);
        if (Build.VERSION.SDK_INT < 30) {
            // The part after the first colon is the folder path, so "primary:DCIM/Status" becomes
            // DCIM/Status under external storage; an id with no colon is used whole.
            File[] files = new File(Environment.getExternalStorageDirectory(), treeId.substring(treeId.indexOf(':') + 1)).listFiles();
            // listFiles returns null for a missing or unreadable folder, which ends the loop with
            // nothing added.
            for (int i = 0; files != null && i < files.length; i++) {
                if (StringUtils.endsWithAny(files[i].getName().toLowerCase(), endings)) {
                    list.add(new ImageModel(files[i].getName(), files[i].getAbsolutePath(), type));
                }
            }
            return list;
        }
        // Queries the children of the tree's root document, one level deep, reading document_id
        // and _display_name.
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, treeId);
        try (Cursor cursor = context.getContentResolver().query(children, new String[]{"document_id", "_display_name"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 1 is _display_name and column 0 is document_id, in the order of the
                // projection above.
                String name = cursor.getString(1);
                if (StringUtils.endsWithAny(name.toLowerCase(), endings)) {
                    // full_path is a document Uri under the granted tree, so it is opened through
                    // the content resolver, not as a file.
                    list.add(new ImageModel(name, DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString(), type));
                }
            }
        } catch (Exception e) {
            // Any exception from the query or a row is printed, and the rows gathered until then
            // are returned.
            e.printStackTrace();
        }
        return list;
    }
}
