package com.drasavik.storydownloader;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FragmentPopAction implements BackStackOperation {

    public final FragmentStack fragmentManager;
    public final int popId;
    public final int popFlags;

    public FragmentPopAction(FragmentStack fragmentManager, int popId) {
        this.fragmentManager = fragmentManager;
        this.popId = popId;
        // popFlags is always 1 for this action.
        this.popFlags = 1;

    }

    @Override
    public final boolean popTransaction(ArrayList records, ArrayList isPop) {
        Fragment fragment = this.fragmentManager.primaryNav;

        // With a negative popId and a primary navigation fragment set, its child manager is popped
        // first. If that pops something, nothing is popped here and false is returned.
        if (fragment != null && this.popId < 0) {
            if (fragment.getChildFragmentManager().popBackStackImmediate()) {
                return false;
            }
        }

        return this.fragmentManager.popBackStackState(records, isPop, null, this.popId, this.popFlags);
    }
}
