package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.drasavik.storydownloader.activityy.SavedActivity;
import com.drasavik.storydownloader.activityy.SavedImageActivity;
import com.drasavik.storydownloader.activityy.WhatsAppActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs one deferred action chosen by kind on target. Each kind casts target to a different type,
 * so kind and target must be paired when the runner is built, or run throws ClassCastException.
 * Any kind without its own case falls to the default branch, which expects a WhatsAppActivity.
 */
public final class ClassWorkRunner implements Runnable {
    public final int kind;
    public final Object target;

    public ClassWorkRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Starts the delegate worker named in the input data only if its constraints hold. Otherwise f
     * is completed: failure when there is no class name, no delegate or no stored work spec; retry
     * when the constraints are not met.
     */
    private final void startConstraintTrackingWork() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        NullChecks.checkParameter(worker, "this$0");
        // Once f already holds a FutureCancellation nothing runs, so a cancelled worker never
        // starts its delegate.
        if (!(worker.f.value instanceof FutureCancellation)) {
            String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            NullChecks.checkExpression(WorkLogger.get(), "get()");
            // worker.g is assigned inside the condition, and only for a non-empty class name. An
            // empty or null name never reaches the factory and ends in failure.
            if (className == null || className.length() == 0
                    || (worker.g = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.c)) == null) {
                int unusedLevel = WorkerLog.level;
            } else {
                WorkManagerHolder workManager = WorkManagerHolder.getInstance(worker.getApplicationContext());
                WorkSpecStore workSpecStore = workManager.database.workSpecDao();
                String workId = worker.getId().toString();
                NullChecks.checkExpression(workId, "id.toString()");
                // A null spec skips the constraint check and falls through to the failure result
                // below.
                WorkSpecRecord workSpec = workSpecStore.getWorkSpec(workId);
                if (workSpec != null) {
                    TrackerSet trackers = workManager.trackers;
                    NullChecks.checkExpression(trackers, "workManagerImpl.trackers");
                    WorkConstraintChecker constraintChecker = new WorkConstraintChecker(trackers, worker);
                    // The checker is given exactly this one spec, so the check below covers only
                    // this worker's id.
                    constraintChecker.replace((Iterable) ExceptionUtils.listOf(workSpec));
                    String constraintWorkId = worker.getId().toString();
                    NullChecks.checkExpression(constraintWorkId, "id.toString()");
                    if (constraintChecker.areAllConstraintsMet(constraintWorkId)) {
                        int unusedLevel = WorkerLog.level;
                        try {
                            DelegateWorker delegate = worker.g;
                            NullChecks.checkNotNull(delegate);
                            WorkFuture innerFuture = delegate.startWork();
                            NullChecks.checkExpression(innerFuture, "delegate!!.startWork()");
                            // The result is passed on by TaggedRunnable kind 7 on the background
                            // executor. The return keeps f from being set here.
                            innerFuture.addListener(new TaggedRunnable(7, worker, innerFuture), worker.getBackgroundExecutor());
                            return;
                        } catch (Throwable e) {
                            int unusedErrorLevel = WorkerLog.level;
                            // e is read while holding d: true completes f with retry, false with
                            // failure.
                            synchronized (worker.d) {
                                if (worker.e) {
                                    SettableResultFuture future = worker.f;
                                    NullChecks.checkExpression(future, "future");
                                    future.set(new RetryResult());
                                } else {
                                    SettableResultFuture future = worker.f;
                                    NullChecks.checkExpression(future, "future");
                                    future.set(new FailureResult());
                                }
                                return;
                            }
                        }
                    }
                    // Reached only when the constraints are not met. Retry rather than failure
                    // lets the work run again later.
                    int unusedLevel = WorkerLog.level;
                    SettableResultFuture future = worker.f;
                    NullChecks.checkExpression(future, "future");
                    future.set(new RetryResult());
                    return;
                }
            }
            // Reached when there is no class name, the factory returned no delegate, or no work
            // spec was stored.
            SettableResultFuture future = worker.f;
            NullChecks.checkExpression(future, "future");
            int unusedLevel = WorkerLog.level;
            future.set(new FailureResult());
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                ((androidx.activity.a) this.target).invalidateOptionsMenu();
                return;
            case 1:
                LifecycleDialog.handleBackPressedCallback((LifecycleDialog) this.target);
                return;
            case 2:
                ((androidx.activity.b) this.target).b();
                return;
            // Recreates the activity unless it is finishing. API 28 and up calls recreate
            // directly. API 26 and 27 need relaunchMethod through reflection, and any lower level
            // needs a stop method. Whenever a reflective handle is missing or throws, a plain
            // recreate runs instead.
            case 3: {
                Activity activity = (Activity) this.target;
                int unusedFlags = PermissionHelper.flags;
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean success = true;
                    if (sdk >= 28) {
                        Class unusedThreadClass = ActivityRecreator.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class unusedThreadClass = ActivityRecreator.activityThreadClass;
                        boolean isOreo = sdk == 26 || sdk == 27;
                        Method relaunchMethod = ActivityRecreator.relaunchMethod;
                        success = false;
                        // On API 26 and 27 the relaunch method is required, and every level below
                        // 28 also needs one of the two stop methods.
                        if ((!isOreo || relaunchMethod != null)
                                && (ActivityRecreator.performStopFallbackMethod != null || ActivityRecreator.performStopMethod != null)) {
                            Object token = null;
                            Object activityThread = null;
                            Application application = null;
                            RecreationCallbacks callbacks = null;
                            boolean registered = false;
                            try {
                                // Callbacks are registered only when both the token and the main
                                // thread are non-null. registered then gates the whole reflective
                                // path.
                                token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        application = activity.getApplication();
                                        callbacks = new RecreationCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        registered = true;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                            if (registered) {
                                Handler handler = ActivityRecreator.mainHandler;
                                try {
                                    // The kind 2 runnable is posted before the relaunch. The kind
                                    // 3 runnable is posted in finally, so it is queued even when
                                    // the relaunch throws.
                                    handler.post(new PairRunnable(callbacks, token, 2));
                                    try {
                                        if (isOreo) {
                                            // These arguments are positional and must match
                                            // relaunchMethod's parameters in count and order;
                                            // otherwise invoke throws and the plain recreate below
                                            // runs.
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new PairRunnable(application, callbacks, 3));
                                    }
                                    success = true;
                                } catch (Throwable ignored) {
                                    // falls back to a plain recreate below
                                }
                            }
                        }
                    }
                    // success stays false when the reflective handles are missing or anything
                    // above threw.
                    if (!success) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 4:
                PagerHolder pagerHolder = (PagerHolder) this.target;
                // scheduled is cleared and the listener notified while both steps hold lock.
                synchronized (pagerHolder.lock) {
                    pagerHolder.scheduled = false;
                    pagerHolder.listener.onChanged();
                }
                return;
            // Cancels c only when d already holds a FutureCancellation; in every other state this
            // does nothing.
            case 5:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                NullChecks.checkParameter(coroutineWorker, "this$0");
                if (coroutineWorker.d.value instanceof FutureCancellation) {
                    WorkJob workJob = coroutineWorker.c;
                    workJob.cancelWith(new JobCancellation(workJob.cancellationMessage(), null, workJob));
                    return;
                }
                return;
            case 6:
                startConstraintTrackingWork();
                return;
            case 7:
                // A non-null value wins over the exception. A null result does nothing at all.
                LottieTarget lottieTarget = (LottieTarget) this.target;
                LottieValue lottieValue = lottieTarget.result;
                if (lottieValue != null) {
                    Object obj3 = lottieValue.value;
                    if (obj3 != null) {
                        lottieTarget.notifySuccess(obj3);
                        return;
                    }
                    Throwable th = lottieValue.exception;
                    synchronized (lottieTarget) {
                        // Listeners are copied first, so one that changes failureListeners cannot
                        // disturb the loop. With no listeners a warning is logged instead.
                        ArrayList arrayList = new ArrayList(lottieTarget.failureListeners);
                        if (arrayList.isEmpty()) {
                            LottieLogger.warning("Lottie encountered an error but no failure listener was added:", th);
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
            case 12:
                ((AdsLoader) this.target).stop();
                return;
            case 13:
                SsMediaSource.a((SsMediaSource) this.target);
                return;
            case 14:
                DefaultTimeBar.a((DefaultTimeBar) this.target);
                return;
            case 16:
                // Only clears the loading flag; the shared lock is not taken here.
                LoadingHolder loadingHolder = (LoadingHolder) this.target;
                Object unusedLock = LoadingHolder.sharedLock;
                loadingHolder.setLoading(false);
                return;
            case 17:
                // The ad container is hidden only when both the video and the image lists are
                // empty, and shown otherwise. Both fragment instances must be set, or
                // throwUninitialized throws.
                SavedActivity savedActivity = (SavedActivity) this.target;
                SavedActivity unusedInstance = SavedActivity.instance;
                NullChecks.checkParameter(savedActivity, "this$0");
                WsVideoFragment wsVideoFragment = WsVideoFragment.instance;
                if (wsVideoFragment == null) {
                    NullChecks.throwUninitialized("wsVideofrg");
                    throw null;
                }
                if (wsVideoFragment == null) {
                    NullChecks.throwUninitialized("wsVideofrg");
                    throw null;
                }
                if (wsVideoFragment.videos.size() <= 0) {
                    if (WsImageFragment.instance == null) {
                        NullChecks.throwUninitialized("wsImagefrg");
                        throw null;
                    }
                    if (WsImageFragment.images.size() <= 0) {
                        View view = savedActivity.adContainer;
                        NullChecks.checkNotNull(view);
                        view.setVisibility(8);
                        return;
                    }
                    View view2 = savedActivity.adContainer;
                    NullChecks.checkNotNull(view2);
                    view2.setVisibility(0);
                    return;
                }
                View view3 = savedActivity.adContainer;
                NullChecks.checkNotNull(view3);
                view3.setVisibility(0);
                return;
            case 18:
                // After a delete this marks a refresh as needed, shows a toast and refreshes the
                // adapter. It updates SavedActivity's ad visibility only when mediaList is empty,
                // and always finishes.
                SavedImageActivity savedImageActivity = (SavedImageActivity) this.target;
                int unusedIndex = SavedImageActivity.DEFAULT_INDEX;
                NullChecks.checkParameter(savedImageActivity, "this$0");
                AppSettings.refreshNeeded = true;
                AppSettings.showToast(savedImageActivity, savedImageActivity.getResources().getString(R.string.toast_delte));
                WallpaperPagerAdapter wallpaperPagerAdapter = savedImageActivity.adapter;
                if (wallpaperPagerAdapter == null) {
                    NullChecks.throwUninitialized("mViewPagerAdapter");
                    throw null;
                }
                wallpaperPagerAdapter.refresh();
                if (savedImageActivity.mediaList.size() == 0) {
                    SavedActivity savedActivity2 = SavedActivity.instance;
                    if (savedActivity2 == null) {
                        NullChecks.throwUninitialized("savedActivity");
                        throw null;
                    }
                    savedActivity2.updateAdVisibility();
                }
                savedImageActivity.finish();
                return;
            default:
                // Same rule as kind 17 for the WhatsApp fragments: hide the container only when
                // both lists are empty.
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                Uri unusedUri = WhatsAppActivity.folderUri;
                NullChecks.checkParameter(whatsAppActivity, "this$0");
                WpVideoFragment wpVideoFragment = WpVideoFragment.instance;
                if (wpVideoFragment == null) {
                    NullChecks.throwUninitialized("wpVideofrg");
                    throw null;
                }
                if (wpVideoFragment == null) {
                    NullChecks.throwUninitialized("wpVideofrg");
                    throw null;
                }
                if (wpVideoFragment.videos.size() <= 0) {
                    if (WpImageFragment.instance == null) {
                        NullChecks.throwUninitialized("wpImagefrg");
                        throw null;
                    }
                    if (WpImageFragment.images.size() <= 0) {
                        View view4 = whatsAppActivity.adContainer;
                        NullChecks.checkNotNull(view4);
                        view4.setVisibility(8);
                        return;
                    }
                    View view5 = whatsAppActivity.adContainer;
                    NullChecks.checkNotNull(view5);
                    view5.setVisibility(0);
                    return;
                }
                View view6 = whatsAppActivity.adContainer;
                NullChecks.checkNotNull(view6);
                view6.setVisibility(0);
                return;
        }
    }
}
