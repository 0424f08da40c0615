/*
 * Collects digits from PassKeyboardView into typed and, at four digits, hands the entry to
 * pinComplete, which acts by whichever mode was set last. Authenticate mode compares the entry
 * with the stored PIN. Setup mode keeps the first entry in firstPin and saves only when the second
 * matches. With no mode set, a full entry is dropped with no callback.
 */
package com.drasavik.storydownloader.Lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavik.storydownloader.R;

/**
 * The PIN pad: four PassImageView dots over a PassKeyboardView. In setup mode a PIN is typed
 * twice and, when both match, kept in "hidevideos" under PinLocknew; in authenticate mode a typed
 * PIN is checked against it. A wrong or mismatched PIN shakes the dots and starts over.
 */
public class PassPinView extends LinearLayout implements PassEntryView {
    /**
     * Sizes dots and typed and marks completion. init binds exactly four dot ids, so a larger
     * value would overrun dotIds.
     */
    public static final int PIN_LENGTH = 4;

    private final PassImageView[] dots = new PassImageView[PIN_LENGTH];
    /**
     * Holds the digits typed so far, never more than PIN_LENGTH; it is emptied before each check.
     */
    private final StringBuilder typed = new StringBuilder();
    private TextView titleView;
    private PassEntrySetupListener setupListener;
    private PassEntryAuthenticationListener authenticationListener;
    /**
     * The first setup entry, or null while waiting for it or after a mismatch.
     */
    private String firstPin;

    public PassPinView(Context context) {
        super(context);
        init();
    }

    public PassPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflating with this as root adds the layout's views to this view, so the findViewById
        // calls below find them.
        View.inflate(getContext(), R.layout.pass_pin_view, this);
        this.titleView = findViewById(R.id.pin_title);
        int[] dotIds = {R.id.pin_dot1, R.id.pin_dot2, R.id.pin_dot3, R.id.pin_dot4};
        for (int i = 0; i < PIN_LENGTH; i++) {
            this.dots[i] = findViewById(dotIds[i]);
        }
        ((PassKeyboardView) findViewById(R.id.pin_keyboard)).setPinEntryView(this);
    }

    public void setModeSetup(PassEntrySetupListener listener) {
        this.setupListener = listener;
        // Setting one listener clears the other, keeping the two modes exclusive.
        this.authenticationListener = null;
        this.firstPin = null;
        this.titleView.setText(R.string.pin_enter_new);
    }

    public void setModeAuthenticate(PassEntryAuthenticationListener listener) {
        this.authenticationListener = listener;
        this.setupListener = null;
        this.titleView.setText(R.string.pin_enter);
    }

    @Override
    public void sendKey(PassButtonsViews key) {
        // Delete on an empty entry does nothing, and the dot key never adds a digit.
        if (key == PassButtonsViews.BUTTON_DELETE) {
            if (this.typed.length() > 0) {
                this.typed.deleteCharAt(this.typed.length() - 1);
            }
        } else if (key != PassButtonsViews.BUTTON_DOT && this.typed.length() < PIN_LENGTH) {
            // BUTTON_0 to BUTTON_9 come first in the enum, so the ordinal is the digit.
            this.typed.append(key.ordinal());
        }
        // The dots update before the check, so the fourth press lights all four dots. The entry is
        // then emptied, so the dots that pinComplete shows are all off.
        showDots();
        if (this.typed.length() == PIN_LENGTH) {
            String pin = this.typed.toString();
            this.typed.setLength(0);
            pinComplete(pin);
        }
    }

    private void pinComplete(String pin) {
        if (this.authenticationListener != null) {
            // String.equals(null) is false, so with nothing stored every PIN counts as wrong.
            if (pin.equals(SharedPref.getSharedPrefData(getContext(), SharedPref.dPinLock))) {
                showDots();
                this.authenticationListener.onPinCorrect();
            } else {
                showError();
                this.authenticationListener.onPinWrong();
            }
        } else if (this.setupListener != null) {
            if (this.firstPin == null) {
                this.firstPin = pin;
                showDots();
                this.titleView.setText(R.string.pin_confirm);
                this.setupListener.onPinEntered(pin);
            } else if (pin.equals(this.firstPin)) {
                SharedPref.setSharedPrefData(getContext(), SharedPref.dPinLock, pin);
                showDots();
                this.setupListener.onPinConfirmed(pin);
                this.setupListener.onPinSet(pin);
            } else {
                this.firstPin = null;
                showError();
                this.titleView.setText(R.string.pin_enter_new);
                this.setupListener.onPinMismatch();
            }
        }
    }

    private void showDots() {
        for (int i = 0; i < PIN_LENGTH; i++) {
            // Dot i lights while i is below the typed length: after "12", the first two dots are
            // lit.
            this.dots[i].setSelected(i < this.typed.length());
        }
    }

    private void showError() {
        // typed is already empty here, so every dot turns off before it shakes.
        showDots();
        for (PassImageView dot : this.dots) {
            dot.animateError();
        }
    }
}
