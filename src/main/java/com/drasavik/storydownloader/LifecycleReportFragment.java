/*
 * Forwards only start and resume, after the platform callback has run. processListener is public
 * so the caller can set it; while it is null, events are dropped.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lifecycle-runtime's ReportFragment (its listener field is package-private
 * there): the fragment that relays an activity's lifecycle below API 29, to processListener.
 */
public class LifecycleReportFragment extends android.app.Fragment {
    public InitCallback processListener;

    @Override
    public void onStart() {
        super.onStart();
        if (processListener != null) {
            processListener.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (processListener != null) {
            processListener.onResume();
        }
    }
}
