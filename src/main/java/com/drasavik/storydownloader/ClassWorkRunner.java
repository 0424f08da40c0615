/*
 * Runs one of many small deferred actions against a target object, with the action picked by the
 * kind code given at construction. The target's runtime type must match what that kind casts it
 * to. Callers build an instance with a target and a kind and hand it to whatever runs Runnables,
 * and run then does that single action and returns. The actions include refreshing a menu,
 * dispatching back presses, recreating an activity (with reflective hooks on older Android
 * versions), delivering a Lottie result, and showing or hiding ad containers based on the status
 * fragments' media lists.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.drasavik.storydownloader.activityy.SavedActivity;
import com.drasavik.storydownloader.activityy.SavedImageActivity;
import com.drasavik.storydownloader.activityy.WhatsAppActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public final class ClassWorkRunner implements Runnable {
    /**
     * Selects the branch in run. Values 5, 6 and 12 to 15, like any other unlisted value, fall to
     * the default branch, which treats the target as a WhatsAppActivity.
     */
    public final int kind;
    /**
     * Object the chosen action works on; a type that does not match the kind makes run throw
     * ClassCastException.
     */
    public final Object target;

    public ClassWorkRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((androidx.activity.ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                LifecycleDialog.callSuperOnBackPressed((LifecycleDialog) this.target);
                return;
            case 2:
                ((androidx.activity.OnBackPressedDispatcher) this.target).onBackPressed();
                return;
            case 3: {
                Activity activity = (Activity) this.target;
                // Recreation is skipped entirely for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean success = true;
                    // API 28 and newer recreate directly; older versions first try a path through
                    // the hooks held by ActivityRecreator.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the relaunch goes through relaunchMethod, so that
                        // method must have been found; other older versions call recreate while
                        // the callbacks are registered.
                        boolean isOreo = sdk == 26 || sdk == 27;
                        Method relaunchMethod = ActivityRecreator.relaunchMethod;
                        // Stays false unless the hooked path completes, which leaves the plain
                        // recreate at the end as the fallback.
                        success = false;
                        // The hooked path also needs at least one of the two stop methods to be
                        // present, otherwise control goes straight to the plain recreate.
                        if ((!isOreo || relaunchMethod != null)
                                && (ActivityRecreator.performStopFallbackMethod != null || ActivityRecreator.performStopMethod != null)) {
                            Object token = null;
                            Object activityThread = null;
                            Application application = null;
                            RecreationCallbacks callbacks = null;
                            boolean registered = false;
                            try {
                                // A null token or activity thread leaves registered false, so no
                                // callbacks are attached and nothing is posted.
                                token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        application = activity.getApplication();
                                        callbacks = new RecreationCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        // Set only after registration succeeded, so the posts
                                        // below run only when callbacks were actually attached.
                                        registered = true;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                            if (registered) {
                                Handler handler = ActivityRecreator.mainHandler;
                                try {
                                    // Queued on the main handler before the relaunch, pairing the
                                    // callbacks with the activity's token.
                                    handler.post(new PairRunnable(callbacks, token, 2));
                                    try {
                                        if (isOreo) {
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Posted in finally, so the application and callbacks pair
                                        // is queued even when the relaunch call throws.
                                        handler.post(new PairRunnable(application, callbacks, 3));
                                    }
                                    // Reached only when posting and relaunching both finished
                                    // without throwing; any throwable leaves success false.
                                    success = true;
                                } catch (Throwable ignored) {
                                    // falls back to a plain recreate below
                                }
                            }
                        }
                    }
                    // Covers every case where the hooked path was unavailable, did not register,
                    // or threw.
                    if (!success) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 4:
                PagerHolder pagerHolder = (PagerHolder) this.target;
                // Clears the flag and notifies while holding the holder's lock, so code
                // synchronizing on that lock sees both as one step.
                synchronized (pagerHolder.lock) {
                    pagerHolder.scheduled = false;
                    pagerHolder.listener.onChanged();
                }
                return;
            case 7:
                LottieTarget lottieTarget = (LottieTarget) this.target;
                com.airbnb.lottie.LottieResult lottieValue = lottieTarget.result;
                // When no result is stored, nothing is delivered.
                if (lottieValue != null) {
                    Object obj3 = lottieValue.getValue();
                    // A non-null value takes priority, and the exception is only read when the
                    // value is null.
                    if (obj3 != null) {
                        lottieTarget.notifySuccess(obj3);
                        return;
                    }
                    Throwable th = lottieValue.getException();
                    synchronized (lottieTarget) {
                        // Iterates a copy so that a listener which changes failureListeners does
                        // not disturb the loop. With no listeners, the error is only logged as a
                        // warning.
                        ArrayList arrayList = new ArrayList(lottieTarget.failureListeners);
                        if (arrayList.isEmpty()) {
                            com.airbnb.lottie.utils.Logger.warning("Lottie encountered an error but no failure listener was added:", th);
                            return;
                        }
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((LottieListener) it.next()).onResult(th);
                        }
                        return;
                    }
                }
                return;
            case 8:
                com.applovin.exoplayer2.a.a.b0((com.applovin.exoplayer2.a.a) this.target);
                return;
            case 9:
                com.applovin.exoplayer2.m.a.i.a((com.applovin.exoplayer2.m.a.i) this.target);
                return;
            case 10:
                com.applovin.exoplayer2.ui.d.a((com.applovin.exoplayer2.ui.d) this.target);
                return;
            case 11:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
            case 16:
                LoadingHolder loadingHolder = (LoadingHolder) this.target;
                loadingHolder.setLoading(false);
                return;
            case 17:
                SavedActivity savedActivity = (SavedActivity) this.target;
                NullChecks.checkParameter(savedActivity, "this$0");
                WsVideoFragment wsVideoFragment = WsVideoFragment.instance;
                // Both fragment instances must already be set, or throwUninitialized raises an
                // error naming the missing one.
                if (wsVideoFragment == null) {
                    NullChecks.throwUninitialized("wsVideofrg");
                    throw null;
                }
                if (wsVideoFragment == null) {
                    NullChecks.throwUninitialized("wsVideofrg");
                    throw null;
                }
                // The ad container is visible when there is at least one video or at least one
                // image, and gone when both lists are empty. For example, 0 videos and 3 images
                // gives VISIBLE, and 0 and 0 gives GONE.
                if (wsVideoFragment.videos.size() <= 0) {
                    if (WsImageFragment.instance == null) {
                        NullChecks.throwUninitialized("wsImagefrg");
                        throw null;
                    }
                    if (WsImageFragment.images.size() <= 0) {
                        View view = savedActivity.adContainer;
                        NullChecks.checkNotNull(view);
                        view.setVisibility(View.GONE);
                        return;
                    }
                    View view2 = savedActivity.adContainer;
                    NullChecks.checkNotNull(view2);
                    view2.setVisibility(View.VISIBLE);
                    return;
                }
                View view3 = savedActivity.adContainer;
                NullChecks.checkNotNull(view3);
                view3.setVisibility(View.VISIBLE);
                return;
            case 18:
                SavedImageActivity savedImageActivity = (SavedImageActivity) this.target;
                NullChecks.checkParameter(savedImageActivity, "this$0");
                // Flags saved media as needing a refresh and shows the deletion toast before the
                // pager adapter refreshes.
                AppSettings.refreshNeeded = true;
                AppSettings.showToast(savedImageActivity, savedImageActivity.getResources().getString(R.string.toast_delte));
                ImagePagerAdapter wallpaperPagerAdapter = savedImageActivity.adapter;
                if (wallpaperPagerAdapter == null) {
                    NullChecks.throwUninitialized("mViewPagerAdapter");
                    throw null;
                }
                wallpaperPagerAdapter.refresh();
                // If the deletion left no media, the saved-media screen re-evaluates its ad
                // container; this needs SavedActivity.instance to be set.
                if (savedImageActivity.mediaList.size() == 0) {
                    SavedActivity savedActivity2 = SavedActivity.instance;
                    if (savedActivity2 == null) {
                        NullChecks.throwUninitialized("savedActivity");
                        throw null;
                    }
                    savedActivity2.updateAdVisibility();
                }
                // The viewer is finished whether or not any media remains.
                savedImageActivity.finish();
                return;
            default:
                // Same visibility rule as case 17, applied to the WhatsApp screen's ad container.
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                NullChecks.checkParameter(whatsAppActivity, "this$0");
                WsVideoFragment wpVideoFragment = WsVideoFragment.instance;
                if (wpVideoFragment == null) {
                    NullChecks.throwUninitialized("wpVideofrg");
                    throw null;
                }
                if (wpVideoFragment == null) {
                    NullChecks.throwUninitialized("wpVideofrg");
                    throw null;
                }
                if (wpVideoFragment.videos.size() <= 0) {
                    if (WsImageFragment.instance == null) {
                        NullChecks.throwUninitialized("wpImagefrg");
                        throw null;
                    }
                    if (WsImageFragment.images.size() <= 0) {
                        View view4 = whatsAppActivity.adContainer;
                        NullChecks.checkNotNull(view4);
                        view4.setVisibility(View.GONE);
                        return;
                    }
                    View view5 = whatsAppActivity.adContainer;
                    NullChecks.checkNotNull(view5);
                    view5.setVisibility(View.VISIBLE);
                    return;
                }
                View view6 = whatsAppActivity.adContainer;
                NullChecks.checkNotNull(view6);
                view6.setVisibility(View.VISIBLE);
                return;
        }
    }
}
