/*
 * Drives the app's screens under Robolectric and checks them against the SQLite tables, read back
 * through HistoryDbHelper, and against static fields the screens expose (fragment instances, lists
 * and views). The helpers at the end write rows straight into HistoryTable with chosen times,
 * count rows, reach list rows and popup menus, and idle the main looper so posted work lands
 * before each assertion. Every test starts from an empty database, because Robolectric gives each
 * test a fresh application.
 */
package com.drasavik.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;
import com.drasavik.storydownloader.activityy.HelpActivity;
import com.drasavik.storydownloader.activityy.LanguageActivity;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.SettingActivity1;
import com.drasavik.storydownloader.activityy.WpHelpActivity;
import com.drasavik.storydownloader.model.BookmarkItem;
import com.drasavik.storydownloader.model.HistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Bookmarks and history in SQLite, their screen, settings and the two help screens. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkSettingsJobsTest {

    // A page the browser loads goes to history; the menu's bookmark item adds it, then
    // removes it.
    @Test
    public void browserWritesHistoryAndTogglesTheBookmark() {
        // Building MainActivity creates the browser fragment, which fills the static
        // BrowserFragment.instance read below.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        BrowserFragment browser = BrowserFragment.instance;
        browser.loadUrl("https://vimeo.com/42");
        BrowserWebView page = BrowserFragment.currentWebView;
        // Robolectric's WebView loads nothing, so the page-finished callback is driven by hand;
        // that callback is what adds the history row.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://vimeo.com/42");
        assertEquals(1, count("HistoryTable"));

        // The first toggle adds the current page as a bookmark, and the second removes that same
        // URL again.
        toggleBookmark(browser);
        assertEquals("https://vimeo.com/42", HistoryDbHelper.getBookmarks(app()).get(0).getUrl());
        toggleBookmark(browser);
        assertEquals(0, count("BookmarkTable"));
    }

    // The history tab, newest first under a header per day, an icon per site, ads shown.
    @Test
    public void historyTabListsNewestFirstUnderDayHeaders() {
        // A bookmark is added too, so the bookmarks table is not empty.
        new HistoryDbHelper(app(), 1).addBookmark("Clip", "https://vimeo.com/1");
        // Times are chosen out of order: day(10, 9) for Reel, then day(11, 9) for Watch and
        // day(11, 10) for Search.
        addHistory("Reel", "https://www.instagram.com/reel/1", day(10, 9));
        addHistory("Watch", "https://m.facebook.com/watch", day(11, 9));
        addHistory("Search", "https://www.google.com/search?q=a", day(11, 10));

        BookmarkHistoryActivity activity = openBookmarks("history");

        // The extra "history" selects the second tab, index 1, together with its title.
        assertEquals(1, activity.bookmark_viewpager.getCurrentItem());
        assertEquals(activity.getString(R.string.str_history), activity.txt_title.getText().toString());
        List<HistoryItem> list = HistoryFragment.instance.historyList;
        // Three rows over two days give five entries: a header, Search at 10:00, Watch at 9:00 on
        // the 11th, then a header and Reel on the 10th.
        assertEquals(Arrays.asList("Date", "Search", "Watch", "Date", "Reel"), historyTitles(list));
        RecyclerView rows = HistoryFragment.historyRecyclerView;
        // A header shows its day as text in the MMM dd, yyyy form under the default English
        // locale.
        assertEquals("Mar 11, 2024", ((TextView) row(rows, 0)).getText().toString());
        assertEquals("Mar 10, 2024", ((TextView) row(rows, 3)).getText().toString());
        // Row 2 is Watch, a Facebook page, and row 4 is Reel, an Instagram one, so each gets its
        // site's icon.
        assertEquals(R.drawable.vd_ic_fb, iconOf(row(rows, 2)));
        assertEquals(R.drawable.vd_ic_insta, iconOf(row(rows, 4)));
        assertEquals(View.VISIBLE, BookmarkHistoryActivity.adsContainer.getVisibility());
    }

    // A row click hands his_url back to the browser and closes the screen.
    @Test
    public void openingARowReturnsItsUrl() {
        addHistory("Clip", "https://vimeo.com/42", System.currentTimeMillis());
        BookmarkHistoryActivity activity = openBookmarks("history");

        // Row 0 is the day header, so the only history row sits at position 1.
        row(HistoryFragment.historyRecyclerView, 1).performClick();

        // The chosen URL comes back in the result under the key his_url, with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://vimeo.com/42", shadowOf(activity).getResultIntent().getStringExtra("his_url"));
        assertTrue(activity.isFinishing());
    }

    // The row menu copies, shares and (after confirming) deletes a bookmark.
    @Test
    public void rowMenuCopiesSharesAndDeletes() {
        new HistoryDbHelper(app(), 1).addBookmark("Clip", "https://vimeo.com/42");
        // With no from extra, the screen opens on the bookmarks tab.
        BookmarkHistoryActivity activity = openBookmarks(null);
        RecyclerView rows = BookmarkFragment.bookmarkRecyclerView;

        // Each menu action acts on row 0, the only bookmark.
        clickMenu(rows, R.id.menu_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://vimeo.com/42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.toast_link_copy), ShadowToast.getTextOfLatestToast());

        clickMenu(rows, R.id.menu_share);
        // Share wraps the send intent in a chooser, whose EXTRA_INTENT carries the URL as text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://vimeo.com/42", send.getStringExtra(Intent.EXTRA_TEXT));

        clickMenu(rows, R.id.menu_delete);
        // Delete only opens a confirmation, so the row stays until the dialog's positive button is
        // pressed.
        assertEquals(1, count("BookmarkTable"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, count("BookmarkTable"));
        // The in-memory list empties as well, and the empty view replaces the list.
        assertEquals(0, BookmarkFragment.instance.bookmarks.size());
        assertEquals(View.VISIBLE, BookmarkFragment.emptyBookmarkView.getVisibility());
    }

    // Clear all asks first and empties the table; an empty list only toasts. The ads stay
    // while history still holds rows.
    @Test
    public void clearAllEmptiesTheTableAfterConfirming() {
        new HistoryDbHelper(app(), 1).addBookmark("Clip", "https://vimeo.com/42");
        addHistory("Clip", "https://vimeo.com/42", System.currentTimeMillis());
        BookmarkHistoryActivity activity = openBookmarks(null);

        BookmarkHistoryActivity.deleteBookmarkIcon.performClick();
        // The clear-all dialog's own delete button confirms; idling lets the deletion and the list
        // update run.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();

        assertEquals(0, count("BookmarkTable"));
        // Clearing bookmarks leaves the history row in place.
        assertEquals(1, count("HistoryTable"));
        assertEquals(activity.getString(R.string.toast_delte), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, BookmarkFragment.emptyBookmarkView.getVisibility());
        // The ads stay because history still has its row.
        assertEquals(View.VISIBLE, BookmarkHistoryActivity.adsContainer.getVisibility());

        // With no bookmarks left, the same icon only shows a toast and opens no dialog.
        BookmarkHistoryActivity.deleteBookmarkIcon.performClick();
        idle();
        assertEquals(activity.getString(R.string.toast_alerdy_clear_bookmark), ShadowToast.getTextOfLatestToast());
    }

    // Settings shows the download folder, stores block-images and opens what each row names.
    @Test
    public void settingsRowsOpenWhatTheyName() {
        SettingActivity1 activity = Robolectric.buildActivity(SettingActivity1.class).setup().get();
        // The shown path is AppSettings.downloadDir's absolute path.
        assertEquals(AppSettings.downloadDir.getAbsolutePath(), activity.downloadPathText.getText().toString());
        activity.blockImagesCheckBox.performClick();
        // The checkbox writes the setting that FocusUtils reads back.
        assertTrue(FocusUtils.isImageBlockingEnabled(activity));

        activity.findViewById(R.id.lin_help).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.lin_chnagelang).performClick();
        Intent language = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // A default of true makes a missing extra fail this check; the settings screen passes
        // false.
        assertFalse(language.getBooleanExtra("fromsplash", true));
        activity.findViewById(R.id.lout_rate_us).performClick();
        // Rate us opens a market URI built from the package name.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.lout_privacy_policy).performClick();
        assertEquals("https://privacy-policy.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.lout_share_us).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share us sends text that contains the store link built from the package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    // The clearing rows act only once their dialog's delete is pressed.
    @Test
    public void settingsClearHistoryAndCookiesBehindTheirDialogs() {
        new HistoryDbHelper(app(), 1).addBookmark("Clip", "https://vimeo.com/42");
        addHistory("Clip", "https://vimeo.com/42", System.currentTimeMillis());
        CookieManager.getInstance().setCookie("https://vimeo.com", "session=1");
        SettingActivity1 activity = Robolectric.buildActivity(SettingActivity1.class).setup().get();

        activity.findViewById(R.id.lin_clear_history).performClick();
        // Cancel leaves history untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(1, count("HistoryTable"));
        activity.findViewById(R.id.lin_clear_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals(0, count("HistoryTable"));
        // Clearing history leaves bookmarks alone.
        assertEquals(1, count("BookmarkTable"));
        assertEquals(activity.getString(R.string.toast_delte), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.lin_clear_cookie).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // This is checked without idling, so the cookies are already gone when the click returns.
        assertNull(CookieManager.getInstance().getCookie("https://vimeo.com"));
    }

    // Five help pages; previous on the first toasts, the last says "got it" and closes.
    @Test
    public void helpPagesThroughFivePages() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Previous on the first page shows a toast instead of moving.
        activity.findViewById(R.id.iv_previous).performClick();
        assertEquals(activity.getString(R.string.toast_no_previous), ShadowToast.getTextOfLatestToast());

        // Four steps of next move from page 0 to page 4, the fifth and last.
        for (int i = 0; i < 4; i++) {
            activity.getNextButton().performClick();
        }
        assertEquals(4, activity.getViewPager().getCurrentItem());
        assertEquals(activity.getString(R.string.h_gotit), activity.getNextButton().getText().toString());
        assertEquals(activity.getString(R.string.desc5), activity.getHeaderText().getText().toString());
        assertEquals(activity.getString(R.string.str_no5), activity.getTextHeaderNo().getText().toString());
        // The dot indicator's drawable follows the page, here the fifth dot.
        assertEquals(R.drawable.vd_dot_5, shadowOf(activity.getDotIndicator().getDrawable()).getCreatedFromResId());

        // Going back to page 3 turns the button's text from got it back to next.
        activity.findViewById(R.id.iv_previous).performClick();
        assertEquals(3, activity.getViewPager().getCurrentItem());
        assertEquals(activity.getString(R.string.h_next), activity.getNextButton().getText().toString());
        activity.getNextButton().performClick();
        // The first click moves from page 3 to page 4; the second, on the last page, closes the
        // screen.
        activity.getNextButton().performClick();
        assertTrue(activity.isFinishing());

        // A second activity is built because the first one is already finishing.
        HelpActivity skipped = Robolectric.buildActivity(HelpActivity.class).setup().get();
        skipped.getSkipButton().performClick();
        assertTrue(skipped.isFinishing());
    }

    // The WhatsApp help's skip and next step both leave it.
    @Test
    public void whatsAppHelpSkipAndNextLeave() {
        WpHelpActivity skipped = Robolectric.buildActivity(WpHelpActivity.class).setup().get();
        // Each button is tried on its own activity, since one click already finishes the screen.
        skipped.skipButton.performClick();
        assertTrue(skipped.isFinishing());
        WpHelpActivity next = Robolectric.buildActivity(WpHelpActivity.class).setup().get();
        next.nextStepButton.performClick();
        assertTrue(next.isFinishing());
    }

    // The helper's rules: bookmarks newest first, a bookmark removed by its URL (a quote
    // in it is a value, not SQL), the bookmarks tab in the same order.
    @Test
    public void bookmarksComeNewestFirstAndGoByUrl() {
        HistoryDbHelper db = new HistoryDbHelper(app(), 1);
        db.addBookmark("A", "https://a.example/");
        // The quote in this URL must be bound as a value when the bookmark is deleted by URL.
        db.addBookmark("B", "https://b.example/?q='x'");
        db.addBookmark("C", "https://c.example/");
        // Bookmarks come back newest first, the reverse of the order they were added.
        assertEquals(Arrays.asList("C", "B", "A"), bookmarkTitles(HistoryDbHelper.getBookmarks(app())));

        db.deleteBookmark("https://b.example/?q='x'");
        assertEquals(Arrays.asList("C", "A"), bookmarkTitles(HistoryDbHelper.getBookmarks(app())));

        // The bookmarks tab's own list must keep the helper's order.
        openBookmarks(null);
        assertEquals(Arrays.asList("C", "A"), bookmarkTitles(BookmarkFragment.instance.bookmarks));
    }

    // The helper's rules: a row is deleted by its id, so a twin of the same URL stays; clearing
    // the history empties only its table and, with no bookmarks either, hides the ads.
    @Test
    public void historyRowGoesByIdAndClearAllEmptiesOnlyHistory() {
        addHistory("Same", "https://vimeo.com/1", day(11, 9));
        addHistory("Same", "https://vimeo.com/1", day(11, 10));
        // On the history tab the list is a header, Same at 10:00 and Same at 9:00, so position 2
        // is the older twin; deleting by id must leave only the 10:00 row.
        openBookmarks("history");

        ((BookmarkHistoryAdapter) HistoryFragment.historyRecyclerView.getAdapter()).deleteHistory(2);
        Cursor left = new HistoryDbHelper(app(), 1).getReadableDatabase().query("HistoryTable", new String[]{"timeInMilliSeconds"}, null, null, null, null, null);
        assertTrue(left.moveToFirst());
        assertEquals(day(11, 10), left.getLong(0));
        assertEquals(1, left.getCount());
        left.close();

        // Clearing from the history tab's icon empties the table and the list.
        BookmarkHistoryActivity.deleteHistoryIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals(0, count("HistoryTable"));
        assertEquals(0, HistoryFragment.instance.historyList.size());
        assertEquals(View.VISIBLE, HistoryFragment.history_list_empty.getVisibility());
        // With neither bookmarks nor history left, the ads container hides.
        assertEquals(View.GONE, BookmarkHistoryActivity.adsContainer.getVisibility());
    }

    /**
     * The application Robolectric made for the current test.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs tasks and delays that fall due within 100 ms of looper time; without this, posted
        // list updates and dialog actions would not have happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * A null from adds no extra, which opens the bookmarks tab; "history" opens the history tab.
     * Idling afterwards lets the fragments load their lists.
     */
    private static BookmarkHistoryActivity openBookmarks(String from) {
        Intent intent = new Intent(app(), BookmarkHistoryActivity.class);
        if (from != null) {
            intent.putExtra("from", from);
        }
        BookmarkHistoryActivity activity = Robolectric.buildActivity(BookmarkHistoryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static long day(int dayOfMonth, int hour) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so day(11, 10) is exactly 10:00:00.000 on the
        // 11th in the default time zone and compares equal when read back.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, dayOfMonth, hour, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Writes straight into HistoryTable, with the columns the app reads, so each row gets a chosen
     * time instead of the current clock.
     */
    private static void addHistory(String title, String url, long time) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        values.put("timeInMilliSeconds", time);
        new HistoryDbHelper(app(), 1).getWritableDatabase().insert("HistoryTable", null, values);
    }

    private static int count(String table) {
        // Counts every row of the table and closes the cursor.
        Cursor cursor = new HistoryDbHelper(app(), 1).getReadableDatabase().query(table, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private static View row(RecyclerView list, int position) {
        // Only rows the RecyclerView has laid out have a holder; a position off screen gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int iconOf(View row) {
        // Returns the resource id the row's icon drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_imagee)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Always uses row 0: its button opens the popup, and the menu's listener is then called
     * directly with the item a tap would reach.
     */
    private static void clickMenu(RecyclerView rows, int itemId) {
        row(rows, 0).findViewById(R.id.ib_history_item_delete).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    private static void toggleBookmark(BrowserFragment browser) {
        // The menu button shows menuPopup, whose content view holds the bookmark item.
        browser.menuButton.performClick();
        BrowserFragment.menuPopup.getContentView().findViewById(R.id.menu_addBookmark).performClick();
        idle();
    }

    /**
     * Titles in list order; header rows contribute "Date".
     */
    private static List<String> historyTitles(List<HistoryItem> items) {
        List<String> titles = new ArrayList<>();
        for (HistoryItem item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private static List<String> bookmarkTitles(List<BookmarkItem> items) {
        List<String> titles = new ArrayList<>();
        for (BookmarkItem item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }
}
