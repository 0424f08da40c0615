/*
 * Popup menu handler for the unlock screen: each of the two PIN items picks a panel, shows it and
 * hides the PIN pad and the menu button. Any other item is left unhandled by returning false.
 */
package com.drasavik.storydownloader;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.drasavik.storydownloader.activityy.EnterPasswordActivity;

/**
 * The unlock screen's menu: forgot PIN or reset PIN opens its panel in place of the PIN pad;
 * back closes it again.
 */
public final class SecurityMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final EnterPasswordActivity activity;

    public SecurityMenuClickListener(EnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        EnterPasswordActivity activity = this.activity;
        View panel;
        if (item.getItemId() == R.id.menu_forgot_pin) {
            panel = activity.getForgotPassLayout();
        } else if (item.getItemId() == R.id.menu_reset_pin) {
            panel = activity.rl_ResetPass;
        } else {
            // Returning false leaves the item to other handlers or the default menu behaviour.
            return false;
        }
        panel.setVisibility(View.VISIBLE);
        // Hiding the PIN pad and the more button together means neither can be used while a panel
        // is open.
        activity.getLockViewLayout().setVisibility(View.GONE);
        activity.img_more.setVisibility(View.GONE);
        return true;
    }
}
