/*
 * Serves as one click handler for several screens: mode picks the action, and target and owner
 * hold the objects it works on, cast to whatever that mode needs. The actions are: dismissing a
 * Snackbar after running its action, sharing the app, confirming a language choice, answering a
 * permission prompt in two activities, and wiping all bookmarks or all history. The language path
 * saves the choice in shared preferences, reads it back, makes it the default locale and then
 * moves to the next screen. The wipe paths clear the database table, the in-memory list and the
 * adapter. They then set the ad container's visibility based on which lists still hold items.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;
import com.drasavik.storydownloader.activityy.LanguageActivity;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.PermisionActivity;
import com.drasavik.storydownloader.model.LanguageModel;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: values 0 to 5 each have a case, and any other value runs the
     * history wipe.
     */
    public final int mode;
    /**
     * Cast according to mode: a Snackbar, a Context, the language adapter, or the dialog to
     * dismiss.
     */
    public final Object target;
    /**
     * Cast according to mode: the wrapped listener, the share dialog, or the activity or fragment
     * that owns the dialog or list.
     */
    public final Object owner;

    public MultiClickListener(int mode, Object target, Object owner) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        final int mode = this.mode;
        Object owner = this.owner;
        Object target = this.target;
        switch (mode) {
            // The wrapped listener runs before the Snackbar is dismissed; if the listener throws,
            // the Snackbar stays on screen.
            case 0:
                ((View.OnClickListener) owner).onClick(it);
                ((Snackbar) target).dismiss();
                break;
            case 1:
                Context context = (Context) target;
                Dialog dialog = (Dialog) owner;
                KotlinChecks.checkNotNullParameter(context, "$context");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                // These shared flags change before anything else in this branch, so they are set
                // even when building or launching the share intent fails below.
                AppSettings.dialogState = -1;
                AppSettings.adsReady = true;
                VidAppOpenManagerClass.isShowingAppAd = true;
                // Any exception is swallowed here, including a ClassCastException when context is
                // not an Activity. Because dismiss runs last, the dialog stays open whenever an
                // earlier step fails.
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, ((Activity) context).getResources().getString(R.string.app_name));
                    String string = MyApplication.instance.getResources().getString(R.string.share_App_msg);
                    KotlinChecks.checkNotNullExpressionValue(string, "getInstance().resources.\u2026g(R.string.share_App_msg)");
                    // The message, a Play Store link built from this app's package name and
                    // trailing blank lines are laid out with leading indentation and passed
                    // through KotlinChecks.trimIndent.
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, KotlinChecks.trimIndent("\n                    " + string + "\n                    https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n                    \n                    \n                    "));
                    context.startActivity(Intent.createChooser(intent, "choose one"));
                    dialog.dismiss();
                } catch (Exception unused) {
                }
                break;
            case 2:
                BookmarkHistoryAdapter bookmarkHistoryAdapter = (BookmarkHistoryAdapter) target;
                LanguageActivity languageActivity = (LanguageActivity) owner;
                KotlinChecks.checkNotNullParameter(bookmarkHistoryAdapter, "$languageSelectionAdapter");
                KotlinChecks.checkNotNullParameter(languageActivity, "this$0");
                // Looks for the first LanguageModel marked as selected. A null or empty list, or a
                // list with no selected item, leaves languageModel null.
                List<LanguageModel> list = bookmarkHistoryAdapter.items;
                LanguageModel languageModel;
                if (list == null || list.size() <= 0) {
                    languageModel = null;
                } else {
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            languageModel = null;
                            break;
                        }
                        languageModel = (LanguageModel) it2.next();
                        if (languageModel.isSelected()) {
                            break;
                        }
                    }
                }
                // With no selection, the user only gets a toast; nothing is saved and no screen
                // changes.
                if (languageModel == null) {
                    Toast.makeText(languageActivity, languageActivity.getString(R.string.toast_please_select), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    CommonUtils.getImgRight().setVisibility(View.VISIBLE);
                    SharedPreferences sharedPreferences2 = languageActivity.getSharedPreferences("pref_first_lang", Context.MODE_PRIVATE);
                    KotlinChecks.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(\"pr…irst_lang\", MODE_PRIVATE)");
                    SharedPreferences.Editor edit = sharedPreferences2.edit();
                    KotlinChecks.checkNotNullExpressionValue(edit, "sharedPreferencess11.edit()");
                    // The editor is stored on the activity and read back from there before apply.
                    // If it were missing, the null check would raise the uninitialized-property
                    // error named editor11.
                    languageActivity.prefEditor = edit;
                    edit.putBoolean("first_time_unselect", false);
                    SharedPreferences.Editor editor = languageActivity.prefEditor;
                    if (editor == null) {
                        KotlinChecks.throwUninitialized("editor11");
                        throw null;
                    }
                    editor.apply();
                    SharedPreferences sharedPreferences3 = languageActivity.getSharedPreferences("my_pref_vid_saver", Context.MODE_PRIVATE);
                    KotlinChecks.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(\"my…vid_saver\", MODE_PRIVATE)");
                    SharedPreferences.Editor edit2 = sharedPreferences3.edit();
                    KotlinChecks.checkNotNullExpressionValue(edit2, "sharedPreferencess.edit()");
                    languageActivity.pendingEditor = edit2;
                    edit2.putBoolean("lang_select", true);
                    SharedPreferences.Editor editor2 = languageActivity.pendingEditor;
                    if (editor2 == null) {
                        KotlinChecks.throwUninitialized("editor");
                        throw null;
                    }
                    editor2.apply();
                    String languageCode = languageModel.getLanguageCode();
                    // commit writes synchronously, and the next line reads the value straight
                    // back, so value holds the code just chosen. A null code removes the key, and
                    // the read then returns the empty default.
                    languageActivity.getSharedPreferences("VdSaver_shared_prefs", Context.MODE_PRIVATE).edit().putString("selected_language", languageCode).commit();
                    String value = languageActivity.getSharedPreferences("VdSaver_shared_prefs", Context.MODE_PRIVATE).getString("selected_language", "");
                    Configuration configuration = languageActivity.getResources().getConfiguration();
                    // Blank check: characters <= ' ' are trimmed from both ends
                    boolean isBlank = true;
                    // A null value counts as blank. Trace for " en ": start moves from 0 to 1 past
                    // the space and end moves from 3 to 2, so subSequence(1, 3) is "en" and the
                    // value is not blank. For "", end starts at -1, the loop never runs, and the
                    // empty subSequence makes it blank.
                    if (value != null) {
                        int end = value.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            boolean isWhitespace = KotlinChecks.compare(value.charAt(!startFound ? start : end), 32) <= 0;
                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            } else {
                                if (!isWhitespace) {
                                    break;
                                }
                                end--;
                            }
                        }
                        isBlank = value.subSequence(start, end + 1).toString().length() == 0;
                    }
                    // A blank or missing stored code falls back to the language of the current
                    // configuration's locale. If that lookup throws, value keeps what it had.
                    if (isBlank) {
                        try {
                            value = configuration.locale.getLanguage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The same trim runs again because the fallback may itself be null or blank.
                    // The locale is applied only when something non-blank remains.
                    if (value != null) {
                        int end = value.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            boolean isWhitespace = KotlinChecks.compare(value.charAt(!startFound ? start : end), 32) <= 0;
                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            } else {
                                if (!isWhitespace) {
                                    break;
                                }
                                end--;
                            }
                        }
                        if (value.subSequence(start, end + 1).toString().length() != 0) {
                            Locale locale = Locale.getDefault();
                            KotlinChecks.checkNotNullExpressionValue(locale, "getDefault()");
                            // The code is lower-cased using the current default locale and turned
                            // into a language-only Locale. That Locale becomes both the JVM
                            // default and the resources' locale.
                            String lowerCase = value.toLowerCase(locale);
                            KotlinChecks.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                            Locale locale2 = new Locale(lowerCase);
                            Locale.setDefault(locale2);
                            Configuration configuration2 = languageActivity.getResources().getConfiguration();
                            configuration2.setLocale(locale2);
                            // Layout direction goes on the configuration fetched before the stored
                            // value was checked, while the locale goes on configuration2. Only
                            // configuration2 is then passed to updateConfiguration, together with
                            // the application's display metrics.
                            configuration.setLayoutDirection(locale2);
                            languageActivity.getResources().updateConfiguration(configuration2, languageActivity.getApplicationContext().getResources().getDisplayMetrics());
                            Helpers.logAnalyticsEvent(MyApplication.analytics, "ChangeLanuguage", "ChangeLanuguage");
                        }
                    }
                    // The confirmation toast appears whether or not a locale was applied.
                    AppSettings.showToast(languageActivity, languageActivity.getResources().getString(R.string.toast_lang_set));
                    // From the splash flow, the next screen depends on storage permission:
                    // MainActivity when it is granted, otherwise PermisionActivity with the
                    // fromsplash extra set. Outside that flow, MainActivity opens after two
                    // analytics events. The language screen finishes in every branch.
                    if (languageActivity.fromSplash) {
                        if (languageActivity.hasStoragePermissions()) {
                            languageActivity.startActivity(new Intent(languageActivity, MainActivity.class));
                        } else {
                            languageActivity.startActivity(new Intent(languageActivity, PermisionActivity.class).putExtra("fromsplash", true));
                        }
                        languageActivity.finish();
                        break;
                    } else {
                        MyApplication.analytics.logEvent("MainActivity_Intent", new Bundle());
                        YandexMetrica.reportEvent("MainActivity_Intent");
                        languageActivity.startActivity(new Intent(languageActivity, MainActivity.class));
                        languageActivity.finish();
                        break;
                    }
                }
            case 3:
                Dialog dialog2 = (Dialog) target;
                MainActivity mainActivity = (MainActivity) owner;
                KotlinChecks.checkNotNullParameter(dialog2, "$first_per_dialog");
                KotlinChecks.checkNotNullParameter(mainActivity, "this$0");
                // The prompt closes first, and permissions are requested only when at least one is
                // still missing; once all are granted, nothing is requested.
                dialog2.dismiss();
                if (!mainActivity.hasAllPermissions()) {
                    mainActivity.requestPermissions();
                    break;
                }
                break;
            case 4:
                Dialog dialog3 = (Dialog) target;
                PermisionActivity permisionActivity = (PermisionActivity) owner;
                KotlinChecks.checkNotNullParameter(dialog3, "$first_per_dialog");
                KotlinChecks.checkNotNullParameter(permisionActivity, "this$0");
                // Works like mode 3, but for the permission screen, which uses its own storage
                // request.
                dialog3.dismiss();
                if (!permisionActivity.hasAllPermissions()) {
                    permisionActivity.requestStoragePermissions();
                }
                break;
            case 5:
                Dialog dialog4 = (Dialog) target;
                BookmarkFragment bookmarkFragment = (BookmarkFragment) owner;
                KotlinChecks.checkNotNullParameter(dialog4, "$delete_dialog");
                KotlinChecks.checkNotNullParameter(bookmarkFragment, "this$0");
                // Mode 5 wipes bookmarks. If the list is already empty, it only closes the dialog
                // and leaves the table, views and ad container untouched.
                dialog4.dismiss();
                ArrayList arrayList = bookmarkFragment.bookmarks;
                KotlinChecks.checkNotNull(arrayList);
                if (arrayList.size() != 0) {
                    HistoryDbHelper dbHelper = new HistoryDbHelper(bookmarkFragment.getContext(), 1);
                    // Passing null selection arguments removes every row of BookmarkTable, and the
                    // helper is closed right after.
                    dbHelper.getReadableDatabase().delete("BookmarkTable", null, null);
                    dbHelper.close();
                    ArrayList arrayList2 = bookmarkFragment.bookmarks;
                    KotlinChecks.checkNotNull(arrayList2);
                    // The in-memory list is cleared to match the table before the adapter is
                    // notified.
                    arrayList2.clear();
                    RecyclerView.Adapter adapter = bookmarkFragment.adapter;
                    if (adapter == null) {
                        KotlinChecks.throwUninitialized("historyAdapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    AppSettings.showToast(bookmarkFragment.getContext(), bookmarkFragment.getResources().getString(R.string.toast_delte));
                    ActivityViewHelper.getRvBookmark().setVisibility(View.GONE);
                    View view = BookmarkFragment.emptyBookmarkView;
                    if (view == null) {
                        KotlinChecks.throwUninitialized("bookmark_list_empty");
                        throw null;
                    }
                    view.setVisibility(View.VISIBLE);
                    ArrayList arrayList3 = bookmarkFragment.bookmarks;
                    KotlinChecks.checkNotNull(arrayList3);
                    // The list was just cleared, so this test always passes, and the ad
                    // container's visibility depends on the history list alone. It is visible when
                    // history still has items and gone otherwise; for example, 0 bookmarks and 4
                    // history rows give VISIBLE.
                    if (arrayList3.size() == 0) {
                        // The history list is reached through the fragment's static instance,
                        // which must already be set; otherwise an uninitialized-property error is
                        // thrown.
                        HistoryFragment historyFragment = HistoryFragment.instance;
                        if (historyFragment == null) {
                            KotlinChecks.throwUninitialized("historyFragment");
                            throw null;
                        }
                        ArrayList arrayList4 = historyFragment.historyList;
                        KotlinChecks.checkNotNull(arrayList4);
                        if (arrayList4.size() != 0) {
                            View view2 = BookmarkHistoryActivity.adsContainer;
                            KotlinChecks.checkNotNull(view2);
                            view2.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    View view3 = BookmarkHistoryActivity.adsContainer;
                    KotlinChecks.checkNotNull(view3);
                    view3.setVisibility(View.GONE);
                }
                break;
            default:
                Dialog dialog5 = (Dialog) target;
                HistoryFragment historyFragment2 = (HistoryFragment) owner;
                KotlinChecks.checkNotNullParameter(dialog5, "$delete_dialog");
                KotlinChecks.checkNotNullParameter(historyFragment2, "this$0");
                // The default mode wipes history. Unlike mode 5, it runs the ad container update
                // below even when the history list was already empty.
                dialog5.dismiss();
                ArrayList arrayList5 = historyFragment2.historyList;
                KotlinChecks.checkNotNull(arrayList5);
                if (arrayList5.size() != 0) {
                    HistoryDbHelper dbHelper2 = new HistoryDbHelper(historyFragment2.getContext(), 1);
                    // All rows of HistoryTable are deleted, and then the list, the adapter and the
                    // empty-state views are brought into line.
                    dbHelper2.getReadableDatabase().delete("HistoryTable", null, null);
                    dbHelper2.close();
                    ArrayList arrayList6 = historyFragment2.historyList;
                    KotlinChecks.checkNotNull(arrayList6);
                    arrayList6.clear();
                    RecyclerView.Adapter historyAdapter = historyFragment2.historyAdapter;
                    if (historyAdapter == null) {
                        KotlinChecks.throwUninitialized("historyAdapter");
                        throw null;
                    }
                    historyAdapter.notifyDataSetChanged();
                    AppSettings.showToast(historyFragment2.getContext(), historyFragment2.getResources().getString(R.string.toast_delte));
                    CommonUtils.getRvHistory().setVisibility(View.GONE);
                    View view5 = HistoryFragment.history_list_empty;
                    if (view5 == null) {
                        KotlinChecks.throwUninitialized("history_list_empty");
                        throw null;
                    }
                    view5.setVisibility(View.VISIBLE);
                }
                // The bookmark list is reached through the static BookmarkFragment instance, which
                // must already be set; otherwise an uninitialized-property error is thrown.
                BookmarkFragment bookmarkFragment2 = BookmarkFragment.instance;
                if (bookmarkFragment2 == null) {
                    KotlinChecks.throwUninitialized("bookmarkkFragment");
                    throw null;
                }
                ArrayList arrayList7 = bookmarkFragment2.bookmarks;
                KotlinChecks.checkNotNull(arrayList7);
                // The ad container is hidden only when both bookmarks and history are empty, and
                // shown otherwise. For example, 3 bookmarks and 0 history rows leave it VISIBLE.
                if (arrayList7.size() <= 0) {
                    ArrayList arrayList8 = historyFragment2.historyList;
                    KotlinChecks.checkNotNull(arrayList8);
                    if (arrayList8.size() <= 0) {
                        View view6 = BookmarkHistoryActivity.adsContainer;
                        KotlinChecks.checkNotNull(view6);
                        view6.setVisibility(View.GONE);
                        break;
                    }
                }
                View view7 = BookmarkHistoryActivity.adsContainer;
                KotlinChecks.checkNotNull(view7);
                view7.setVisibility(View.VISIBLE);
                break;
        }
    }
}
