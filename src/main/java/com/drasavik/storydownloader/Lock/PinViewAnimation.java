package com.drasavik.storydownloader.Lock;

import android.animation.ObjectAnimator;

public class PinViewAnimation {
    
    /**
     * Animates PinView when PIN has been entered
     * 
     * @param view is PinView you want to animate 
     */
    public static void pinEnteredAnimation(PassImageView view){
        
          // Fades the indicator from 20% to full opacity over 200 ms.
          ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 0.4f, 0.8f, 1.0f);
          objectAnimator.setDuration(200);
          objectAnimator.start();
    }
    
    
    /**
     * Error Animation
     * 
     * @param view is view you want to animated
     */
    public static void pinErrorAnimation(PassImageView view){

        // Shakes the view up to 8 px left and right, ending at 0 so it comes back to rest.
        ObjectAnimator pinTranslationX = ObjectAnimator.ofFloat(view, "translationX",
                -2, -4, -6, -8, -6, -4, -2, 0, 2, 4, 6, 8, 6, 4, 2, 0)
                .setDuration(200);
        // The animation repeats 2 more times after the first run, so it plays three passes of 200
        // ms each, 600 ms in all.
        pinTranslationX.setRepeatCount(2);
        pinTranslationX.start();

    }

}
