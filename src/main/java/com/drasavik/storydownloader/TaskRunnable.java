package com.drasavik.storydownloader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ViewGroup;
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
    public final int taskType;
    public final Object param;
    public final Object result;
    public final Object target;
    public final Object workId;
    public final Object context;

    public TaskRunnable(Object context, Object param, Object workId, Object result, Object target, int i) {
        this.taskType = i;
        this.context = context;
        this.param = param;
        this.workId = workId;
        this.result = result;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            default:
                // Popup branch. context is the message view, param and workId are layout params,
                // result is the drag params, and target is the entry position.
                com.onesignal.i messageView = (com.onesignal.i) this.context;
                WebView webView = messageView.q;
                // With no web view the task does nothing.
                if (webView != null) {
                    webView.setLayoutParams((RelativeLayout.LayoutParams) this.param);
                    Context applicationContext = messageView.messageActivity.getApplicationContext();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.workId;
                    DragParams dragParams = (DragParams) this.result;
                    DragDismissLayout dragDismissLayout = new DragDismissLayout(applicationContext);
                    messageView.s = dragDismissLayout;
                    if (layoutParams != null) {
                        dragDismissLayout.setLayoutParams(layoutParams);
                    }
                    messageView.s.setupDragState(dragParams);
                    messageView.s.controller = new DragListener(messageView, 0);
                    // The web view's previous parent is emptied first, because a View can have
                    // only one parent and addView below would throw otherwise.
                    if (messageView.q.getParent() != null) {
                        ((ViewGroup) messageView.q.getParent()).removeAllViews();
                    }
                    CardView cardView = new CardView(applicationContext, null);
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so full-screen messages fill the
                    // height and others wrap it. Rule 13 centres the card in its parent.
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, messageView.p == BannerPosition.FULL_SCREEN ? -1 : -2);
                    layoutParams2.addRule(13);
                    cardView.setLayoutParams(layoutParams2);
                    // Elevation is 0 on API 23 only; elsewhere it is 5 dp.
                    cardView.setCardElevation(Build.VERSION.SDK_INT == 23 ? 0.0f : DisplayUtils.dpToPx(5));
                    cardView.setRadius(DisplayUtils.dpToPx(8));
                    cardView.setClipChildren(false);
                    cardView.setClipToPadding(false);
                    cardView.setPreventCornerOverlap(false);
                    cardView.setCardBackgroundColor(0);
                    // findViewWithTag uses this tag below to fetch the card for animation.
                    cardView.setTag("IN_APP_MESSAGE_CARD_VIEW_TAG");
                    cardView.addView(messageView.q);
                    messageView.s.setPadding(messageView.f, messageView.h, messageView.g, messageView.i);
                    messageView.s.setClipChildren(false);
                    messageView.s.setClipToPadding(false);
                    messageView.s.addView(cardView);
                    messageView.r = new RelativeLayout(applicationContext);
                    messageView.r.setBackgroundDrawable(new ColorDrawable(0));
                    messageView.r.setClipChildren(false);
                    messageView.r.setClipToPadding(false);
                    messageView.r.addView(messageView.s);
                    // With k set, the popup is MATCH_PARENT both ways. Otherwise it uses width d
                    // and WRAP_CONTENT height. The true argument makes it focusable.
                    messageView.a = new PopupWindow(messageView.r, messageView.k ? -1 : messageView.d, messageView.k ? -1 : -2, true);
                    messageView.a.setBackgroundDrawable(new ColorDrawable(0));
                    messageView.a.setTouchable(true);
                    messageView.a.setClippingEnabled(false);
                    boolean fullBleed = messageView.k;
                    // Gravity for showAtLocation. Ordinal 0 gives 49 (TOP|CENTER_HORIZONTAL), 1
                    // gives 81 (BOTTOM|CENTER_HORIZONTAL), 2 and 3 give 1 (CENTER_HORIZONTAL), and
                    // anything else gives 0. With k set it stays 0.
                    int ordinal = 0;
                    if (!fullBleed) {
                        int ordinal2 = messageView.p.ordinal();
                        if (ordinal2 == 0) {
                            ordinal = 49;
                        } else if (ordinal2 != 1) {
                            ordinal = 1;
                            if (ordinal2 != 2 && ordinal2 != 3) {
                                ordinal = 0;
                            }
                        } else {
                            ordinal = 81;
                        }
                    }
                    // 1000 and 1003 are the WindowManager types FIRST_SUB_WINDOW and
                    // TYPE_APPLICATION_ATTACHED_DIALOG, chosen by o.d.
                    FocusUtils.setWindowLayoutType(messageView.a, messageView.o.d ? 1000 : 1003);
                    messageView.a.showAtLocation(messageView.messageActivity.getWindow().getDecorView().getRootView(), ordinal, 0, 0);
                    // The entry animation runs only when t is set, and target picks its direction.
                    if (messageView.t != null) {
                        BannerPosition position = (BannerPosition) this.target;
                        CardView cardView2 = (CardView) messageView.s.findViewWithTag("IN_APP_MESSAGE_CARD_VIEW_TAG");
                        h animationListener = new h(messageView, cardView2);
                        int ordinal3 = position.ordinal();
                        if (ordinal3 != 0) {
                            if (ordinal3 != 1) {
                                if (ordinal3 == 2 || ordinal3 == 3) {
                                    BounceEasing interpolator = new BounceEasing();
                                    // Grows from 0 to full size around the card's own centre
                                    // (pivot type 1 is RELATIVE_TO_SELF, at 0.5).
                                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                                    scaleAnimation.setDuration(1000L);
                                    scaleAnimation.setInterpolator(interpolator);
                                    scaleAnimation.setAnimationListener(animationListener);
                                    messageView.s.setAnimation(scaleAnimation);
                                    ValueAnimator animator = com.onesignal.i.b(messageView.r, com.onesignal.i.v, com.onesignal.i.dimBackgroundColor, null);
                                    scaleAnimation.start();
                                    animator.start();
                                }
                            } else {
                                // Starts below its resting place by the web view height plus
                                // padding i, for example 400 + 24 = 424 px, then slides up.
                                float height = messageView.q.getHeight() + messageView.i;
                                BounceEasing interpolator2 = new BounceEasing();
                                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                                translateAnimation.setDuration(1000L);
                                translateAnimation.setInterpolator(interpolator2);
                                translateAnimation.setAnimationListener(animationListener);
                                cardView2.setAnimation(translateAnimation);
                                translateAnimation.start();
                            }
                        } else {
                            // A negative offset, so the card slides down from above by the height
                            // plus top padding h.
                            float height2 = (-messageView.q.getHeight()) - messageView.h;
                            BounceEasing interpolator3 = new BounceEasing();
                            TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, height2, 0.0f);
                            translateAnimation2.setDuration(1000L);
                            translateAnimation2.setInterpolator(interpolator3);
                            translateAnimation2.setAnimationListener(animationListener);
                            cardView2.setAnimation(translateAnimation2);
                            translateAnimation2.start();
                        }
                    }
                    // Auto-dismiss is scheduled only for a positive j and only when none is
                    // pending. j is in seconds and truncated, so 2.5 becomes 2 * 1000 = 2000 ms.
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
