/*
 * applyPressedEffect installs a touch listener that animates the view's scale and never consumes
 * the event. Every other public method only forwards to it. dpToPx converts sizes with the system
 * density.
 */
package com.drasavik.storydownloader;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

/**
 * The press effect every button gets: the view shrinks a little while it is pressed and comes
 * back when it is let go. The click itself still reaches the view's click listener. The other
 * names are the same effect under the names its callers use.
 */
public final class ViewUtils {

    /**
     * Scale while pressed: a 100-pixel-wide button shows at 92 pixels, shrinking about its pivot,
     * which is the centre by default.
     */
    private static final float PRESSED_SCALE = 0.92f;

    private ViewUtils() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void applyPressedEffect(View view) {
        if (view == null) {
            return;
        }
        // setOnTouchListener replaces any touch listener set before. A view given this effect
        // twice, or through two names, keeps just one listener.
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(80).start();
                    break;
                case MotionEvent.ACTION_UP:
                // CANCEL also restores the scale, for gestures taken over by a parent such as a
                // scrolling list.
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(80).start();
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own pressed state and
            // long press still run.
            return false;
        });
    }

    public static void decorateButton(View view) { applyPressedEffect(view); }
    public static void animatePopUp(View view) { applyPressedEffect(view); }
    public static void applyButtonEffect(View view) { applyPressedEffect(view); }
    public static void prepareClickable(View view) { applyPressedEffect(view); }
    public static void applyClickEffect(View view) { applyPressedEffect(view); }
    public static void applyRipple(View view) { applyPressedEffect(view); }
    public static void applyTouchEffect(View view) { applyPressedEffect(view); }
    public static void applyTouchFeedback(View view) { applyPressedEffect(view); }
    public static void prepare(View view) { applyPressedEffect(view); }
    public static void prepareView(View view) { applyPressedEffect(view); }
    public static void setupButton(View view) { applyPressedEffect(view); }

    /**
     * Uses the system density, not a context's, and truncates: 3dp at density 2.75 is 8.25, giving
     * 8.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
