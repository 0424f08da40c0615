/*
 * Shows one dialog for adding or editing a home shortcut and writes the change straight into the
 * adapter's three parallel lists of titles, icon codes and URLs, which must keep the same length
 * and order. After a valid save, the lists are stored through EventTracker and the grid is
 * redrawn. A long click opens the dialog in edit mode for every position except the last.
 */
package com.drasavik.storydownloader;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Long click on a shortcut of the browser home: edit its name and URL ("Add More", the last
 * entry, is not editable; the Wallpaper and WhatsApp entries keep their code as URL). The same
 * dialog adds a new shortcut before "Add More".
 */
public final class IconLongClickListener implements View.OnLongClickListener {
    public final MainIconAdapter adapter;
    public final int position;
    /**
     * The index of the final tile; a long click there is ignored.
     */
    public final int lastPosition;

    public IconLongClickListener(MainIconAdapter adapter, int position, int lastPosition) {
        this.adapter = adapter;
        this.position = position;
        this.lastPosition = lastPosition;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (position == lastPosition) {
            // Returning false leaves the long click unconsumed.
            return false;
        }
        showShortcutDialog(adapter, position);
        return true;
    }

    /** position -1 adds a shortcut, any other edits the one there. */
    public static void showShortcutDialog(MainIconAdapter adapter, int position) {
        View view = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_add_shortcut, null);
        EditText titleInput = view.findViewById(R.id.et_shortcut_title);
        EditText urlInput = view.findViewById(R.id.et_shortcut_url);
        boolean codeUrl = false;
        // In edit mode the fields start filled in, and a VS or WA URL hides the URL field so that
        // only the title can change.
        if (position >= 0) {
            String url = (String) adapter.urlList.get(position);
            codeUrl = url.equals("VS") || url.equals("WA");
            titleInput.setText((String) adapter.titleList.get(position));
            urlInput.setText(url);
            urlInput.setVisibility(codeUrl ? View.GONE : View.VISIBLE);
        }
        // Copied into a final local because the click lambda below can capture only effectively
        // final variables.
        final boolean keepUrl = codeUrl;
        AlertDialog dialog = new AlertDialog.Builder(adapter.context)
                .setTitle(position < 0 ? R.string.str_add_shortcut : R.string.str_edit_shortcut)
                .setView(view)
                .setNegativeButton(R.string.str_cancel, null)
                .setPositiveButton(R.string.str_save, null)
                .create();
        dialog.show();
        // The positive button's listener is replaced after show, the point at which getButton
        // returns it. An empty field can then keep the dialog open instead of closing it
        // automatically.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String title = titleInput.getText().toString().trim();
            String url = urlInput.getText().toString().trim();
            // The URL may be empty only for a code entry, whose URL is never edited.
            if (title.isEmpty() || (!keepUrl && url.isEmpty())) {
                Toast.makeText(adapter.context, R.string.toast_shortcut_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            if (position < 0) {
                // Before "Add More", which stays last.
                int at = adapter.titleList.size() - 1;
                // The typed text goes through toSearchUrl before its icon code is chosen.
                url = BrowserFragment.toSearchUrl(url);
                adapter.titleList.add(at, title);
                adapter.codeList.add(at, iconCode(url));
                adapter.urlList.add(at, url);
            } else {
                adapter.titleList.set(position, title);
                // Code entries keep their URL and icon, so only the title changes.
                if (!keepUrl) {
                    url = BrowserFragment.toSearchUrl(url);
                    adapter.urlList.set(position, url);
                    adapter.codeList.set(position, iconCode(url));
                }
            }
            EventTracker tracker = new EventTracker(adapter.context);
            // The lists are saved under the keys getTitle, getBitmap and getArray, with the icon
            // codes under getBitmap.
            tracker.putList("getTitle", adapter.titleList);
            tracker.putList("getBitmap", adapter.codeList);
            tracker.putList("getArray", adapter.urlList);
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        });
    }

    /**
     * The adapter's icon code for a site it has an icon for; other sites get a plain placeholder,
     * a one-pixel blue-grey (#607D8B) PNG as Base64, which the tile shows as a solid square.
     */
    static String iconCode(String url) {
        // The checks run in this order by substring, so a URL containing two of these names gets
        // the first match.
        if (url.contains("dailymotion.com")) return "Dm";
        if (url.contains("vimeo.com")) return "vm";
        if (url.contains("instagram.com")) return "in";
        if (url.contains("facebook.com")) return "fb";
        return "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mNIqO0GAAKpAWlGwyF8AAAAAElFTkSuQmCC";
    }
}
