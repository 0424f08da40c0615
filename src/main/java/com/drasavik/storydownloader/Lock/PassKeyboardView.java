/*
 * Builds a twelve-key pad from an inflated layout. Each key click runs the same three steps: a pop
 * animation, an optional vibration and forwarding a PassButtonsViews value to the attached entry
 * view. Every constructor calls init, which finds the key views before wiring listeners. Vibration
 * depends on a stored preference, and keys pressed before an entry view is set do nothing beyond
 * animation and vibration.
 */
package com.drasavik.storydownloader.Lock;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drasavik.storydownloader.R;

/**
 * Numeric pad that forwards each press to the PassEntryView set through setPinEntryView.
 */
public class PassKeyboardView extends LinearLayout {

    /**
     * Stays null until setPinEntryView is called, and setListener checks for that.
     */
    private PassEntryView pinEntryView;
    RelativeLayout relPin9;
    RelativeLayout relPin1;
    RelativeLayout relPin2;
    RelativeLayout relPin3;
    RelativeLayout relPin4;
    RelativeLayout relPin5;
    RelativeLayout relPin6;
    RelativeLayout relPin7;
    RelativeLayout relPin8;
    RelativeLayout relPinDelete;
    RelativeLayout relPinDot;
    RelativeLayout relPin0;

    /**
     * Every constructor ends in init, so the pad is built however the view is created.
     */
    public PassKeyboardView(Context context) {
        super(context);
        init();
    }

    public PassKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PassKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Initialize the view and
     * setup the widget button listeners
     */
    private void init() {
        // Inflate the keyboard layout and wire up its buttons
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so it must be attached explicitly with the match-parent params
        // below.
        View layoutInflater = View.inflate(getContext(), R.layout.password_keyboard_view, null);
        // Must run before setupListeners, because the listeners are set on these fields and would
        // throw a NullPointerException while they are still null.
        setupButtons(layoutInflater);
        setupListeners(getContext());
        addView(layoutInflater, params);
    }

    private void setupButtons(View v) {
        // findViewById returns null for an ID missing from the inflated layout, and a view of
        // another type makes the cast throw ClassCastException.
        this.relPin0 = (RelativeLayout) v.findViewById(R.id.rel0);
        this.relPin1 = (RelativeLayout) v.findViewById(R.id.rel1);
        this.relPin2 = (RelativeLayout) v.findViewById(R.id.rel2);
        this.relPin3 = (RelativeLayout) v.findViewById(R.id.rel3);
        this.relPin4 = (RelativeLayout) v.findViewById(R.id.rel4);
        this.relPin5 = (RelativeLayout) v.findViewById(R.id.rel5);
        this.relPin6 = (RelativeLayout) v.findViewById(R.id.rel6);
        this.relPin7 = (RelativeLayout) v.findViewById(R.id.rel7);
        this.relPin8 = (RelativeLayout) v.findViewById(R.id.rel8);
        this.relPin9 = (RelativeLayout) v.findViewById(R.id.rel9);
        this.relPinDelete = (RelativeLayout) v.findViewById(R.id.relDelete);
        this.relPinDot = (RelativeLayout) v.findViewById(R.id.relDot);
    }


    /**
     * Setup the onClick listeners for each button
     */
    private void setupListeners(Context context) {
        // Button 0;
        relPin0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Animation and vibration happen before the key is forwarded, so the feedback
                // plays even when no entry view is attached.
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_0);
            }
        });

        // Button 1
        relPin1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_1);
            }
        });

        // Button 2
        relPin2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_2);
            }
        });

        // Button 3
        relPin3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_3);
            }
        });

        // Button 4
        relPin4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_4);
            }
        });

        // Button 5
        relPin5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_5);
            }
        });

        // Button 6
        relPin6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_6);
            }
        });

        // Button 7
        relPin7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_7);
            }
        });

        // Button 8
        relPin8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_8);
            }
        });

        // Button 9
        relPin9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_9);
            }
        });

        // Button Dot
        relPinDot.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_DOT);
            }
        });

        // Control Buttons
        // Delete Button
        relPinDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete travels the same path as the digits, so the entry view alone decides how
                // it changes the entered PIN.
                Utils.animationPopUp(getContext(), view);
                getVibrate(view);
                setListener(PassButtonsViews.BUTTON_DELETE);
            }
        });
    }

    /**
     * Vibrates for 50 ms only when the stored dVibrate value is exactly "1". An unset key reads as
     * "0" from SharedPref, so vibration is off by default.
     */
    public void getVibrate(View v) {
        if (SharedPref.getSharedPrefData(getContext(), SharedPref.dVibrate).equals("1")) {
            Vibrator vb = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Skips the call on devices that report no vibrator hardware.
            if (vb.hasVibrator())
                vb.vibrate(50);
        }
    }

    /**
     * Replaces any earlier target, and passing null stops forwarding.
     */
    public void setPinEntryView(PassEntryView entryView) {
        this.pinEntryView = entryView;
    }

    /**
     * Any exception thrown by sendKey is caught and printed, so a failing key press does not
     * propagate out of the click handler.
     */
    public void setListener(PassButtonsViews buttonView) {
        try {
            if (this.pinEntryView != null) {
                this.pinEntryView.sendKey(buttonView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
