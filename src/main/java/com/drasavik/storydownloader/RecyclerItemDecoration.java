/*
 * Base item decoration whose state-taking callbacks forward to older deprecated forms without the
 * state, so a subclass may override either form; by default it gives zero offsets and draws
 * nothing.
 */
package com.drasavik.storydownloader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemDecoration {
    @Deprecated
    public void getItemOffsets(Rect rect, int itemPosition, RecyclerView recyclerView) {
        rect.set(0, 0, 0, 0);
    }

    @Deprecated
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    @Deprecated
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // The position comes from the view's layout params, which must be ViewHolderLayoutParams
        // or the cast throws ClassCastException.
        getItemOffsets(rect, ((ViewHolderLayoutParams) view.getLayoutParams()).getViewLayoutPosition(), recyclerView);
    }

    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        onDraw(canvas, recyclerView);
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        onDrawOver(canvas, recyclerView);
    }
}
