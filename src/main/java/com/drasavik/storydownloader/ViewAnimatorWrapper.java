/*
 * Forwards alpha, translation-Y, duration, listener and cancel calls to a view's
 * ViewPropertyAnimator while holding the view only through a WeakReference, so the wrapper does
 * not keep it alive. Each method reads the reference again and does nothing once the view is gone.
 */
package com.drasavik.storydownloader;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
   public final WeakReference viewRef; // View

   public final void setAlpha(float alpha) {
      View view = (View)viewRef.get();
      if (view != null) {
         view.animate().alpha(alpha);
      }

   }

   public final void setAnimationListener(TransitionListener listener) {
      View view = (View)viewRef.get();
      if (view != null) {
         if (listener != null) {
            // A non-null listener is wrapped in ViewAnimatorListenerAdapter together with the
            // view. Null clears any listener set before.
            view.animate().setListener(new ViewAnimatorListenerAdapter(listener, view));
         } else {
            view.animate().setListener(null);
         }
      }

   }

   public final void setDuration(long duration) {
      View view = (View)viewRef.get();
      if (view != null) {
         view.animate().setDuration(duration);
      }

   }

   public ViewAnimatorWrapper(View view) {
      viewRef = new WeakReference(view);
   }

   public final void setTranslationY(float translationY) {
      View view = (View)viewRef.get();
      if (view != null) {
         view.animate().translationY(translationY);
      }

   }

   public final void cancelAnimation() {
      View view = (View)viewRef.get();
      if (view != null) {
         view.animate().cancel();
      }

   }
}
