/*
 * Unchecked exception that wraps a cause under a fixed message saying non-Glide code threw it.
 */
package com.drasavik.storydownloader;

public final class UnexpectedWrappedException extends RuntimeException {

   private static final long serialVersionUID = -7530898992688511851L;

   public UnexpectedWrappedException(Throwable cause) {
      super("Unexpected exception thrown by non-Glide code", cause);
   }

}
