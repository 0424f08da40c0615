/*
 * An ImageView for one PIN indicator. Selecting it plays the entered animation, and animateError
 * plays the shake animation, both through PinViewAnimation.
 */
package com.drasavik.storydownloader.Lock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PassImageView extends ImageView {


    public PassImageView(Context context) {
        super(context);

    }

    public PassImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void animateError() {
        PinViewAnimation.pinErrorAnimation(PassImageView.this);
    }
    
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // The animation runs only when turning on, so clearing the selection changes state without
        // a fade.
        if (selected) {

            PinViewAnimation.pinEnteredAnimation(PassImageView.this);

        }
    }


}
