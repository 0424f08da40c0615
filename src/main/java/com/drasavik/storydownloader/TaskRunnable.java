/*
 * Builds an in-app message popup and shows it on the thread that runs it, using a message object
 * and layout settings passed as untyped fields. run wraps the message's WebView in a CardView,
 * puts the card inside a drag-to-dismiss layout inside a transparent RelativeLayout, and shows
 * that in a focusable PopupWindow over the activity's root view. The popup's gravity comes from
 * the message's position. It may then start a bounce entry animation and schedule an automatic
 * dismissal. The message object's fields receive the new drag layout, outer layout and popup,
 * replacing earlier ones on each run.
 */
package com.drasavik.storydownloader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.onesignal.h;

import java.util.UUID;

/**
 * Shows an in-app message popup. The Object fields are cast as the branch says, so callers must
 * pass matching types.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Only the default case exists, so every taskType value, including 0, runs the popup branch.
     */
    public final int taskType;
    /**
     * Cast to RelativeLayout.LayoutParams and applied to the WebView.
     */
    public final Object webViewLayoutParams;
    /**
     * Cast to DragParams and passed to the drag layout's setupDragState.
     */
    public final Object dragParams;
    /**
     * Cast to BannerPosition, and read only when the entry animation runs.
     */
    public final Object entryPosition;
    /**
     * Cast to RelativeLayout.LayoutParams for the drag layout. It may be null, and then addView
     * later gives the layout its parent's default params.
     */
    public final Object dragLayoutParams;
    /**
     * Cast to com.onesignal.i; the views built in run are stored in its fields.
     */
    public final Object messageView;

    public TaskRunnable(Object messageView, Object webViewLayoutParams, Object dragLayoutParams, Object dragParams,
                        Object entryPosition, int taskType) {
        this.taskType = taskType;
        this.messageView = messageView;
        this.webViewLayoutParams = webViewLayoutParams;
        this.dragLayoutParams = dragLayoutParams;
        this.dragParams = dragParams;
        this.entryPosition = entryPosition;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            default:
                // Popup branch.
                com.onesignal.i messageView = (com.onesignal.i) this.messageView;
                WebView webView = messageView.q;
                // When there is no WebView, nothing is built or shown.
                if (webView != null) {
                    webView.setLayoutParams((RelativeLayout.LayoutParams) this.webViewLayoutParams);
                    Context applicationContext = messageView.messageActivity.getApplicationContext();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.dragLayoutParams;
                    DragParams dragParams = (DragParams) this.dragParams;
                    DragDismissLayout dragDismissLayout = new DragDismissLayout(applicationContext);
                    messageView.s = dragDismissLayout;
                    if (layoutParams != null) {
                        dragDismissLayout.setLayoutParams(layoutParams);
                    }
                    messageView.s.setupDragState(dragParams);
                    messageView.s.controller = new DragListener(messageView, 0);
                    // A view can have only one parent, and adding an attached WebView to the card
                    // would throw IllegalStateException. The old parent is therefore emptied
                    // first.
                    if (messageView.q.getParent() != null) {
                        ((ViewGroup) messageView.q.getParent()).removeAllViews();
                    }
                    CardView cardView = new CardView(applicationContext, null);
                    // The card fills the width. Its height fills the parent only for FULL_SCREEN
                    // and otherwise wraps the WebView.
                    RelativeLayout.LayoutParams cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            messageView.p == BannerPosition.FULL_SCREEN ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
                    cardLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    cardView.setLayoutParams(cardLayoutParams);
                    // Elevation is 5 dp converted to pixels, except on API 23, where it is 0.
                    cardView.setCardElevation(Build.VERSION.SDK_INT == Build.VERSION_CODES.M ? 0.0f : DisplayUtils.dpToPx(5));
                    cardView.setRadius(DisplayUtils.dpToPx(8));
                    cardView.setClipChildren(false);
                    cardView.setClipToPadding(false);
                    cardView.setPreventCornerOverlap(false);
                    cardView.setCardBackgroundColor(Color.TRANSPARENT);
                    // The entry animation code below uses this tag to find the card again with
                    // findViewWithTag.
                    cardView.setTag("IN_APP_MESSAGE_CARD_VIEW_TAG");
                    cardView.addView(messageView.q);
                    // The top and bottom padding values set here also set the start offsets of the
                    // slide animations below.
                    messageView.s.setPadding(messageView.f, messageView.h, messageView.g, messageView.i);
                    messageView.s.setClipChildren(false);
                    messageView.s.setClipToPadding(false);
                    messageView.s.addView(cardView);
                    // Clipping is turned off on the card and on both wrappers, so children may
                    // draw outside their bounds, for example the card's elevation shadow.
                    messageView.r = new RelativeLayout(applicationContext);
                    messageView.r.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    messageView.r.setClipChildren(false);
                    messageView.r.setClipToPadding(false);
                    messageView.r.addView(messageView.s);
                    // When the message's k flag is set, the popup fills the screen in both
                    // directions. Otherwise its width is d and its height wraps the content. The
                    // final true makes the popup focusable.
                    messageView.a = new PopupWindow(messageView.r, messageView.k ? ViewGroup.LayoutParams.MATCH_PARENT : messageView.d,
                            messageView.k ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    messageView.a.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    messageView.a.setTouchable(true);
                    messageView.a.setClippingEnabled(false);
                    boolean fullBleed = messageView.k;
                    // When the popup is full screen the gravity stays NO_GRAVITY. Otherwise
                    // position ordinal 0 gives top-centered, 1 gives bottom-centered, 2 and 3 give
                    // horizontally centered, and any other ordinal gives NO_GRAVITY.
                    int gravity = Gravity.NO_GRAVITY;
                    if (!fullBleed) {
                        int positionOrdinal = messageView.p.ordinal();
                        if (positionOrdinal == 0) {
                            gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        } else if (positionOrdinal != 1) {
                            gravity = Gravity.CENTER_HORIZONTAL;
                            if (positionOrdinal != 2 && positionOrdinal != 3) {
                                gravity = Gravity.NO_GRAVITY;
                            }
                        } else {
                            gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        }
                    }
                    // The window type is FIRST_SUB_WINDOW when the flag read from the message's o
                    // field is set, and TYPE_APPLICATION_ATTACHED_DIALOG otherwise.
                    FocusUtils.setWindowLayoutType(messageView.a, messageView.o.d ? WindowManager.LayoutParams.FIRST_SUB_WINDOW
                            : WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
                    // The popup is anchored to the activity's root decor view at offset 0,0, so
                    // the activity must still have a window at this point.
                    messageView.a.showAtLocation(messageView.messageActivity.getWindow().getDecorView().getRootView(), gravity, 0, 0);
                    // The entry animation runs only when t is set, and entryPosition picks its direction.
                    if (messageView.t != null) {
                        BannerPosition position = (BannerPosition) this.entryPosition;
                        CardView animatedCard = (CardView) messageView.s.findViewWithTag("IN_APP_MESSAGE_CARD_VIEW_TAG");
                        h animationListener = new h(messageView, animatedCard);
                        int entryOrdinal = position.ordinal();
                        // Ordinal 0 slides the card down from above and 1 slides it up from below.
                        // Ordinals 2 and 3 scale the drag layout and animate the background. Any
                        // other ordinal starts no animation.
                        if (entryOrdinal != 0) {
                            if (entryOrdinal != 1) {
                                if (entryOrdinal == 2 || entryOrdinal == 3) {
                                    BounceEasing interpolator = new BounceEasing();
                                    // Both axes scale from 0 to 1 around the view's center, at
                                    // half of its own width and height.
                                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                                            Animation.RELATIVE_TO_SELF, 0.5f);
                                    scaleAnimation.setDuration(1000L);
                                    scaleAnimation.setInterpolator(interpolator);
                                    scaleAnimation.setAnimationListener(animationListener);
                                    messageView.s.setAnimation(scaleAnimation);
                                    // Builds a background color animator on the outer layout from
                                    // static values of the message class, and starts it together
                                    // with the scale animation.
                                    ValueAnimator animator = com.onesignal.i.b(messageView.r, com.onesignal.i.v, com.onesignal.i.dimBackgroundColor, null);
                                    scaleAnimation.start();
                                    animator.start();
                                }
                            } else {
                                // The card starts below its final position by the WebView height
                                // plus the bottom padding, for example 300 + 20 = 320 px.
                                float height = messageView.q.getHeight() + messageView.i;
                                BounceEasing bounceInterpolator = new BounceEasing();
                                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                                translateAnimation.setDuration(1000L);
                                translateAnimation.setInterpolator(bounceInterpolator);
                                translateAnimation.setAnimationListener(animationListener);
                                animatedCard.setAnimation(translateAnimation);
                                translateAnimation.start();
                            }
                        } else {
                            // The card starts above its final position by the WebView height plus
                            // the top padding, for example -300 - 20 = -320 px.
                            float startOffset = (-messageView.q.getHeight()) - messageView.h;
                            BounceEasing bounceInterpolator = new BounceEasing();
                            TranslateAnimation slideDownAnimation = new TranslateAnimation(0.0f, 0.0f, startOffset, 0.0f);
                            slideDownAnimation.setDuration(1000L);
                            slideDownAnimation.setInterpolator(bounceInterpolator);
                            slideDownAnimation.setAnimationListener(animationListener);
                            animatedCard.setAnimation(slideDownAnimation);
                            slideDownAnimation.start();
                        }
                    }
                    // A positive j, in seconds, schedules one dismissal, unless one is already
                    // pending in u. The delay is truncated to whole seconds, so j = 7.5 posts
                    // after 7000 ms.
                    if (!(messageView.j <= 0.0d) && messageView.u == null) {
                        DismissRunnable dismissRunnable = new DismissRunnable(messageView, 0);
                        messageView.u = dismissRunnable;
                        messageView.uiHandler.postDelayed(dismissRunnable, ((long) messageView.j) * 1000);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
