/*
 * Loads styled attribute values from XML into public fields, each starting at a default (-1, 0,
 * NaN or null). loadFromAttributes obtains the StyleableAttrs.customAttribute array and maps each
 * present index through attrIndexMap to a case number. It reads the value that case needs, then
 * recycles the array.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class CustomAttributeSet {
      /**
       * Maps each styleable index to a case number in loadFromAttributes; for example, index 3
       * maps to case 1, rotation. An index that is not in the map reads as 0 and falls to default.
       */
      public static final SparseIntArray attrIndexMap = new SparseIntArray();
      static {
          attrIndexMap.append(3, 1);
          attrIndexMap.append(5, 2);
          attrIndexMap.append(9, 3);
          attrIndexMap.append(2, 4);
          attrIndexMap.append(1, 5);
          attrIndexMap.append(0, 6);
          attrIndexMap.append(4, 7);
          attrIndexMap.append(8, 8);
          attrIndexMap.append(7, 9);
          attrIndexMap.append(6, 10);
      }
      public int referenceId = -1;
      public int visibility = 0;
      public int mode = -1;
      public float scale = Float.NaN;
      public float rotation = Float.NaN;
      public float pivot = Float.NaN;
      public int tagId = -1;
      public String tagName = null;
      public int resourceId = -1;
  
      public final void loadFromAttributes(Context context, AttributeSet attrs) {
          TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.customAttribute);
          // getIndexCount counts only attributes that were actually set, so fields that are absent
          // keep their initial values.
          final int N = a.getIndexCount();
          for (int i = 0; i < N; i++) {
              int attr = a.getIndex(i);
              switch (attrIndexMap.get(attr)) {
                  case 1:
                      rotation = a.getFloat(attr, rotation);
                      break;
                  case 2:
                      mode = a.getInt(attr, mode);
                      break;
                  case 3: {
                      // A string value is read as text. Otherwise the integer is used as an index
                      // into AttributeTables.names, so it must lie inside that array.
                      if (a.peekValue(attr).type == TypedValue.TYPE_STRING) {
                          a.getString(attr);
                          break;
                      }
                      String name = AttributeTables.names[a.getInteger(attr, 0)];
                      break;
                  }
                  case 4:
                      a.getInt(attr, 0);
                      break;
                  case 5:
                      // The current referenceId is passed as the fallback, so it stays -1 unless a
                      // value can be read.
                      referenceId = TypedArrayReader.readReference(a, attr, referenceId);
                      break;
                  case 6:
                      visibility = a.getInteger(attr, visibility);
                      break;
                  case 7:
                      scale = a.getFloat(attr, scale);
                      break;
                  case 8:
                      tagId = a.getInteger(attr, tagId);
                      break;
                  case 9:
                      pivot = a.getFloat(attr, pivot);
                      break;
                  case 10: {
                      // A reference goes straight to getResourceId. A string is stored in tagName,
                      // and a '/' at index 0 does not count: "drawable/icon" has '/' at 8 and is
                      // resolved, while "/icon" is not.
                      int mType = a.peekValue(attr).type;
                      if (mType != TypedValue.TYPE_REFERENCE) {
                          if (mType != TypedValue.TYPE_STRING) {
                              a.getInteger(attr, resourceId);
                              break;
                          }
                          tagName = a.getString(attr);
                          // Only a string containing '/' is read as a resource reference.
                          if (tagName.indexOf("/") <= 0) {
                              break;
                          }
                      }
                      // getResourceId returns -1 when the value does not resolve to a resource id.
                      resourceId = a.getResourceId(attr, -1);
                      break;
                  }
                  default:
                      break;
              }
          }
          // The array is recycled only after the loop, and it must not be read after this call.
          a.recycle();
      }
}
