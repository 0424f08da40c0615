/*
 * Gives a size hint for an iterable: a collection's real size, or 10 for any other iterable.
 */
package com.drasavik.storydownloader;

import java.util.Collection;

public abstract class CollectionUtils extends ExceptionUtils {
   public static final int collectionSizeOrDefault(Iterable<?> iterable){
      Intrinsics.h(iterable, "<this>");
      return iterable instanceof Collection ? ((Collection)iterable).size() : 10;
   }
}
