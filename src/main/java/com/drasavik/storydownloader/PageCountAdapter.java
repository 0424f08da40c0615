package com.drasavik.storydownloader;

public final class PageCountAdapter extends androidx.fragment.app.FragmentPagerAdapter {

   public final int count;
   public final int type;

   /**
    * Returns the count fixed at construction; it never changes afterward.
    */
   @Override
   public final int getCount() {
      return count;
   }

   /**
    * The page at position: type 0 the bookmarks (0) and the history (1); types 1 and 2 below.
    */
   @Override
   public androidx.fragment.app.Fragment getItem(int position) {
      switch (type) {
         case 0:
            return position == 0 ? new BookmarkFragment() : new HistoryFragment();
         case 1:
            // SavedActivity: the saved videos (0) and images (1) of the wp folders.
            return position == 0 ? new WpVideoFragment() : new WpImageFragment();
         case 2:
            // WhatsAppActivity: the status videos (0) and images (1).
            return position == 0 ? new WsVideoFragment() : new WsImageFragment();
         default:
            throw new IllegalArgumentException("no pages for type " + type);
      }
   }

   public PageCountAdapter(androidx.fragment.app.FragmentManager fragmentManager, int count, int type) {
      super(fragmentManager);
      this.type = type;
      switch (type) {
         case 0:
            // Every branch rejects a null fragment before storing the count, whatever the type.
            Intrinsics.checkNotNull(fragmentManager);
            this.count = count;
            break;
         case 1:
            Intrinsics.checkNotNull(fragmentManager);
            this.count = count;
            break;
         default:
            Intrinsics.checkNotNull(fragmentManager);
            this.count = count;
            break;
      }
   }
}
