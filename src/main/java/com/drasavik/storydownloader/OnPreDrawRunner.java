/*
 * One-shot pre-draw hook. On the first pre-draw pass it detaches itself and queues two actions on
 * a main-looper handler, with frontAction placed ahead of postAction and anything already waiting.
 * The view sits in an AtomicReference that is cleared on first use, so later passes do nothing.
 */
package com.drasavik.storydownloader;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OnPreDrawRunner implements ViewTreeObserver.OnPreDrawListener {
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final Runnable frontAction;
   public final Runnable postAction;
   public final AtomicReference viewRef;

   public boolean onPreDraw() {
      // getAndSet(null) lets only the first call see the view, even if onPreDraw fires again
      // before the listener removal takes effect.
      View view = (View)this.viewRef.getAndSet(null);
      if (view == null) {
         // Returning true on both paths never cancels the frame being drawn.
         return true;
      } else {
         view.getViewTreeObserver().removeOnPreDrawListener(this);
         this.handler.post(this.postAction);
         this.handler.postAtFrontOfQueue(this.frontAction);
         return true;
      }
   }

   public OnPreDrawRunner(View view, RunnableAction postAction, RunnableAction frontAction) {
      this.viewRef = new AtomicReference(view);
      this.postAction = postAction;
      this.frontAction = frontAction;
   }
}
