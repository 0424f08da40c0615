/*
 * Click handler for PassWordSetActivity's buttons. Index 1 saves the security setup and every
 * other index goes back. The answer is rejected if it contains a space or is empty. Otherwise
 * SharedPref receives OneTimenew = "1", the question at the spinner's selected index in
 * Utils.fetchQue, and the answer text. The screen then closes and EnterPasswordActivity opens with
 * a success toast.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.drasavik.storydownloader.Lock.SharedPref;
import com.drasavik.storydownloader.Lock.Utils;
import com.drasavik.storydownloader.activityy.EnterPasswordActivity;
import com.drasavik.storydownloader.activityy.PassWordSetActivity;

import java.util.ArrayList;

public final class PasswordSetClickListener implements View.OnClickListener {
   public final PassWordSetActivity activity;
   public final int index;

   @Override
   public final void onClick(View view) {
      // Index 0 and the default branch behave the same, both calling onBackPressed.
      switch (this.index) {
         case 0:
            this.activity.onBackPressed();
            break;
         case 1:
            final PassWordSetActivity owner = this.activity;
            // answerInput must be set before any click. A null field throws an
            // uninitialized-property exception naming editText rather than a NullPointerException.
            EditText editText = owner.answerInput;
            if (editText != null) {
               String text = editText.getText().toString();
               // The space check runs before the empty check, so an input of " " gets the
               // no-spaces toast rather than the write-answer one.
               if (StringUtils.contains(text, " ")) {
                  Toast.makeText(owner, "No Spaces Allowed...", Toast.LENGTH_SHORT).show();
               } else {
                  EditText editText2 = owner.answerInput;
                  if (editText2 != null) {
                     String text2 = editText2.getText().toString();
                     if (!Intrinsics.areEqual(text2, "")) {
                        // OneTimenew is written first. The question and answer follow only if
                        // questionSpinner is set.
                        SharedPref.setSharedPrefData(owner, "OneTimenew", "1");
                        ArrayList<String> fetchQue = Utils.fetchQue();
                        MaterialSpinner materialSpinner = owner.questionSpinner;
                        if (materialSpinner == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("spinner");
                           throw null;
                        } else {
                           // The selected index is used directly into the list fetchQue returns,
                           // so the spinner's items must be in the same order as that list.
                           SharedPref.setSharedPrefData(owner, "SecurityQuenew", fetchQue.get(materialSpinner.getSelectedIndex()));
                           EditText editText3 = owner.answerInput;
                           if (editText3 != null) {
                              SharedPref.setSharedPrefData(owner, "SecurityAnsnew", editText3.getText().toString());
                              owner.finish();
                              // The Intent copy constructor duplicates the inner intent, so the
                              // outer one still targets EnterPasswordActivity.
                              owner.startActivity(new Intent(new Intent(owner, EnterPasswordActivity.class)));
                              Toast.makeText(owner, "Lock sated successfully...", Toast.LENGTH_SHORT).show();
                           } else {
                              Intrinsics.throwUninitializedPropertyAccessException("editText");
                              throw null;
                           }
                        }
                     } else {
                        Toast.makeText(owner, "Please write your answer", Toast.LENGTH_SHORT).show();
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("editText");
                     throw null;
                  }
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("editText");
               throw null;
            }
            break;
         default:
            this.activity.onBackPressed();
            break;
      }
   }

   public PasswordSetClickListener(final PassWordSetActivity activity, int index) {
      super();
      this.index = index;
      this.activity = activity;
   }
}
