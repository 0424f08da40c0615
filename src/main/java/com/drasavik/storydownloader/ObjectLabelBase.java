/*
 * Abstract converter whose toString joins the runtime simple class name, "@" and ObjectIdentity's
 * identity string for this instance.
 */
package com.drasavik.storydownloader;

public abstract class ObjectLabelBase {
   public abstract Object convert(Object obj);

   public final String toString() {
      return this.getClass().getSimpleName() + "@" + ObjectIdentity.identityString(this);
   }
}
