package com.drasavik.storydownloader;

public final class PageCountAdapter extends androidx.fragment.app.r {

   public final int count;
   public final int type;

   /**
    * Returns the count fixed at construction; it never changes afterward.
    */
   @Override
   public final int c() {
      return count;
   }

   public PageCountAdapter(BaseFragment baseFragment, int count, int type) {
      super(baseFragment);
      this.type = type;
      switch (type) {
         case 0:
            // Every branch rejects a null fragment before storing the count, whatever the type.
            Intrinsics.checkNotNull(baseFragment);
            this.count = count;
            break;
         case 1:
            Intrinsics.checkNotNull(baseFragment);
            this.count = count;
            break;
         default:
            Intrinsics.checkNotNull(baseFragment);
            this.count = count;
            break;
      }
   }
}
