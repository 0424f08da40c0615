/*
 * Handles every button of the unlock screen with one listener class, choosing the action by the
 * type given at construction. Each branch works on views of the same activity and on lock values
 * read through SharedPref. The two answer branches compare the typed text with the stored security
 * answer before they either show the PIN or reset the lock.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.drasavik.storydownloader.Lock.SharedPref;
import com.drasavik.storydownloader.activityy.EnterPasswordActivity;
import com.drasavik.storydownloader.activityy.PassWordSetActivity;

/**
 * The unlock screen's buttons, by type: 0 the security menu, 1 the forgot-PIN answer (shows the
 * PIN), 2 the reset answer (clears the lock and opens the PIN setting), any other back.
 */
public class PasswordClickListener implements View.OnClickListener {
    public final EnterPasswordActivity activity;
    public final int type;

    public PasswordClickListener(EnterPasswordActivity enterPasswordActivity, int type) {
        this.type = type;
        this.activity = enterPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        EnterPasswordActivity activity = this.activity;
        switch (type) {
            case 0: {
                // The menu is anchored to the tapped view, and SecurityMenuClickListener handles
                // its items.
                PopupMenu menu = new PopupMenu(activity, view);
                menu.getMenuInflater().inflate(R.menu.security_menu, menu.getMenu());
                menu.show();
                menu.setOnMenuItemClickListener(new SecurityMenuClickListener(activity));
                return;
            }
            case 1: {
                activity.hideKeyboard();
                ClickUtils.preventDoubleClick(activity.tv_done);
                String savedPin = SharedPref.getSharedPrefData(activity, "PinLocknew");
                EditText answerInput = activity.et_ansewer;
                // The comparison is exact and case-sensitive, so extra spaces or a different
                // letter case count as a wrong answer.
                if (answerInput.getText().toString().equals(SharedPref.getSharedPrefData(activity, "SecurityAnsnew"))) {
                    TextView passwordView = activity.yourPassText;
                    // The PIN is shown after a leading space, and the answer field is cleared on
                    // success as well as on failure.
                    passwordView.setText(" " + savedPin);
                    activity.et_ansewer.setText("");
                } else {
                    activity.et_ansewer.setText("");
                    Toast.makeText(activity, "Enter valid answer ", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                activity.hideKeyboard();
                EditText answerInput = activity.et_ansewer_new;
                if (answerInput.getText().toString().equals(SharedPref.getSharedPrefData(activity, "SecurityAnsnew"))) {
                    // The saved prefs are deleted only after a matching answer. The view is then
                    // made unclickable so a second tap cannot run the reset again before this
                    // screen finishes.
                    SharedPref.deleteAllSharedPrefs(activity);
                    view.setClickable(false);
                    view.postDelayed(new ViewTask(view, 2), 1000L);
                    // finish() removes the unlock screen, so pressing back from the PIN setting
                    // does not return to it.
                    activity.startActivity(new Intent(new Intent(activity, PassWordSetActivity.class)));
                    activity.finish();
                } else {
                    activity.et_ansewer_new.setText("");
                    Toast.makeText(activity, "Enter valid answer ", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Any type other than 0, 1 or 2, such as 3, acts as back.
                activity.hideKeyboard();
                activity.onBackPressed();
                return;
            }
        }
    }
}
