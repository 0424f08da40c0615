/*
 * Serves as two unrelated callbacks over one Object target, chosen by which interface method is
 * called. invoke casts target to com.applovin.exoplayer2.a.b.a and forwards it, with position,
 * index and the argument, to com.applovin.exoplayer2.a.a.y. Close_IsAds casts target to
 * ImageListAdapter and opens SavedImageActivity for one saved image. Each path needs a target of
 * the matching type, or the cast throws ClassCastException.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.SavedImageActivity;
import com.drasavik.storydownloader.model.VideoModel;

public final class SavedImageOpener implements com.applovin.exoplayer2.l.p.a, Gl_inter_ads.onAdsClose {

    public final Object target;

    public final int position;

    public final int index;

    public SavedImageOpener(int position, int index, Object target) {
        this.target = target;
        this.position = position;
        this.index = index;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.b.a eventTime = (com.applovin.exoplayer2.a.b.a) this.target;
        com.applovin.exoplayer2.a.a.y(eventTime, this.position, this.index, (com.applovin.exoplayer2.a.b) obj);
    }

    @Override // com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads.onAdsClose
    public final void Close_IsAds() {
        ImageListAdapter imageListAdapter = (ImageListAdapter) this.target;
        NullChecks.checkParameter(imageListAdapter, "this$0");
        Context context = imageListAdapter.context;
        Intent intent = new Intent(context, SavedImageActivity.class);
        intent.putExtra("position", this.position);
        // index picks the list entry whose videoFullPath is sent as "image", while position is
        // sent separately as "position".
        intent.putExtra("image", ((VideoModel) imageListAdapter.imageList.get(this.index)).videoFullPath);
        NullChecks.checkNotNull(context);
        context.startActivity(intent);
    }
}
