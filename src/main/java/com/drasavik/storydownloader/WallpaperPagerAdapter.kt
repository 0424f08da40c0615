/*
 * Supplies one pager page per ImageModel by inflating item_image_wp and loading full_path into it
 * with Glide. It adds each page to the container itself and removes it when the pager destroys it.
 */
package com.drasavik.storydownloader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.drasavik.storydownloader.model.ImageModel
import java.util.ArrayList

class WallpaperPagerAdapter(
    @JvmField val context: Context,
    @JvmField val imageList: ArrayList<ImageModel>
) : BasePagerAdapter() {
    @JvmField
    val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = imageList.size

    /**
     * The page view itself is the key object, so obj must be the RelativeLayout returned by
     * instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj as RelativeLayout

    override fun instantiateItem(container: ViewGroup, pos: Int): Any {
        val itemView = inflater.inflate(
            R.layout.item_image_wp,
            container,
            false
        )
        val imageView = itemView.findViewById<View>(R.id.imageView) as ImageView
        Glide.with(context).load(imageList[pos].full_path)
            .into(imageView)
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast assumes the root of item_image_wp is a RelativeLayout.
        container.removeView(obj as RelativeLayout)
    }
}
