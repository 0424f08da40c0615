/*
 * Feeds a ViewPager either with fixed image pages or with saved images loaded by Glide, picking
 * the branch in every callback from a mode that the constructor fixes. Which constructor ran
 * decides how items and current are cast later. Each page is added to the container in
 * instantiateItem and removed in destroyItem.
 */
package com.drasavik.storydownloader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.drasavik.storydownloader.model.VideoModel
import com.yandex.metrica.YandexMetrica

// Mode 0 pages through the how-to-use images, mode 1 through saved images
class ImagePagerAdapter : BasePagerAdapter {
    /**
     * Set only by the constructors: 1 for the saved-image list, 0 for the resource pages; each
     * override tests only whether it equals 1.
     */
    private val mode: Int

    private val context: Context

    /**
     * Built once by the mode-1 constructor; the mode-0 constructor leaves it null, so
     * instantiateItem fetches a new inflater for every mode-0 page.
     */
    private var inflater: LayoutInflater? = null

    // Array<String> in mode 0, ArrayList<VideoModel> in mode 1
    private val items: Any

    // image resources in mode 0, the last created ImageView in mode 1
    private var current: Any? = null

    constructor(
        context: Context,
        items: ArrayList<VideoModel>
    ) : super() {
        this.mode = 1
        this.context = context
        val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        this.inflater = systemService as LayoutInflater
        this.items = items
    }

    constructor(
        context: Context,
        items: Array<String>,
        current: IntArray
    ) : super() {
        this.mode = 0
        this.context = context
        this.items = items
        // Drawable ids indexed by page position; items only supplies the page count, so this array
        // must be at least as long as items or instantiateItem goes out of bounds.
        this.current = current
    }

    override fun getCount(): Int {
        if (this.mode != 1) {
            return (this.items as Array<*>).size
        }
        // Reports an analytics event on every count query and falls back to zero pages if the
        // count throws.
        return try {
            YandexMetrica.reportEvent("Saved_ImageViewpaAda_getcount")
            (this.items as ArrayList<*>).size
        } catch (e: Exception) {
            0
        }
    }


    /**
     * Both branches compare identity with the page root, so every page layout needs a
     * RelativeLayout root or this cast and the one in destroyItem throw.
     */
    override fun isViewFromObject(view: View, `object`: Any) = if (mode != 1) view === `object` as RelativeLayout else view === `object` as RelativeLayout

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (this.mode != 1) {
            val systemService = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            val layoutInflater = systemService as LayoutInflater
            this.inflater = layoutInflater
            val inflate: View = this.inflater!!.inflate(R.layout.adapter_how_to_use, container, false)
            val item: ImageView = inflate.findViewById<View>(R.id.image_onboarding) as ImageView
            item.setImageResource((this.current as IntArray)[position])
            (container as ViewPager).addView(inflate)
            return inflate
        }
        val inflate2: View = this.inflater!!.inflate(R.layout.item_image_wp, container, false)
        val item2: View = inflate2.findViewById(R.id.imageView)
        val imageView = item2 as ImageView
        // Loads the saved file from the model's full path into the page's ImageView,
        // asynchronously through Glide.
        Glide.with(this.context).load(((this.items as ArrayList<*>)[position] as VideoModel).videoFullPath).into(imageView)
        container.addView(inflate2)
        val pageImage: View = inflate2.findViewById(R.id.imageView)
        // Holds the most recently built page image; since ViewPager builds neighbouring pages
        // ahead, this need not be the page on screen.
        this.current = pageImage as ImageView
        return inflate2
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (this.mode != 1) {
            (container as ViewPager).removeView(`object` as RelativeLayout)
        } else {
            container.removeView(`object` as RelativeLayout)
        }
    }
}
