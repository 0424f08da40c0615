/*
 * Forwards an AdMob paid-event callback to one of two VidAdmob handlers, chosen by the kind fixed
 * at construction.
 */
package com.drasavik.storydownloader.ADs.aproClass.admobClass;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdmobPaidEventDispatcher implements OnPaidEventListener {
    public final int kind;
    /**
     * target and payload are untyped and only cast inside onPaidEvent, so a pair that does not
     * match the kind throws ClassCastException when the event fires, not when the dispatcher is
     * built.
     */
    public final Object target;
    public final Object payload;

    public AdmobPaidEventDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // kind 0: banner listener with its AdView; otherwise: context with the ad unit id
        switch (this.kind) {
            case 0:
                VidAdmob.BannerListener.handleBannerPaidEvent((VidAdmob.BannerListener) this.target, (AdView) this.payload, adValue);
                break;
            // Every nonzero kind takes this path, not only 1.
            default:
                VidAdmob.trackPaidEvent((Context) this.target, (String) this.payload, adValue);
                break;
        }
    }
}
