/*
 * Pairs a result with the handler tied to its cancellation, as a value type whose equals, hashCode
 * and toString all cover both fields.
 */
package com.drasavik.storydownloader;

public final class CompletedWithCancellation {
   /**
    * May be null; equality and hashing both accept a null result.
    */
   public final Object result;
   public final CancellationHandler onCancellation;

   public CompletedWithCancellation(Object result, CancellationHandler onCancellation){
      this.result = result;
      this.onCancellation = onCancellation;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompletedWithCancellation)) {
         return false;
      } else {
         CompletedWithCancellation that = (CompletedWithCancellation)other;
         if (!Intrinsics.b(this.result, that.result)) {
            return false;
         } else {
            return Intrinsics.b(this.onCancellation, that.onCancellation);
         }
      }
   }

   @Override
   public int hashCode() {
      Object result = this.result;
      int hash;
      // Only result may be null here, because a null onCancellation would make hashCode throw.
      if (result == null) {
         hash = 0;
      } else {
         hash = result.hashCode();
      }

      // For example, a result hash of 2 and a handler hash of 5 give 2 * 31 + 5 = 67.
      hash *= 31;
      return hash + this.onCancellation.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CompletedWithCancellation(result=");
      builder.append(this.result);
      builder.append(", onCancellation=");
      builder.append(this.onCancellation);
      builder.append(")");
      return builder.toString();
   }
}
