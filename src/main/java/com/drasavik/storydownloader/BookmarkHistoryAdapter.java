/*
 * One RecyclerView adapter serves three lists, and the constructor fixes which one through
 * viewType: 0 shows bookmarks, 1 shows history rows mixed with date headers, and any other value
 * shows language choices. Every override switches on viewType, so the elements of items must be
 * BookmarkItem, HistoryItem or LanguageModel to match the mode, or the casts fail. Bound rows get
 * click listeners that are given this adapter, the row position and a mode number. deleteBookmark
 * and deleteHistory remove a row from both the SQLite table and the list. They then set the empty
 * views and the ads container, which is shared through static fields of BookmarkHistoryActivity
 * and the fragments. saveLanguage reads whichever LanguageModel is marked selected.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;
import com.drasavik.storydownloader.model.BookmarkItem;
import com.drasavik.storydownloader.model.HistoryItem;
import com.drasavik.storydownloader.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A value of 0 means bookmarks and 1 means history; the language constructor stores 2, and
     * every switch routes any other value to the language branch.
     */
    public final int viewType;
    /**
     * The constructors keep the caller's list itself, not a copy, so the row removals in the
     * delete methods change the caller's list too. Modes 0 and 1 cast it to ArrayList.
     */
    public final List items;

    /**
     * Used to open HistoryDbHelper when a row is deleted.
     */
    public final Context context;
    /**
     * Holds the language code String in language mode and the owning FragmentActivity otherwise;
     * getOwner casts it, so calling getOwner on a language adapter throws ClassCastException.
     */
    public final Object extra;


    /**
     * Language-list constructor: all three arguments must be non-null, and the view type is always
     * 2 regardless of input.
     */
    public BookmarkHistoryAdapter(Context context, ArrayList languageList, String lanCode) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(languageList, "languageList");
        NullChecks.checkParameterNotNull(lanCode, "lanCode");
        this.viewType = 2;
        this.context = context;
        this.items = languageList;
        extra = lanCode;
    }


    /**
     * Bookmark or history constructor: mode becomes the view type and the list and owner are
     * stored as given. A null list passes here and only fails later, when getItemCount checks it
     * in modes 0 and 1.
     */
    public BookmarkHistoryAdapter(androidx.fragment.app.FragmentActivity owner, Context context, ArrayList historyArrayList, int mode) {
        this.viewType = mode;
        if (mode != 1) {
            this.items = historyArrayList;
            this.context = context;
            this.extra = owner;
        } else {
            this.items = historyArrayList;
            this.context = context;
            this.extra = owner;
        }
    }

    public final androidx.fragment.app.FragmentActivity getOwner() {
        return (androidx.fragment.app.FragmentActivity) this.extra;
    }

    /**
     * Mode 0 ignores i and always inflates the row layout. Mode 1 reads i as the layout id
     * returned by getItemViewType to choose a history row or a date header. Any other mode
     * inflates the language row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                NullChecks.checkParameterNotNull(viewGroup, "viewGroup");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_recycler_view_list_item, viewGroup, false);
                NullChecks.checkExpressionNotNull(inflate, "from(\n                vi…t_item, viewGroup, false)");
                return new HistoryViewHolder(inflate);
            case 1:
                NullChecks.checkParameterNotNull(viewGroup, "viewGroup");
                // In mode 1, getItemViewType returns layout resource ids, so any value other than
                // the row layout falls to the date-header branch.
                if (i == R.layout.history_recycler_view_list_item) {
                    View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_recycler_view_list_item, viewGroup, false);
                    NullChecks.checkExpressionNotNull(inflate2, "from(\n                  …t_item, viewGroup, false)");
                    return new HistoryItemViewHolder(inflate2);
                } else {
                    View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_recycler_view_list_item_date_header, viewGroup, false);
                    NullChecks.checkExpressionNotNull(inflate3, "from(viewGroup.context)\n…header, viewGroup, false)");
                    return new DateHeaderViewHolder(inflate3);
                }
            default:
                NullChecks.checkParameterNotNull(viewGroup, "viewGroup");
                View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language_select, viewGroup, false);
                NullChecks.checkExpressionNotNull(inflate4, "from(viewGroup.context)\n…select, viewGroup, false)");
                return new LanguageViewHolder(inflate4);
        }
    }

    /**
     * An empty list yields 0 rows in all modes. A null list makes checkNotNull throw in modes 0
     * and 1, but gives 0 in language mode.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                ArrayList arrayList = (ArrayList) this.items;
                NullChecks.checkNotNull(arrayList);
                return arrayList.size();
            case 1:
                ArrayList arrayList2 = (ArrayList) this.items;
                NullChecks.checkNotNull(arrayList2);
                return arrayList2.size();
            default:
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = this.viewType;
        // This is only a starting value; in modes 0 and 1 every path through the host tests
        // assigns it again before it is shown.
        int i3 = R.drawable.vd_ic_daily_motion;
        Object obj = this.items;
        switch (i2) {
            case 0:
                NullChecks.checkParameterNotNull(holder, "holder");
                Object obj2 = ((ArrayList) obj).get(i);
                NullChecks.checkExpressionNotNull(obj2, "bookmarkArrayList!![i]");
                BookmarkItem bookmarkItem = (BookmarkItem) obj2;
                try {
                    bookmarkItem.getUrl();
                } catch (Exception unused) {
                }
                if (holder instanceof HistoryViewHolder) {
                    HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                    String title = bookmarkItem.getTitle();
                    TextView textView = historyViewHolder.titleView;
                    textView.setText(title);
                    String url = bookmarkItem.getUrl();
                    TextView textView2 = historyViewHolder.urlView;
                    textView2.setText(url);
                    historyViewHolder.itemContainer.setOnClickListener(new UpdateClickListener(1));
                    String url2 = bookmarkItem.getUrl();
                    NullChecks.checkExpressionNotNull(url2, "bookmarkItem.url");
                    // The host tests run in the order instagram.com, facebook.com,
                    // dailymotion.com, vimeo.com, and the first match sets the icon; a URL that
                    // matches none of them gets vd_ic_google.
                    if (StringUtils.contains(url2, "instagram.com")) {
                        i3 = R.drawable.vd_ic_insta;
                    } else {
                        String url3 = bookmarkItem.getUrl();
                        NullChecks.checkExpressionNotNull(url3, "bookmarkItem.url");
                        if (StringUtils.contains(url3, "facebook.com")) {
                            i3 = R.drawable.vd_ic_fb;
                        } else {
                            String url4 = bookmarkItem.getUrl();
                            NullChecks.checkExpressionNotNull(url4, "bookmarkItem.url");
                            if (StringUtils.contains(url4, "dailymotion.com")) {
                                i3 = R.drawable.vd_ic_daily_motion;
                            } else {
                                String url5 = bookmarkItem.getUrl();
                                NullChecks.checkExpressionNotNull(url5, "bookmarkItem.url");
                                if (StringUtils.contains(url5, "vimeo.com")) {
                                    i3 = R.drawable.vd_ic_vimeo;
                                } else {
                                    i3 = R.drawable.vd_ic_google;
                                }
                            }
                        }
                    }
                    ImageView imageView = historyViewHolder.imageView;
                    imageView.setImageResource(i3);
                    // The listeners keep the position i from bind time; the delete methods call
                    // notifyItemRangeChanged so that rows after a removed one are bound again with
                    // their new positions.
                    historyViewHolder.itemContainer.setOnClickListener(new ListItemClickListener(this, i, 0));
                    historyViewHolder.deleteButton.setOnClickListener(new ActionClickListener3(this, i, bookmarkItem, 0));
                    return;
                }
                return;
            case 1:
                NullChecks.checkParameterNotNull(holder, "holder");
                Object obj3 = ((ArrayList) obj).get(i);
                NullChecks.checkExpressionNotNull(obj3, "historyArrayList!![i]");
                HistoryItem historyItem = (HistoryItem) obj3;
                // A HistoryItem titled "Date" was given the header layout by getItemViewType, so
                // the holder's class tells which kind of row to fill. A header shows only getDate.
                if (holder instanceof HistoryItemViewHolder) {
                    HistoryItemViewHolder historyItemViewHolder = (HistoryItemViewHolder) holder;
                    String title2 = historyItem.getTitle();
                    TextView textView3 = historyItemViewHolder.titleView;
                    textView3.setText(title2);
                    String url6 = historyItem.getUrl();
                    TextView textView4 = historyItemViewHolder.urlView;
                    textView4.setText(url6);
                    historyItemViewHolder.itemContainer.setOnClickListener(new UpdateClickListener(2));
                    String url7 = historyItem.getUrl();
                    NullChecks.checkExpressionNotNull(url7, "historyItem.url");
                    if (StringUtils.contains(url7, "instagram.com")) {
                        i3 = R.drawable.vd_ic_insta;
                    } else {
                        String url8 = historyItem.getUrl();
                        NullChecks.checkExpressionNotNull(url8, "historyItem.url");
                        if (StringUtils.contains(url8, "facebook.com")) {
                            i3 = R.drawable.vd_ic_fb;
                        } else {
                            String url9 = historyItem.getUrl();
                            NullChecks.checkExpressionNotNull(url9, "historyItem.url");
                            if (StringUtils.contains(url9, "dailymotion.com")) {
                                i3 = R.drawable.vd_ic_daily_motion;
                            } else {
                                String url10 = historyItem.getUrl();
                                NullChecks.checkExpressionNotNull(url10, "historyItem.url");
                                if (StringUtils.contains(url10, "vimeo.com")) {
                                    i3 = R.drawable.vd_ic_vimeo;
                                } else {
                                    i3 = R.drawable.vd_ic_google;
                                }
                            }
                        }
                    }
                    ImageView imageView2 = historyItemViewHolder.imageView;
                    imageView2.setImageResource(i3);
                    historyItemViewHolder.itemContainer.setOnClickListener(new ListItemClickListener(this, i, 1));
                    historyItemViewHolder.deleteButton.setOnClickListener(new ActionClickListener3(this, i, historyItem, 1));
                    return;
                } else if (holder instanceof DateHeaderViewHolder) {
                    DateHeaderViewHolder dateHeaderViewHolder = (DateHeaderViewHolder) holder;
                    String date = historyItem.getDate();
                    dateHeaderViewHolder.dateView.setText(date);
                    return;
                } else {
                    return;
                }
            default:
                // Language mode: each view that the holder has not set stops binding through
                // throwUninitialized, carrying the name of that view.
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
                NullChecks.checkParameterNotNull(languageViewHolder, "langViewHolder");
                Object obj4 = this.items.get(i);
                ImageView imageView3 = languageViewHolder.languageImage;
                if (imageView3 == null) {
                    NullChecks.throwUninitialized("imgLanguage");
                    throw null;
                }
                imageView3.setImageResource(((LanguageModel) obj4).getLanguageResourceId());
                TextView textView5 = languageViewHolder.languageName;
                if (textView5 == null) {
                    NullChecks.throwUninitialized("txtLanguageName");
                    throw null;
                }
                textView5.setText(((LanguageModel) obj4).getLanguageName());
                TextView textView6 = languageViewHolder.transText;
                if (textView6 != null) {
                    // The second line shows the code and the translation in brackets; for example,
                    // code "hi" with lang_trans "Hindi" gives "(hi)(Hindi)".
                    textView6.setText("(" + ((LanguageModel) obj4).getLanguageCode() + ")(" + ((LanguageModel) obj4).getLang_trans() + ")");
                    CompoundButton radioButton = languageViewHolder.radioSelected;
                    if (radioButton != null) {
                        radioButton.setChecked(((LanguageModel) obj4).isSelected());
                        // A selected row gets the lang_slected background and a visible radio
                        // button. Any other row loses its background, and its radio becomes
                        // INVISIBLE, which keeps its space so the layout does not shift.
                        if (((LanguageModel) obj4).isSelected()) {
                            View view = languageViewHolder.container;
                            view.setBackgroundResource(R.drawable.lang_slected);
                            View view2 = languageViewHolder.radioSelected;
                            if (view2 != null) {
                                view2.setVisibility(View.VISIBLE);
                            } else {
                                NullChecks.throwUninitialized("radioSelected_light");
                                throw null;
                            }
                        } else {
                            View view3 = languageViewHolder.container;
                            view3.setBackground(null);
                            View view4 = languageViewHolder.radioSelected;
                            if (view4 != null) {
                                view4.setVisibility(View.INVISIBLE);
                            } else {
                                NullChecks.throwUninitialized("radioSelected_light");
                                throw null;
                            }
                        }
                        // Mode 2 tells the shared click listener that this is a language row.
                        languageViewHolder.container.setOnClickListener(new ListItemClickListener(this, i, 2));
                        return;
                    }
                    NullChecks.throwUninitialized("radioSelected_light");
                    throw null;
                }
                NullChecks.throwUninitialized("txt_trans");
                throw null;
        }
    }

    /**
     * Only mode 1 separates row kinds. An item whose title equals "Date" exactly
     * (TextUtils.equals, case-sensitive) becomes a header, and every other item becomes a normal
     * row. The returned values are layout ids, which onCreateViewHolder compares against directly.
     */
    @Override
    public final int getItemViewType(int i) {
        int i2 = this.viewType;
        Object obj = this.items;
        if (i2 != 1) {
            return super.getItemViewType(i);
        }
        ArrayList arrayList = (ArrayList) obj;
        NullChecks.checkNotNull(arrayList);
        if (!TextUtils.equals(((HistoryItem) arrayList.get(i)).getTitle(), "Date")) {
            return R.layout.history_recycler_view_list_item;
        }
        return R.layout.history_recycler_view_list_item_date_header;
    }

    /**
     * i must be a valid index into the list. The database row is matched by the item's _id and
     * deleted before the item is removed from the list. notifyItemRemoved runs before
     * notifyItemRangeChanged so that later rows are bound again with shifted positions.
     */
    public final void deleteBookmark(int i) {
        HistoryDbHelper dbHelper = new HistoryDbHelper(this.context, 1);
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        ArrayList arrayList = (ArrayList) this.items;
        NullChecks.checkNotNull(arrayList);
        readableDatabase.delete("BookmarkTable", "_id = ?", new String[]{String.valueOf(((BookmarkItem) arrayList.get(i)).getId())});
        dbHelper.close();
        arrayList.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, arrayList.size());
        // When the last bookmark is gone, the empty view replaces the list and the ads container
        // is hidden here. The checks below can show it again.
        if (arrayList.size() == 0) {
            BookmarkFragment.emptyBookmarkView.setVisibility(View.VISIBLE);
            ActivityViewHelper.requireBookmarkRecyclerView().setVisibility(View.GONE);
            View view = BookmarkHistoryActivity.adsContainer;
            NullChecks.checkNotNull(view);
            view.setVisibility(View.GONE);
        }
        // The ads stay hidden only if history is empty too; this needs HistoryFragment.instance to
        // be set. Example: 0 bookmarks and 3 history rows skip the return and reach the end, which
        // makes the ads visible again.
        if (arrayList.size() <= 0) {
            HistoryFragment historyFragment = HistoryFragment.instance;
            if (historyFragment == null) {
                NullChecks.throwUninitialized("historyFragment");
                throw null;
            } else if (historyFragment.historyList.size() <= 0) {
                View view2 = BookmarkHistoryActivity.adsContainer;
                NullChecks.checkNotNull(view2);
                view2.setVisibility(View.GONE);
                return;
            }
        }
        View view3 = BookmarkHistoryActivity.adsContainer;
        NullChecks.checkNotNull(view3);
        view3.setVisibility(View.VISIBLE);
    }

    /**
     * The language list's tick: saves the selected row's language. The language step counts as
     * done (first_time_unselect false, lang_select true), the code goes to VdSaver_shared_prefs
     * and is applied to the activity at once. With no row selected it only asks for one.
     */
    public final void saveLanguage(Activity activity) {
        LanguageModel selected = null;
        for (Object item : this.items) {
            if (((LanguageModel) item).isSelected()) {
                selected = (LanguageModel) item;
                break;
            }
        }
        if (selected == null) {
            Toast.makeText(activity, activity.getString(R.string.toast_please_select), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.getSharedPreferences("pref_first_lang", Context.MODE_PRIVATE).edit().putBoolean("first_time_unselect", false).apply();
        activity.getSharedPreferences("my_pref_vid_saver", Context.MODE_PRIVATE).edit().putBoolean("lang_select", true).apply();
        activity.getSharedPreferences("VdSaver_shared_prefs", Context.MODE_PRIVATE).edit().putString("selected_language", selected.getLanguageCode()).commit();
        AppSettings.applySavedLanguage(activity);
        Helpers.logAnalyticsEvent(MyApplication.analytics, "ChangeLanuguage", "ChangeLanuguage");
        AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_lang_set));
    }

    /**
     * The steps mirror deleteBookmark, against HistoryTable: the database row goes first by _id,
     * then the item leaves the list and the adapter is notified.
     */
    public final void deleteHistory(int i) {
        HistoryDbHelper dbHelper = new HistoryDbHelper(this.context, 1);
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        ArrayList arrayList = (ArrayList) this.items;
        NullChecks.checkNotNull(arrayList);
        readableDatabase.delete("HistoryTable", "_id = ?", new String[]{String.valueOf(((HistoryItem) arrayList.get(i)).getId())});
        dbHelper.close();
        arrayList.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, arrayList.size());
        // The ads container is hidden only when both bookmarks and history are empty; for example,
        // 2 bookmarks and 0 history rows keep it visible.
        if (ActivityViewHelper.requireBookmarkFragment().bookmarks.size() <= 0) {
            if (arrayList.size() <= 0) {
                View view = BookmarkHistoryActivity.adsContainer;
                NullChecks.checkNotNull(view);
                view.setVisibility(View.GONE);
            } else {
                View view2 = BookmarkHistoryActivity.adsContainer;
                NullChecks.checkNotNull(view2);
                view2.setVisibility(View.VISIBLE);
            }
        } else {
            View view3 = BookmarkHistoryActivity.adsContainer;
            NullChecks.checkNotNull(view3);
            view3.setVisibility(View.VISIBLE);
        }
        // When history becomes empty the empty view replaces the list; the ad container stays
        // only while bookmarks remain.
        if (arrayList.size() == 0) {
            HistoryFragment.history_list_empty.setVisibility(View.VISIBLE);
            HistoryViewHelper.requireHistoryRecyclerView().setVisibility(View.GONE);
            View view4 = BookmarkHistoryActivity.adsContainer;
            NullChecks.checkNotNull(view4);
            view4.setVisibility(ActivityViewHelper.requireBookmarkFragment().bookmarks.size() <= 0 ? View.GONE : View.VISIBLE);
        }
    }
}
