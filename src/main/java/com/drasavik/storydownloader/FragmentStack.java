/*
 * Wraps a FragmentManager to pop its back stack, and keeps the primary navigation fragment it had
 * when wrapped.
 */
package com.drasavik.storydownloader;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Library internal: a FragmentManager as FragmentPopAction uses it: its primary navigation
 * fragment and popping its back stack to an id (a negative id pops the top entry).
 */
public class FragmentStack {
    public final FragmentManager manager;
    public Fragment primaryNav;

    public FragmentStack(FragmentManager manager) {
        this.manager = manager;
        // Read only once here, so later changes to the manager's primary fragment do not show up
        // in this field.
        this.primaryNav = manager.getPrimaryNavigationFragment();
    }

    public boolean popBackStackState(ArrayList records, ArrayList isPop, String name, int id, int flags) {
        // Pops right away. A negative id pops the top entry; otherwise entries are popped down to
        // id, and FragmentManager.POP_BACK_STACK_INCLUSIVE in flags pops that entry too. Returns
        // whether anything was popped.
        return id < 0 ? manager.popBackStackImmediate() : manager.popBackStackImmediate(id, flags);
    }
}
