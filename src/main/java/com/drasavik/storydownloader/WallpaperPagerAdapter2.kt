/*
 * Pages through wallpapers, inflating one image layout per page and loading its small image with
 * Glide. The list lives in a companion field, so every instance shares it and each new instance
 * replaces it.
 */
package com.drasavik.storydownloader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.drasavik.storydownloader.retrifit.WallpaperList

class WallpaperPagerAdapter2(
    val context: Context
    , arrayList2: ArrayList<WallpaperList.Datum>
) : BasePagerAdapter() {
    val inflater: LayoutInflater
    init {
        wallpapers= arrayList2
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Both branches return the same size, so an empty list just gives zero pages.
     */
    override fun getCount(): Int {
        if (wallpapers.size > 0) {
            return wallpapers.size
        }
        return wallpapers.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page object is the inflated view itself, so the layout root must be a
        // RelativeLayout, or the cast throws.
        return view === `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.item_image_wp, container, false)

        val imageView = imageLayout.findViewById<View>(R.id.imageView) as ImageView

        Glide.with(context).load(
            wallpapers[position]!!.small_image).into(
            imageView
        )

        container.addView(imageLayout)

        return imageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }

    companion object{
        var wallpapers: MutableList<WallpaperList.Datum> = ArrayList()
    }

}
