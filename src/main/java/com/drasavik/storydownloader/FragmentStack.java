package com.drasavik.storydownloader;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Library internal: a FragmentManager as FragmentPopAction uses it: its primary navigation
 * fragment (t) and popping its back stack to an id (N; a negative id pops the top entry).
 */
public class FragmentStack {
    public final FragmentManager manager;
    public Fragment t;

    public FragmentStack(FragmentManager manager) {
        this.manager = manager;
        this.t = manager.getPrimaryNavigationFragment();
    }

    public boolean N(ArrayList records, ArrayList isPop, String name, int id, int flags) {
        return id < 0 ? manager.popBackStackImmediate() : manager.popBackStackImmediate(id, flags);
    }
}
