/*
 * Routes a click to one of three actions chosen by kind, and the three stored objects are cast
 * differently for each kind. Kind 0 treats them as a preferences editor, a context and a rating
 * dialog. Kind 1 treats them as a SavedImageActivity, a progress dialog and a file path, and any
 * other kind as a WallpaperImageActivity, a progress dialog and a file path. Each branch does its
 * immediate UI work on the click, then posts the rest as a Runnable on a new Handler after 300 or
 * 200 ms. Callers must pass objects in the order their kind expects, or the casts throw
 * ClassCastException.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.activityy.SavedImageActivity;
import com.drasavik.storydownloader.activityy.WallpaperImageActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj3;
                Context context = (Context) obj2;
                Dialog dialog = (Dialog) obj;
                NullChecks.checkParameterNotNull(context, "$context");
                NullChecks.checkParameterNotNull(dialog, "$dialog");

                // Kind 0 needs AppUtils.ratingPreferences to be set before the click; if it is
                // null, the uninitialized-property check ends the click before anything is
                // written.
                SharedPreferences sharedPreferences = AppUtils.ratingPreferences;
                if (sharedPreferences == null) {
                    NullChecks.throwUninitializedProperty("sharedPreferences");
                    throw null;
                }
                // Reads the stored count with a default of 0 and adds one, so the first rating
                // writes 1.
                int ratingCount = sharedPreferences.getInt("rating_vid_pf", 0) + 1;

                VidAppOpenManagerClass.isShowingAppAd = true;

                // The new count goes through the passed editor rather than through
                // ratingPreferences, and apply saves it asynchronously.
                editor.putInt("rating_vid_pf", ratingCount);
                editor.apply();
                AppSettings.adsReady = true;

                // Only ratings strictly above 3.0 take the good-rating path. For example, 4.0
                // leaves the dialog open and posts action 0, while 3.0 dismisses the dialog now
                // and posts action 1.
                if (AppUtils.defaultRating > 3.0d) {
                    // A failing toast is only logged, so the delayed action below is still posted.
                    try {
                        Toast.makeText(context, "Thanks for Good Rating..", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler().postDelayed(new RatingDialogAction(dialog, context, 0), 300L);
                    return;
                }
                try {
                    Toast.makeText(context, "Thanks for Rating..", Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                dialog.dismiss();
                new Handler().postDelayed(new RatingDialogAction(dialog, context, 1), 300L);
                return;
            case 1:
                SavedImageActivity savedImageActivity = (SavedImageActivity) obj3;
                ProgressDialog progressDialog = (ProgressDialog) obj2;
                String str = (String) obj;
                NullChecks.checkParameterNotNull(savedImageActivity, "this$0");
                NullChecks.checkParameterNotNull(progressDialog, "$progressDialog");
                // The wallpaper choice dialog closes first, and the progress dialog appears only
                // if the activity is not finishing.
                savedImageActivity.getWallpaperDialog().dismiss();
                if (!savedImageActivity.isFinishing()) {
                    progressDialog.show();
                }
                // displayMode values 1, 2 and 3 map to setter modes 0, 1 and 2. Any other value
                // returns with the progress dialog left showing.
                int i4 = savedImageActivity.displayMode;
                if (i4 == 1) {
                    new Handler().postDelayed(new SavedImageWallpaperSetter(savedImageActivity, str, progressDialog, 0), 200L);
                    return;
                } else if (i4 == 2) {
                    new Handler().postDelayed(new SavedImageWallpaperSetter(savedImageActivity, str, progressDialog, 1), 200L);
                    return;
                } else if (i4 != 3) {
                    return;
                } else {
                    new Handler().postDelayed(new SavedImageWallpaperSetter(savedImageActivity, str, progressDialog, 2), 200L);
                    return;
                }
            default:
                WallpaperImageActivity wallpaperImageActivity = (WallpaperImageActivity) obj3;
                ProgressDialog progressDialog2 = (ProgressDialog) obj2;
                String str2 = (String) obj;
                NullChecks.checkParameterNotNull(wallpaperImageActivity, "this$0");
                NullChecks.checkParameterNotNull(progressDialog2, "$progressDialog");
                // Unlike kind 1, this branch checks the file path for null before using it.
                NullChecks.checkParameterNotNull(str2, "$file_pathh");
                Dialog dialog2 = wallpaperImageActivity.optionsDialog;
                // optionsDialog must already exist when this kind is clicked.
                NullChecks.checkNotNull(dialog2);
                dialog2.dismiss();
                if (!wallpaperImageActivity.isFinishing()) {
                    progressDialog2.show();
                }
                // wallpaperTarget maps the same way as displayMode: 1, 2 and 3 become setter modes
                // 0, 1 and 2.
                int i6 = wallpaperImageActivity.wallpaperTarget;
                if (i6 == 1) {
                    new Handler().postDelayed(new WallpaperSetter(wallpaperImageActivity, str2, progressDialog2, 0), 200L);
                    return;
                } else if (i6 == 2) {
                    new Handler().postDelayed(new WallpaperSetter(wallpaperImageActivity, str2, progressDialog2, 1), 200L);
                    return;
                } else if (i6 != 3) {
                    return;
                } else {
                    new Handler().postDelayed(new WallpaperSetter(wallpaperImageActivity, str2, progressDialog2, 2), 200L);
                    return;
                }
        }
    }

    /**
     * Argument order fixes each field's role: obj becomes target, obj2 becomes second and obj3
     * becomes third.
     */
    public ClickDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
