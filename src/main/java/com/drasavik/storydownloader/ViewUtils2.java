package com.drasavik.storydownloader;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

public abstract class ViewUtils2 {

    /**
     * O_MR1 is API level 27.
     */
    public static final boolean isApi27OrLater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1);
    public static final Method computeFitSystemWindowsMethod;

    // Hidden View method, looked up reflectively and made accessible
    static {
        // Stays null when the hidden method is absent, so callers must null-check
        // computeFitSystemWindowsMethod.
        Method method = null;

        try {
            method = View.class.getDeclaredMethod("computeFitSystemWindows", new Class[]{Rect.class, Rect.class});
            if (!method.isAccessible()) {
                // Needed because the method is not public.
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException ignore) {
        }

        computeFitSystemWindowsMethod = method;
    }

    /**
     * Returns whether the {@link View View's} layout direction is RTL or not.
     */
    public static boolean isLayoutRtl(View view) {
        // Any direction other than RTL gives false.
        return androidx.core.view.ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }
}
