/*
 * Turns the category list from a Retrofit response into the wallpaper screen's tabs. Each returned
 * category becomes a WallpaperCategory in both of the activity's lists, and an "All" entry is put
 * in front. Then a pager adapter is built over categoryList, bound to the TabLayout, and given
 * custom tab views and listeners. On failure, the progress bar is hidden and the retry views are
 * shown instead.
 */
package com.drasavik.storydownloader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.drasavik.storydownloader.activityy.WallpaperActivity
import com.drasavik.storydownloader.model.WallpaperCategory
import com.drasavik.storydownloader.retrifit.Categorymodel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Writes straight into the activity's lists and views. Categories are added to whatever the lists
 * already hold, since nothing here clears them first.
 */
class WallpaperCategoryCallback(private val wallpaperActivity: WallpaperActivity) :
    Callback<Categorymodel> {
    override fun onResponse(call: Call<Categorymodel>, response: Response<Categorymodel>) {
        // A non-2xx response has a null body: it ends as a failed request, with the retry views.
        val categorymodel = response.body() ?: return onFailure(call, Throwable(response.message()))
        for (item in categorymodel.data) {
            val wallpaperCategory = WallpaperCategory()
            wallpaperCategory.setcat_category(item.category_name)
            // indexNumber is kept as text, so 7 is stored as "7", while the "All" entry below uses
            // "0".
            wallpaperCategory.setid(item.indexNumber.toString())
            wallpaperActivity.categoryCache.add(wallpaperCategory)
            wallpaperActivity.categoryList.add(wallpaperCategory)
        }
        // The "All" category is always the first tab
        val allCategory = WallpaperCategory()
        allCategory.setcat_category("All")
        allCategory.setid("0")
        // Inserting at index 0 in both lists keeps categoryCache and categoryList aligned, so
        // tab i and category i match in the loop below.
        wallpaperActivity.categoryCache.add(0, allCategory)
        wallpaperActivity.categoryList.add(0, allCategory)
        wallpaperActivity.getViewPager().setVisibility(View.VISIBLE)
        wallpaperActivity.noInternetLayout.setVisibility(View.GONE)
        // The adapter is built after the "All" insert, so its first page is "All" followed by the
        // server categories in response order.
        wallpaperActivity.adapter =
            CategoryPagerAdapter(
                wallpaperActivity,
                wallpaperActivity.supportManager,
                wallpaperActivity.categoryList
            )
        wallpaperActivity.getTabLayout().setVisibility(View.VISIBLE)
        wallpaperActivity.progressBar.setVisibility(View.GONE)
        wallpaperActivity.getViewPager().setAdapter(wallpaperActivity.adapter)
        wallpaperActivity.getViewPager()
            .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(wallpaperActivity.getTabLayout()))
        // setupWithViewPager creates the tabs from the adapter's pages. The getTabAt(i)!! below
        // depends on there being one tab per cached category, and it throws if there are fewer.
        wallpaperActivity.getTabLayout().setupWithViewPager(wallpaperActivity.getViewPager())
        wallpaperActivity.getTabLayout().setSmoothScrollingEnabled(true)
        wallpaperActivity.progressBar.setVisibility(View.GONE)
        wallpaperActivity.adapter.notifyDataSetChanged()
        // Indices run over categoryCache while tab text is read from adapter.categories, so both
        // must hold the same entries in the same order.
        if (wallpaperActivity.categoryCache.size != 0) {
            for (i in 0 until wallpaperActivity.categoryCache.size) {
                val tabAt = wallpaperActivity.getTabLayout().getTabAt(i)!!
                val adapter = wallpaperActivity.adapter
                val inflate = LayoutInflater.from(adapter.context)
                    .inflate(R.layout.item_tab_bg, null as ViewGroup?)
                val textView =
                    inflate.findViewById<TextView>(R.id.tvThemeName)
                textView.setText(adapter.categories[i].getcat_category())
                tabAt.setCustomView(inflate)
            }
        }
        // Registered only after the custom views are set, so tab selection and page changes reach
        // these listeners with every tab already built.
        wallpaperActivity.getTabLayout().setOnTabSelectedListener(WallpaperTabListener(wallpaperActivity))
        wallpaperActivity.getViewPager()
            .addOnPageChangeListener(PageChangeListener(wallpaperActivity, 2))
    }

    /**
     * Shows the retry views, as TokenCallback does when the token fails, and logs an analytics
     * event.
     */
    override fun onFailure(call: Call<Categorymodel>, t: Throwable) {
        // Cancels the call before the views are updated.
        call.cancel()
        wallpaperActivity.progressBar.setVisibility(View.GONE)
        wallpaperActivity.noInternetLayout.setVisibility(View.VISIBLE)
        wallpaperActivity.reloadButton.setVisibility(View.VISIBLE)
        // The same event name is passed for both arguments.
        Helpers.logAnalyticsEvent(
            MyApplication.instance,
            "wallpaper_act_load_data_fail",
            "wallpaper_act_load_data_fail"
        )
    }
}

// WallpaperActivity's pager and tabs, under the getter names this callback calls.
private fun WallpaperActivity.getViewPager(): ViewPager = viewPager
private fun WallpaperActivity.getTabLayout(): TabLayout = tabLayout
