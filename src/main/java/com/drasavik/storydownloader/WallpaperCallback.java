/*
 * Handles the two Retrofit calls that load a page of wallpapers into WallpaperFragment. A type-0
 * callback takes the token reply, builds a Bearer header and enqueues the image-list request with
 * a new type-1 callback carrying the same append flag; any other type takes that list and feeds it
 * to the fragment's adapter. Both stages read and write the fragment's fields (isLoading,
 * pageIndex, pageCount, isLastPage, its views and loadingDialog) and the static wallpapers list.
 * Failed calls, a non-200 token reply and a null list body all end in loadFailed.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.view.View;

import com.drasavik.storydownloader.retrifit.APIInterface;
import com.drasavik.storydownloader.retrifit.Token;
import com.drasavik.storydownloader.retrifit.WallpaperList;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WallpaperCallback<T> implements Callback<T> {
    // 0: token request, which then loads the image list; otherwise: image list request
    public final int callbackType;
    /**
     * Fragment whose fields and views this callback updates when the call completes.
     */
    public final WallpaperFragment fragment;
    /**
     * When true, a page replaces the adapter's items and a failure shows the no-internet text;
     * when false, a page goes after the existing items and a failure steps pageIndex back.
     */
    public final boolean append;

    public WallpaperCallback(WallpaperFragment wallpaperFragment, boolean append, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = wallpaperFragment;
        this.append = append;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.callbackType) {
            // A failed token call ends the load without cancelling the call.
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                loadFailed();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                // Only the image-list call is cancelled on failure.
                call.cancel();
                loadFailed();
                return;
        }
    }

    /**
     * A failed token or image-list request ends the loading: isLoading is cleared, a next page
     * is asked for again on the next scroll, the spinners and the dialog go, and a first page
     * that did not come shows the no-internet text.
     */
    private void loadFailed() {
        WallpaperFragment wallpaperFragment = this.fragment;
        wallpaperFragment.isLoading = false;
        // Stepping back lets the same index be requested again, e.g. a failed load with pageIndex
        // 3 leaves it at 2.
        if (!this.append) {
            wallpaperFragment.pageIndex--;
        } else {
            wallpaperFragment.tv_nodata.setText(R.string.no_internet);
            wallpaperFragment.tv_nodata.setVisibility(View.VISIBLE);
        }
        wallpaperFragment.progressBar1.setVisibility(View.GONE);
        wallpaperFragment.progrss_anim_lotie1.setVisibility(View.GONE);
        Dialog dialog = wallpaperFragment.loadingDialog;
        // The dialog may never have been made or may already be closed, so both are checked before
        // dismiss.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int callbackType = this.callbackType;
        boolean append = this.append;
        WallpaperFragment wallpaperFragment = this.fragment;
        switch (callbackType) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Any status other than 200 ends here as a failed load: no list request is sent.
                if (response.code() == 200) {
                    Token token = (Token) response.body();
                    Intrinsics.checkNotNull(token);
                    // The token becomes an authorization value, e.g. token abc gives "Bearer abc".
                    String authHeader = "Bearer " + token.token;
                    String catId = wallpaperFragment.category;
                    // A null category throws before any list request is built.
                    if (catId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cat_ID");
                        throw null;
                    }
                    String category = "0";
                    APIInterface apiInterface;
                    // Either branch sends a category equal to the fragment's value; both need
                    // apiInterface set first.
                    if (Intrinsics.areEqual(catId, "0")) {
                        apiInterface = wallpaperFragment.apiInterface;
                        if (apiInterface == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apiInterface");
                            throw null;
                        }
                    } else {
                        apiInterface = wallpaperFragment.apiInterface;
                        if (apiInterface == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apiInterface");
                            throw null;
                        }
                        category = wallpaperFragment.category;
                        if (category == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cat_ID");
                            throw null;
                        }
                    }
                    // The page number is sent as the decimal text of pageIndex, e.g. 2 becomes
                    // "2".
                    Call imagelist = apiInterface.getImagelist(authHeader, category, String.valueOf(wallpaperFragment.pageIndex));
                    // The follow-up callback keeps this append flag, so the list stage places
                    // items and handles failure the same way.
                    imagelist.enqueue(new WallpaperCallback(wallpaperFragment, append, 1));
                } else {
                    loadFailed();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                WallpaperList wallpaperPage = (WallpaperList) response.body();
                // The status code is not checked here. A null body (a non-2xx response) ends as a
                // failed load.
                if (response.body() != null) {
                    Intrinsics.checkNotNull(wallpaperPage);
                    Integer recordsPerPage = wallpaperPage.recordsPage;
                    Integer totalPages = wallpaperPage.totalPages;
                    // pageCount takes totalPages even when the page turns out empty.
                    wallpaperFragment.pageCount = totalPages;
                    List pageWallpapers = wallpaperPage.data;
                    Intrinsics.checkNotNullExpressionValue(pageWallpapers, "videoList.data");
                    // The page goes into the static field, shared by every fragment instance, and
                    // that same list is what the adapter gets below.
                    WallpaperFragment.wallpapers = pageWallpapers;
                    Intrinsics.checkNotNullExpressionValue(recordsPerPage, "text");
                    wallpaperFragment.recordsPage = recordsPerPage;
                    // pendingItems gets this page's items before the shuffle below reorders the
                    // page.
                    wallpaperFragment.pendingItems.addAll(WallpaperFragment.wallpapers);
                    // An empty page only shows the no-data text; isLoading, the spinners and the
                    // dialog are left as they were.
                    if (WallpaperFragment.wallpapers.isEmpty()) {
                        View view = wallpaperFragment.tv_nodata;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_nodata");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                    } else {
                        // The shuffled page becomes the adapter's whole list, so earlier items are
                        // dropped and the full list redraws.
                        if (append) {
                            Collections.shuffle(WallpaperFragment.wallpapers);
                            WallpaperAdapter adapter = wallpaperFragment.getAdapter();
                            List shuffledPage = WallpaperFragment.wallpapers;
                            Intrinsics.checkNotNullParameter(shuffledPage, "list");
                            adapter.items = shuffledPage;
                            adapter.notifyDataSetChanged();
                        } else {
                            // The page is added after existing items, e.g. 20 shown plus 10 new
                            // notifies an insert of 10 at position 20.
                            Collections.shuffle(WallpaperFragment.wallpapers);
                            WallpaperAdapter adapter2 = wallpaperFragment.getAdapter();
                            List shuffledPage = WallpaperFragment.wallpapers;
                            Intrinsics.checkNotNullParameter(shuffledPage, "newList");
                            int size = adapter2.items.size();
                            adapter2.items.addAll(shuffledPage);
                            adapter2.notifyItemRangeInserted(size, shuffledPage.size());
                        }
                        // Cleared only after the adapter holds the new items, so a scroll can ask
                        // for the next page.
                        wallpaperFragment.isLoading = false;
                        // isLastPage is true only when totalPages is known and pageIndex equals
                        // it, e.g. page 5 of 5; a null totalPages counts as not last.
                        boolean lastPage = true;
                        if (totalPages == null || wallpaperFragment.pageIndex != totalPages.intValue()) {
                            lastPage = false;
                        }
                        wallpaperFragment.isLastPage = lastPage;
                        View view2 = wallpaperFragment.tv_nodata;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_nodata");
                            throw null;
                        }
                        view2.setVisibility(View.GONE);
                        View view3 = wallpaperFragment.progressBar1;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar1");
                            throw null;
                        }
                        view3.setVisibility(View.GONE);
                        View view4 = wallpaperFragment.progrss_anim_lotie1;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progrss_anim_lotie1");
                            throw null;
                        }
                        view4.setVisibility(View.GONE);
                        if (totalPages != null && wallpaperFragment.pageIndex == totalPages.intValue()) {
                            wallpaperFragment.isLastPage = true;
                        }
                        Dialog dialog = wallpaperFragment.loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = wallpaperFragment.loadingDialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                        }
                    }
                } else {
                    loadFailed();
                }
                return;
        }
    }
}
