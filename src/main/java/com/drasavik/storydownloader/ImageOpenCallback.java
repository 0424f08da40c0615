/*
 * One callback object serves three interfaces, holding an owner, a model and a position whose real
 * types depend on which method is called. execute treats them as an Uploader and a
 * TransportContext; invoke treats them as player analytics objects; Close_IsAds treats them as a
 * StatusImageAdapter and an ImageModel. Calling a method the object was not built for throws
 * ClassCastException. After an ad closes, Close_IsAds opens WpImageDisplayActivity for the chosen
 * status image.
 */
package com.drasavik.storydownloader;

import android.content.Intent;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.WpImageDisplayActivity;
import com.drasavik.storydownloader.model.ImageModel;

public final class ImageOpenCallback implements com.applovin.exoplayer2.l.p.a, SynchronizationGuard.CriticalSection,
        Gl_inter_ads.onAdsClose {
    public final Object owner;
    public final Object model;
    public final int position;

    /**
     * Untyped form for the execute and invoke paths; its argument order differs from the adapter
     * constructor.
     */
    public ImageOpenCallback(int position, Object owner, Object model) {
        this.owner = owner;
        this.model = model;
        this.position = position;
    }

    /**
     * Typed form for the ad-close path, so the casts in Close_IsAds hold.
     */
    public ImageOpenCallback(StatusImageAdapter owner, int position, ImageModel model) {
        this.owner = owner;
        this.position = position;
        this.model = model;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Works only when owner is an Uploader and model a TransportContext.
        return Uploader.h((Uploader) this.owner, (TransportContext) this.model, this.position);
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        // obj and both stored values must be of the cast types, or a ClassCastException is thrown.
        com.applovin.exoplayer2.a.a.e0((com.applovin.exoplayer2.a.b.a) this.owner, (com.applovin.exoplayer2.ab) this.model, this.position, (com.applovin.exoplayer2.a.b) obj);
    }

    @Override // com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads.onAdsClose
    public final void Close_IsAds() {
            // Holds only when built with the adapter constructor.
            StatusImageAdapter adapter = (StatusImageAdapter) this.owner;
            ImageModel imageModel = (ImageModel) this.model;
            i90.h(adapter, "this$0");
            i90.h(imageModel, "$modelStatus");
            // The image screen opens only from this ad-close callback, so it always follows the
            // ad.
            Intent intent = new Intent(adapter.acontext, WpImageDisplayActivity.class);
            intent.putExtra("positionnn", this.position);
            intent.putExtra("image", imageModel.getFull_path());
            // Concatenating with an empty string stores the type as a String extra whatever its
            // declared type.
            intent.putExtra("type", "" + imageModel.getType());
            // atype is always the string 1 on this path.
            intent.putExtra("atype", "1");
            adapter.acontext.startActivity(intent);
    }
}
