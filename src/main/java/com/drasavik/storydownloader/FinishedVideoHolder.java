/*
 * Binds a finished-list row by giving the holder's existing views second names.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The item_finish row of the finished list: the same views as VideoRowHolder, under the names
 * FinishedVideoAdapter binds.
 */
public class FinishedVideoHolder extends VideoRowHolder {
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView sizeText;
    public final View itemContainer;
    public final View optionsButton;

    public FinishedVideoHolder(View view) {
        super(view);
        // Each field points to the same view object as its VideoRowHolder counterpart, so changing
        // a view through either name changes the same view. These reads come after super(view),
        // the earliest point they can be made.
        this.thumbnail = this.profileImage;
        this.nameText = this.fileNameText;
        this.sizeText = this.videoSize;
        this.itemContainer = this.clickableLayout;
        this.optionsButton = this.moreButton;
    }
}
