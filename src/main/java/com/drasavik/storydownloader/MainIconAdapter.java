/*
 * Shows up to 20 shortcut icons in a RecyclerView, backed by three caller-owned parallel lists of
 * titles, icon codes and URLs that share one index per entry. The constructor adds six default
 * entries the first time a preference flag is unset, then reverses all three lists in place. Each
 * bind keeps any "Add More" entry at the end, hands the lists to an EventTracker, picks a bundled
 * drawable or decodes the code as a Base64 image, and attaches click and long-click listeners.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class MainIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Upper bound on shown items; both getItemCount and onBindViewHolder check it.
     */
    public final int maxItems = 20;
    public EventTracker tracker;
    public final ArrayList titleList;
    public final ArrayList urlList;
    public final ArrayList codeList;
    public final IconClickListener clickListener;
    public final Context context;
    public MainIconAdapter(Context context, ArrayList<String> titleList, ArrayList<String> codeList, ArrayList<String> urlList, IconClickHandler clickHandler) {

        this.context = context;
        SharedPreferences preferences = MyApplication.appContext.getSharedPreferences("myfirst_prefff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();


        // Defaults to true when the key is absent, so only a preference file without this key
        // triggers the seeding below.
        final boolean firstRun = preferences.getBoolean("first_time12", true);


        this.codeList = codeList;
        this.titleList = titleList;
        this.urlList = urlList;
        this.clickListener = clickHandler;

        if (firstRun) {

            // The flag is cleared before the lists are filled so later constructions skip seeding;
            // apply writes it asynchronously.
            editor.putBoolean("first_time12", false);
            editor.apply();

            titleList.add("Wallpaper");
            titleList.add("Dailymotion");
            titleList.add("Vimeo");
            titleList.add("Instagram");
            titleList.add("Facebook");
            titleList.add("Whatsapp");


            urlList.add("VS");
            urlList.add("https://www.dailymotion.com/");
            urlList.add("https://vimeo.com");
            urlList.add("https://www.instagram.com");
            urlList.add("https://m.facebook.com");
            urlList.add("WA");

            codeList.add("VS");
            codeList.add("Dm");
            codeList.add("vm");
            codeList.add("in");
            codeList.add("fb");
            codeList.add("WA");


        }

        // All three lists are reversed together on every construction, which keeps indices
        // aligned; starting from empty lists, first-run seeding leaves Whatsapp at index 0 and
        // Wallpaper at index 5.
        Collections.reverse(titleList);
        Collections.reverse(urlList);
        Collections.reverse(codeList);


    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_main_icon, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder iconHolder = (ItemViewHolder) holder;

        if (position < maxItems) {


            tracker = new EventTracker(MyApplication.appContext);

            // Keep the "Add More" entry at the end of all three lists.
            if (((String) titleList.get(position)).equals("Add More")) {
                // indexOf returns the first equal element, which is position unless an earlier
                // entry holds the same value; doing the same swap on all three lists keeps them
                // aligned.
                int lastIndex = titleList.size() - 1;
                Collections.swap(titleList, titleList.indexOf(titleList.get(position)), lastIndex);
                Collections.swap(codeList, codeList.indexOf(codeList.get(position)), lastIndex);
                Collections.swap(urlList, urlList.indexOf(urlList.get(position)), lastIndex);
            }

            // The lists are passed after the swap, so the tracker receives the reordered contents.
            tracker.putList("getTitle", titleList);
            tracker.putList("getBitmap", codeList);
            tracker.putList("getArray", urlList);

            final int itemPosition = position;
            // Index of the last entry, where any "Add More" entry now sits.
            final int lastPosition = titleList.size() - 1;

            iconHolder.itemView.setOnLongClickListener(new IconLongClickListener(this, itemPosition, lastPosition));


            String title = (String) titleList.get(position);

            String code = (String) codeList.get(position);
            final String url = (String) urlList.get(position);
            iconHolder.nameView.setText(title);


            // Known two-letter codes select bundled drawables; "ad" gives the add icon.
            if (TextUtils.equals(code, "vm")) {
                iconHolder.imageView.setImageResource(R.drawable.vd_ic_vimeo);
            } else if (TextUtils.equals(code, "fb")) {
                iconHolder.imageView.setImageResource(R.drawable.vd_ic_fb);
            } else if (TextUtils.equals(code, "in")) {
                iconHolder.imageView.setImageResource(R.drawable.vd_ic_insta);
            } else if (TextUtils.equals(code, "Dm")) {
                iconHolder.imageView.setImageResource(R.drawable.vd_ic_daily_motion);
            } else if (TextUtils.equals(code, "WA")) {
                iconHolder.imageView.setImageResource(R.drawable.vd_ic_whatsapp);
            } else if (TextUtils.equals(code, "VS")) {
                iconHolder.imageView.setImageResource(R.drawable.vd_ic_wallpaper);
            } else if (TextUtils.equals(code, "ad")) {
                iconHolder.imageView.setImageResource(R.drawable.vd_ic_add);
            } else {
                // Any other code is treated as Base64 text holding encoded image bytes, decoded
                // into a Bitmap.
                byte[] decodedString = Base64.decode(code, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                iconHolder.imageView.setImageBitmap(decodedByte);
            }
            iconHolder.itemView.setOnClickListener(new UrlClickListener(clickListener, url));
        }

    }


    @Override
    public final int getItemCount() {
        // Caps the count at maxItems: with 25 titles only 20 are shown, with 6 all 6 are.
        if (titleList.size() >= maxItems) {
            return maxItems;
        } else {
            return titleList.size();
        }
    }


}
