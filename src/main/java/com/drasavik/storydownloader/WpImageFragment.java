/*
 * Lists the image files in AppSettings.wpImageDirectory in a two-column staggered grid, or shows a
 * scroll view instead when there are none. onCreateView sorts the directory's files with
 * FileNameComparator and keeps the non-empty files with an image suffix. It wraps each one in a
 * VideoModel holding its path, name and formatted size, and passes the list to ImageListAdapter.
 * The list lives in a static field. When AppSettings.isRated is set, onResume removes the entry at
 * AppSettings.lastNativeIndex, notifies the adapter and calls SavedRefreshHelper.
 */
package com.drasavik.storydownloader;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drasavik.storydownloader.model.VideoModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public final class WpImageFragment extends Fragment {
    /**
     * Assigned in onCreateView, so it refers to the fragment whose view was created most recently.
     */
    public static WpImageFragment instance;
    /**
     * Static, so it outlives fragment instances; onCreateView replaces it with a new list each
     * time.
     */
    public static ArrayList videoModels = new ArrayList();
    public ImageListAdapter imageListAdapter;
    public ScrollView lay_image_empty;
    public RecyclerView rvWpImage;
    public String saveDown;
    /**
     * Uses grouping separators and at most one decimal digit, e.g. 1.5 or 1,023.
     */
    public final String sizeFormat = "#,##0.#";

    /**
     * Never returns null: before onCreateView assigns the field, it goes to the failure branch
     * instead.
     */
    public final ScrollView getLay_image_empty() {
        ScrollView scrollView = this.lay_image_empty;
        if (scrollView != null) {
            return scrollView;
        }
        Intrinsics.D("lay_image_empty");
        throw null;
    }

    public final RecyclerView getRvWpImage() {
        RecyclerView recyclerView = this.rvWpImage;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.D("rvWpImage");
        throw null;
    }

    // Formats a byte count with 1024-based units, e.g. "1.5 MB".
    public final String formatFileSize(long j) {
        final String[] strArr = {"Bytes", "KB", "MB", "GB", "TB"};
        if (j <= 0) {
            // Non-positive sizes return early, which also keeps Math.log10 away from zero and
            // negative input.
            return "0 B";
        }
        // The unit index is the floor of log base 1024 of j, e.g. j = 1536 gives about 1.06, so
        // index 1 and 1536 / 1024 = 1.5 KB.
        int log10 = (int) (Math.log10(j) / Math.log10(1024.0d));
        return new DecimalFormat(this.sizeFormat).format(j / Math.pow(1024.0d, log10)) + " " + strArr[log10];
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.h(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_wp_image, viewGroup, false);
        Intrinsics.g(inflate, "inflater.inflate(R.layou…_image, container, false)");
        instance = this;
        View findViewById = inflate.findViewById(R.id.rvWpImage);
        Intrinsics.g(findViewById, "view1.findViewById(R.id.rvWpImage)");
        this.rvWpImage = (RecyclerView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.lay_image_empty);
        Intrinsics.g(findViewById2, "view1.findViewById(R.id.lay_image_empty)");
        this.lay_image_empty = (ScrollView) findViewById2;
        // A fresh list on each view creation keeps entries from an earlier view from being listed
        // twice.
        videoModels = new ArrayList();
        File directory = AppSettings.wpImageDirectory;
        Intrinsics.g(directory, "Saved_Image_Path");
        this.saveDown = directory.getAbsolutePath();
        // When the directory is missing, the scan is skipped and only the empty view is shown.
        if (directory.exists()) {
            File[] listFiles = directory.listFiles();
            int length = listFiles.length;
            try {
                // Sorted before filtering, so the grid follows FileNameComparator order.
                Arrays.sort(listFiles, FileNameComparator.INSTANCE);
                int length2 = listFiles.length;
                for (int i = 0; i < length2; i++) {
                    // Only image files (.jpg, .png, .jpeg, gif) are listed
                    String name = listFiles[i].getName();
                    Intrinsics.g(name, "listFiles[i].name");
                    if (!StringUtils.endsWith(name, ".jpg")) {
                        String name2 = listFiles[i].getName();
                        Intrinsics.g(name2, "listFiles[i].name");
                        if (!StringUtils.endsWith(name2, ".png")) {
                            String name3 = listFiles[i].getName();
                            Intrinsics.g(name3, "listFiles[i].name");
                            if (!StringUtils.endsWith(name3, ".jpeg")) {
                                String name4 = listFiles[i].getName();
                                Intrinsics.g(name4, "listFiles[i].name");
                                if (!StringUtils.endsWith(name4, "gif")) {
                                    continue;
                                }
                            }
                        }
                    }
                    // The path is rebuilt from saveDown and the file name, which names the same
                    // file as listFiles[i].
                    String str = this.saveDown + "/" + listFiles[i].getName();
                    File file = new File(str);
                    // Zero-length files are skipped, and so are files that vanished after listing,
                    // since File.length returns 0 for them.
                    if (file.length() != 0) {
                        videoModels.add(new VideoModel(str, listFiles[i].getName(), formatFileSize(file.length())));
                    }
                }
                // The empty view shows only when no image was added.
                if (videoModels.toArray(new VideoModel[0]).length <= 0) {
                    getLay_image_empty().setVisibility(View.VISIBLE);
                } else {
                    getLay_image_empty().setVisibility(View.GONE);
                }
                this.imageListAdapter = new ImageListAdapter(getActivity(), videoModels);
                getRvWpImage().setHasFixedSize(true);
                // Two vertical columns; the item animator is cleared below, so data changes redraw
                // without animation.
                getRvWpImage().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                getRvWpImage().setNestedScrollingEnabled(false);
                getRvWpImage().setAdapter(this.imageListAdapter);
                getRvWpImage().setItemAnimator(null);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    ArrayList arrayList = videoModels;
                    Intrinsics.d(arrayList);
                    if (arrayList.size() <= 0) {
                        getLay_image_empty().setVisibility(View.VISIBLE);
                    } else {
                        getLay_image_empty().setVisibility(View.GONE);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            getLay_image_empty().setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppSettings.isRated) {
            // The flag is cleared first, so this block runs once each time isRated is set.
            AppSettings.isRated = false;
            int i = AppSettings.lastNativeIndex;
            // -1 means no index is pending; it is reset after removal so the same position is not
            // removed again on a later resume.
            if (i != -1) {
                videoModels.remove(i);
                AppSettings.lastNativeIndex = -1;
                ImageListAdapter imageListAdapter = this.imageListAdapter;
                if (imageListAdapter == null) {
                    Intrinsics.D("image_list_adapter");
                    throw null;
                }
                imageListAdapter.notifyDataSetChanged();
                // The empty view is only shown here, never hidden, because removing an entry can
                // only shrink the list.
                if (videoModels.size() == 0) {
                    getLay_image_empty().setVisibility(View.VISIBLE);
                }
            }
            // Runs whenever isRated was set, even when no index was pending.
            SavedRefreshHelper.getInstance().refresh();
        }
    }
}
