/*
 * Pairs a Context with a file name so that one file in the app's private storage can be removed
 * through Context.deleteFile.
 */
package com.drasavik.storydownloader;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {
   public static final HashMap CACHE = new HashMap<>();
   public final Context context;
   public final String fileName;

   public FileDeleter(Context context, String fileName) {
      this.context = context;
      this.fileName = fileName;
   }

   /**
    * Synchronized on this instance, so concurrent calls on the same object run one after another.
    */
   public final synchronized void deleteStoredFile() {
      this.context.deleteFile(this.fileName);
   }
}
