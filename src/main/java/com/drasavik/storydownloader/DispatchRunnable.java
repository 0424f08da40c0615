/*
 * Packs many unrelated deferred actions into one Runnable. The int kind picked at construction
 * selects a branch in run, and target is cast to the type that branch expects, so a kind paired
 * with the wrong target fails with ClassCastException when it runs. The branches finish an
 * activity, rebuild a toolbar menu, auto-scroll a list, peek a drawer, send process lifecycle
 * events, drive splash, video player and browser screens, and run a realtime config connection
 * attempt in fetchData. The auto-scroll branch reposts this same instance every frame, so one
 * object can run many times until its own stop test fires.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.activityy.SplashActivity;
import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class DispatchRunnable implements Runnable {
    /**
     * Read once per run; any value without its own case, such as 7 or 9 to 12, takes the default
     * branch.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; the type it must have differs for each kind.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Loop counter, used only by kind 5 while it sends a cancel event to each drawer child.
        int childIndex = 0;
        switch (kind) {
            case 0:
                try {
                    ((android.app.Activity) this.target).finishAfterTransition();
                    return;
                } catch (IllegalStateException e) {
                    // Only the exact message for acting after state was saved is ignored. The
                    // match is plain string equality, so any other IllegalStateException, or a
                    // differently worded one, is rethrown.
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                }
            case 1:
                ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.target;
                Window.Callback callback = toolbarActionBar.windowCallback;
                Menu menu = toolbarActionBar.getMenu();
                // Item-change dispatch is paused while the menu is cleared and refilled, so a
                // change is not reported for each added item; the finally block resumes it even if
                // the callback throws.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If the window callback declines to create or to prepare panel 0, the menu is
                    // cleared again rather than left half filled. The test short-circuits, so
                    // onPreparePanel runs only when onCreatePanelMenu returned true.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 2:
                RefreshableDrawable drawable = (RefreshableDrawable) this.target;
                // The refresh comes first so that invalidateSelf redraws with the updated state.
                drawable.refresh(true);
                drawable.invalidateSelf();
                return;
            case 3:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                // Once animating is false this branch does nothing, which ends the chain of
                // reposts below.
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp from now: startTime and deltaTime both
                    // take the current animation time, stopTime -1 marks that no ramp-down has
                    // begun, and stopValue is set to 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        ScrollRamp scrollRamp = autoScroller.scroller;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollRamp.startTime = currentAnimationTimeMillis;
                        scrollRamp.stopTime = -1L;
                        scrollRamp.deltaTime = currentAnimationTimeMillis;
                        scrollRamp.stopValue = 0.5f;
                    }
                    ScrollRamp rampState = autoScroller.scroller;
                    // Stops when a ramp-down has begun (stopTime > 0) and its whole
                    // rampDownDuration has passed, or when shouldAnimate returns false. Clearing
                    // animating and returning skips the repost, so the loop ends.
                    if ((rampState.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > rampState.stopTime + rampState.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    // Sends a single ACTION_CANCEL to the target view before scrolling. The event is
                    // recycled right after.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        autoScroller.targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // A deltaTime of 0 means the ramp was never started, so no elapsed time can be
                    // measured from it.
                    if (rampState.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long frameTime = AnimationUtils.currentAnimationTimeMillis();
                    float value = rampState.valueAt(frameTime);
                    // deltaTime also serves as the previous frame time: the milliseconds since it
                    // are taken, and then it moves to this frame.
                    long elapsed = frameTime - rampState.deltaTime;
                    rampState.deltaTime = frameTime;
                    // value*4 - 4*value*value equals 4v(1-v), which peaks at 1 when v is 0.5. For
                    // example, elapsed 16 ms, value 0.5 and targetVelocity 2 give 16*1*2 = 32
                    // pixels, and the cast to int drops any fraction.
                    int scrollDelta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * rampState.targetVelocity);
                    androidx.core.widget.ListViewCompat.scrollListBy(autoScroller.targetList, scrollDelta);
                    View view = autoScroller.targetView;
                    // Posting this same instance for the next animation frame keeps the scroll
                    // going until the stop test above clears animating.
                    androidx.core.view.ViewCompat.postOnAnimation(view, this);
                    return;
                }
                return;
            case 4:
                ((StateTarget) this.target).setState(0);
                return;
            case 5:
                DrawerPeekCallback peekCallback = (DrawerPeekCallback) this.target;
                int edgeSize = peekCallback.dragHelper.edgeSize;
                boolean leftEdge = peekCallback.gravity == Gravity.LEFT;
                PeekDrawerLayout drawerLayout = peekCallback.drawerLayout;
                View drawerView;
                int childLeft;
                // The peek position leaves edgeSize pixels of the drawer visible. A left drawer
                // 300 wide with edgeSize 20 targets left -300+20 = -280; a right drawer in a
                // 1080-wide layout targets 1080-20 = 1060. A missing left drawer gives just
                // edgeSize.
                if (leftEdge) {
                    drawerView = drawerLayout.findDrawerWithGravity(Gravity.LEFT);
                    childLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
                    childLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Peeks only when the drawer exists and is hidden further than the peek position:
                // left of it for a left drawer, right of it for a right drawer. A drawer already
                // at or past that point is left alone.
                if (drawerView != null && ((leftEdge && drawerView.getLeft() < childLeft) || (!leftEdge && drawerView.getLeft() > childLeft))) {
                    // A drawer in any lock mode other than unlocked is not peeked.
                    if (drawerLayout.getDrawerLockMode(drawerView) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                        DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
                        peekCallback.dragHelper.smoothSlideViewTo(drawerView, childLeft, drawerView.getTop());
                        // After the smooth slide starts, the drawer is flagged as peeking and the
                        // layout is redrawn.
                        layoutParams.isPeeking = true;
                        drawerLayout.invalidate();
                        // The drawer on the opposite side is closed while this one peeks.
                        View otherDrawer = drawerLayout.findDrawerWithGravity(peekCallback.gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                        if (otherDrawer != null) {
                            drawerLayout.closeDrawer(otherDrawer);
                        }
                        // Children get one shared ACTION_CANCEL. Setting childrenCanceledTouch
                        // afterwards keeps the cancel from being sent again while it stays true.
                        if (!drawerLayout.childrenCanceledTouch) {
                            long cancelTime = SystemClock.uptimeMillis();
                            MotionEvent childCancelEvent = MotionEvent.obtain(cancelTime, cancelTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            while (childIndex < childCount) {
                                drawerLayout.getChildAt(childIndex).dispatchTouchEvent(childCancelEvent);
                                childIndex++;
                            }
                            childCancelEvent.recycle();
                            drawerLayout.childrenCanceledTouch = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                CastHelper.checkType(this.target);
                SystemClock.uptimeMillis();
                throw null;
            case 8:
                ProcessLifecycleTracker processLifecycleTracker = (ProcessLifecycleTracker) this.target;
                // With no activity resumed, ON_PAUSE is sent and pauseSent is recorded.
                int resumed = processLifecycleTracker.resumedCount;
                if (resumed == 0) {
                    processLifecycleTracker.pauseSent = true;
                    processLifecycleTracker.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                int started = processLifecycleTracker.startedCount;
                // ON_STOP needs both zero started activities and a pause already sent, so this
                // path never sends stop ahead of pause; stopSent is set after the event goes out.
                if (started == 0 && processLifecycleTracker.pauseSent) {
                    processLifecycleTracker.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    processLifecycleTracker.stopSent = true;
                    return;
                }
                return;
            case 13:
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.target;
                Iterator listenerIterator = firebaseAuth.d.iterator();
                if (listenerIterator.hasNext()) {
                    CastHelper.checkType(listenerIterator.next());
                    throw null;
                }
                return;
            // Sets the flag to true only in the ThreadLocal slot of the thread running this task.
            case 14:
                ((ThreadLocal) ((ThreadFlagHolder) this.target).flag).set(Boolean.TRUE);
                return;
            case 15:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.l == null) {
                    appStartTrace.u = true;
                    return;
                }
                return;
            case 16:
                fetchData();
                return;
            case 17:
                ((MaterialSpinner) this.target).collapse();
                return;
            case 18:
                DismissListener dismissListener = (DismissListener) this.target;
                // With a network connection, splash loading starts with the activity's
                // timeoutMillis. Without one, a no-internet dialog is shown, except on an activity
                // that is already finishing.
                if (SplashActivity.isNetworkAvailable(dismissListener.activity)) {
                    SplashActivity splashActivity = dismissListener.activity;
                    splashActivity.startLoading(splashActivity.timeoutMillis);
                    return;
                }
                if (dismissListener.activity.isFinishing()) {
                    return;
                }
                dismissListener.activity.showNoInternetDialog();
                return;
            case 19:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                // Pauses only while playing, and swaps the button to the play icon so it matches
                // the paused state.
                if (videoPlayerActivity.player.isPlaying()) {
                    videoPlayerActivity.player.setPlayWhenReady(false);
                    videoPlayerActivity.playButton.setImageResource(R.drawable.w_ic_play);
                    return;
                }
                return;
            case 20:
                ShareVideoClickListener shareVideoClickListener = (ShareVideoClickListener) this.target;
                shareVideoClickListener.activity.shareVideo();
                return;
            case 21:
                // Sets the static ad-showing flag that RippleStopRunnable types other than 0
                // clear.
                VidAppOpenManagerClass.isShowingAppAd = true;
                return;
            case 22:
                LinkAddTask linkAddTask = (LinkAddTask) this.target;
                // Marks the session's link as added, shows a toast, and then puts a new
                // BrowserFragment into fragment_container on the back stack, so Back returns to
                // the previous fragment. The session context must be a BaseActivity, or the cast
                // fails.
                linkAddTask.session.linkAdded = Boolean.TRUE;
                AppSettings.showToast((Context) linkAddTask.session.context, ((Context) linkAddTask.session.context).getResources().getString(R.string.link_add));
                BaseActivity baseActivity = (BaseActivity) ((Context) linkAddTask.session.context);
                androidx.fragment.app.FragmentManager fragmentHost = baseActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentHost.beginTransaction();
                transaction.replace(R.id.fragment_container, new BrowserFragment());
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            default:
                ((com.yandex.metrica.j) this.target).b.a();
                return;
        }
    }

    /**
     * Runs only when the client can connect. If the stored backoff window has not ended, it only
     * schedules a retry. Otherwise it opens one connection with the client marked in progress. On
     * HTTP 200 it resets retriesRemaining to 8, clears the backoff and reads notifications until
     * the stream ends or fails. Every attempt then goes on to either propagateError or
     * scheduleRetry.
     */
    private void fetchData() {
        RealtimeConfigClient client = (RealtimeConfigClient) this.target;
        if (client.canConnect()) {
            BackoffMetadata backoffMetadata = client.metadataClient.getBackoffMetadata();
            // Still inside the backoff window, so no connection is opened and a retry is only
            // scheduled.
            if (new Date(client.clock.currentTimeMillis()).before(backoffMetadata.backoffEndTime)) {
                client.scheduleRetry();
                return;
            }
            // inProgress stays true until the finally block clears it, however the attempt ends.
            client.setInProgress(true);
            // Stays null if opening the connection or reading the status throws, and the finally
            // block treats null as retryable.
            Integer responseCode = null;
            HttpURLConnection connection = null;
            try {
                connection = client.createConnection();
                responseCode = connection.getResponseCode();
                if (responseCode.intValue() == 200) {
                    // The retry counter is reset while holding the client's monitor.
                    synchronized (client) {
                        client.retriesRemaining = 8;
                    }
                    client.metadataClient.setBackoffMetadata(0, MetadataClient.NO_BACKOFF_TIME);
                    AutoFetchHandler autoFetch = client.startAutoFetch(connection);
                    HttpURLConnection autoFetchConnection = autoFetch.connection;
                    if (autoFetchConnection != null) {
                        // Reading blocks while notifications arrive. The auto-fetch connection is
                        // disconnected in finally whether reading ends normally or with an
                        // IOException.
                        try {
                            InputStream inputStream = autoFetchConnection.getInputStream();
                            autoFetch.listenForNotifications(inputStream);
                            inputStream.close();
                        } catch (IOException unused) {
                        } finally {
                            autoFetchConnection.disconnect();
                        }
                    }
                }
            } catch (IOException unused2) {
                // A failed attempt is handled by the retry logic below.
            } finally {
                RealtimeConfigClient.closeConnection(connection);
                client.setInProgress(false);
                // No status at all (null), or a status that isRetryableStatus accepts, counts as a
                // failed attempt and is recorded with the current time.
                boolean retryable = responseCode == null || RealtimeConfigClient.isRetryableStatus(responseCode);
                if (retryable) {
                    client.recordFailedAttempt(new Date(client.clock.currentTimeMillis()));
                }
                // When retryable is false the status is known to be non-null, so intValue is safe
                // to call. A non-retryable status other than 200 goes to propagateError, and every
                // other outcome, 200 included, ends in scheduleRetry.
                if (!retryable && responseCode.intValue() != 200) {
                    String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                    String message = responseCode.intValue() == 403 ? RealtimeConfigClient.parseErrorMessage(connection.getErrorStream()) : format;
                    new ConfigUpdateException(responseCode.intValue(), message, 0);
                    client.propagateError();
                } else {
                    client.scheduleRetry();
                }
            }
        }
    }
}
